// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.*;
import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;
    private Holder<R> holder;
    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }
    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation valueName) { return create(ResourceKey.create(registryKey, valueName)); }
    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) { return new DeferredHolder<>(key); }
    @SuppressWarnings("unchecked")
    private Holder<R> bind() {
        if (holder == null) {
            Registry<R> registry = (Registry<R>) BuiltInRegistries.REGISTRY.get(key.registry());
            if (registry != null) holder = registry.getHolder(key).orElse(null);
            // If the key's registry or entry is absent from the built-in registries, the holder is
            // looked up in RegisterEvent.DETACHED instead, a fallback NeoForge's DeferredHolder
            // does not have.
            if (holder == null) holder = (Holder<R>) RegisterEvent.DETACHED.get(key);
        }
        return holder;
    }
    @SuppressWarnings("unchecked")
    @Override public T get() {
        Holder<R> h = bind();
        if (h == null || !h.isBound()) throw new NullPointerException("Trying to access unbound value: " + key);
        return (T) h.value();
    }
    @Override public T value() { return get(); }
    @Override public boolean isBound() { return bind() != null && holder.isBound(); }
    public Optional<T> asOptional() { return isBound() ? Optional.of(get()) : Optional.empty(); }
    public ResourceLocation getId() { return key.location(); }
    public ResourceKey<R> getKey() { return key; }
    public Holder<R> getDelegate() { bind(); return holder; }
    @Override public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }
    @Override public boolean is(ResourceLocation id) { return key.location().equals(id); }
    @Override public boolean is(ResourceKey<R> k) { return key.equals(k); }
    @Override public boolean is(Predicate<ResourceKey<R>> filter) { return filter.test(key); }
    @Override public boolean is(TagKey<R> tag) { return bind() != null && holder.is(tag); }
    @Override public boolean is(Holder<R> other) { return other.unwrapKey().map(key::equals).orElse(false); }
    @Override public Stream<TagKey<R>> tags() { return bind() != null ? holder.tags() : Stream.empty(); }
    @Override public boolean equals(Object o) { return this == o || o instanceof Holder<?> h && h.kind() == Kind.REFERENCE && h.unwrapKey().map(key::equals).orElse(false); }
    @Override public int hashCode() { return key.hashCode(); }
    @Override public String toString() { return "DeferredHolder{" + key + "}"; }
}

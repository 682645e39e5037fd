// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.core;

import com.mojang.datafixers.util.Either;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();
    boolean isBound();
    boolean is(ResourceLocation location);
    boolean is(ResourceKey<T> resourceKey);
    boolean is(Predicate<ResourceKey<T>> predicate);
    boolean is(TagKey<T> tagKey);
    @Deprecated boolean is(Holder<T> holder);
    Stream<TagKey<T>> tags();
    default Either<ResourceKey<T>, T> unwrap() { return unwrapKey().<Either<ResourceKey<T>, T>>map(Either::left).orElseGet(() -> Either.right(value())); }
    Optional<ResourceKey<T>> unwrapKey();
    default Kind kind() { return unwrapKey().isPresent() ? Kind.REFERENCE : Kind.DIRECT; }
    default boolean canSerializeIn(HolderOwner<T> owner) { return true; }
    default String getRegisteredName() { return unwrapKey().map(k -> k.location().toString()).orElse("[unregistered]"); }

    static <T> Holder<T> direct(T value) { return new Direct<>(value); }

    enum Kind { REFERENCE, DIRECT }

    record Direct<T>(T value) implements Holder<T> {
        public boolean isBound() { return true; }
        public boolean is(ResourceLocation location) { return false; }
        public boolean is(ResourceKey<T> resourceKey) { return false; }
        public boolean is(Predicate<ResourceKey<T>> predicate) { return false; }
        public boolean is(TagKey<T> tagKey) { return false; }
        public boolean is(Holder<T> holder) { return value.equals(holder.value()); }
        public Stream<TagKey<T>> tags() { return Stream.of(); }
        public Either<ResourceKey<T>, T> unwrap() { return Either.right(value); }
        public Optional<ResourceKey<T>> unwrapKey() { return Optional.empty(); }
        public Kind kind() { return Kind.DIRECT; }
        public boolean canSerializeIn(HolderOwner<T> owner) { return true; }
        @Override public String toString() { return "Direct{" + value + "}"; }
    }

    class Reference<T> implements Holder<T> {
        private final HolderOwner<T> owner; private final Type type;
        private Set<TagKey<T>> tags = Set.of();
        @Nullable private ResourceKey<T> key; @Nullable private T value;
        protected Reference(Type type, HolderOwner<T> owner, @Nullable ResourceKey<T> key, @Nullable T value) { this.type = type; this.owner = owner; this.key = key; this.value = value; }
        public static <T> Reference<T> createStandAlone(HolderOwner<T> owner, ResourceKey<T> key) { return new Reference<>(Type.STAND_ALONE, owner, key, null); }
        public static <T> Reference<T> createIntrusive(HolderOwner<T> owner, @Nullable T value) { return new Reference<>(Type.INTRUSIVE, owner, null, value); }
        public ResourceKey<T> key() { if (key == null) throw new IllegalStateException("Trying to access unbound value '" + value + "' from registry " + owner); return key; }
        public T value() { if (value == null) throw new IllegalStateException("Trying to access unbound value '" + key + "' from registry " + owner); return value; }
        public boolean is(ResourceLocation location) { return key().location().equals(location); }
        public boolean is(ResourceKey<T> resourceKey) { return key() == resourceKey; }
        public boolean is(TagKey<T> tagKey) { return tags.contains(tagKey); }
        public boolean is(Holder<T> holder) { return holder.is(key()); }
        public boolean is(Predicate<ResourceKey<T>> predicate) { return predicate.test(key()); }
        public boolean canSerializeIn(HolderOwner<T> owner) { return this.owner.canSerializeIn(owner); }
        public Either<ResourceKey<T>, T> unwrap() { return Either.left(key()); }
        public Optional<ResourceKey<T>> unwrapKey() { return Optional.ofNullable(key); }
        public Kind kind() { return Kind.REFERENCE; }
        public boolean isBound() { return key != null && value != null; }
        public Stream<TagKey<T>> tags() { return tags.stream(); }
        /**
         * These binders are public in this stub; in Minecraft they are not part of the public API.
         */
        public void bindKey(ResourceKey<T> key) { if (this.key != null && key != this.key) throw new IllegalStateException("Can't change holder key: existing=" + this.key + ", new=" + key); this.key = key; }
        public void bindValue(T value) { if (type == Type.INTRUSIVE && this.value != value) throw new IllegalStateException("Can't change holder " + key + " value: existing=" + this.value + ", new=" + value); this.value = value; }
        public void bindTags(java.util.Collection<TagKey<T>> tags) { this.tags = Set.copyOf(tags); }
        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
        protected enum Type { STAND_ALONE, INTRUSIVE }
    }
}

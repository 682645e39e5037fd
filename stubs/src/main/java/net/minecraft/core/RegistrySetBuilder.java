// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.core;

import com.mojang.serialization.Lifecycle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

@SuppressWarnings({"unchecked", "rawtypes"})
public class RegistrySetBuilder {
    private final List<Entry<?>> entries = new ArrayList<>();
    // The lifecycle argument is dropped here, so every registry built is stable, whereas the game
    // keeps the lifecycle it is given.
    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, Lifecycle lifecycle, RegistryBootstrap<T> bootstrap) { entries.add(new Entry<>(key, bootstrap)); return this; }
    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) { return add(key, Lifecycle.stable(), bootstrap); }
    public List<? extends ResourceKey<? extends Registry<?>>> getEntryKeys() { return entries.stream().map(e -> e.key).toList(); }

    public HolderLookup.Provider build(RegistryAccess registryAccess) {
        Map<ResourceKey<?>, MappedRegistry<?>> built = new LinkedHashMap<>();
        Map<ResourceKey<?>, Holder.Reference<?>> pending = new HashMap<>();
        for (Entry<?> e : entries) built.put(e.key, new MappedRegistry<>((ResourceKey) e.key, Lifecycle.stable()));
        for (Entry<?> e : entries) {
            MappedRegistry registry = built.get(e.key);
            ((RegistryBootstrap) e.bootstrap).run(new BootstrapContext() {
                public Holder.Reference register(ResourceKey key, Object value, Lifecycle lifecycle) {
                    Holder.Reference ref = registry.register(key, value, RegistrationInfo.BUILT_IN);
                    Holder.Reference early = pending.remove(key);
                    if (early != null) early.bindValue(value);
                    return ref;
                }
                public HolderGetter lookup(ResourceKey registryKey) { return getter(registryKey, built, pending, registryAccess); }
            });
        }
        List<HolderLookup.RegistryLookup<?>> lookups = new ArrayList<>();
        built.values().forEach(r -> lookups.add(r.asLookup()));
        registryAccess.registries().filter(r -> !built.containsKey(r.key())).forEach(r -> lookups.add(r.value().asLookup()));
        return HolderLookup.Provider.create(lookups.stream());
    }
    private static HolderGetter getter(ResourceKey registryKey, Map<ResourceKey<?>, MappedRegistry<?>> built, Map<ResourceKey<?>, Holder.Reference<?>> pending, RegistryAccess access) {
        MappedRegistry registry = built.get(registryKey);
        if (registry == null) {
            Optional<Registry> r = access.registry(registryKey); HolderLookup.RegistryLookup context = r.isPresent() ? r.get().asLookup() : ((Registry) BuiltInRegistries.REGISTRY.get(registryKey.location())).asLookup();
            return new HolderGetter() { // the game's context lookup: elements from the registry, tags as (empty) named sets that serialize by name
                public Optional get(ResourceKey key) { return context.get(key); }
                public Optional get(TagKey tag) { return Optional.of(new HolderSet.Named(context, tag)); }
            };
        }
        return new HolderGetter() {
            public Optional get(ResourceKey key) {
                Optional found = registry.getHolder(key);
                // A key that is looked up but never registered stays in pending as an unbound
                // holder, and build still returns without error; the game's builder fails on
                // unbound references.
                return found.isPresent() ? found : Optional.of(pending.computeIfAbsent(key, k -> Holder.Reference.createStandAlone(registry.holderOwner(), k)));
            }
            public Optional get(TagKey tag) { return Optional.of(registry.getOrCreateTag(tag)); }
        };
    }

    private record Entry<T>(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {}
    @FunctionalInterface
    public interface RegistryBootstrap<T> { void run(BootstrapContext<T> context); }
}

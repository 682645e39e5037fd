// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.core;

import com.mojang.serialization.Lifecycle;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;

@SuppressWarnings({"unchecked", "rawtypes"})
public interface RegistryAccess extends HolderLookup.Provider {
    Frozen EMPTY = new ImmutableRegistryAccess(List.of());
    <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> registryKey);
    Stream<RegistryEntry<?>> registries();
    default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> registryKey) { return this.<E>registry(registryKey).orElseThrow(() -> new IllegalStateException("Missing registry: " + registryKey)); }
    default <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) { return this.<T>registry(registryKey).map(Registry::asLookup); }
    default Stream<ResourceKey<? extends Registry<?>>> listRegistries() { return registries().map(RegistryEntry::key); }
    default Frozen freeze() { return new ImmutableRegistryAccess(registries().map(RegistryEntry::value).toList()); }
    static Frozen fromRegistryOfRegistries(Registry<? extends Registry<?>> registries) { return new ImmutableRegistryAccess(((Registry<Registry<?>>) registries).stream().toList()); }

    record RegistryEntry<T>(ResourceKey<? extends Registry<T>> key, Registry<T> value) {}
    interface Frozen extends RegistryAccess {}

    class ImmutableRegistryAccess implements Frozen {
        private final Map<ResourceKey<? extends Registry<?>>, Registry<?>> registries = new ConcurrentHashMap<>();
        public ImmutableRegistryAccess(List<? extends Registry<?>> registries) { registries.forEach(r -> this.registries.put((ResourceKey) r.key(), r)); }
        public ImmutableRegistryAccess(Map<? extends ResourceKey<? extends Registry<?>>, ? extends Registry<?>> registries) { this.registries.putAll(registries); }
        public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> registryKey) {
            // Unlike the game, where an unknown key gives an empty Optional, this stub creates and
            // stores an empty MappedRegistry for it, so the result is never empty, registryOrThrow
            // never throws, and even EMPTY gains registries as they are requested.
            return Optional.of((Registry<E>) registries.computeIfAbsent(registryKey, k -> new MappedRegistry<>((ResourceKey) k, Lifecycle.stable())));
        }
        public Stream<RegistryEntry<?>> registries() { return registries.values().stream().map(r -> new RegistryEntry(r.key(), r)); }
        public Frozen freeze() { return this; }
    }
}

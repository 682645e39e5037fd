// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.core;

import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface HolderLookup<T> extends HolderGetter<T> {
    Stream<Holder.Reference<T>> listElements();
    Stream<HolderSet.Named<T>> listTags();
    default Stream<ResourceKey<T>> listElementIds() { return listElements().map(Holder.Reference::key); }
    default Stream<TagKey<T>> listTagIds() { return listTags().map(HolderSet.Named::key); }

    interface RegistryLookup<T> extends HolderLookup<T>, HolderOwner<T> {
        ResourceKey<? extends Registry<? extends T>> key();
    }

    interface Provider {
        Stream<ResourceKey<? extends Registry<?>>> listRegistries();
        <T> Optional<RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey);
        default <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) { return this.<T>lookup(registryKey).orElseThrow(() -> new IllegalStateException("Registry " + registryKey.location() + " not found")); }
        default HolderGetter.Provider asGetterLookup() {
            Provider self = this;
            return new HolderGetter.Provider() { public <T> Optional<HolderGetter<T>> lookup(ResourceKey<? extends Registry<? extends T>> k) { return self.<T>lookup(k).map(l -> l); } };
        }
        @SuppressWarnings("unchecked")
        static Provider create(Stream<RegistryLookup<?>> lookupStream) {
            Map<ResourceKey<? extends Registry<?>>, RegistryLookup<?>> map = lookupStream.collect(Collectors.toMap(l -> (ResourceKey<? extends Registry<?>>) l.key(), Function.identity()));
            return new Provider() {
                public Stream<ResourceKey<? extends Registry<?>>> listRegistries() { return map.keySet().stream(); }
                public <T> Optional<RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> k) { return Optional.ofNullable((RegistryLookup<T>) map.get(k)); }
            };
        }
    }
}

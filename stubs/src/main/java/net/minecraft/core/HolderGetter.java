// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface HolderGetter<T> {
    Optional<Holder.Reference<T>> get(ResourceKey<T> resourceKey);
    Optional<HolderSet.Named<T>> get(TagKey<T> tagKey);
    default Holder.Reference<T> getOrThrow(ResourceKey<T> resourceKey) { return get(resourceKey).orElseThrow(() -> new IllegalStateException("Missing element " + resourceKey)); }
    default HolderSet.Named<T> getOrThrow(TagKey<T> tagKey) { return get(tagKey).orElseThrow(() -> new IllegalStateException("Missing tag " + tagKey)); }

    interface Provider {
        <T> Optional<HolderGetter<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey);
        default <T> HolderGetter<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) { return this.<T>lookup(registryKey).orElseThrow(() -> new IllegalStateException("Registry " + registryKey.location() + " not found")); }
    }
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.core;

import com.mojang.serialization.Lifecycle;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DefaultedMappedRegistry<T> extends MappedRegistry<T> implements DefaultedRegistry<T> {
    private final ResourceLocation defaultKey;
    public DefaultedMappedRegistry(String defaultKey, ResourceKey<? extends Registry<T>> key, Lifecycle lifecycle, boolean hasIntrusiveHolders) {
        super(key, lifecycle, hasIntrusiveHolders); this.defaultKey = ResourceLocation.parse(defaultKey);
    }
    public ResourceLocation getDefaultKey() { return defaultKey; }
    public ResourceLocation getKey(T value) { ResourceLocation k = super.getKey(value); return k == null ? defaultKey : k; }
    public T get(@Nullable ResourceLocation name) { T v = super.get(name); return v == null ? super.get(defaultKey) : v; }
    /**
     * getId is not overridden in this stub, so an unregistered value gives -1, whereas Minecraft's
     * defaulted registry falls back to the id of the default entry.
     */
    public T byId(int id) { T v = super.byId(id); return v == null ? super.get(defaultKey) : v; }
}

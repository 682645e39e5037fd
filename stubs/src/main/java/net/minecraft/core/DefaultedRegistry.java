// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.core;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public interface DefaultedRegistry<T> extends Registry<T> {
    ResourceLocation getKey(T value);
    T get(@Nullable ResourceLocation name);
    T byId(int id);
    ResourceLocation getDefaultKey();
}

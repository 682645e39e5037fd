// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, AbstractTexture> byPath = new HashMap<>();
    public void register(ResourceLocation path, AbstractTexture texture) { byPath.put(path, texture); }
    /**
     * Gives null when unregistered; Minecraft loads the texture on demand.
     */
    public AbstractTexture getTexture(ResourceLocation path) { return byPath.get(path); }
}

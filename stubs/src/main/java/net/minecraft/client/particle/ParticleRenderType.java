// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.Tesselator;
import javax.annotation.Nullable;
import net.minecraft.client.renderer.texture.TextureManager;

public interface ParticleRenderType {
    /**
     * Returns null; the game's begins a particle quad buffer.
     */
    ParticleRenderType PARTICLE_SHEET_OPAQUE = (tesselator, textureManager) -> null;
    @Nullable BufferBuilder begin(Tesselator tesselator, TextureManager textureManager);
}

package net.soldanor.csfoundation.core.effect.render;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.soldanor.csfoundation.api.effect.BlendMode;
import net.soldanor.csfoundation.api.effect.Material;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

/**
 * The {@link ParticleRenderType}s for HDR particles and the {@link RenderType}s for their emissive cores. Both
 * sample the particle atlas and use the particle vertex format {@link DefaultVertexFormat#PARTICLE}.
 * <p>
 * Particle types are cached by shader id, {@link BlendMode} and lighting mode, emissive types by shader id.
 * {@link #clear()} drops them all.
 */
public final class EffectRenderTypes {

    private static final Map<Key, ParticleRenderType> PARTICLE_TYPES = new HashMap<>();
    private static final Map<Key, RenderType> EMISSIVE_TYPES = new HashMap<>();

    private EffectRenderTypes() {
    }

    /**
     * The particle render type for this blend/shader/lighting. Binds the particle atlas, the block atlas when LIT,
     * and prepares the GL blend: {@code SRC_ALPHA, ONE} for additive, else normal alpha.
     */
    public static ParticleRenderType particleType(
        final Optional<ResourceLocation> shader,
        final BlendMode blend,
        final Material.LightingMode lighting
    ) {
        // Lighting is part of the key, so LIT and unlit materials with the same shader and blend
        // get separate cached types.
        return PARTICLE_TYPES.computeIfAbsent(new Key(shader, blend, lighting), key -> new HdrRenderType(key.shader(), key.blend(), key.lighting()));
    }

    /** The emissive render type for this shader (additive blend, colour only, no culling). */
    public static RenderType emissive(final Optional<ResourceLocation> shader) {
        // A null blend marks emissive keys; they live in their own map, so they never clash with
        // particle keys.
        return EMISSIVE_TYPES.computeIfAbsent(new Key(shader, null, null), key -> buildEmissive(key.shader()));
    }

    public static void clear() {
        // Must run together with EffectShaderLibrary.unload, as invalidate does, so no cached type
        // outlives the shaders it was built around.
        PARTICLE_TYPES.clear();
        EMISSIVE_TYPES.clear();
    }

    private static RenderType buildEmissive(final Optional<ResourceLocation> shader) {
        // Only the path goes into the name, so shaders from different namespaces with the same
        // path get RenderTypes of the same name even though they are cached apart.
        return RenderType.create(
            "csfoundation:emissive/" + shader.map(ResourceLocation::getPath).orElse("default"),
            DefaultVertexFormat.PARTICLE,
            VertexFormat.Mode.QUADS,
            256,
            false,
            false,
            RenderType.CompositeState.builder()
                .setShaderState(new RenderStateShard.ShaderStateShard(() -> EffectShaderLibrary.getParticleShader(shader)))
                .setTextureState(new RenderStateShard.TextureStateShard(TextureAtlas.LOCATION_PARTICLES, false, false))
                .setTransparencyState(RenderStateShard.ADDITIVE_TRANSPARENCY)
                .setCullState(RenderStateShard.NO_CULL)
                .setLightmapState(RenderStateShard.NO_LIGHTMAP)
                // Colour only; depth never written.
                .setWriteMaskState(RenderStateShard.COLOR_WRITE)
                .createCompositeState(false)
        );
    }

    private record Key(Optional<ResourceLocation> shader, BlendMode blend, Material.LightingMode lighting) {

    }

    /**
     * A {@link ParticleRenderType} that binds the particle atlas (plus the block atlas for LIT), sets the blend,
     * disables culling and depth writes, installs the particle shader and begins a quad buffer.
     */
    private static final class HdrRenderType implements ParticleRenderType {

        private final Optional<ResourceLocation> shader;
        private final BlendMode blend;
        private final Material.LightingMode lighting;

        HdrRenderType(final Optional<ResourceLocation> shader, final BlendMode blend, final Material.LightingMode lighting) {
            this.shader = shader;
            this.blend = blend;
            this.lighting = lighting;
        }

        @Override
        public @Nullable BufferBuilder begin(final Tesselator tesselator, final TextureManager textureManager) {
            // Depth is tested but never written, so overlapping translucent particles do not hide
            // one another.
            RenderSystem.depthMask(false);
            RenderSystem.setShaderTexture(0, TextureAtlas.LOCATION_PARTICLES);
            if (lighting == Material.LightingMode.LIT) {
                // Unit 2 holds the block atlas for LIT; otherwise it is bound to texture 0, so no
                // texture from an earlier pass stays bound there.
                RenderSystem.setShaderTexture(2, textureManager.getTexture(TextureAtlas.LOCATION_BLOCKS).getId());
            } else {
                RenderSystem.setShaderTexture(2, 0);
            }
            RenderSystem.enableBlend();
            if (blend == BlendMode.ADDITIVE) {
                // SRC_ALPHA, ONE adds the colour scaled by alpha and never darkens what lies
                // behind.
                RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
            } else {
                RenderSystem.defaultBlendFunc();
            }
            RenderSystem.disableCull();
            RenderSystem.setShader(() -> EffectShaderLibrary.getParticleShader(shader));
            return tesselator.begin(VertexFormat.Mode.QUADS, DefaultVertexFormat.PARTICLE);
        }

        @Override
        public String toString() {
            // Unlike the emissive name, the full id is used, so types for shaders that share a
            // path still print differently.
            return "csfoundation:particle/" + shader.map(ResourceLocation::toString).orElse("default") + "/" + blend.getSerializedName();
        }
    }
}

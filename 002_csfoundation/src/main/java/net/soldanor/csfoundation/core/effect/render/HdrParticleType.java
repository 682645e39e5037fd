package net.soldanor.csfoundation.core.effect.render;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

/**
 * {@link ParticleType} used by {@link HdrParticleOptions}.
 *
 * <p>Constructor passes {@code overrideLimiter = true} so effect particles bypass vanilla's
 * distance admission check when they are added to the level.</p>
 */
public class HdrParticleType extends ParticleType<HdrParticleOptions> {

    /**
     * Registered as the type returned by HdrParticleOptions.getType().
     */
    public HdrParticleType() {
        // With this flag set, effects still spawn when far from the camera.
        super(/* overrideLimiter */ true);
    }

    @Override
    public MapCodec<HdrParticleOptions> codec() {
        // This codec enforces the positive lifetime and non-negative initial age.
        return HdrParticleOptions.CODEC;
    }

    @Override
    public StreamCodec<? super RegistryFriendlyByteBuf, HdrParticleOptions> streamCodec() {
        // The network codec carries at most 32 layers per particle.
        return HdrParticleOptions.STREAM_CODEC;
    }
}

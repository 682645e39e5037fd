package net.soldanor.csfoundation.core.data.limb;

import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;

import org.jetbrains.annotations.Nullable;

/**
 * Supplies damage-distribution weights per {@link LimbType} for a {@link DamageSource}, or
 * {@code null} when the provider does not apply to the source.
 *
 * <p>A provider can also override the minimum-ratio floor on a source-by-source basis via
 * {@link #getMinimumRatioOverride(DamageSource)}.
 */
public interface LimbWeightProvider {


    /**
     * Priority reported by FallWeightProvider.
     */
    int PRIORITY_FALLBACK = 200;

    int getPriority();

    @Nullable Map<LimbType, Double> getWeights(DamageSource source);

    /**
     * Minimum fraction of the raw incoming damage routed through limbs for the given
     * {@code source}. Default is {@code 0.0}.
     */
    default double getMinimumRatioOverride(DamageSource source) {
        return 0.0;
    }
}

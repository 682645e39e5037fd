package net.soldanor.csfoundation.core.data.limb;

import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;

import org.jetbrains.annotations.Nullable;

/**
 * Weights fall damage so legs absorb most of the impact, and floors the share of fall damage
 * routed through limbs at {@link #FALL_MIN_RATIO}.
 */
public final class FallWeightProvider implements LimbWeightProvider {

    /** Minimum fraction of raw damage routed through limbs on a fall. */
    private static final double FALL_MIN_RATIO = 0.35;

    /**
     * Legs weigh about 6.7 times any other limb type (2.0 against 0.3).
     */
    private static final Map<LimbType, Double> FALL_WEIGHTS = Map.of(
            LimbType.ARM, 0.3,
            LimbType.LEG, 2.0,
            LimbType.HEAD, 0.3,
            LimbType.TORSO, 0.3);

    @Override
    public int getPriority() {
        return PRIORITY_FALLBACK;
    }

    @Override
    public @Nullable Map<LimbType, Double> getWeights(DamageSource source) {
        // Null and non-fall sources get null, so this provider does not apply to them.
        return (source != null && source.is(DamageTypes.FALL)) ? FALL_WEIGHTS : null;
    }

    @Override
    public double getMinimumRatioOverride(DamageSource source) {
        // Non-fall sources get 0.0, the same as the interface default.
        return (source != null && source.is(DamageTypes.FALL)) ? FALL_MIN_RATIO : 0.0;
    }
}

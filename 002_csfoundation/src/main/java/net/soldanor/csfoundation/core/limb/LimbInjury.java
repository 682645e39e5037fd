/*
 * Decides whether a damaging hit severs limbs, and severs them through LimbService. tryApply
 * checks the config switch and its inputs, then builds a per-roll chance from the hit's share of
 * max health and how wounded the entity already is. It rolls one to three times depending on the
 * hit's size. Each successful roll picks a healthy limb by weighted random choice, using weights
 * from LimbWeightRegistry for the damage source or fixed defaults.
 */
package net.soldanor.csfoundation.core.limb;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import net.soldanor.csfoundation.CommonConfig;
import net.soldanor.csfoundation.core.data.LibEntityData;
import net.soldanor.csfoundation.core.data.limb.InjuryStatus;
import net.soldanor.csfoundation.core.data.limb.LimbState;
import net.soldanor.csfoundation.core.data.limb.LimbType;
import net.soldanor.csfoundation.core.services.LimbService;
import net.soldanor.csfoundation.registry.LimbWeightRegistry;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class LimbInjury {

    /**
     * Per-roll chance is the scaled damage term times (0.35 + 0.65 × woundFactor), capped at 0.70.
     * At full health only 35% of the damage term applies; near death almost all of it does.
     */
    private static final double WOUND_BASE_WEIGHT = 0.35;
    private static final double WOUND_AMPLIFIER = 0.65;
    private static final double MAX_SEVER_CHANCE = 0.70;
    /**
     * A hit dealing at least 55% of max health rolls twice, and one dealing at least 85% rolls
     * three times.
     */
    private static final double DOUBLE_ROLL_THRESHOLD = 0.55;
    private static final double TRIPLE_ROLL_THRESHOLD = 0.85;

    /**
     * Used when the registry has no weights for the source. Each arm or leg is twice as likely to
     * be picked as the head or the torso.
     */
    private static final Map<LimbType, Double> DEFAULT_WEIGHTS = Map.of(
            LimbType.ARM,   1.0,
            LimbType.LEG,   1.0,
            LimbType.HEAD,  0.5,
            LimbType.TORSO, 0.5
    );

    public static void tryApply(LibEntityData data, LivingEntity entity, float damage, float maxHp, DamageSource source) {
        if (!CommonConfig.LIMB_INJURIES_ENABLED.get()) {
            return;
        }
        if (maxHp <= 0 || entity == null || damage <= 0) {
            return;
        }
        float currentHp = entity.getHealth();
        if (currentHp <= 0) {
            return;
        }

        double chance = computeSeverChance(damage, currentHp, maxHp, source);
        if (chance <= 0) {
            return;
        }

        // Rolls are independent and share one chance, so a 0.25 chance with three rolls can sever
        // zero to three limbs.
        int maxRolls = computeMaxRolls(damage, maxHp);
        Map<LimbType, Double> weights = resolveWeights(source);

        for (int i = 0; i < maxRolls; i++) {
            // nextDouble lies in [0, 1), so a roll succeeds with probability equal to chance.
            if (ThreadLocalRandom.current().nextDouble() >= chance) {
                continue;
            }
            LimbState target = pickTarget(data, weights);
            // No healthy limb with positive weight is left, so the remaining rolls are skipped.
            if (target == null) {
                return;
            }
            LimbService.severLimb(data, target.getId());
        }
    }

    private static double computeSeverChance(float damage, float currentHp, float maxHp, DamageSource source) {
        if (maxHp <= 0 || damage <= 0 || currentHp <= 0) {
            return 0;
        }

        // Hits at or below this fraction of max health never sever (at the floor the scaled chance
        // below is 0 anyway; at a floor of 1.0 it would be 0/0).
        double minRatio = LimbWeightRegistry.resolveMinimumRatio(source, CommonConfig.SEVER_THRESHOLD.get());

        double damageRatio = damage / maxHp;
        if (damageRatio <= minRatio) {
            return 0;
        }

        // Rescales the ratio above the threshold to 0..1 and squares it, so chance rises slowly
        // near the threshold. Example: minRatio 0.2, damage 60% of max gives (0.4/0.8)^2 = 0.25. A
        // minRatio of 1.0 leaves only hits above max health, whose infinite ratio meets the cap.
        double damageNorm = (damageRatio - minRatio) / (1.0 - minRatio);
        damageNorm *= damageNorm;

        // Clamping keeps woundFactor in 0..1. Example: 5 of 20 HP gives healthRatio 0.25 and
        // woundFactor 0.75, so the multiplier is 0.35 + 0.4875 = 0.8375. With damageNorm 0.25 the
        // chance is about 0.209.
        double healthRatio = Math.max(0, Math.min(1, currentHp / maxHp));
        double woundFactor = 1.0 - healthRatio;

        double chance = damageNorm * (WOUND_BASE_WEIGHT + WOUND_AMPLIFIER * woundFactor);
        return Math.min(MAX_SEVER_CHANCE, chance);
    }

    private static int computeMaxRolls(float damage, float maxHp) {
        if (maxHp <= 0 || damage <= 0) {
            return 0;
        }
        // Example: 12 damage against 20 max HP gives ratio 0.6, which is two rolls.
        double ratio = damage / maxHp;
        if (ratio >= TRIPLE_ROLL_THRESHOLD) {
            return 3;
        }
        if (ratio >= DOUBLE_ROLL_THRESHOLD) {
            return 2;
        }
        return 1;
    }

    private static Map<LimbType, Double> resolveWeights(DamageSource source) {
        Map<LimbType, Double> resolved = LimbWeightRegistry.resolveWeights(source);
        return resolved != null ? resolved : DEFAULT_WEIGHTS;
    }

    /**
     * Weighted pick among HEALTHY limbs; returns null when none exist or their weights sum to zero
     * or less.
     */
    private static LimbState pickTarget(LibEntityData data, Map<LimbType, Double> weights) {
        List<LimbState> candidates = new ArrayList<>();
        double totalWeight = 0;

        for (LimbState limb : data.getLimbs()) {
            if (limb.getStatus() != InjuryStatus.HEALTHY) {
                continue;
            }
            candidates.add(limb);
            // A limb whose type has no weight adds 0, so the cumulative scan can never select it.
            totalWeight += weights.getOrDefault(limb.getType(), 0.0);
        }

        if (candidates.isEmpty() || totalWeight <= 0) {
            return null;
        }

        // Example: weights arm 1, arm 1, head 0.5 give a total of 2.5. A roll of 1.7 passes
        // cumulative 1 and stops at 2, so the second arm is picked.
        double roll = ThreadLocalRandom.current().nextDouble() * totalWeight;
        double cumulative = 0;
        for (LimbState limb : candidates) {
            cumulative += weights.getOrDefault(limb.getType(), 0.0);
            if (roll < cumulative) {
                return limb;
            }
        }
        // Reached only if no cumulative sum exceeded the roll, for instance when the product
        // rounds up to the total.
        return candidates.get(candidates.size() - 1);
    }
}

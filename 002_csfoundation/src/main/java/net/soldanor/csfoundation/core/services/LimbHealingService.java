/*
 * Moves injured limbs back toward HEALTHY. Each tick a limb gains healing progress from natural
 * regeneration, the Regeneration effect and any active apple cure. When LimbState reports the
 * current stage healed, the status drops one tier via lowerTier. Eating an apple starts a cure on
 * every injured limb, and instant healing converts healed HP into progress. fastForward applies
 * the same rates across many ticks at once.
 */
package net.soldanor.csfoundation.core.services;

import net.soldanor.csfoundation.core.data.LibEntityData;
import net.soldanor.csfoundation.core.data.limb.InjuryStatus;
import net.soldanor.csfoundation.core.data.limb.LimbState;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public class LimbHealingService {

    /**
     * Both cures total 1500 progress: 6000 × 0.25 for golden and 600 × 2.5 for enchanted, the
     * latter delivered ten times faster.
     */
    public static final int GOLDEN_APPLE_CURE_TICKS = 6000;
    public static final double GOLDEN_APPLE_CURE_RATE = 0.25;

    public static final int ENCHANTED_APPLE_CURE_TICKS = 600;
    public static final double ENCHANTED_APPLE_CURE_RATE = 2.5;

    /**
     * Progress per HP healed. Example: 4 HP gives 120 progress on each injured limb.
     */
    public static final double INSTANT_HEAL_LIMB_RATIO = 30.0;

    private static final double BASE_REGEN_PER_TICK = 0.05;
    /**
     * Example rate: a status with natural multiplier m under Regeneration II (amplifier 1) gets
     * 0.05·m + 0.1·2 per tick.
     */
    private static final double REGEN_POTION_BASE_PER_TICK = 0.1;

    public static void tick(LivingEntity entity, LibEntityData data) {
        for (LimbState limb : data.getLimbs()) {
            tickLimb(entity, limb, data);
        }
    }

    public static void fastForward(LivingEntity entity, LibEntityData data, int ticks) {
        if (ticks <= 0) {
            return;
        }
        for (LimbState limb : data.getLimbs()) {
            if (limb.getStatus() == InjuryStatus.HEALTHY) {
                continue;
            }

            // The Regeneration effect and cure rate are read once and applied for all ticks.
            double rate = computeHealingRate(entity, limb);
            if (rate > 0) {
                limb.addHealingProgress(rate * ticks);
            }

            if (limb.isCuring()) {
                limb.advanceCure(ticks);
            }

            // Drops at most one tier, however many ticks passed.
            advanceTier(limb);
        }
        // Marked dirty unconditionally, even when no limb changed.
        data.markDirty();
    }

    private static void tickLimb(LivingEntity entity, LimbState limb, LibEntityData data) {
        if (limb.getStatus() == InjuryStatus.HEALTHY) {
            // A limb that became healthy has its remaining cure discarded.
            if (limb.isCuring()) {
                limb.clearCure();
                data.markDirty();
            }
            return;
        }

        double rate = computeHealingRate(entity, limb);
        if (rate > 0) {
            limb.addHealingProgress(rate);
            data.markDirty();
        }

        if (limb.isCuring()) {
            // The cure counts down by one tick here. In fastForward it advances by the whole span.
            limb.decrementCuringTicks();
            data.markDirty();
        }

        advanceTier(limb);
    }

    private static void advanceTier(LimbState limb) {
        // One tier per call. If lowerTier returns the same status, nothing changes.
        if (!limb.isFullyHealedForStage()) {
            return;
        }

        InjuryStatus next = limb.getStatus().lowerTier();
        if (next != limb.getStatus()) {
            limb.setStatus(next);
        }
    }

    private static double computeHealingRate(LivingEntity entity, LimbState limb) {
        InjuryStatus status = limb.getStatus();
        if (status == InjuryStatus.HEALTHY) {
            return 0.0;
        }

        double rate = 0.0;

        if (status.canHealNaturally()) {
            rate += BASE_REGEN_PER_TICK * status.getNaturalHealMultiplier();
        }

        if (status.canHealWithPotions()) {
            MobEffectInstance regen = entity.getEffect(MobEffects.REGENERATION);
            if (regen != null) {
                rate += REGEN_POTION_BASE_PER_TICK * (1 + regen.getAmplifier());
            }
        }

        if (limb.isCuring()) {
            rate += limb.getCuringRate();
        }

        return rate;
    }

    public static void applyGoldenAppleCure(LibEntityData data) {
        for (LimbState limb : data.getLimbs()) {
            if (limb.getStatus() == InjuryStatus.HEALTHY) {
                continue;
            }
            // Each cure on an injured limb is started afresh, and healthy limbs get none.
            limb.startCure(GOLDEN_APPLE_CURE_TICKS, GOLDEN_APPLE_CURE_RATE);
        }
        data.markDirty();
    }

    public static void applyEnchantedAppleCure(LibEntityData data) {
        for (LimbState limb : data.getLimbs()) {
            if (limb.getStatus() == InjuryStatus.HEALTHY) {
                continue;
            }
            limb.startCure(ENCHANTED_APPLE_CURE_TICKS, ENCHANTED_APPLE_CURE_RATE);
        }
        data.markDirty();
    }

    public static void applyInstantHeal(LibEntityData data, float hpHealed) {
        // The same progress goes to every injured limb, not split among them. Each limb may drop
        // one tier.
        double progress = hpHealed * INSTANT_HEAL_LIMB_RATIO;

        for (LimbState limb : data.getLimbs()) {
            if (limb.getStatus() == InjuryStatus.HEALTHY) {
                continue;
            }

            limb.addHealingProgress(progress);
            advanceTier(limb);
        }

        data.markDirty();
    }
}

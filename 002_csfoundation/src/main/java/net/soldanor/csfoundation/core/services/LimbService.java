package net.soldanor.csfoundation.core.services;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import net.soldanor.csfoundation.core.data.LibEntityData;
import net.soldanor.csfoundation.core.data.limb.HandSide;
import net.soldanor.csfoundation.core.data.limb.HandSlot;
import net.soldanor.csfoundation.core.data.limb.InjuryStatus;
import net.soldanor.csfoundation.core.data.limb.LimbState;
import net.soldanor.csfoundation.core.data.limb.LimbType;
import net.minecraft.world.entity.LivingEntity;

/**
 * Composer for the limb subsystem: orchestrates the specialised services (
 * {@link LimbHealingService heal}, {@link BloodService bleed}, {@link BrainService brain},
 * {@link LimbEffectService effects}) and exposes read-side queries + escalation
 * mutations.
 */
public class LimbService {

    /** Stable ids of the six base limbs. */
    public static final List<String> BASE_LIMB_IDS = List.of(
            "left_arm", "right_arm", "left_leg", "right_leg", "head", "torso");

    /** Torso SHATTERED raises all incoming damage by this multiple. */
    private static final double SHATTERED_TORSO_VULNERABILITY = 1.2;
    /** Brain damage dealt when the head becomes SHATTERED. */
    private static final float HEAD_SHATTER_BRAIN_DAMAGE = 5.0F;

    private static final Random RANDOM = new Random();

    /** Per-tick upkeep — orchestrates the four per-subsystem ticks in order. */
    public static void tick(LivingEntity entity, LibEntityData data) {
        // Order is kept fixed: healing runs first so each later subsystem sees this tick's updated
        // limb states.
        LimbHealingService.tick(entity, data);
        BloodService.tick(entity, data);
        BrainService.tick(entity, data);
        LimbEffectService.tick(entity, data);
    }

    /** Applies accumulated regeneration for the given number of slept ticks. */
    public static void recoverFromSleep(LivingEntity entity, LibEntityData data, int ticksSlept) {
        // Brain fast-forward needs no entity, unlike healing and blood.
        LimbHealingService.fastForward(entity, data, ticksSlept);
        BloodService.fastForward(entity, data, ticksSlept);
        BrainService.fastForward(data, ticksSlept);
    }

    /** Returns the canonical six-limb body with each limb's hand slot. */
    public static List<LimbState> createBaseLimbs() {
        // Legs carry left and right hand slots at tier 0 too; only head and torso use
        // HandSlot.NONE.
        return List.of(
                new LimbState("left_arm", LimbType.ARM, new HandSlot(HandSide.LEFT, 0)),
                new LimbState("right_arm", LimbType.ARM, new HandSlot(HandSide.RIGHT, 0)),
                new LimbState("left_leg", LimbType.LEG, new HandSlot(HandSide.LEFT, 0)),
                new LimbState("right_leg", LimbType.LEG, new HandSlot(HandSide.RIGHT, 0)),
                new LimbState("head", LimbType.HEAD, HandSlot.NONE),
                new LimbState("torso", LimbType.TORSO, HandSlot.NONE));
    }

    /** Rolls a fresh per-tick drain for a newly severed limb (a 10–35 total spread over 600 ticks). */
    public static float rollBleedDrainPerTick() {
        // nextFloat is in [0, 1), so the total lies in [10, 35) and the per-tick drain in roughly
        // [0.0167, 0.0583); e.g. 0.4 gives 20 total, 20 / 600 ≈ 0.0333 per tick.
        float totalDrain = 10.0F + (ThreadLocalRandom.current().nextFloat() * 25.0F);
        return totalDrain / 600.0F;
    }

    // ──────────────── Escalation ────────────────

    /** Escalates one severity step on the named limb. */
    private static void escalateLimb(LibEntityData data, String limbId) {
        LimbState limb = data.getLimb(limbId);
        if (limb == null) return;
        applySeverity(data, limb, limb.getStatus().escalate(limb.getType()));
    }

    /**
     * Snaps a limb to its type's worst status via {@link InjuryStatus#worstFor} and routes
     * through the same {@link #applySeverity} as step escalation, so the bleed and brain
     * handling apply. No-op for an unknown limb id or a limb already at that status.
     */
    public static void severLimb(LibEntityData data, String limbId) {
        LimbState limb = data.getLimb(limbId);
        if (limb == null) return;
        applySeverity(data, limb, InjuryStatus.worstFor(limb.getType()));
    }

    /**
     * The one mutation point for an injury status: writes it, starts a 600-tick bleed on
     * {@code SEVERED}, and damages the brain on a {@code SHATTERED} head via
     * {@link BrainService#damage}. No-op if the limb already has the status.
     */
    private static void applySeverity(LibEntityData data, LimbState limb, InjuryStatus status) {
        // Skipping an unchanged status keeps a repeated sever or shatter from re-rolling the bleed
        // or dealing brain damage twice, and avoids a needless markDirty.
        if (limb.getStatus() == status) return;
        limb.setStatus(status);
        if (status == InjuryStatus.SEVERED) {
            // Each new severance rolls its own drain, so two severed limbs bleed at independent
            // rates over the same 600 ticks.
            limb.startBleeding(BloodService.BLEED_DURATION_TICKS, rollBleedDrainPerTick());
        } else if (status == InjuryStatus.SHATTERED && limb.getType() == LimbType.HEAD) {
            BrainService.damage(data, HEAD_SHATTER_BRAIN_DAMAGE);
        }
        data.markDirty();
    }

    /**
     * Escalates a uniformly-random limb that is neither severed nor shattered by one step.
     */
    public static void escalateRandomLimb(LibEntityData data) {
        List<LimbState> candidates = new ArrayList<>();
        for (LimbState limb : data.getLimbs()) {
            InjuryStatus s = limb.getStatus();
            // Excludes limbs already at a terminal-looking status so a roll never lands on one
            // that escalation may not move, which would waste the escalation.
            if (s != InjuryStatus.SEVERED && s != InjuryStatus.SHATTERED) {
                candidates.add(limb);
            }
        }
        // With every limb severed or shattered there is nothing to escalate, so the call does
        // nothing rather than calling nextInt(0), which would throw.
        if (candidates.isEmpty()) return;
        LimbState target = candidates.get(RANDOM.nextInt(candidates.size()));
        escalateLimb(data, target.getId());
    }

    /**
     * Sets a limb directly to an arbitrary status instead of stepping the escalation ladder.
     * Still goes through {@link #applySeverity} so the bleed and head-shatter brain damage
     * apply. No-op for an unknown limb id or a status not legal for the limb's type
     * ({@link InjuryStatus#isLegalFor}).
     */
    public static void applyStatus(LibEntityData data, String limbId, InjuryStatus status) {
        LimbState limb = data.getLimb(limbId);
        if (limb == null) return;
        // Rejects statuses the limb type cannot hold before applySeverity, which does no legality
        // check of its own.
        if (!status.isLegalFor(limb.getType())) return;
        applySeverity(data, limb, status);
    }

    /** Restores all limbs to HEALTHY, stops bleeding, and clears any in-progress cure. */
    public static void healAllLimbs(LibEntityData data) {
        for (LimbState limb : data.getLimbs()) {
            // Bypasses applySeverity on purpose: healing must not be subject to its same-status
            // check or its sever and shatter side effects.
            limb.setStatus(InjuryStatus.HEALTHY);
            limb.clearCure(); // cancel any in-progress cure
            limb.setBleedingTicks(0); // a healed limb stops bleeding immediately
        }
        data.markDirty();
    }

    /**
     * Resets all limbs to HEALTHY (stopping bleeding) and then applies 2–4 random
     * escalations via {@link #escalateRandomLimb}.
     */
    public static void randomizeInjuries(LibEntityData data) {
        // Writes statuses directly instead of through applySeverity, so the reset itself never
        // triggers bleeding or brain damage; only the later escalations do.
        for (LimbState limb : data.getLimbs()) {
            limb.setStatus(InjuryStatus.HEALTHY);
            limb.clearCure(); // cancel any in-progress cure
            limb.setBleedingTicks(0); // re-rolling injuries stops any ongoing bleed
        }
        // nextInt(3) is 0 to 2, so the count is 2 to 4; escalations can hit the same limb
        // repeatedly and some may be skipped once no candidates remain.
        int count = 2 + RANDOM.nextInt(3);
        for (int i = 0; i < count; i++) {
            escalateRandomLimb(data);
        }
        data.markDirty();
    }

    /** True if any limb is not HEALTHY. */
    public static boolean hasAnyInjuries(LibEntityData data) {
        for (LimbState limb : data.getLimbs()) {
            if (limb.getStatus() != InjuryStatus.HEALTHY) return true;
        }
        return false;
    }

    // ──────────────── Read-side effectiveness queries ────────────────

    /** True if the named limb is severed. */
    public static boolean isSevered(LibEntityData data, String limbId) {
        LimbState limb = data.getLimb(limbId);
        return limb != null && limb.getStatus() == InjuryStatus.SEVERED;
    }

    /** Number of arms that are neither severed nor shattered. */
    public static int countAvailableArms(LibEntityData data) {
        return countAvailable(data, LimbType.ARM);
    }

    /** Count of severed limbs of the given type. */
    public static int countSevered(LibEntityData data, LimbType type) {
        int count = 0;
        for (LimbState limb : data.getLimbs()) {
            if (limb.getType() == type && limb.getStatus() == InjuryStatus.SEVERED) count++;
        }
        return count;
    }

    /**
     * Arms on {@code side} at glove {@code tier} whose status is neither SEVERED nor
     * SHATTERED. Exact side + tier match. 0 for {@link HandSide#NONE}/no data.
     */
    public static int countAvailableArmsOnSide(LibEntityData data, HandSide side, int tier) {
        if (data == null || side == HandSide.NONE) return 0;
        int count = 0;
        for (LimbState limb : data.getLimbs()) {
            if (limb.getType() != LimbType.ARM) continue;
            HandSlot slot = limb.getSlot();
            if (slot.side() != side || slot.tier() != tier) continue;
            InjuryStatus s = limb.getStatus();
            if (s != InjuryStatus.SEVERED && s != InjuryStatus.SHATTERED) count++;
        }
        return count;
    }

    /**
     * Effectiveness of an ability needing {@code tierPairsRequired} left/right arm pairs:
     * 0 with no data, 1 when no pairs are required, 0 if too few pairs exist.
     */
    public static double getSymmetricAbilityEffectiveness(LibEntityData data, int tierPairsRequired) {
        if (data == null) return 0.0;
        if (tierPairsRequired <= 0) return 1.0;
        // Pair arms by glove tier: each tier's best non-severed LEFT and RIGHT arm form a pair
        // whose effectiveness is the product of the two. Return the PRODUCT of the top
        // `tierPairsRequired` pairs.
        Map<Integer, Double> bestLeftByTier = new HashMap<>();
        Map<Integer, Double> bestRightByTier = new HashMap<>();
        for (LimbState limb : data.getLimbs()) {
            // Shattered arms stay in and contribute their effectiveness factor; only severed arms
            // are dropped, unlike countAvailableArmsOnSide which excludes both.
            if (limb.getType() != LimbType.ARM || limb.getStatus() == InjuryStatus.SEVERED) continue;
            double effectiveness = limb.getStatus().getEffectivenessFactor();
            HandSlot slot = limb.getSlot();
            if (slot.side() == HandSide.LEFT) {
                // Keeps the better arm when several arms share a side and tier, so e.g. factors
                // 0.5 and 0.8 on the left at tier 0 leave 0.8 for pairing.
                bestLeftByTier.merge(slot.tier(), effectiveness, Math::max);
            } else if (slot.side() == HandSide.RIGHT) {
                bestRightByTier.merge(slot.tier(), effectiveness, Math::max);
            }
        }
        List<Double> pairProducts = new ArrayList<>();
        for (Map.Entry<Integer, Double> entry : bestLeftByTier.entrySet()) {
            // A tier counts only when both sides have a non-severed arm at that exact tier; a lone
            // left or right arm at a tier contributes nothing.
            Double rightEff = bestRightByTier.get(entry.getKey());
            if (rightEff == null) continue;
            pairProducts.add(entry.getValue() * rightEff);
        }
        // Checked before sorting: with fewer matched tiers than required pairs the ability fails
        // outright (0.0) rather than scaling down, e.g. one tier pair available and two required
        // gives 0.0 even if that pair is healthy.
        if (pairProducts.size() < tierPairsRequired) return 0.0;
        // Descending order so the loop below multiplies the strongest pairs; e.g. pair products
        // 0.9, 0.4, 1.0 with two required give 1.0 × 0.9 = 0.9.
        pairProducts.sort(Collections.reverseOrder());
        double product = 1.0;
        for (int i = 0; i < tierPairsRequired; i++) {
            product *= pairProducts.get(i);
        }
        return product;
    }

    /** Counts limbs of the given type that are neither severed nor shattered. */
    private static int countAvailable(LibEntityData data, LimbType type) {
        int count = 0;
        for (LimbState limb : data.getLimbs()) {
            if (limb.getType() != type) continue;
            InjuryStatus s = limb.getStatus();
            if (s != InjuryStatus.SEVERED && s != InjuryStatus.SHATTERED) count++;
        }
        return count;
    }

    /** Number of arm limbs, severed or not; 2 when there is no data. */
    public static int countPhysicalArms(LibEntityData data) {
        // Null data is treated as an intact two-armed body, while countAvailableArmsOnSide returns
        // 0 for null data.
        if (data == null) return 2;
        int count = 0;
        for (LimbState limb : data.getLimbs()) {
            if (limb.getType() == LimbType.ARM) count++;
        }
        return count;
    }

    /**
     * Whole-body integrity as 1.0 minus the summed limb impact of every limb's status,
     * floored at 0.1.
     */
    public static double getBodyIntegrityFactor(LibEntityData data) {
        double totalImpact = 0.0;
        for (LimbState limb : data.getLimbs()) {
            totalImpact += limb.getStatus().getLimbImpact();
        }
        // The 0.1 floor keeps the factor positive however many limbs are injured; e.g. summed
        // impacts of 1.3 give max(0.1, -0.3) = 0.1.
        return Math.max(0.1, 1.0 - totalImpact);
    }

    /**
     * Product of the effectiveness factors of the best {@code armsRequired} non-severed arms;
     * 0 if fewer arms are available.
     */
    public static double getAbilityEffectivenessFactor(LibEntityData data, int armsRequired) {
        List<Double> factors = new ArrayList<>();
        for (LimbState limb : data.getLimbs()) {
            // As in the symmetric variant, shattered arms still count here with their reduced
            // factor, while countAvailableArms treats them as unavailable.
            if (limb.getType() != LimbType.ARM || limb.getStatus() == InjuryStatus.SEVERED) continue;
            factors.add(limb.getStatus().getEffectivenessFactor());
        }
        // An armsRequired of zero or less skips the loop and yields 1.0; a shortfall of usable
        // arms yields 0.0 instead of a partial product.
        if (factors.size() < armsRequired) return 0.0;
        factors.sort(Collections.reverseOrder());
        double product = 1.0;
        for (int i = 0; i < armsRequired; i++) {
            product *= factors.get(i);
        }
        return product;
    }

    /**
     * Jump-height multiplier from leg severity. 0 legs severed → 1.0; one → 0.5; both
     * → 0.0.
     */
    public static double getJumpMultiplier(LibEntityData data) {
        int severedLegs = countSevered(data, LimbType.LEG);
        // Counts severed legs only; shattered legs leave the jump multiplier unchanged.
        if (severedLegs >= 2) return 0.0;
        if (severedLegs == 1) return 0.5;
        return 1.0;
    }

    /** Both legs severed → mandatory crawling. */
    public static boolean isForcedCrawl(LibEntityData data) {
        return countSevered(data, LimbType.LEG) >= 2;
    }

    /**
     * Damage-intake multiplier from torso state: SHATTERED → {@value #SHATTERED_TORSO_VULNERABILITY};
     * anything else, or no torso → 1.0.
     */
    public static double getDamageTakenMultiplier(LibEntityData data) {
        LimbState torso = data.getLimb("torso");
        if (torso == null) return 1.0;
        if (torso.getStatus() != InjuryStatus.SHATTERED) return 1.0;
        return SHATTERED_TORSO_VULNERABILITY;
    }
}

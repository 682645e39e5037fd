/*
 * Exercises the rules inside each body service one group at a time: limb healing, limb queries,
 * blood, brain, and limb injury weights. Most tests drive a real server tick. The healing and
 * query tests call the services directly. Tests that change CommonConfig values restore them in a
 * finally block, so the next test sees the usual value.
 */
package net.soldanor.csfoundation.limb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.soldanor.csfoundation.CommonConfig;
import net.soldanor.csfoundation.TestHost;
import net.soldanor.csfoundation.core.data.LibEntityData;
import net.soldanor.csfoundation.core.data.limb.HandSide;
import net.soldanor.csfoundation.core.data.limb.InjuryStatus;
import net.soldanor.csfoundation.core.data.limb.LimbState;
import net.soldanor.csfoundation.core.data.limb.LimbType;
import net.soldanor.csfoundation.core.data.limb.LimbWeightProvider;
import net.soldanor.csfoundation.core.services.LimbHealingService;
import net.soldanor.csfoundation.core.services.LimbService;
import net.soldanor.csfoundation.registry.LibDamageTypes;
import net.soldanor.csfoundation.registry.LimbWeightRegistry;
import org.junit.jupiter.api.Test;

/** The rules under the body simulation, grouped by service. */
class RulesTest {

    // LimbHealingService

    @Test
    void onlyShatteredLimbsHealAloneWhileRegenerationAndCuresAddAndAThousandHeals() {
        ServerPlayer player = TestHost.player(TestHost.server());
        LibEntityData data = BodyTest.data(player);
        LimbService.applyStatus(data, "head", InjuryStatus.SHATTERED);
        LimbService.severLimb(data, "left_arm");
        LimbState head = data.getLimb("head"), arm = data.getLimb("left_arm");

        // One direct tick: the shattered head gains 0.0125, and the severed arm gains nothing on
        // its own.
        LimbHealingService.tick(player, data);
        assertEquals(0.0125, head.getHealingProgress(), 1e-9);
        assertEquals(0.0, arm.getHealingProgress());

        // Regeneration at amplifier 1 adds 0.2 progress per tick to each injured limb.
        player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 100, 1));
        // A one-tick cure at rate 1.0 adds 1.0 and then ends. That leaves an arm total of 1.0 +
        // 0.2 = 1.2 and a curing rate back at 0.
        arm.startCure(1, 1.0);
        LimbHealingService.tick(player, data);
        assertEquals(1.2, arm.getHealingProgress(), 1e-9);
        assertEquals(0.0, arm.getCuringRate());
        LimbHealingService.fastForward(player, data, 1000);
        // Fast-forwarding 1000 ticks adds 0.2 × 1000 = 200 to the arm's 1.2. Regeneration still
        // counts for all 1000 ticks here, even though the effect lasted only 100.
        assertEquals(201.2, arm.getHealingProgress(), 1e-6);
        // Head progress: two ticks of 0.0125, plus 0.2 from regeneration on the second tick, plus
        // 1000 × (0.0125 + 0.2) = 212.5 from the fast-forward.
        assertEquals(0.0125 * 2 + 0.2 + 212.5, head.getHealingProgress(), 1e-6);

        // Once progress reaches 1000, the next tick returns the limb to HEALTHY and resets both
        // its progress and its bleeding.
        arm.addHealingProgress(1000);
        LimbHealingService.tick(player, data);
        assertEquals(InjuryStatus.HEALTHY, arm.getStatus());
        assertEquals(0.0, arm.getHealingProgress());
        assertEquals(0, arm.getBleedingTicks());
    }

    // LimbService queries, on a body another mod gave a second pair of arms

    @Test
    void armsCountAndPairBySideAndTierAndLegsDecideCrawling() {
        // Two extra arms are added to the empty body, which then counts four physical arms, so the
        // empty body already has two.
        LibEntityData data = LibEntityData.empty();
        data.addLimb(new LimbState("lower_left_arm", LimbType.ARM));
        data.addLimb(new LimbState("lower_right_arm", LimbType.ARM));
        LimbService.severLimb(data, "left_arm");

        assertEquals(3, LimbService.countAvailableArms(data));
        assertEquals(4, LimbService.countPhysicalArms(data));
        // Tier 0 on the left is the severed left_arm; tier 1 is lower_left_arm.
        assertEquals(0, LimbService.countAvailableArmsOnSide(data, HandSide.LEFT, 0));
        assertEquals(1, LimbService.countAvailableArmsOnSide(data, HandSide.LEFT, 1));
        // One intact left/right pair survives (the lower tier), so asking for one pair gives full
        // effect and asking for two gives none.
        assertEquals(1.0, LimbService.getSymmetricAbilityEffectiveness(data, 1));
        assertEquals(0.0, LimbService.getSymmetricAbilityEffectiveness(data, 2));
        // Three arms are available, so needing three gives 1.0 and needing four gives 0.0.
        assertEquals(1.0, LimbService.getAbilityEffectivenessFactor(data, 3));
        assertEquals(0.0, LimbService.getAbilityEffectivenessFactor(data, 4));
        assertEquals(0.75, LimbService.getBodyIntegrityFactor(data), 1e-9);
        assertFalse(LimbService.isForcedCrawl(data));
        LimbService.severLimb(data, "left_leg");
        LimbService.severLimb(data, "right_leg");
        // Crawling is forced only once both legs are gone.
        assertTrue(LimbService.isForcedCrawl(data));
    }

    // BloodService

    @Test
    void aSeveredLimbBleedsThePlayerToDeath() {
        var server = TestHost.server();
        ServerPlayer player = TestHost.player(server);
        LibEntityData data = BodyTest.data(player);
        LimbService.severLimb(data, "right_leg");
        // With almost no blood left, the severed leg drains the rest within ten ticks.
        data.setBlood(0.05f);
        for (int i = 0; i < 10 && player.isAlive(); i++) server.tick();
        assertFalse(player.isAlive());
        assertTrue(player.getLastDamageSource().is(LibDamageTypes.BLEEDING));
        assertEquals("Player bled to death", player.getLastDamageSource().getLocalizedDeathMessage(player).getString());
    }

    @Test
    void bloodRegrowsByFoodOnlyWhileNothingBleedsAndIsPinnedWhenTheSystemIsOff() {
        var server = TestHost.server();
        ServerPlayer player = TestHost.player(server);
        LibEntityData data = BodyTest.data(player);
        // Blood gained in one tick at food levels 20, 10, 5 and 0 respectively. Each pass resets
        // blood to 50 first.
        float[] rates = {0.003f, 0.002f, 0.001f, 0.001f};
        int[] foods = {20, 10, 5, 0};
        for (int i = 0; i < foods.length; i++) {
            data.setBlood(50);
            player.getFoodData().setFoodLevel(foods[i]);
            server.tick();
            assertEquals(50 + rates[i], data.getBlood(), 1e-4);
        }
        LimbService.severLimb(data, "left_arm");
        server.tick();
        // A bleeding limb stops regrowth, and the drain pulls blood below 50.
        assertTrue(data.getBlood() < 50);

        CommonConfig.BLOOD_SYSTEM_ENABLED.set(false);
        try {
            server.tick();
            // With the blood system off, blood is pinned at 100 regardless of the bleeding arm.
            assertEquals(100f, data.getBlood());
        } finally {
            // Restored here even if an assertion fails, because the config value is shared by
            // every later test.
            CommonConfig.BLOOD_SYSTEM_ENABLED.set(true);
        }
    }

    // BrainService

    @Test
    void theBrainRegrowsLosesFiveToAShatteredHeadAndDiesAtZero() {
        var server = TestHost.server();
        ServerPlayer player = TestHost.player(server);
        LibEntityData data = BodyTest.data(player);
        data.setBrainHealth(50);
        server.tick();
        // The brain regrows 0.002 per tick.
        assertEquals(50.002f, data.getBrainHealth(), 1e-4);
        LimbService.applyStatus(data, "head", InjuryStatus.SHATTERED);
        // Shattering the head takes 5 from the brain at once, without waiting for a tick.
        assertEquals(45.002f, data.getBrainHealth(), 1e-4);

        data.setBrainHealth(0);
        server.tick();
        assertFalse(player.isAlive());
        assertTrue(player.getLastDamageSource().is(LibDamageTypes.BRAIN_DEATH));
    }

    // LimbInjury and LimbWeightRegistry

    private static int injuredAfterHit(ServerPlayer player, LibEntityData data, float damage) {
        LimbService.healAllLimbs(data);
        player.setHealth(20);
        player.invulnerableTime = 0;
        player.hurt(player.damageSources().generic(), damage);
        return (int) data.getLimbs().stream().filter(l -> l.getStatus() != InjuryStatus.HEALTHY).count();
    }

    @Test
    void theSeverChanceIsCappedSoEvenAHugeHitMaySeverLessThanThreeLimbs() {
        ServerPlayer player = TestHost.player(TestHost.server());
        LibEntityData data = BodyTest.data(player);
        int fewer = 0, any = 0;
        // 60 trials of a 40-point hit, twice full health. The asserts need at least one trial with
        // fewer than three injured limbs and at least one trial with an injury.
        for (int i = 0; i < 60; i++) {
            int injured = injuredAfterHit(player, data, 40);
            if (injured < 3) fewer++;
            if (injured > 0) any++;
        }
        assertTrue(fewer > 0);
        assertTrue(any > 0);
    }

    @Test
    void atTheHighestSeverThresholdAHitOfExactlyFullHealthIsAtTheFloorAndSeversNothing() {
        ServerPlayer player = TestHost.player(TestHost.server());
        LibEntityData data = BodyTest.data(player);
        CommonConfig.SEVER_THRESHOLD.set(1.0);
        try {
            // At a threshold of 1.0, a 20-point hit exactly equals full health, so every one of
            // the five hits severs nothing.
            for (int i = 0; i < 5; i++) assertEquals(0, injuredAfterHit(player, data, 20));
        } finally {
            // Set back to 0.25 so later tests see that value.
            CommonConfig.SEVER_THRESHOLD.set(0.25);
        }
    }

    @Test
    void fallsWeighTheLegsAndAnEarlierProviderWins() {
        ServerPlayer player = TestHost.player(TestHost.server());
        DamageSource fall = player.damageSources().fall();
        assertEquals(2.0, LimbWeightRegistry.resolveWeights(fall).get(LimbType.LEG));
        assertNull(LimbWeightRegistry.resolveWeights(player.damageSources().generic()));
        // Fall gives 0.35 when passed 0.25, and 0.5 when passed 0.5; both results are the larger
        // of the two values.
        assertEquals(0.35, LimbWeightRegistry.resolveMinimumRatio(fall, 0.25));
        assertEquals(0.5, LimbWeightRegistry.resolveMinimumRatio(fall, 0.5));

        // answers only for this server's own fall source, so other tests never meet it
        LimbWeightRegistry.register(new LimbWeightProvider() {
            // Priority 100 puts this provider ahead of the built-in fall provider, so it answers
            // first and its head-only weights win.
            public int getPriority() { return 100; }
            public Map<LimbType, Double> getWeights(DamageSource source) { return source == fall ? Map.of(LimbType.HEAD, 1.0) : null; }
        });
        assertEquals(Map.of(LimbType.HEAD, 1.0), LimbWeightRegistry.resolveWeights(fall));
    }
}

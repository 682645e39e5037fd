/*
 * Starts a server through TestHost, hurts a player's body with LimbService, then has the player
 * eat, heal, die holding a totem, sleep, or try to interact, and checks the limb, blood and brain
 * values in the player's LibEntityData. Each test builds its own server and player. The injuries
 * are always applied before the action, because the action only changes limbs that are already
 * hurt.
 */
package net.soldanor.csfoundation.limb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.soldanor.csfoundation.TestHost;
import net.soldanor.csfoundation.core.data.LibEntityData;
import net.soldanor.csfoundation.core.data.limb.InjuryStatus;
import net.soldanor.csfoundation.core.data.limb.LimbState;
import net.soldanor.csfoundation.core.services.LimbService;
import org.junit.jupiter.api.Test;

/** What helps a hurt body: golden apples, heals, the totem and a night's sleep; and what an armless player cannot do. */
class CareTest {

    /**
     * Puts the food in the main hand, starts using it, then ticks the server until the use ends or
     * 40 ticks pass. The 40-tick cap keeps the loop finite and is longer than the 32 ticks vanilla
     * food takes to eat.
     */
    private static void eat(Main.Server server, ServerPlayer player, ItemStack food) {
        player.setItemInHand(InteractionHand.MAIN_HAND, food);
        player.gameMode.useItem(player, player.level(), food, InteractionHand.MAIN_HAND);
        for (int i = 0; i < 40 && player.isUsingItem(); i++) server.tick();
    }

    @Test
    void goldenApplesStopBleedingAndStartACureAndBurstHealsAddProgress() {
        var server = TestHost.server();
        ServerPlayer player = TestHost.player(server);
        LibEntityData data = BodyTest.data(player);
        // A shattered head heals over time, and a severed arm bleeds, so the golden apple has both
        // a bleeding limb and a limb it can cure.
        LimbService.applyStatus(data, "head", InjuryStatus.SHATTERED);
        LimbService.severLimb(data, "left_arm");
        LimbState head = data.getLimb("head");

        // the mod's data puts golden apples in csfoundation:bleeding_cures
        eat(server, player, new ItemStack(Items.GOLDEN_APPLE));
        assertEquals(0, data.getLimb("left_arm").getBleedingTicks());
        // The plain apple sets a curing rate of 0.25 that lasts more than 5900 ticks.
        assertEquals(0.25, head.getCuringRate());
        assertTrue(head.getCuringTicks() > 5900);
        eat(server, player, new ItemStack(Items.ENCHANTED_GOLDEN_APPLE));
        // The enchanted apple raises the rate to 2.5, which is a replacement and not 0.25 added on
        // top.
        assertEquals(2.5, head.getCuringRate());

        double progress = head.getHealingProgress();
        // Health is set to 5 so that both heals below actually restore health.
        player.setHealth(5);
        player.heal(1.5f);
        // A heal of 1.5 leaves the head's progress unchanged.
        assertEquals(progress, head.getHealingProgress(), 1e-9);
        player.heal(4);
        // A heal of 4 adds exactly 120 progress to the injured head.
        assertEquals(progress + 120, head.getHealingProgress(), 1e-9);
    }

    @Test
    void theTotemHealsTheLimbsRefillsBloodAndKeepsTheBrainAlive() {
        var server = TestHost.server();
        ServerPlayer player = TestHost.player(server);
        LibEntityData data = BodyTest.data(player);
        LimbService.severLimb(data, "left_arm");
        data.setBlood(10);
        data.setBrainHealth(0);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.TOTEM_OF_UNDYING));
        // A 100-point hit would kill the player, so the totem in hand has to fire for the player
        // to stay alive.
        player.hurt(player.damageSources().generic(), 100);

        assertTrue(player.isAlive());
        assertFalse(LimbService.hasAnyInjuries(data));
        assertEquals(100f, data.getBlood());
        // The totem sets brain health to 1 from the 0 it was given, which stops the brain from
        // killing the player on the next tick.
        assertEquals(1f, data.getBrainHealth());
    }

    @Test
    void sleepingThroughTheNightRestoresTheBrainAndFastForwardsRecovery() {
        var server = TestHost.server();
        ServerPlayer player = TestHost.player(server);
        LibEntityData data = BodyTest.data(player);
        LimbService.applyStatus(data, "head", InjuryStatus.SHATTERED);
        data.setBrainHealth(40);
        data.setBlood(50);

        // Time 13000 is night, so the bed accepts the player. A successful start returns a value
        // on the right side of the Either.
        server.overworld().setDayTime(13000);
        assertTrue(player.startSleepInBed(BlockPos.ZERO).right().isPresent());
        // Waking at once, before the night is skipped, gives no brain bonus: the brain stays at
        // 40.
        player.stopSleepInBed(true, true);
        assertEquals(40f, data.getBrainHealth(), 0.01f);

        assertTrue(player.startSleepInBed(BlockPos.ZERO).right().isPresent());
        // The server skips the night and wakes the sleeper within these 200 ticks.
        for (int i = 0; i < 200 && player.isSleeping(); i++) server.tick();
        assertFalse(player.isSleeping());
        // +30 for waking, then half of the ~11000 skipped ticks of regeneration
        assertEquals(40 + 30 + 0.002 * 5450, data.getBrainHealth(), 0.5);
        assertEquals(50 + 0.003 * 5450, data.getBlood(), 0.5);
        // Shattered-head healing runs at 0.05 × 0.25 = 0.0125 per tick, so 5550 ticks give about
        // 69.4. The same 0.0125 per tick appears in RulesTest.
        assertEquals(0.05 * 0.25 * 5550, data.getLimb("head").getHealingProgress(), 3);
    }

    @Test
    void armlessSurvivalPlayersCannotInteractButCreativeOnesCan() {
        var server = TestHost.server();
        ServerPlayer player = TestHost.player(server);
        List<Boolean> cancelled = new ArrayList<>();
        // The listener runs at the LOWEST priority and also receives cancelled events, so it
        // records the final cancelled state after every other handler has run. It records only
        // this player's cancellable interact events.
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, true, PlayerInteractEvent.class, e -> {
            if (e.getEntity() == player && e instanceof ICancellableEvent c) cancelled.add(c.isCanceled());
        });
        LibEntityData data = BodyTest.data(player);
        LimbService.severLimb(data, "left_arm");
        LimbService.severLimb(data, "right_arm");
        ServerPlayer other = BodyTest.other(server);
        // Four actions, each expected to raise one recorded event: using an item, using it on a
        // block, interacting with an entity, and starting to break a block.
        Runnable interact = () -> {
            ItemStack apple = new ItemStack(Items.GOLDEN_APPLE);
            player.gameMode.useItem(player, player.level(), apple, InteractionHand.MAIN_HAND);
            player.gameMode.useItemOn(player, player.level(), apple, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, BlockPos.ZERO, false));
            player.interactOn(other, InteractionHand.MAIN_HAND);
            player.gameMode.handleBlockBreakAction(BlockPos.ZERO, ServerboundPlayerActionPacket.Action.START_DESTROY_BLOCK, Direction.UP, 320, 0);
        };

        interact.run();
        assertEquals(List.of(true, true, true, true), cancelled);
        // The cancelled use means the apple never starts being eaten.
        assertFalse(player.isUsingItem());

        cancelled.clear();
        // The arms are still severed, but creative mode alone lifts every restriction.
        player.setGameMode(GameType.CREATIVE);
        interact.run();
        assertEquals(List.of(false, false, false, false), cancelled);
    }
}

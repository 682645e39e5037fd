/*
 * Tests the body simulation on a player created through TestHost. LimbService calls and hits
 * change the LibEntityData attached to the player. Server ticks then apply bleeding, attribute
 * modifiers, effects and hand clearing from that data. Later tests carry the data through death
 * and respawn, and round-trip it through the player's NBT save and the attachment's stream codec.
 */
package net.soldanor.csfoundation.limb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import io.netty.buffer.Unpooled;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.Main;
import net.minecraft.nbt.NbtOps;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.soldanor.csfoundation.TestHost;
import net.soldanor.csfoundation.core.data.LibEntityData;
import net.soldanor.csfoundation.core.data.limb.InjuryStatus;
import net.soldanor.csfoundation.core.data.limb.LimbState;
import net.soldanor.csfoundation.core.data.limb.LimbType;
import net.soldanor.csfoundation.core.services.LimbService;
import net.soldanor.csfoundation.registry.LibDataAttachmentRegistry;
import net.soldanor.csfoundation.utility.LibAttributeModifiers;
import org.junit.jupiter.api.Test;

/** The body simulation on a joined player: injuries from hits, the per-tick upkeep and their consequences, death, respawn and saving. */
class BodyTest {

    static LibEntityData data(ServerPlayer player) {
        // The player's attached body data is used both to set up injuries and to read the results.
        return LibDataAttachmentRegistry.get(player);
    }

    static ServerPlayer other(Main.Server server) {
        // A ServerPlayer built here, not through TestHost, for checking that hurting it attaches
        // no body data.
        return new ServerPlayer(server, server.overworld(), new GameProfile(UUID.randomUUID(), "Other"), ClientInformation.createDefault());
    }

    @Test
    void hitsSeverALegThatBleedsEachTickAndSlowsThePlayer() {
        var server = TestHost.server();
        ServerPlayer player = TestHost.player(server);
        // One tick runs first so the baseline speed and jump are read after the body's first
        // upkeep.
        server.tick();
        LibEntityData data = data(player);
        double speed = player.getAttributeValue(Attributes.MOVEMENT_SPEED), jump = player.getAttributeValue(Attributes.JUMP_STRENGTH);
        // Hits repeat until a leg is severed, with a limit of 1000. Health is reset and
        // invulnerableTime cleared each time, so every hit lands.
        for (int i = 0; i < 1000 && LimbService.countSevered(data, LimbType.LEG) == 0; i++) {
            player.setHealth(20);
            player.invulnerableTime = 0;
            // 16 severs but never kills, even through a shattered torso's x1.2 (19.2 of 20).
            player.hurt(player.damageSources().generic(), 16);
        }
        assertTrue(LimbService.countSevered(data, LimbType.LEG) > 0);

        float blood = data.getBlood();
        server.tick();
        assertTrue(data.getBlood() < blood);
        server.tick();
        // Two ticks take more than 0.02 blood below the level read before them.
        assertTrue(data.getBlood() < blood - 0.02f);
        // The tick leaves the data no longer dirty.
        assertFalse(data.isDirty());
        // With a severed leg, speed and jump are at most half their baselines, with a 1e-9
        // tolerance.
        assertTrue(player.getAttributeValue(Attributes.MOVEMENT_SPEED) <= speed / 2 + 1e-9);
        assertTrue(player.getAttributeValue(Attributes.JUMP_STRENGTH) <= jump / 2 + 1e-9);
    }

    @Test
    void aShatteredTorsoTakesMoreDamageAndBodiesWithoutDataAreLeftAlone() {
        var server = TestHost.server();
        ServerPlayer player = TestHost.player(server);
        LimbService.applyStatus(data(player), "torso", InjuryStatus.SHATTERED);
        player.hurt(player.damageSources().generic(), 5);
        // The shattered torso multiplies 5 damage by 1.2 to give 6, so health falls from 20 to 14.
        assertEquals(14f, player.getHealth(), 1e-4);

        ServerPlayer other = other(server);
        other.hurt(other.damageSources().generic(), 19);
        assertFalse(LibDataAttachmentRegistry.hasData(other));
    }

    @Test
    void injuriesSetTheModifiersEffectsAndEmptyTheSeveredHands() {
        var server = TestHost.server();
        ServerPlayer player = TestHost.player(server);
        LibEntityData data = data(player);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.STICK));
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.IRON_INGOT));
        // Gold fills slots 1 to 35 except slot 8. That leaves one free slot, so one hand item can
        // be stowed and the other must be dropped.
        for (int i = 1; i < 36; i++) if (i != 8) player.getInventory().items.set(i, new ItemStack(Items.GOLD_INGOT));
        // Both arms, both legs and the head are severed before a single tick applies the results.
        for (String id : new String[] {"left_arm", "right_arm", "left_leg", "right_leg", "head"}) LimbService.severLimb(data, id);
        server.tick();

        assertEquals(0.0, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        assertEquals(0.0, player.getAttributeValue(Attributes.JUMP_STRENGTH), 1e-9);
        // The injury modifier lowers attack damage by 0.9.
        assertEquals(-0.9, player.getAttribute(Attributes.ATTACK_DAMAGE).getModifier(LibAttributeModifiers.INJURY_ATTACK_ID).amount(), 1e-9);
        assertTrue(player.hasEffect(MobEffects.BLINDNESS));
        // Mining fatigue and weakness both run at amplifier 4.
        assertEquals(4, player.getEffect(MobEffects.DIG_SLOWDOWN).getAmplifier());
        assertEquals(4, player.getEffect(MobEffects.WEAKNESS).getAmplifier());
        assertTrue(player.getMainHandItem().isEmpty() && player.getOffhandItem().isEmpty());
        boolean stowed = player.getInventory().items.get(8).is(Items.STICK) || player.getInventory().items.get(8).is(Items.IRON_INGOT);
        boolean dropped = !server.overworld().getEntities(null, player.getBoundingBox().inflate(5), e -> e instanceof ItemEntity).isEmpty();
        // One hand item lies in slot 8, and an item entity within 5 blocks shows the other was
        // dropped.
        assertTrue(stowed && dropped);

        LimbService.healAllLimbs(data);
        server.tick();
        assertFalse(player.hasEffect(MobEffects.WEAKNESS));
        // After healing and one tick, the weakness and the attack modifier are gone.
        assertNull(player.getAttribute(Attributes.ATTACK_DAMAGE).getModifier(LibAttributeModifiers.INJURY_ATTACK_ID));
    }

    @Test
    void deathCarriesTheBodyOverAndRespawnHealsIt() {
        var server = TestHost.server();
        ServerPlayer player = TestHost.player(server);
        LibEntityData data = data(player);
        // The extra "tail" limb shows that added limbs survive respawn even though injuries do
        // not.
        data.addLimb(new LimbState("tail", LimbType.LEG));
        LimbService.severLimb(data, "left_arm");
        // Blood set to 30 before death is checked to be back at 100 after respawn.
        data.setBlood(30);
        player.kill();
        assertFalse(player.isAlive());

        ServerPlayer fresh = server.getPlayerList().respawn(player, false, Entity.RemovalReason.KILLED);
        LibEntityData after = data(fresh);
        // The respawned player holds a new data object, not the dead player's.
        assertNotSame(data, after);
        assertTrue(after.hasLimb("tail"));
        assertEquals(InjuryStatus.HEALTHY, after.getLimb("left_arm").getStatus());
        assertEquals(100f, after.getBlood());
    }

    @Test
    void theBodyIsSavedAndLoadedWithThePlayerAndSyncedWhole() {
        var server = TestHost.server();
        ServerPlayer player = TestHost.player(server);
        LibEntityData data = data(player);
        LimbService.severLimb(data, "left_leg");
        data.setBrainHealth(42);
        CompoundTag saved = player.saveWithoutId(new CompoundTag());

        ServerPlayer loaded = new ServerPlayer(server, server.overworld(), player.getGameProfile(), ClientInformation.createDefault());
        // Loading the saved tag into a new player with the same profile restores the attachment
        // and the severed leg.
        loaded.load(saved);
        assertTrue(LibDataAttachmentRegistry.hasData(loaded));
        LimbState leg = data(loaded).getLimb("left_leg");
        assertEquals(InjuryStatus.SEVERED, leg.getStatus());
        assertEquals(data.getLimb("left_leg").getBleedingTicks(), leg.getBleedingTicks());
        assertEquals(42f, data(loaded).getBrainHealth());

        var buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), server.registryAccess());
        LibDataAttachmentRegistry.ENTITY_DATA.get().streamCodec().encode(buf, data);
        LibEntityData synced = LibDataAttachmentRegistry.ENTITY_DATA.get().streamCodec().decode(buf);
        // The decoded copy is compared by its RECORD_CODEC NBT encoding, so every field that codec
        // writes must survive the stream codec.
        assertEquals(LibEntityData.RECORD_CODEC.encodeStart(NbtOps.INSTANCE, data).getOrThrow(), LibEntityData.RECORD_CODEC.encodeStart(NbtOps.INSTANCE, synced).getOrThrow());
    }
}

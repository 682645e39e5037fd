/*
 * Checks the mod's effects and hazmat hooks on a live server player. Bleeding and radiation
 * poisoning damage on a fixed tick schedule with their own damage types. A bandage clears
 * whichever effect its item tags name as curable. NeoEvents refuses or zeroes harm when all four
 * armour slots carry the matching protection. Armour comes from unregistered SuitItem pieces, and
 * the helper that rebinds item tags changes which effects a bandage cures.
 */
package net.soldanor.csfoundation.mobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.neoforged.neoforge.common.EffectCure;
import net.soldanor.csfoundation.TestHost;
import net.soldanor.csfoundation.api.interfaces.IHazmatProtectable;
import net.soldanor.csfoundation.api.interfaces.ProtectionType;
import net.soldanor.csfoundation.events.NeoEvents;
import net.soldanor.csfoundation.registry.LibDamageTypes;
import net.soldanor.csfoundation.registry.LibEffects;
import net.soldanor.csfoundation.registry.LibItems;
import net.soldanor.csfoundation.registry.LibPotions;
import net.soldanor.csfoundation.registry.LibTags;
import org.junit.jupiter.api.Test;

/** Bleeding, radiation poisoning and its potion, the cure tags and hazmat protection. */
class EffectsAndHazmatTest {
    /**
     * Slot order used by wear: the first n entries are filled, starting with the head.
     */
    private static final EquipmentSlot[] ARMOR = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};

    /** An armour piece of another mod, as the hazmat API is meant for. */
    private static class SuitItem extends Item implements IHazmatProtectable {
        private final Set<ProtectionType> protections;
        SuitItem(ProtectionType... types) { super(new Item.Properties()); protections = Set.of(types); }
        @Override public Set<ProtectionType> getProtections() { return protections; }
    }

    private static void wear(ServerPlayer player, int pieces, ProtectionType... types) {
        // Slots past the requested count are emptied, so pieces from an earlier call do not
        // linger.
        for (int i = 0; i < 4; i++) player.setItemSlot(ARMOR[i], i < pieces ? new ItemStack(new SuitItem(types)) : ItemStack.EMPTY);
    }

    private static void bindItemTags(Map<TagKey<Item>, List<Holder<Item>>> tags) {
        ((MappedRegistry<Item>) BuiltInRegistries.ITEM).bindTags(tags);
    }

    /** The player applies a bandage: 35 ticks of use, then the finished use. */
    private static void applyBandage(Main.Server server, ServerPlayer player) {
        // A stack of 4, so the one use this helper makes never runs out of bandages.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(LibItems.COTTON_BANDAGE.get(), 4));
        player.getMainHandItem().use(player.level(), player, InteractionHand.MAIN_HAND);
        // 35 ticks cover the use and its finish; the next line checks that the use has ended.
        for (int t = 0; t < 35; t++) server.tick();
        assertFalse(player.isUsingItem());
    }

    private static boolean is(DamageSource source, ResourceKey<DamageType> key) {
        // Null-safe, because the last damage source is null until something hurts the player.
        return source != null && source.is(key);
    }

    @Test
    void bleedingHurtsEveryFortyTicksWithItsDamageTypeAndABandageEndsIt() {
        var server = TestHost.server();
        ServerPlayer player = TestHost.player(server);
        player.addEffect(new MobEffectInstance(LibEffects.BLEEDING, 100));
        // No damage during the first 20 ticks of bleeding.
        for (int t = 0; t < 20; t++) server.tick();
        assertEquals(20.0F, player.getHealth());
        server.tick();
        // The first hit lands on tick 21 and takes 1 health with the BLEEDING type.
        assertEquals(19.0F, player.getHealth());
        assertTrue(is(player.getLastDamageSource(), LibDamageTypes.BLEEDING));
        for (int t = 0; t < 39; t++) server.tick();
        assertEquals(19.0F, player.getHealth());
        server.tick();
        // The next hit comes 40 ticks later, on tick 61.
        assertEquals(18.0F, player.getHealth());

        player.addEffect(new MobEffectInstance(LibEffects.BLEEDING, 1000));
        // A 1000-tick bleed is still removed by one bandage.
        applyBandage(server, player);
        assertNull(player.getEffect(LibEffects.BLEEDING));
    }

    @Test
    void eachCureTagClearsOnlyItsOwnEffectAndMilkClearsNeither() {
        var server = TestHost.server();
        ServerPlayer player = TestHost.player(server);
        player.setHealth(20.0F);
        // Milk with no effects active removes nothing and returns false.
        assertFalse(player.removeEffectsCuredBy(EffectCure.get("milk")));
        player.addEffect(new MobEffectInstance(LibEffects.BLEEDING, 1000));
        player.addEffect(new MobEffectInstance(LibEffects.RADIATION_POISONING, 1000));
        // Milk cures neither of the mod's effects.
        assertFalse(player.removeEffectsCuredBy(EffectCure.get("milk")));

        bindItemTags(Map.of(LibTags.Items.RADIATION_CURES, List.of(LibItems.COTTON_BANDAGE.get().builtInRegistryHolder())));
        // With only RADIATION_CURES bound, the bandage clears radiation and leaves bleeding in
        // place, unlike in the first test of this class.
        applyBandage(server, player);
        assertNull(player.getEffect(LibEffects.RADIATION_POISONING));
        assertNotNull(player.getEffect(LibEffects.BLEEDING));

        bindItemTags(Map.of());
        // With no tags bound, the bandage clears neither effect.
        applyBandage(server, player);
        assertNotNull(player.getEffect(LibEffects.BLEEDING), "an untagged bandage only heals");
    }

    @Test
    void theRadiationPotionPoisonsForTwoHundredTicksWithItsDamageType() {
        var server = TestHost.server();
        ServerPlayer player = TestHost.player(server);
        Potion potion = BuiltInRegistries.POTION.get(ResourceLocation.fromNamespaceAndPath("csfoundation", "radiation_potion"));
        // The registry id resolves to the same object as the mod's registered potion.
        assertEquals(LibPotions.RADIATION_POTION.get(), potion);
        // Each effect of the potion is applied to the player as its own copy.
        potion.getEffects().forEach(e -> player.addEffect(new MobEffectInstance(e)));
        MobEffectInstance radiation = player.getEffect(LibEffects.RADIATION_POISONING);
        assertEquals(200, radiation.getDuration());
        assertEquals(0, radiation.getAmplifier());
        server.tick();
        // Radiation hits on the very first tick, then every 40 ticks: 19 after tick 1, and 18
        // after tick 41.
        assertEquals(19.0F, player.getHealth());
        assertTrue(is(player.getLastDamageSource(), LibDamageTypes.RADIATION_POISONING));
        for (int t = 0; t < 39; t++) server.tick();
        assertEquals(19.0F, player.getHealth());
        server.tick();
        assertEquals(18.0F, player.getHealth());
    }

    @Test
    void aFullRadiationSetRefusesRadiationPoisoningAlsoWhenTheEffectWasLoaded() {
        var server = TestHost.server();
        ServerPlayer player = TestHost.player(server);
        MobEffectInstance applied = new MobEffectInstance(LibEffects.RADIATION_POISONING, 200);
        // A save/load round trip gives a separate instance built the way an effect read from disk
        // would be.
        MobEffectInstance loaded = MobEffectInstance.load((CompoundTag) applied.save());

        wear(player, 4, ProtectionType.RADIATION);
        assertTrue(NeoEvents.isFullyProtectedFor(player, ProtectionType.RADIATION));
        assertFalse(player.addEffect(applied));
        // The loaded copy is refused just like the fresh one.
        assertFalse(player.addEffect(loaded));
        assertTrue(player.addEffect(new MobEffectInstance(LibEffects.BLEEDING, 200)), "only radiation is refused");
        assertNull(player.getEffect(LibEffects.RADIATION_POISONING));

        wear(player, 3, ProtectionType.RADIATION);
        // Three pieces are not a full set, so radiation gets through.
        assertFalse(NeoEvents.isFullyProtectedFor(player, ProtectionType.RADIATION));
        assertTrue(player.addEffect(new MobEffectInstance(LibEffects.RADIATION_POISONING, 200)));
    }

    @Test
    void thermalSetsZeroFireAndFreezeDamageAndOnlyTheExtremeSetZeroesLava() {
        var server = TestHost.server();
        ServerPlayer player = TestHost.player(server);
        var sources = player.damageSources();

        wear(player, 4, ProtectionType.THERMAL_EXTREME);
        // A THERMAL_EXTREME set also counts as THERMAL protection.
        assertTrue(NeoEvents.isFullyProtectedFor(player, ProtectionType.THERMAL));
        for (DamageSource source : List.of(sources.lava(), sources.onFire(), sources.inFire(), sources.hotFloor(), sources.freeze())) {
            // Cleared before each hit so the health check measures the protection and not the hurt
            // cooldown.
            player.invulnerableTime = 0;
            player.hurt(source, 4.0F);
            assertEquals(20.0F, player.getHealth(), source.getMsgId());
        }

        wear(player, 4, ProtectionType.THERMAL);
        // A plain THERMAL set does not count as extreme.
        assertFalse(NeoEvents.isFullyProtectedFor(player, ProtectionType.THERMAL_EXTREME));
        player.invulnerableTime = 0;
        player.hurt(sources.freeze(), 4.0F);
        assertEquals(20.0F, player.getHealth());
        player.invulnerableTime = 0;
        player.hurt(sources.lava(), 4.0F);
        // Plain thermal does not stop lava, so the 4-point hit lands in full: 20 - 4 = 16.
        assertEquals(16.0F, player.getHealth());

        wear(player, 3, ProtectionType.THERMAL_EXTREME);
        player.invulnerableTime = 0;
        player.hurt(sources.onFire(), 4.0F);
        // Three extreme pieces stop nothing, so fire takes the full 4: 16 - 4 = 12.
        assertEquals(12.0F, player.getHealth());
    }
}

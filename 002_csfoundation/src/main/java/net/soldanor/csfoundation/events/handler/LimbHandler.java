package net.soldanor.csfoundation.events.handler;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.soldanor.csfoundation.core.data.LibEntityData;
import net.soldanor.csfoundation.core.limb.LimbInjury;
import net.soldanor.csfoundation.core.services.BloodService;
import net.soldanor.csfoundation.core.services.BrainService;
import net.soldanor.csfoundation.core.services.LimbHealingService;
import net.soldanor.csfoundation.core.services.LimbService;
import net.soldanor.csfoundation.registry.LibDataAttachmentRegistry;
import net.soldanor.csfoundation.registry.LibTags;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;
import net.neoforged.neoforge.event.entity.living.LivingUseTotemEvent;
import net.neoforged.neoforge.event.entity.player.CanPlayerSleepEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;

/**
 * Cross-cutting limb mechanics and injury gameplay consequences:
 * <ul>
 * <li>damage multiplier for torso injuries</li>
 * <li>limb injury on hit</li>
 * <li>healing via golden apples</li>
 * <li>sleep recovery</li>
 * </ul>
 */
@EventBusSubscriber(modid = "csfoundation")
public class LimbHandler {
    private static final float MINIMUM_BURST_HEAL = 2.0f;

    /**
     * Fraction of skipped sleep ticks passed on as recovery.
     */
    private static final double SLEEP_RECOVERY_FRACTION = 0.5;

    /** Minimum number of ticks that must pass between bed-enter and wake-up to apply recovery. */
    private static final long MINIMUM_SLEEP_SKIP = 1000L;

    /**
     * Keyed by player UUID and shared across threads, so a concurrent map is used.
     */
    private static final Map<UUID, Long> SLEEP_START = new ConcurrentHashMap<>();

    // -------------------------------------------------------------------------
    // Combat
    // -------------------------------------------------------------------------

    @SubscribeEvent
    public static void onLivingDamagePre(LivingDamageEvent.Pre event) {
        // Damage here is after armour and other reductions, so the torso multiplier and the injury
        // roll both see the final amount.
        LivingEntity entity = event.getEntity();
        float finalDamage = event.getNewDamage();

        // Zero or negative damage and dead entities neither scale nor injure, so a blocked hit
        // never rolls an injury.
        if (finalDamage <= 0 || !entity.isAlive()) return;
        if (!entity.hasData(LibDataAttachmentRegistry.ENTITY_DATA.get())) return;
        LibEntityData data = LibDataAttachmentRegistry.get(entity);

        // Torso condition drives a damage-taken multiplier.
        double torsoMult = LimbService.getDamageTakenMultiplier(data);
        // A multiplier of exactly 1.0 leaves the event's damage untouched rather than writing back
        // the same value.
        if (torsoMult != 1.0) {
            finalDamage = (float) (finalDamage * torsoMult);
            event.setNewDamage(finalDamage);
        }

        // Attempt a limb injury from this hit.
        LimbInjury.tryApply(data, entity, finalDamage, entity.getMaxHealth(), event.getSource());
    }

    // -------------------------------------------------------------------------
    // Golden apple healing
    // -------------------------------------------------------------------------

    @SubscribeEvent
    public static void onItemUseFinish(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!player.hasData(LibDataAttachmentRegistry.ENTITY_DATA.get())) return;
        ItemStack stack = event.getItem();
        LibEntityData data = LibDataAttachmentRegistry.get(player);

        // Any item tagged as a bleeding cure stops blood loss.
        if (stack.is(LibTags.Items.BLEEDING_CURES)) {
            BloodService.stopBleeding(data);
        }

        // The enchanted apple is tested first so it takes its own cure and never also falls into
        // the plain apple branch.
        if (stack.is(Items.ENCHANTED_GOLDEN_APPLE)) {
            if (LimbService.hasAnyInjuries(data)) {
                LimbHealingService.applyEnchantedAppleCure(data);
                playCureSound(player);
            }
        } else if (stack.is(Items.GOLDEN_APPLE)) {
            // A plain golden apple only cures when there is something to cure.
            if (LimbService.hasAnyInjuries(data)) {
                LimbHealingService.applyGoldenAppleCure(data);
                playCureSound(player);
            }
        }
    }

    /** Heals of at least MINIMUM_BURST_HEAL are also applied to the limbs
     *  as an instant heal. */
    @SubscribeEvent
    public static void onLivingHeal(LivingHealEvent event) {
        LivingEntity entity = event.getEntity();
        if (!entity.hasData(LibDataAttachmentRegistry.ENTITY_DATA.get())) return;
        float amount = event.getAmount();
        // Exactly 2.0 counts as a burst heal.
        if (amount < MINIMUM_BURST_HEAL) return; // smaller heals are left to vanilla

        LibEntityData data = LibDataAttachmentRegistry.get(entity);
        LimbHealingService.applyInstantHeal(data, amount);
    }

    @SubscribeEvent
    public static void onTotemUse(LivingUseTotemEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!player.hasData(LibDataAttachmentRegistry.ENTITY_DATA.get())) return;
        LibEntityData data = LibDataAttachmentRegistry.get(player);

        // A totem restores every limb, blood and brain state at once, whatever their current
        // condition.
        LimbService.healAllLimbs(data);
        BloodService.refill(data);
        BrainService.restoreFromTotem(data);
    }

    // -------------------------------------------------------------------------
    // Sleep recovery
    // -------------------------------------------------------------------------

    /**
     * Record the in-game tick at the moment a player successfully enters a bed.
     * On wake-up we compute how many ticks actually elapsed and heal accordingly.
     */
    @SubscribeEvent
    public static void onCanPlayerSleep(CanPlayerSleepEvent event) {
        if (event.getVanillaProblem() != null) return;
        // Only entries for players vanilla lets sleep are recorded; a refused attempt keeps any
        // earlier entry unchanged.
        SLEEP_START.put(event.getEntity().getUUID(), event.getLevel().getDayTime());
    }

    @SubscribeEvent
    public static void onWakeUp(PlayerWakeUpEvent event) {
        // Skip when the player was woken immediately.
        if (event.wakeImmediately()) return;
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!player.hasData(LibDataAttachmentRegistry.ENTITY_DATA.get())) return;
        LibEntityData data = LibDataAttachmentRegistry.get(player);

        // Brain restoration applies regardless of how long the player slept.
        BrainService.restoreFromSleep(data);

        // The entry is removed before the checks below, so one bed-enter pays out at most once and
        // the map never keeps a stale start.
        Long sleepStart = SLEEP_START.remove(player.getUUID());
        if (sleepStart == null) return;

        // Day time counts up across days, so the difference is folded into one 24000-tick day;
        // floorMod keeps it non-negative even if time was set backwards. Example: start 12500,
        // wake 24000 gives 11500 skipped ticks.
        long skippedTicks = Math.floorMod(player.level().getDayTime() - sleepStart, 24000L);
        // Short naps under 1000 ticks give no limb recovery, though brain restoration above still
        // ran.
        if (skippedTicks < MINIMUM_SLEEP_SKIP) return;

        // Half the skipped ticks become recovery ticks, e.g. 11500 skipped ticks give 5750; the
        // int cast cannot overflow since the value is below 12000.
        LimbService.recoverFromSleep(player, data, (int) (skippedTicks * SLEEP_RECOVERY_FRACTION));
    }


    // Arm-dependent action block
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (blockWhenArmless(event.getEntity())) event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        if (blockWhenArmless(event.getEntity())) event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (blockWhenArmless(event.getEntity())) event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        if (blockWhenArmless(event.getEntity())) event.setCanceled(true);
    }

    /** Players with zero available arms can't do arm-dependent actions.
     *  Creative, spectator and dead players are exempt. */
    private static boolean blockWhenArmless(Player player) {
        // Entities without the data attachment are never blocked.
        if (!player.hasData(LibDataAttachmentRegistry.ENTITY_DATA.get())) return false;
        if (player.isCreative()) return false;
        if (player.isSpectator()) return false;
        if (!player.isAlive()) return false;
        LibEntityData data = LibDataAttachmentRegistry.get(player);
        // Only zero available arms blocks; a single working arm is enough.
        return LimbService.countAvailableArms(data) == 0;
    }

    private static void playCureSound(Player player) {
        player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
            SoundEvents.ZOMBIE_VILLAGER_CURE, SoundSource.PLAYERS, 1.0f, 0.8f);
    }
}

/*
 * Handles game-bus events on the server for hazard protection, cures and runtime ticking. Every
 * server tick advances the effect tracker and then each loaded level's runtime manager; a player's
 * tracker state is dropped when they log out. A full set of matching hazmat armour blocks
 * radiation poisoning and cancels fire, freeze or lava damage. Finishing use of an item in a cure
 * tag strips the matching effect.
 */
package net.soldanor.csfoundation.events;

import net.soldanor.csfoundation.api.core.runtime.GlobalRuntimeManager;
import net.soldanor.csfoundation.api.interfaces.IHazmatProtectable;
import net.soldanor.csfoundation.command.CSFoundationCommand;
import net.soldanor.csfoundation.api.interfaces.ProtectionType;
import net.soldanor.csfoundation.core.effect.ServerEffectTracker;
import net.soldanor.csfoundation.effects.Bleeding;
import net.soldanor.csfoundation.effects.RadiationPoisoning;
import net.soldanor.csfoundation.registry.LibEffects;
import net.soldanor.csfoundation.registry.LibTags;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = "csfoundation")
public class NeoEvents
{

    /**
     * The slots are checked in this order, and the protection check stops at the first piece that
     * fails.
     */
    private static final EquipmentSlot[] ARMOR_SLOTS = {
            EquipmentSlot.HEAD,
            EquipmentSlot.CHEST,
            EquipmentSlot.LEGS,
            EquipmentSlot.FEET
    };

    @SubscribeEvent
    public static void onRegisterCommands(final RegisterCommandsEvent event)
    {
        CSFoundationCommand.register(event.getDispatcher());
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Pre event)
    {
        // The shared effect tracker advances before any level's world tasks within the same tick.
        ServerEffectTracker.tick();
        // Every loaded dimension gets its own world-task manager, fetched per level.
        for (ServerLevel level : event.getServer().getAllLevels()) {
            GlobalRuntimeManager.get(level).tick(level);
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event)
    {
        // Tracker entries are keyed by player UUID, so logging out removes that player's entries.
        ServerEffectTracker.cleanupForPlayer(event.getEntity().getUUID());
    }

    @SubscribeEvent
    public static void onEffectApplicable(MobEffectEvent.Applicable event)
    {
        // Only radiation poisoning is vetoed; every other effect is left to the default rules.
        if (event.getEffectInstance().getEffect().is(LibEffects.RADIATION_POISONING))
        {
            if (isFullyProtectedFor(event.getEntity(), ProtectionType.RADIATION))
            {
                event.setResult(MobEffectEvent.Applicable.Result.DO_NOT_APPLY);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDamagePre(LivingDamageEvent.Pre event)
    {
        LivingEntity entity = event.getEntity();
        DamageSource source = event.getSource();
        // Both protection tiers are worked out independently, so a suit can pass one and fail the
        // other.
        boolean basic = isFullyProtectedFor(entity, ProtectionType.THERMAL);
        boolean extreme = isFullyProtectedFor(entity, ProtectionType.THERMAL_EXTREME);
        if (basic || extreme)
        {
            // Either tier zeroes fire, hot-floor and freeze damage. For example, a suit that
            // prevents THERMAL but not THERMAL_EXTREME takes no burning damage but full lava
            // damage.
            if (source.is(DamageTypes.ON_FIRE) || source.is(DamageTypes.IN_FIRE) || source.is(DamageTypes.HOT_FLOOR) || source.is(DamageTypes.FREEZE))
            {
                event.setNewDamage(0.0f);
            }
        }
        // Lava is cancelled only by the extreme tier.
        if (extreme && source.is(DamageTypes.LAVA))
        {
            event.setNewDamage(0.0f);
        }
    }

    @SubscribeEvent
    public static void onItemFinishUse(LivingEntityUseItemEvent.Finish event)
    {
        LivingEntity entity = event.getEntity();
        ItemStack usedItem = event.getItem();
        // Effects are changed only on the server, so the client-side copy of this event is
        // ignored.
        if (entity.level().isClientSide)
            return;
        // The two tags are checked separately, so an item in both tags removes both effects.
        if (usedItem.is(LibTags.Items.BLEEDING_CURES))
        {
            entity.removeEffectsCuredBy(Bleeding.BLEEDING_CURE);
        }
        if (usedItem.is(LibTags.Items.RADIATION_CURES))
        {
            entity.removeEffectsCuredBy(RadiationPoisoning.RADIATION_CURE);
        }
    }

    /**
     * Returns true only when all four armour slots are filled and each piece implements
     * IHazmatProtectable and prevents the given type; an empty slot or a plain armour piece gives
     * false.
     */
    public static boolean isFullyProtectedFor(LivingEntity entity, ProtectionType type)
    {
        for (EquipmentSlot slot : ARMOR_SLOTS)
        {
            ItemStack piece = entity.getItemBySlot(slot);
            if (piece.isEmpty())
            {
                return false;
            }
            if (!(piece.getItem() instanceof IHazmatProtectable hazmat))
            {
                return false;
            }
            if (!hazmat.prevents(type))
            {
                return false;
            }
        }
        return true;
    }
}

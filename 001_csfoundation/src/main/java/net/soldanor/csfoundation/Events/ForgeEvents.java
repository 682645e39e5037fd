/*
 * Handles game-bus events for the mod. Each server tick it advances one runtime manager per level,
 * and it attaches an energy capability to each stack whose item implements the energy interface.
 * Radiation poisoning is refused, and a set of heat damage types is cancelled, when the entity's
 * full armour set prevents the matching protection type, as decided by isFullyProtectedFor.
 * Finishing the use of an item also strips every active effect that lists a matching curative
 * item, on the server only.
 */
package net.soldanor.csfoundation.Events;

import java.util.ArrayList;
import java.util.List;

import net.soldanor.csfoundation.API.Core.Runtime.GlobalRuntimeManager;
import net.soldanor.csfoundation.API.Interfaces.IEnergyItem;
import net.soldanor.csfoundation.API.Interfaces.IHazmatProtectable;
import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csfoundation.API.Items.Energy.SimpleEnergyProvider;
import net.soldanor.csfoundation.Registry.LibEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * ForgeEvents
 * Hazmat cross-cutting effects and global runtime ticking.
 */
@Mod.EventBusSubscriber(modid = "csfoundation", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ForgeEvents {

    private static final ResourceLocation BATTERY_CAP_KEY = new ResourceLocation("csfoundation", "battery_energy");
    private static final ResourceLocation CONSUMER_CAP_KEY = new ResourceLocation("csfoundation", "consumer_energy");


    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase is handled, so the runtime managers tick once per server tick, after
        // the rest of that tick's work.
        if (event.phase != TickEvent.Phase.END) return;

        MinecraftServer server = event.getServer();
        // Each level the server returns gets its own manager, fetched per level on every tick.
        for (ServerLevel level : server.m_129785_()) {
            GlobalRuntimeManager.get(level).tick(level);
        }
    }

    // ------------------------------------------------------------
    // Item capabilities
    // ------------------------------------------------------------


    /**
     * Attaches the capability to ItemStacks
     *
     * @param e the currently fired event.
     */
    @SubscribeEvent
    public static void attachItemCapabilities(AttachCapabilitiesEvent<ItemStack> e) {
        ItemStack stack = e.getObject();
        if (stack.m_41720_() instanceof IEnergyItem item) {
            SimpleEnergyProvider provider = IEnergyItem.createProvider(stack, item);
            e.addCapability(IEnergyItem.CAP_KEY, provider);

            // Ties the provider's invalidate method to the stack's capability lifecycle, so it is
            // called when the stack's capabilities are invalidated.
            e.addListener(provider::invalidate);
        }
    }

    // ------------------------------------------------------------
    // Radiation poisoning: prevent application if fully protected
    // ------------------------------------------------------------




    @SubscribeEvent
    public static void onEffectApplicable(MobEffectEvent.Applicable event) {
        if (event.getEffectInstance().m_19544_() == LibEffects.RADIATION_POISONING.get()) {
            // Denying the Applicable result stops the effect from being added at all; any other
            // effect, or an entity that is only partly protected, passes through unchanged.
            if (isFullyProtectedFor(event.getEntity(), ProtectionType.RADIATION)) {
                event.setResult(Event.Result.DENY);
            }
        }
    }

    // ------------------------------------------------------------
    // Heat damage: cancel if fully protected
    // ------------------------------------------------------------


    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity living = event.getEntity();
        DamageSource source = event.getSource();

        // Both levels are computed up front, and either one is enough for the four basic heat
        // types below.
        boolean hasLowThermal = isFullyProtectedFor(living, ProtectionType.THERMAL);
        boolean hasHighThermal = isFullyProtectedFor(living, ProtectionType.THERMAL_EXTREME);

        // At least minimal thermal protection for heat damage
        if (hasLowThermal || hasHighThermal) {
            if (source.m_276093_(DamageTypes.f_268468_))
            {
                event.setCanceled(true);
                return;
            }

            if (source.m_276093_(DamageTypes.f_268631_))
            {
                event.setCanceled(true);
                return;
            }

            if (source.m_276093_(DamageTypes.f_268434_))
            {
                event.setCanceled(true);
                return;
            }

            if (source.m_276093_(DamageTypes.f_268444_))
            {
                event.setCanceled(true);
                return;
            }
        }

        // Extreme thermal protection also cancels one further damage type
        if (hasHighThermal && source.m_276093_(DamageTypes.f_268546_)) {
            event.setCanceled(true);
        }
    }

    // ------------------------------------------------------------
    // Curative items: cleansing on use
    // ------------------------------------------------------------

    @SubscribeEvent
    public static void onItemFinishUse(LivingEntityUseItemEvent.Finish event) {
        LivingEntity living = event.getEntity();
        ItemStack used = event.getItem();

        if (living.m_9236_().f_46443_) return; // server only

        // Matches are collected first and removed afterwards, because removing effects while
        // iterating the active-effect collection would change it mid-iteration.
        List<MobEffect> effectsToRemove = new ArrayList<>();

        living.m_21220_().forEach(instance -> {
            MobEffect effect = instance.m_19544_();
            List<ItemStack> cures = effect.getCurativeItems();

            // An effect counts as cured if any of its curative stacks compares equal to the used
            // stack; an empty cure list never matches.
            boolean cured = cures.stream().anyMatch(cure ->
                    ItemStack.m_41656_(cure, used)
            );

            if (cured) {
                effectsToRemove.add(effect);
            }
        });

        // Example: finishing an item that is a cure for two active effects removes both here in
        // one pass.
        effectsToRemove.forEach(living::m_21195_);
    }

    // ------------------------------------------------------------
    // Utilities
    // ------------------------------------------------------------

    public static boolean isFullyProtectedFor(LivingEntity living, ProtectionType type) {
        // All four armour slots must qualify; the first empty slot, non-hazmat piece, or piece
        // that does not prevent the type returns false at once.
        for (EquipmentSlot slot : ARMOR_SLOTS) {
            ItemStack piece = living.m_6844_(slot);

            if (piece.m_41619_())
                return false;

            if (!(piece.m_41720_() instanceof IHazmatProtectable hazmat))
                return false;

            if (!hazmat.prevents(type))
                return false;
        }

        // Reached only when head, chest, legs and feet each prevented the requested type.
        return true;
    }

    /**
     * Read only inside method calls, which run after class initialisation, so its position below
     * the method does not matter.
     */
    private static final EquipmentSlot[] ARMOR_SLOTS = {
            EquipmentSlot.HEAD,
            EquipmentSlot.CHEST,
            EquipmentSlot.LEGS,
            EquipmentSlot.FEET
    };
}

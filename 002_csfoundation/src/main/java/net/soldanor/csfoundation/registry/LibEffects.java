/*
 * Registers the mod's mob effects, radiation poisoning and bleeding, in the mob effect registry.
 * Both are marked harmful.
 */
package net.soldanor.csfoundation.registry;

import net.soldanor.csfoundation.effects.Bleeding;
import net.soldanor.csfoundation.effects.RadiationPoisoning;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class LibEffects {

    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(
            Registries.MOB_EFFECT,
            "csfoundation"
    );

    // Negative effects
    public static Holder<MobEffect> RADIATION_POISONING = MOB_EFFECTS.register(
            "radiation_poisoning",
            () -> new RadiationPoisoning(MobEffectCategory.HARMFUL, 0x8B350C)
    );

    public static Holder<MobEffect> BLEEDING = MOB_EFFECTS.register(
            "bleeding",
            () -> new Bleeding(MobEffectCategory.HARMFUL, 0x561314)
    );

    /**
     * Attaches the effect register to the mod bus; both effects stay unbound until this runs.
     */
    public static void register(IEventBus bus) {
        LibEffects.MOB_EFFECTS.register(bus);
    }
}

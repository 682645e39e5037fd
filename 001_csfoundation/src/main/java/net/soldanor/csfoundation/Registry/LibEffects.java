/*
 * Registers two harmful mob effects under the csfoundation namespace through a deferred registry,
 * which register attaches to the mod event bus.
 */
package net.soldanor.csfoundation.Registry;

import java.util.function.Supplier;

import net.soldanor.csfoundation.Effects.Bleeding;
import net.soldanor.csfoundation.Effects.RadiationPoisoning;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class LibEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "csfoundation");
    public static void register(IEventBus bus) {
        MOB_EFFECTS.register(bus);
    }

    /**
     * Both effects are built only when the deferred registry fires, not when this class loads. The
     * integers are passed to the effect constructors unchanged.
     */
    public static Supplier<MobEffect> RADIATION_POISONING = MOB_EFFECTS.register("radiation_poisoning",
            () -> new RadiationPoisoning(MobEffectCategory.HARMFUL, 9123084));
    public static Supplier<MobEffect> BLEEDING = MOB_EFFECTS.register("bleeding",
            () -> new Bleeding(MobEffectCategory.HARMFUL, 5640980));
}

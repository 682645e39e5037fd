/*
 * Registers one potion, csfoundation:radiation_potion, whose effect instance is built when the
 * potion registry fires after register runs on the mod event bus.
 */
package net.soldanor.csfoundation.registry;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class LibPotions {
    public static final DeferredRegister<Potion> POTIONS =
            DeferredRegister.create(BuiltInRegistries.POTION, "csfoundation");

    public static final Supplier<Potion> RADIATION_POTION = POTIONS.register("radiation_potion",
            () -> new Potion(new MobEffectInstance(LibEffects.RADIATION_POISONING, 200, 0)));

    public static void register(IEventBus eventBus) {
        POTIONS.register(eventBus);
    }
}

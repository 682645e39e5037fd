/*
 * Registers one potion that applies the mod's radiation effect, through a deferred registry
 * attached to the mod event bus.
 */
package net.soldanor.csfoundation.Registry;

import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class LibPotions {
    public static final DeferredRegister<Potion> POTIONS = DeferredRegister.create(ForgeRegistries.POTIONS, "csfoundation");
    public static void register(IEventBus bus) {
        POTIONS.register(bus);
    }

    /**
     * 200 ticks is ten seconds at amplifier 0. The effect is read from LibEffects only when this
     * supplier runs.
     */
    public static final Supplier<Potion> RADIATION_POTION = POTIONS.register("radiation_potion",
            () -> new Potion(new MobEffectInstance(LibEffects.RADIATION_POISONING.get(), 200, 0)));
}

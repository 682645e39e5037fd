package net.soldanor.csfoundation.registry;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

/**
 * Food definitions; effect chances run from 0 to 1, with 1.0F meaning the effect is always
 * applied. Meat is no longer a food property: it is the minecraft:meat item tag.
 */
public class LibEdibleItems {
    public static final FoodProperties FLESH = (new FoodProperties.Builder())
            .nutrition(3)
            .saturationModifier(0.2F)
            .effect(() -> new MobEffectInstance(MobEffects.HUNGER, 200), 0.25F)
            .build();
    public static final FoodProperties COOKED_FLESH = (new FoodProperties.Builder())
            .nutrition(7)
            .saturationModifier(0.6F)
            .build();

    /**
     * The radiation effect is built in a supplier, so the holder is only read when the food is
     * eaten, long after the effect registry is filled.
     */
    public static final FoodProperties RADIOACTIVE_FLESH = (new FoodProperties.Builder())
            .nutrition(4)
            .saturationModifier(0.1F)
            .effect(() -> new MobEffectInstance(MobEffects.HUNGER, 600), 0.95F)
            .effect(() -> new MobEffectInstance(LibEffects.RADIATION_POISONING, 1200), 1.0F)
            .build();

    public static final FoodProperties RADIOACTIVE_POTATO = (new FoodProperties.Builder())
            .nutrition(1)
            .saturationModifier(0.3F)
            .effect(() -> new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 600), 0.95F)
            .effect(() -> new MobEffectInstance(LibEffects.RADIATION_POISONING, 1200), 1.0F)
            .build();

    public static final FoodProperties RADIOACTIVE_CARROT = (new FoodProperties.Builder())
            .nutrition(3)
            .saturationModifier(0.6F)
            .effect(() -> new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 600), 0.95F)
            .effect(() -> new MobEffectInstance(LibEffects.RADIATION_POISONING, 1200), 1.0F)
            .build();
}

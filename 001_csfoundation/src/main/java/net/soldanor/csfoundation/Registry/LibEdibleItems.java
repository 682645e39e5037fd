package net.soldanor.csfoundation.Registry;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

/**
 * Food definitions; effect chances run from 0 to 1, with 1.0F meaning the effect is always
 * applied.
 */
public class LibEdibleItems {
    public static final FoodProperties FLESH = (new FoodProperties.Builder())
            .m_38757_()
            .m_38760_(3)
            .m_38758_(0.2F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19612_, 200), 0.25F)

            .m_38767_();
    public static final FoodProperties COOKED_FLESH = (new FoodProperties.Builder())
            .m_38757_()
            .m_38760_(7)
            .m_38758_(0.6F)
            .m_38767_();

    public static final FoodProperties RADIOACTIVE_FLESH = (new FoodProperties.Builder())
            .m_38757_()
            .m_38760_(4)
            .m_38758_(0.1F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19612_, 600), 0.95F)
            .effect(() -> new MobEffectInstance(LibEffects.RADIATION_POISONING.get(), 1200), 1.0F)
            .m_38767_();

    /**
     * The potato and carrot entries skip the first builder call that the flesh entries make, so
     * they differ in that property.
     */
    public static final FoodProperties RADIOACTIVE_POTATO = (new FoodProperties.Builder())
            .m_38760_(1)
            .m_38758_(0.3F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19606_, 600), 0.95F)
            .effect(() -> new MobEffectInstance(LibEffects.RADIATION_POISONING.get(), 1200), 1.0F)
            .m_38767_();

    public static final FoodProperties RADIOACTIVE_CARROT = (new FoodProperties.Builder())
            .m_38760_(3)
            .m_38758_(0.6F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19606_, 600), 0.95F)
            .effect(() -> new MobEffectInstance(LibEffects.RADIATION_POISONING.get(), 1200), 1.0F)
            .m_38767_();
}

package net.soldanor.csfoundation.effects;

import java.util.Set;

import net.soldanor.csfoundation.registry.LibDamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.common.EffectCure;

public class RadiationPoisoning extends MobEffect {
    /**
     * Shared cure checked by the item-use handler, which strips this effect when an item tagged as
     * a radiation cure is finished.
     */
    public static final EffectCure RADIATION_CURE = EffectCure.get("radiation_cure");

    public RadiationPoisoning(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public boolean applyEffectTick(LivingEntity pLivingEntity, int pAmplifier) {
        if (!pLivingEntity.level().isClientSide)
        {
            // The damage type is looked up in the level's registry each time, so the radiation key
            // must be registered.
            // The damage is a flat 1.0 whatever the amplifier; a higher amplifier only makes the
            // ticks come more often.
            pLivingEntity.hurt(LibDamageTypes.of(pLivingEntity.level(), LibDamageTypes.RADIATION_POISONING), 1.0F);
        }
        return true;
    }

    @Override public boolean isBeneficial() {
        return false;
    }

    @Override public boolean shouldApplyEffectTickThisTick(int pDuration, int pAmplifier)
    {
        // The interval starts at 40 and halves per amplifier level: 40, 20, 10, 5, 2, 1. From
        // amplifier 6 on, the shift gives 0 and the effect fires every tick.
        int i = 40  >> pAmplifier;
        if (i > 0)
        {
            // The effect fires only when the tick count divides evenly by the interval.
            return pDuration % i == 0;
        }

        return true;
    }

    /**
     * Only the radiation cure removes this effect; milk and the other default cures do not.
     */
    @Override
    public void fillEffectCures(Set<EffectCure> cures, MobEffectInstance effectInstance) {
        cures.add(RADIATION_CURE);
    }
}

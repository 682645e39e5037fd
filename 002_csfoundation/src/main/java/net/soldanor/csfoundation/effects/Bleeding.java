/*
 * Gives entities a damaging status effect that sprays blood particles around the entity and deals
 * 1.0 bleeding damage each time it fires. Higher amplifiers make it fire more often and emit more
 * particles per firing. It declares its own named cure, which other code uses to remove the
 * effect.
 */
package net.soldanor.csfoundation.effects;

import java.util.Set;

import net.soldanor.csfoundation.registry.LibDamageTypes;
import net.soldanor.csfoundation.registry.LibParticles;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.EffectCure;

public class Bleeding extends MobEffect
{
    public static final EffectCure BLEEDING_CURE;

    public Bleeding(MobEffectCategory category, int color)
    {
        super(category, color);
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier)
    {
        Level level = entity.level();
        RandomSource random = entity.getRandom();
        // The bound is re-checked on each pass with a new random draw, so one firing emits 3 +
        // amplifier or 4 + amplifier particles; at amplifier 0 that is 3 or 4.
        for (int i = 0; i < 3 + amplifier + random.nextInt(2); i++)
        {
            // X and Z are centred on the entity across its box width, and Y runs from its feet to
            // the top of its box.
            double offsetX = (random.nextDouble() - 0.5) * entity.getBbWidth();
            double offsetY = random.nextDouble() * entity.getBbHeight();
            double offsetZ = (random.nextDouble() - 0.5) * entity.getBbWidth();
            // Drift is tiny, and the vertical part is never negative, so particles float up or
            // hang in place.
            double vX = (random.nextDouble() - 0.5) * 0.02;
            double vY = random.nextDouble() * 0.02;
            double vZ = (random.nextDouble() - 0.5) * 0.02;
            level.addParticle(LibParticles.BLOOD_PARTICLE.get(), entity.getX() + offsetX, entity.getY() + offsetY, entity.getZ() + offsetZ, vX, vY, vZ);
        }
        entity.hurt(LibDamageTypes.of(entity.level(), LibDamageTypes.BLEEDING), 1.0F);
        // Returning true keeps the effect active after this tick.
        return true;
    }

    @Override
    public boolean isBeneficial()
    {
        return false;
    }

    /**
     * for every 40 ticks on default, for every higher potion-level more frequently
     */
    @Override
    public boolean shouldApplyEffectTickThisTick(int tickCount, int amplifier)
    {
        int default_time = 40;
        // Each amplifier level halves the 40-tick period: 0 gives 40, 1 gives 20, 2 gives 10, 5
        // gives 1, and 6 or more shifts the period to 0.
        int i = default_time >> amplifier;
        // A period of 0 would make the modulo divide by zero, so it fires on every tick instead.
        return i > 0 ? tickCount % i == 0 : true;
    }

    @Override
    public void fillEffectCures(Set<EffectCure> cures, MobEffectInstance effectInstance)
    {
        // Super is not called, so no other cure is added here; the effect is removed through
        // BLEEDING_CURE.
        cures.add(BLEEDING_CURE);
    }

    static
    {
        // Cures are looked up by name, so any code calling EffectCure.get with this name gets the
        // same cure.
        BLEEDING_CURE = EffectCure.get("bleeding_cure");
    }
}

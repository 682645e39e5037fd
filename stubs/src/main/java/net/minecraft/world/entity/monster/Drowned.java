// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.entity.monster;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Drowned extends Zombie implements RangedAttackMob {
    public Drowned(EntityType<? extends Drowned> entityType, Level level) { super(entityType, level); }
    @Override protected boolean convertsInWater() { return false; }
    @Override protected SoundEvent getAmbientSound() { return SoundEvents.DROWNED_AMBIENT; }
    @Override protected SoundEvent getHurtSound(DamageSource source) { return SoundEvents.DROWNED_HURT; }
    @Override protected SoundEvent getDeathSound() { return SoundEvents.DROWNED_DEATH; }
    @Override protected SoundEvent getStepSound() { return SoundEvents.DROWNED_STEP; }
    /**
     * Empty here; in Minecraft a drowned throws a trident at the target.
     */
    @Override public void performRangedAttack(LivingEntity target, float velocity) {}
}

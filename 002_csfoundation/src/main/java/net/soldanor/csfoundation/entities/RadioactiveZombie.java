/*
 * Zombie variant that ignores sunlight and drowning, cannot receive radiation poisoning, and
 * inflicts it with bare-handed hits. When the inherited underwater conversion completes,
 * doUnderWaterConversion turns it into the registered RADIOACTIVE_DROWNED entity type. Its sounds
 * are borrowed from drowned and husks.
 */
package net.soldanor.csfoundation.entities;

import net.soldanor.csfoundation.registry.LibEffects;
import net.soldanor.csfoundation.registry.LibEntities;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.fluids.FluidType;

public class RadioactiveZombie extends Zombie {
	
	public RadioactiveZombie(EntityType<? extends RadioactiveZombie> pEntityType, Level pLevel) {
		super(pEntityType, pLevel);
	}
	
	public static AttributeSupplier.Builder createAttributes() {
		// Attack damage is 3, one more than the radioactive drowned; speed is 0.28F widened to
		// double, and the reinforcement chance keeps its default.
		return Monster.createMonsterAttributes()
				.add(Attributes.FOLLOW_RANGE, 32.0D)
				.add(Attributes.MOVEMENT_SPEED, (double) 0.28F)
				.add(Attributes.ATTACK_DAMAGE, 3.0D)
				.add(Attributes.ARMOR, 2.0D)
				.add(Attributes.SPAWN_REINFORCEMENTS_CHANCE);
	}
	
	@Override
	protected boolean isSunSensitive() {
		return false;
	}
	@Override
	protected SoundEvent getAmbientSound() {
		return SoundEvents.DROWNED_AMBIENT;
	}
	@Override
	protected SoundEvent getHurtSound(DamageSource pDamageSource) {
		return SoundEvents.DROWNED_HURT;
	}
	@Override
	protected SoundEvent getDeathSound() {
		return SoundEvents.HUSK_DEATH;
	}
	@Override
	protected SoundEvent getStepSound() {
		return SoundEvents.HUSK_STEP;
	}
	
	
	@Override
	public boolean doHurtTarget(Entity target) {
		boolean hitLanded = super.doHurtTarget(target);
		// A landed hit with an empty main hand on a living target gives 120 ticks (6 seconds) of
		// radiation poisoning at amplifier 1.
		if(hitLanded && this.getMainHandItem().isEmpty() && target instanceof LivingEntity) {
			((LivingEntity)target).addEffect(new MobEffectInstance(LibEffects.RADIATION_POISONING, 120, 1), this);
		}
		return hitLanded;
	}
	
	@Override
	public boolean canDrownInFluidType(FluidType type) {
		// Returns false for every fluid type, so it never drowns.
		return false;
	}
	
	@Override
	protected void doUnderWaterConversion() {
		// The target type is read from the registry holder, so that entity must be registered
		// before any conversion runs.
		this.convertToZombieType(LibEntities.RADIOACTIVE_DROWNED.get());
		// The level event at the mob's block position is broadcast only when the mob is not
		// silent.
		if (!this.isSilent()) {
			this.level().levelEvent(null, 1040, this.blockPosition(), 0);
		}
		
	}
	@Override
	public boolean canBeAffected(MobEffectInstance pPotioneffect) {
		// Radiation poisoning is refused; other effects go to the superclass check.
		return pPotioneffect.getEffect().value() != LibEffects.RADIATION_POISONING.value() && super.canBeAffected(pPotioneffect);
	}
}

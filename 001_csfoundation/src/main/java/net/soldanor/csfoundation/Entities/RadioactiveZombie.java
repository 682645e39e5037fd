package net.soldanor.csfoundation.Entities;

import net.soldanor.csfoundation.Registry.LibEffects;
import net.soldanor.csfoundation.Registry.LibEntities;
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
import net.minecraftforge.fluids.FluidType;

/**
 * Zombie with radiation-poisoning unarmed hits, which turns into the radioactive drowned when
 * converted.
 */
public class RadioactiveZombie extends Zombie {
	
	public RadioactiveZombie(EntityType<? extends RadioactiveZombie> pEntityType, Level pLevel) {
		super(pEntityType, pLevel);
	}
	
	public static AttributeSupplier.Builder m_34328_() {
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22277_, 32.0D)
				.m_22268_(Attributes.f_22279_, (double) 0.28F)
				.m_22268_(Attributes.f_22281_, 3.0D)
				.m_22268_(Attributes.f_22284_, 2.0D)
				.m_22266_(Attributes.f_22287_);
	}
	
	protected boolean m_5884_() {
		return false;
	}
	protected SoundEvent m_7515_() {
		return SoundEvents.f_11816_;
	}
	protected SoundEvent m_7975_(DamageSource pDamageSource) {
		return SoundEvents.f_11819_;
	}
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12045_;
	}
	protected SoundEvent m_7660_() {
		return SoundEvents.f_12047_;
	}
	
	
	@Override
	public boolean m_7327_(Entity target) {
		boolean flag = super.m_7327_(target);
		// The effect is added only after a landed hit made with an empty main hand.
		if(flag && this.m_21205_().m_41619_() && target instanceof LivingEntity) {
			this.m_9236_().m_6436_(this.m_20183_()).m_19056_();
			((LivingEntity)target).m_147207_(new MobEffectInstance(LibEffects.RADIATION_POISONING.get(), 120, 1), this);
		}
		return flag;
	}
	
	/**
	 * Never drowns.
	 */
	public boolean canDrownInFluidType(FluidType type) {
		return false;
	}
	
	/**
	 * Conversion targets the radioactive drowned type, and the level event is fired only when the
	 * mob is not silent.
	 */
	protected void m_7595_() {
		m_34310_(LibEntities.RADIOACTIVE_DROWNED.get());
		if (!this.m_20067_()) {
			this.m_9236_().m_5898_(null, 1040, this.m_20183_(), 0);
		}
		
	}
	@Override
	public boolean m_7301_(MobEffectInstance pPotioneffect) {
		// Radiation poisoning can never be applied to this mob.
		return pPotioneffect.m_19544_() != LibEffects.RADIATION_POISONING.get() && super.m_7301_(pPotioneffect);
	}
}

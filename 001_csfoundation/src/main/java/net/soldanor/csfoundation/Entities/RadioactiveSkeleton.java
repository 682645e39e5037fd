package net.soldanor.csfoundation.Entities;

import net.soldanor.csfoundation.Registry.LibEffects;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Skeleton whose arrows carry radiation poisoning; it cannot itself be given that effect and does
 * not catch fire in daylight.
 */
public class RadioactiveSkeleton extends AbstractSkeleton {
    public RadioactiveSkeleton(EntityType<? extends RadioactiveSkeleton> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder m_32166_() {
        return Monster.m_33035_()
        .m_22268_(Attributes.f_22277_, 32.0D)
        .m_22268_(Attributes.f_22279_, (double)0.3F)
        .m_22268_(Attributes.f_22281_, 5.0D)
        .m_22268_(Attributes.f_22284_, 2.0D);
    }

    /**
     * Always returns false for this skeleton.
     */
    public boolean m_142079_() {
        return false;
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12423_;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_12381_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12424_;
    }

    protected SoundEvent m_7878_() {
        return SoundEvents.f_12383_;
    }

    /**
     * Only plain Arrow instances get the 280-tick radiation effect; other arrow types come back
     * unchanged.
     */
    protected AbstractArrow m_7932_(ItemStack arrow, float velocity) {
    	AbstractArrow abstractarrow = super.m_7932_(arrow, velocity);
    	if(abstractarrow instanceof Arrow) {
    		((Arrow)abstractarrow).m_36870_(new MobEffectInstance(LibEffects.RADIATION_POISONING.get(), 280));
    	}
    	return abstractarrow;
    }
    
    /**
     * Both sun checks return false, so the burning branch in the tick method is never reached
     * unless a subclass overrides them.
     */
    protected boolean isSunSensitive() {
    	return false;
    }
    
    protected boolean m_21527_() {
    	return false;
    }
    
    public void m_8107_() {
    	if (this.m_6084_()) {
    		// A damageable helmet takes 0 or 1 damage per tick and is destroyed when it wears out;
    		// any helmet at all stops the burning for that tick.
    		boolean flag = this.isSunSensitive() && this.m_21527_();
	        if (flag) {
	        	ItemStack itemstack = this.m_6844_(EquipmentSlot.HEAD);
	        	if (!itemstack.m_41619_()) {
	        		if (itemstack.m_41763_()) {
	        			itemstack.m_41721_(itemstack.m_41773_() + this.f_19796_.m_188503_(2));
	        			if (itemstack.m_41773_() >= itemstack.m_41776_()) {
	        				this.m_21166_(EquipmentSlot.HEAD);
	        				this.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
	        			}
	        		}
	        		flag = false;
	        	}
	            if (flag) {
	            	// Sets the mob burning for 8 seconds.
	            	this.m_20254_(8);
	            }
	        }
	    }
    	// The parent tick runs on every call, whether or not the burn logic ran.
    	super.m_8107_();
    	
    }
    
	@Override
	public boolean m_7301_(MobEffectInstance pPotioneffect) {
		// Blocks radiation poisoning; other effects use the parent rule.
		return pPotioneffect.m_19544_() != LibEffects.RADIATION_POISONING.get() && super.m_7301_(pPotioneffect);
	}
}

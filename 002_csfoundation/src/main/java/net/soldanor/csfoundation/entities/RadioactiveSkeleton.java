/*
 * Skeleton variant whose arrows carry radiation poisoning, which it cannot receive itself; it
 * never freezes and never burns in sunlight. aiStep runs its own sun-burn step before handing off
 * to the superclass tick. That step depends on isSunSensitive and isSunBurnTick, both of which
 * return false here. Its sounds mix the stray and skeleton sets.
 */
package net.soldanor.csfoundation.entities;

import javax.annotation.Nullable;

import net.soldanor.csfoundation.registry.LibEffects;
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class RadioactiveSkeleton extends AbstractSkeleton {
    public RadioactiveSkeleton(EntityType<? extends RadioactiveSkeleton> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Unlike the zombie-based mobs, no reinforcement-chance attribute is added; speed is 0.3F
     * widened to double.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
        .add(Attributes.FOLLOW_RANGE, 32.0D)
        .add(Attributes.MOVEMENT_SPEED, (double)0.3F)
        .add(Attributes.ATTACK_DAMAGE, 5.0D)
        .add(Attributes.ARMOR, 2.0D);
    }

    @Override
    public boolean canFreeze() {
        return false;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.STRAY_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.SKELETON_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.STRAY_DEATH;
    }

    @Override
    protected SoundEvent getStepSound() {
        return SoundEvents.SKELETON_STEP;
    }

    @Override
    protected AbstractArrow getArrow(ItemStack arrow, float velocity, @Nullable ItemStack weapon) {
    	// The superclass builds the arrow from the ammo, velocity and weapon; only plain Arrow
    	// instances get the effect, so other AbstractArrow kinds pass through unchanged. The
    	// effect lasts 280 ticks (14 seconds) at amplifier 0.
    	AbstractArrow abstractarrow = super.getArrow(arrow, velocity, weapon);
    	if(abstractarrow instanceof Arrow) {
    		((Arrow)abstractarrow).addEffect(new MobEffectInstance(LibEffects.RADIATION_POISONING, 280));
    	}
    	return abstractarrow;
    }
    
    protected boolean isSunSensitive() {
    	return false;
    }
    
    @Override
    protected boolean isSunBurnTick() {
    	return false;
    }
    
    @Override
    public void aiStep() {
    	if (this.isAlive()) {
    		// Burning needs both checks to be true.
    		boolean shouldBurn = this.isSunSensitive() && this.isSunBurnTick();
	        if (shouldBurn) {
	        	ItemStack itemstack = this.getItemBySlot(EquipmentSlot.HEAD);
	        	// Any non-empty head item blocks the fire: a damageable one takes 0 or 1 extra
	        	// damage per call and is removed once its damage reaches its maximum, while a
	        	// non-damageable one simply shields.
	        	if (!itemstack.isEmpty()) {
	        		if (itemstack.isDamageableItem()) {
	        			// The item is captured before the slot can be emptied, so the broken-item
	        			// callback still receives it.
	        			Item item = itemstack.getItem();
	        			itemstack.setDamageValue(itemstack.getDamageValue() + this.random.nextInt(2));
	        			if (itemstack.getDamageValue() >= itemstack.getMaxDamage()) {
	        				this.onEquippedItemBroken(item, EquipmentSlot.HEAD);
	        				this.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
	        			}
	        		}
	        		shouldBurn = false;
	        	}
	            if (shouldBurn) {
	            	// With nothing in the head slot the mob is set on fire for 8 seconds.
	            	this.igniteForSeconds(8.0F);
	            }
	        }
	    }
    	// The superclass tick runs on every call, after the burn step, whether or not the mob is
    	// alive.
    	super.aiStep();
    	
    }
    
	@Override
	public boolean canBeAffected(MobEffectInstance pPotioneffect) {
		// Radiation poisoning is refused by effect identity; everything else defers to the
		// superclass.
		return pPotioneffect.getEffect().value() != LibEffects.RADIATION_POISONING.value() && super.canBeAffected(pPotioneffect);
	}
}

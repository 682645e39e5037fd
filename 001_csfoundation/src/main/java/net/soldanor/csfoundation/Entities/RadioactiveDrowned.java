package net.soldanor.csfoundation.Entities;

import net.soldanor.csfoundation.Registry.LibEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.fluids.FluidType;

/**
 * Drowned variant whose unarmed hits inflict radiation poisoning and which cannot itself be given
 * that effect.
 */
public class RadioactiveDrowned extends Drowned implements RangedAttackMob {
	
	public RadioactiveDrowned(EntityType<? extends RadioactiveDrowned> pEntityType, Level pLevel) {
		super(pEntityType, pLevel);
	}
	
	/**
	 * Attribute builder for this entity type; the values are fixed numbers on top of the generic
	 * monster defaults.
	 */
	public static AttributeSupplier.Builder m_34328_() {
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22277_, 32.0D)
				.m_22268_(Attributes.f_22279_, (double) 0.28F)
				.m_22268_(Attributes.f_22281_, 2.0D)
				.m_22268_(Attributes.f_22284_, 2.0D)
				.m_22266_(Attributes.f_22287_);
	}

	/**
	 * Spawns only with water in the block below; the rest of the checks share one flag so every
	 * branch still needs non-peaceful difficulty and the base spawn check.
	 */
	public static boolean checkRadioactiveDrownedSpawnRules(EntityType<RadioactiveDrowned> pRadioactiveDrowned, ServerLevelAccessor pServerLevel, MobSpawnType pMobSpawnType, BlockPos pPos, RandomSource pRandom) {
		if (pServerLevel.m_6425_(pPos.m_7495_()).m_205070_(FluidTags.f_13131_)) {
			Holder<Biome> holder = pServerLevel.m_204166_(pPos);
			// Spawner-placed mobs skip the water check at the spawn block itself; other spawn
			// types need water there too.
			boolean flag = pServerLevel.m_46791_() != Difficulty.PEACEFUL && m_219009_(pServerLevel, pPos, pRandom) && (pMobSpawnType == MobSpawnType.SPAWNER || pServerLevel.m_6425_(pPos).m_205070_(FluidTags.f_13131_));
			if (holder.m_203656_(BiomeTags.f_215814_)) {
				// Tagged biomes roll 1 in 15, while everywhere else rolls 1 in 40 and also
				// requires the depth check.
				return pRandom.m_188503_(15) == 0 && flag;
			} else {
				return pRandom.m_188503_(40) == 0 && m_32366_(pServerLevel, pPos) && flag;
			}
		} else {
			return false;
		}
	}
	
	private static boolean m_32366_(LevelAccessor pLevel, BlockPos pPos) {
		// True only when the position is more than 5 blocks below the level value read here, e.g.
		// a value of 63 allows y 57 and lower.
		return pPos.m_123342_() < pLevel.m_5736_() - 5;
	}
	
	protected boolean m_5884_() {
		return false;
	}
	protected SoundEvent m_7515_() {
		return SoundEvents.f_11816_;
	}
	/**
	 * Never drowns in any fluid type.
	 */
	public boolean canDrownInFluidType(FluidType type) {
		return false;
	}
	protected SoundEvent m_7975_(DamageSource pDamageSource) {
		return SoundEvents.f_11819_;
	}
	protected SoundEvent m_5592_() {
		return SoundEvents.f_11817_;
	}
	protected SoundEvent m_7660_() {
		return SoundEvents.f_11875_;
	}
	
	@Override
	public boolean m_7327_(Entity target) {
		boolean flag = super.m_7327_(target);
		// The effect is added only when the hit landed and the main hand is empty, so an armed mob
		// does not apply radiation.
		if(flag && this.m_21205_().m_41619_() && target instanceof LivingEntity) {
			this.m_9236_().m_6436_(this.m_20183_()).m_19056_();
			((LivingEntity)target).m_147207_(new MobEffectInstance(LibEffects.RADIATION_POISONING.get(), 120, 1), this);
		}
		return flag;
	}
	@Override
	public boolean m_7301_(MobEffectInstance pPotioneffect) {
		// Rejects radiation poisoning outright; any other effect falls through to the parent rule.
		return pPotioneffect.m_19544_() != LibEffects.RADIATION_POISONING.get() && super.m_7301_(pPotioneffect);
	}
}

package net.soldanor.csfoundation.Entities;

import javax.annotation.Nullable;

import net.soldanor.csfoundation.Registry.LibEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidType;

/**
 * Zombie-based mob with radiation-poisoning melee, dressed with piglin sounds and weapons.
 */
public class RadioactivePiglin extends Zombie {
	public RadioactivePiglin(EntityType<? extends RadioactivePiglin> pEntityType, Level pLevel) {
		super(pEntityType, pLevel);
	}
	
	public static AttributeSupplier.Builder m_34328_() {
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22277_, 32.0D)
				.m_22268_(Attributes.f_22279_, 0.3499999940395355D)
				.m_22268_(Attributes.f_22281_, 5.0D)
				.m_22268_(Attributes.f_22284_, 2.0D)
				.m_22266_(Attributes.f_22287_);
	}

	/**
	 * Needs non-peaceful difficulty and refuses one specific block type directly below the spawn
	 * position.
	 */
	public static boolean checkRadioactiveZombifiedPiglinSpawnRules(EntityType<RadioactivePiglin> pZombifiedPiglin, LevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
		return pLevel.m_46791_() != Difficulty.PEACEFUL && !pLevel.m_8055_(pPos.m_7495_()).m_60713_(Blocks.f_50451_);
	}
	
	@Nullable
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason,
			@Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
		RandomSource randomsource = pLevel.m_213780_();
		// Mobs from structure spawns never get this weapon roll; other spawn types get a 20%
		// chance, before the parent setup runs.
		if (pReason != MobSpawnType.STRUCTURE && randomsource.m_188501_() < 0.2F) {
			this.m_8061_(EquipmentSlot.MAINHAND, this.createSpawnWeapon());
		}
		return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
	}

	@Override
	protected void m_213945_(RandomSource pRandom, DifficultyInstance pDifficulty) {
		super.m_213945_(pRandom, pDifficulty);
		// Extra equipment roll: 5% on hard difficulty, 1% otherwise. Of the three results, one
		// picks the first item and two pick the second.
		if (pRandom.m_188501_() < (this.m_9236_().m_46791_() == Difficulty.HARD ? 0.05F : 0.01F)) {
			int i = pRandom.m_188503_(3);
			if (i == 0) {
				this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42434_));
			} else {
				this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42432_));
			}
		}
	}

	@Override
	public boolean m_6914_(LevelReader pLevel) {
		// Only checks for entity collisions and liquid in its bounding box, with no other
		// placement test.
		return pLevel.m_45784_(this) && !pLevel.m_46855_(this.m_20191_());
	}

	/**
	 * Unlike the other radioactive mobs, this one can drown.
	 */
	public boolean canDrownInFluidType(FluidType type) {
		return true;
	}

	public boolean m_34329_() {
		return false;
	}

	protected SoundEvent m_7515_() {
		return SoundEvents.f_12592_;
	}

	protected SoundEvent m_7975_(DamageSource pDamageSource) {
		return SoundEvents.f_12613_;
	}

	protected SoundEvent m_5592_() {
		return SoundEvents.f_12612_;
	}

	protected void m_7355_(BlockPos pPos, BlockState pBlock) {
		this.m_5496_(SoundEvents.f_12305_, 0.15F, 0.8F);
	}
	
	private ItemStack createSpawnWeapon() {
		// Even 50/50 split between the two weapons.
		return f_19796_.m_188501_() < 0.5 ? new ItemStack(Items.f_42398_) : new ItemStack(Items.f_42430_);
	}
	

	@Override
	public boolean m_7327_(Entity target) {
		boolean flag = super.m_7327_(target);
		// Radiation is applied only after a successful hit made with an empty main hand.
		if(flag && this.m_21205_().m_41619_() && target instanceof LivingEntity) {
			this.m_9236_().m_6436_(this.m_20183_()).m_19056_();
			((LivingEntity)target).m_147207_(new MobEffectInstance(LibEffects.RADIATION_POISONING.get(), 120, 1), this);
		}
		return flag;
	}
	@Override
	public boolean m_7301_(MobEffectInstance pPotioneffect) {
		// Radiation poisoning is always refused; other effects follow the parent rule.
		return pPotioneffect.m_19544_() != LibEffects.RADIATION_POISONING.get() && super.m_7301_(pPotioneffect);
	}
}

/*
 * Zombie-based hostile mob with sounds borrowed from zoglins, zombified piglins and ravagers; it
 * cannot receive radiation poisoning and inflicts it with bare-handed hits. Spawning is gated by
 * checkRadioactiveZombifiedPiglinSpawnRules and checkSpawnObstruction. finalizeSpawn may arm it
 * with a crossbow or golden sword, and populateDefaultEquipmentSlots may give it a golden tool. It
 * can drown, and it reports no underwater conversion in progress.
 */
package net.soldanor.csfoundation.entities;

import javax.annotation.Nullable;

import net.soldanor.csfoundation.registry.LibEffects;
import net.minecraft.core.BlockPos;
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
import net.neoforged.neoforge.fluids.FluidType;

public class RadioactivePiglin extends Zombie {
	public RadioactivePiglin(EntityType<? extends RadioactivePiglin> pEntityType, Level pLevel) {
		super(pEntityType, pLevel);
	}
	
	public static AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes()
				.add(Attributes.FOLLOW_RANGE, 32.0D)
				.add(Attributes.MOVEMENT_SPEED, 0.3499999940395355D)
				.add(Attributes.ATTACK_DAMAGE, 5.0D)
				.add(Attributes.ARMOR, 2.0D)
				.add(Attributes.SPAWN_REINFORCEMENTS_CHANCE);
	}

	public static boolean checkRadioactiveZombifiedPiglinSpawnRules(EntityType<RadioactivePiglin> pZombifiedPiglin, LevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
		// Only difficulty and the block below are checked: any non-peaceful difficulty passes
		// unless the mob stands on a nether wart block; light level and randomness play no part.
		return pLevel.getDifficulty() != Difficulty.PEACEFUL && !pLevel.getBlockState(pPos.below()).is(Blocks.NETHER_WART_BLOCK);
	}
	
	@Nullable
	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason,
			@Nullable SpawnGroupData pSpawnData) {
		RandomSource randomsource = pLevel.getRandom();
		// Structure spawns never get the spawn weapon; every other spawn reason has a 20% chance.
		if (pReason != MobSpawnType.STRUCTURE && randomsource.nextFloat() < 0.2F) {
			this.setItemSlot(EquipmentSlot.MAINHAND, this.createSpawnWeapon());
		}
		return super.finalizeSpawn(pLevel, pDifficulty, pReason, pSpawnData);
	}

	@Override
	protected void populateDefaultEquipmentSlots(RandomSource pRandom, DifficultyInstance pDifficulty) {
		super.populateDefaultEquipmentSlots(pRandom, pDifficulty);
		// The chance is 5% on hard and 1% otherwise, read from the entity's level rather than from
		// the DifficultyInstance passed in.
		if (pRandom.nextFloat() < (this.level().getDifficulty() == Difficulty.HARD ? 0.05F : 0.01F)) {
			// nextInt(3) yields 0, 1 or 2, so the hoe comes up one time in three and the pickaxe
			// two times in three; on hard that is about 1.7% and 3.3% of calls.
			int i = pRandom.nextInt(3);
			if (i == 0) {
				this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.GOLDEN_HOE));
			} else {
				this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.GOLDEN_PICKAXE));
			}
		}
	}

	@Override
	public boolean checkSpawnObstruction(LevelReader pLevel) {
		// Spawn is allowed only if the level reports the mob unobstructed and its bounding box
		// holds no liquid.
		return pLevel.isUnobstructed(this) && !pLevel.containsAnyLiquid(this.getBoundingBox());
	}

	@Override
	public boolean canDrownInFluidType(FluidType type) {
		// Unlike the other radioactive mobs in this package, this one can drown in any fluid type.
		return true;
	}

	@Override
	public boolean isUnderWaterConverting() {
		// Always reports that no underwater conversion is in progress.
		return false;
	}

	@Override
	protected SoundEvent getAmbientSound() {
		return SoundEvents.ZOGLIN_AMBIENT;
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource pDamageSource) {
		return SoundEvents.ZOMBIFIED_PIGLIN_HURT;
	}

	@Override
	protected SoundEvent getDeathSound() {
		return SoundEvents.ZOMBIFIED_PIGLIN_DEATH;
	}

	@Override
	protected void playStepSound(BlockPos pPos, BlockState pBlock) {
		// Each step plays the ravager step sound at volume 0.15 and pitch 0.8, whatever block is
		// underfoot.
		this.playSound(SoundEvents.RAVAGER_STEP, 0.15F, 0.8F);
	}
	
	private ItemStack createSpawnWeapon() {
		// Even split: a roll below 0.5 gives a crossbow, otherwise a golden sword; with the 20%
		// roll in finalizeSpawn, each is picked on about 10% of non-structure spawns.
		return this.random.nextFloat() < 0.5 ? new ItemStack(Items.CROSSBOW) : new ItemStack(Items.GOLDEN_SWORD);
	}
	

	@Override
	public boolean doHurtTarget(Entity target) {
		// Same rule as the other radioactive melee mobs: a landed hit, an empty main hand and a
		// living target give 120 ticks of radiation poisoning at amplifier 1.
		boolean hitLanded = super.doHurtTarget(target);
		if(hitLanded && this.getMainHandItem().isEmpty() && target instanceof LivingEntity) {
			((LivingEntity)target).addEffect(new MobEffectInstance(LibEffects.RADIATION_POISONING, 120, 1), this);
		}
		return hitLanded;
	}
	@Override
	public boolean canBeAffected(MobEffectInstance pPotioneffect) {
		// Radiation poisoning is refused; other effects go to the superclass check.
		return pPotioneffect.getEffect().value() != LibEffects.RADIATION_POISONING.value() && super.canBeAffected(pPotioneffect);
	}
}

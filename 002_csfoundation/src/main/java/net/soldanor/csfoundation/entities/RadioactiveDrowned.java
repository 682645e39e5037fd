/*
 * Drowned variant that never burns in daylight, never drowns, cannot receive radiation poisoning,
 * and inflicts it with bare-handed hits. createAttributes supplies its base stats.
 * checkRadioactiveDrownedSpawnRules gates natural spawns on water, difficulty, darkness and a
 * biome-dependent random chance, and calls isDeepEnoughToSpawn outside favoured biomes. Its sounds
 * are the vanilla drowned set.
 */
package net.soldanor.csfoundation.entities;

import net.soldanor.csfoundation.registry.LibEffects;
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
import net.neoforged.neoforge.fluids.FluidType;

public class RadioactiveDrowned extends Drowned implements RangedAttackMob {
	
	public RadioactiveDrowned(EntityType<? extends RadioactiveDrowned> pEntityType, Level pLevel) {
		super(pEntityType, pLevel);
	}
	
	public static AttributeSupplier.Builder createAttributes() {
		// Movement speed is a float widened to double; SPAWN_REINFORCEMENTS_CHANCE is added
		// without a value, so it keeps the attribute's default.
		return Monster.createMonsterAttributes()
				.add(Attributes.FOLLOW_RANGE, 32.0D)
				.add(Attributes.MOVEMENT_SPEED, (double) 0.28F)
				.add(Attributes.ATTACK_DAMAGE, 2.0D)
				.add(Attributes.ARMOR, 2.0D)
				.add(Attributes.SPAWN_REINFORCEMENTS_CHANCE);
	}

	public static boolean checkRadioactiveDrownedSpawnRules(EntityType<RadioactiveDrowned> pRadioactiveDrowned, ServerLevelAccessor pServerLevel, MobSpawnType pMobSpawnType, BlockPos pPos, RandomSource pRandom) {
		// Water in the block below is required first; without it the spawn is rejected before any
		// random number is drawn.
		if (pServerLevel.getFluidState(pPos.below()).is(FluidTags.WATER)) {
			Holder<Biome> holder = pServerLevel.getBiome(pPos);
			// Spawners skip the need for water at the spawn block itself, but difficulty and
			// darkness still apply.
			boolean spawnConditionsMet = pServerLevel.getDifficulty() != Difficulty.PEACEFUL && Monster.isDarkEnoughToSpawn(pServerLevel, pPos, pRandom) && (pMobSpawnType == MobSpawnType.SPAWNER || pServerLevel.getFluidState(pPos).is(FluidTags.WATER));
			if (holder.is(BiomeTags.MORE_FREQUENT_DROWNED_SPAWNS)) {
				// In biomes tagged for frequent drowned spawns the chance is 1 in 15, with no
				// depth requirement.
				return pRandom.nextInt(15) == 0 && spawnConditionsMet;
			} else {
				// Elsewhere the chance is 1 in 40 and the position must also be deep; the random
				// draw comes first, so it is consumed even when the later checks fail.
				return pRandom.nextInt(40) == 0 && isDeepEnoughToSpawn(pServerLevel, pPos) && spawnConditionsMet;
			}
		} else {
			return false;
		}
	}
	
	private static boolean isDeepEnoughToSpawn(LevelAccessor pLevel, BlockPos pPos) {
		// The position must be strictly more than five blocks below sea level: with sea level 63,
		// y 57 passes and y 58 fails.
		return pPos.getY() < pLevel.getSeaLevel() - 5;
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
	public boolean canDrownInFluidType(FluidType type) {
		// Returns false for every fluid type, so it never drowns.
		return false;
	}
	@Override
	protected SoundEvent getHurtSound(DamageSource pDamageSource) {
		return SoundEvents.DROWNED_HURT;
	}
	@Override
	protected SoundEvent getDeathSound() {
		return SoundEvents.DROWNED_DEATH;
	}
	@Override
	protected SoundEvent getStepSound() {
		return SoundEvents.DROWNED_STEP;
	}
	
	@Override
	public boolean doHurtTarget(Entity target) {
		// The effect needs a hit the superclass reports as landed, an empty main hand and a living
		// target; it lasts 120 ticks (6 seconds) at amplifier 1, with this mob as its source.
		boolean hitLanded = super.doHurtTarget(target);
		if(hitLanded && this.getMainHandItem().isEmpty() && target instanceof LivingEntity) {
			((LivingEntity)target).addEffect(new MobEffectInstance(LibEffects.RADIATION_POISONING, 120, 1), this);
		}
		return hitLanded;
	}
	@Override
	public boolean canBeAffected(MobEffectInstance pPotioneffect) {
		// Radiation poisoning is refused by comparing the underlying effect values; every other
		// effect defers to the superclass.
		return pPotioneffect.getEffect().value() != LibEffects.RADIATION_POISONING.value() && super.canBeAffected(pPotioneffect);
	}
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.entity.monster;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class Zombie extends Monster {
    private int inWaterTime, conversionTime;
    private boolean converting;

    public Zombie(EntityType<? extends Zombie> entityType, Level level) { super(entityType, level); }
    public Zombie(Level level) { this(EntityType.ZOMBIE, level); }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes().add(Attributes.FOLLOW_RANGE, 35.0).add(Attributes.MOVEMENT_SPEED, 0.23F).add(Attributes.ATTACK_DAMAGE, 3.0)
            .add(Attributes.ARMOR, 2.0).add(Attributes.SPAWN_REINFORCEMENTS_CHANCE);
    }
    protected boolean supportsBreakDoorGoal() { return true; }
    public boolean isUnderWaterConverting() { return converting; }
    private void startUnderWaterConversion(int time) { conversionTime = time; converting = true; }
    protected boolean convertsInWater() { return true; }
    protected boolean isSunSensitive() { return true; }
    protected void doUnderWaterConversion() { convertToZombieType(EntityType.DROWNED); }
    /**
     * Minecraft converts via Mob.convertTo, also keeping name, no-AI flag and persistence; here
     * only position, rotation and equipment carry over.
     */
    protected void convertToZombieType(EntityType<? extends Zombie> entityType) {
        Zombie z = entityType.create(level());
        if (z != null) {
            z.moveTo(getX(), getY(), getZ(), getYRot(), getXRot());
            for (EquipmentSlot slot : EquipmentSlot.values()) z.setItemSlot(slot, getItemBySlot(slot).copy());
            level().addFreshEntity(z);
            discard();
        }
    }
    @Override
    public void tick() {
        if (!level().isClientSide && isAlive()) {
            // Unlike Minecraft, this runs even for a mob with no AI.
            if (isUnderWaterConverting()) { if (--conversionTime < 0) doUnderWaterConversion(); }
            else if (convertsInWater()) {
                if (isUnderWater()) { if (++inWaterTime >= 600) startUnderWaterConversion(300); } else inWaterTime = -1;
            }
        }
        super.tick();
    }
    @Nullable
    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
        // Minecraft also rolls baby, jockey, door-breaking and loot pickup here; this stub only
        // picks default equipment.
        spawnGroupData = super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
        populateDefaultEquipmentSlots(level.getRandom(), difficulty);
        return spawnGroupData;
    }
    @Override
    protected void populateDefaultEquipmentSlots(RandomSource random, DifficultyInstance difficulty) {
        super.populateDefaultEquipmentSlots(random, difficulty);
        if (random.nextFloat() < (level().getDifficulty() == net.minecraft.world.Difficulty.HARD ? 0.05F : 0.01F)) {
            setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(random.nextInt(3) == 0 ? Items.IRON_SWORD : Items.IRON_SHOVEL));
        }
    }
    @Override protected SoundEvent getAmbientSound() { return SoundEvents.ZOMBIE_AMBIENT; }
    @Override protected SoundEvent getHurtSound(DamageSource source) { return SoundEvents.ZOMBIE_HURT; }
    @Override protected SoundEvent getDeathSound() { return SoundEvents.ZOMBIE_DEATH; }
    protected SoundEvent getStepSound() { return SoundEvents.ZOMBIE_STEP; }
    protected void playStepSound(BlockPos pos, BlockState state) { playSound(getStepSound(), 0.15F, 1.0F); }
    @Override protected void addAdditionalSaveData(CompoundTag tag) { super.addAdditionalSaveData(tag); tag.putInt("InWaterTime", isInWater() ? inWaterTime : -1); tag.putInt("DrownedConversionTime", isUnderWaterConverting() ? conversionTime : -1); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { super.readAdditionalSaveData(tag); inWaterTime = tag.getInt("InWaterTime"); if (tag.contains("DrownedConversionTime") && tag.getInt("DrownedConversionTime") > -1) startUnderWaterConversion(tag.getInt("DrownedConversionTime")); }
}

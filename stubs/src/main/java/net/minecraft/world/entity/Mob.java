// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.entity;

import java.util.Arrays;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    private final ItemStack[] handItems = { ItemStack.EMPTY, ItemStack.EMPTY };
    private final ItemStack[] armorItems = { ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY };
    private ItemStack bodyArmorItem = ItemStack.EMPTY;
    protected final float[] handDropChances = new float[2], armorDropChances = new float[4];
    private boolean persistenceRequired, leftHanded, noAi;
    @Nullable private LivingEntity target;

    protected Mob(EntityType<? extends Mob> entityType, Level level) {
        super(entityType, level);
        Arrays.fill(handDropChances, 0.085F); Arrays.fill(armorDropChances, 0.085F);
    }

    public static AttributeSupplier.Builder createMobAttributes() { return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0).add(Attributes.ATTACK_KNOCKBACK); }
    public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        BlockPos below = pos.below();
        // Accepts only SPAWNER, while Minecraft passes trial spawners the same way.
        return spawnType == MobSpawnType.SPAWNER || level.getBlockState(below).isValidSpawn(level, below, type);
    }

    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
        // Sets only handedness; Minecraft also adds a random follow-range bonus.
        setLeftHanded(random.nextFloat() < 0.05F);
        return spawnGroupData;
    }
    protected void populateDefaultEquipmentSlots(RandomSource random, DifficultyInstance difficulty) {}
    protected void populateDefaultEquipmentEnchantments(ServerLevelAccessor level, RandomSource random, DifficultyInstance difficulty) {}
    /**
     * Always true, where Minecraft requires a non-negative walk target value.
     */
    public boolean checkSpawnRules(LevelAccessor level, MobSpawnType spawnType) { return true; }
    public boolean checkSpawnObstruction(LevelReader level) { return !level.containsAnyLiquid(getBoundingBox()) && level.isUnobstructed(this); }
    /**
     * Always false, where Minecraft checks daylight and open sky.
     */
    protected boolean isSunBurnTick() { return false; }
    @Nullable protected SoundEvent getAmbientSound() { return null; }
    public void playAmbientSound() { SoundEvent s = getAmbientSound(); if (s != null) playSound(s, 1.0F, 1.0F); }

    @Override
    public boolean doHurtTarget(Entity target) {
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        // Only deals damage, where Minecraft adds enchantment damage, knockback and post-attack
        // effects.
        boolean hit = target.hurt(damageSources().mobAttack(this), damage);
        if (hit && target instanceof LivingEntity le) le.setLastHurtByMob(this);
        return hit;
    }

    @Override public Iterable<ItemStack> getArmorSlots() { return List.of(armorItems); }
    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot.getType()) { case HAND -> handItems[slot.getIndex()]; case HUMANOID_ARMOR -> armorItems[slot.getIndex()]; case ANIMAL_ARMOR -> bodyArmorItem; };
    }
    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot.getType()) { case HAND -> handItems[slot.getIndex()] = stack; case HUMANOID_ARMOR -> armorItems[slot.getIndex()] = stack; case ANIMAL_ARMOR -> bodyArmorItem = stack; }
    }
    public void setDropChance(EquipmentSlot slot, float chance) {
        if (slot.getType() == EquipmentSlot.Type.HAND) handDropChances[slot.getIndex()] = chance; else if (slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR) armorDropChances[slot.getIndex()] = chance;
    }
    @Override public HumanoidArm getMainArm() { return leftHanded ? HumanoidArm.LEFT : HumanoidArm.RIGHT; }
    public boolean isLeftHanded() { return leftHanded; }
    public void setLeftHanded(boolean v) { leftHanded = v; }
    public boolean isNoAi() { return noAi; }
    public void setNoAi(boolean v) { noAi = v; }
    public void setPersistenceRequired() { persistenceRequired = true; }
    public boolean isPersistenceRequired() { return persistenceRequired; }
    public boolean removeWhenFarAway(double distance) { return true; }
    @Nullable public LivingEntity getTarget() { return target; }
    public void setTarget(@Nullable LivingEntity target) { this.target = target; }
    /**
     * Saves only these two flags; Minecraft also saves equipment, drop chances, NoAI and leash
     * data.
     */
    @Override protected void addAdditionalSaveData(CompoundTag tag) { super.addAdditionalSaveData(tag); tag.putBoolean("PersistenceRequired", persistenceRequired); tag.putBoolean("LeftHanded", leftHanded); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { super.readAdditionalSaveData(tag); persistenceRequired = tag.getBoolean("PersistenceRequired"); leftHanded = tag.getBoolean("LeftHanded"); }
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;
    private int age, pickupDelay;
    public ItemEntity(EntityType<? extends ItemEntity> entityType, Level level) { super(entityType, level); }
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        setPos(x, y, z); setItem(stack);
        setDeltaMovement(random.nextDouble() * 0.2 - 0.1, 0.2, random.nextDouble() * 0.2 - 0.1);
    }
    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    /**
     * Unlike Minecraft, the stack itself is not saved under Item.
     */
    @Override protected void addAdditionalSaveData(CompoundTag tag) { tag.putShort("Age", (short) age); tag.putShort("PickupDelay", (short) pickupDelay); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { age = tag.getShort("Age"); pickupDelay = tag.getShort("PickupDelay"); }
    public ItemStack getItem() { return item; }
    public void setItem(ItemStack stack) { item = stack; }
    public int getAge() { return age; }
    public void setDefaultPickUpDelay() { pickupDelay = 10; }
    public void setNoPickUpDelay() { pickupDelay = 0; }
    public void setPickUpDelay(int ticks) { pickupDelay = ticks; }
    public boolean hasPickUpDelay() { return pickupDelay > 0; }
    /**
     * An Age of -32768 still counts up here; Minecraft keeps it, so the item never despawns.
     */
    @Override public void tick() { super.tick(); if (pickupDelay > 0 && pickupDelay != 32767) pickupDelay--; age++; if (!level().isClientSide && (age >= 6000 || item.isEmpty())) discard(); }
}

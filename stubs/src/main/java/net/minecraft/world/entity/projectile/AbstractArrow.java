// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Entity {
    private ItemStack pickupItemStack = ItemStack.EMPTY;
    @Nullable private ItemStack firedFromWeapon;
    @Nullable private Entity owner;
    private double baseDamage = 2.0;
    protected AbstractArrow(EntityType<? extends AbstractArrow> entityType, Level level) { super(entityType, level); }
    protected AbstractArrow(EntityType<? extends AbstractArrow> entityType, LivingEntity owner, Level level, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        this(entityType, level);
        this.owner = owner; this.pickupItemStack = pickupItemStack.copy(); this.firedFromWeapon = firedFromWeapon != null ? firedFromWeapon.copy() : null;
        setPos(owner.getX(), owner.getEyeY() - 0.1F, owner.getZ());
    }
    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    @Override protected void addAdditionalSaveData(CompoundTag tag) { tag.putDouble("damage", baseDamage); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { if (tag.contains("damage")) baseDamage = tag.getDouble("damage"); }
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        // Inaccuracy is ignored and the arrow is not turned to face its motion; vanilla adds
        // random spread scaled by inaccuracy and sets the rotation.
        Vec3 v = new Vec3(x, y, z).normalize().scale(velocity);
        setDeltaMovement(v);
    }
    @Nullable public Entity getOwner() { return owner; }
    public void setOwner(@Nullable Entity owner) { this.owner = owner; }
    public double getBaseDamage() { return baseDamage; }
    public void setBaseDamage(double d) { baseDamage = d; }
    public ItemStack getPickupItemStackOrigin() { return pickupItemStack; }
    @Nullable public ItemStack getWeaponItem() { return firedFromWeapon; }
    protected void doPostHurtEffects(LivingEntity target) {}
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Nameable;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentHolder;

/**
 * Keeps an entity's position, rotation, riders, fire ticks and save data as plain fields; unlike
 * Minecraft, it has no movement, collision or synched data, and a tick only records the old
 * position and burns down fire.
 */
public abstract class Entity extends AttachmentHolder implements Nameable {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    private Level level;
    protected final RandomSource random = RandomSource.create();
    public int tickCount;
    public boolean noPhysics, hurtMarked, horizontalCollision, verticalCollision;
    public double xo, yo, zo, xOld, yOld, zOld;
    public float yRotO, xRotO, fallDistance, walkDist;
    private float yRot, xRot;
    private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
    private BlockPos blockPosition = BlockPos.ZERO;
    private AABB bb = new AABB(0, 0, 0, 0, 0, 0);
    private EntityDimensions dimensions;
    private float eyeHeight;
    private boolean onGround, invulnerable, silent, shiftKeyDown, glowing, noGravity, customNameVisible;
    private int remainingFireTicks;
    public int invulnerableTime;
    @Nullable private Component customName;
    @Nullable private Entity.RemovalReason removalReason;
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable private Entity vehicle;
    private CompoundTag persistentData;

    /**
     * Unlike Minecraft, the constructor never calls defineSynchedData, so the synched fields that
     * subclasses declare are not built here.
     */
    public Entity(EntityType<?> entityType, Level level) {
        this.type = entityType; this.level = level;
        this.dimensions = entityType.getDimensions(); this.eyeHeight = dimensions.eyeHeight();
        this.setPos(0.0, 0.0, 0.0);
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);
    protected abstract void readAdditionalSaveData(CompoundTag tag);
    protected abstract void addAdditionalSaveData(CompoundTag tag);

    public EntityType<?> getType() { return type; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public String getStringUUID() { return uuid.toString(); }
    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }
    /** On the server, NeoForge sends a synced attachment's new value to the client's copy of this entity. */
    @Override protected void syncData(net.neoforged.neoforge.attachment.AttachmentType<?> type) {
        if (!level.isClientSide) net.neoforged.neoforge.network.registration.NetworkRegistry.syncAttachment(this, type);
    }
    public RandomSource getRandom() { return random; }
    public DamageSources damageSources() { return level.damageSources(); }

    public void tick() { baseTick(); }
    /**
     * Unlike Minecraft, fire-immune entities keep their fire ticks instead of losing them, water
     * and lava neither put out nor start fire, and nothing else is checked, such as fluids,
     * portals or falling out of the world.
     */
    public void baseTick() {
        xOld = xo = getX(); yOld = yo = getY(); zOld = zo = getZ(); xRotO = getXRot(); yRotO = getYRot();
        if (remainingFireTicks > 0 && !fireImmune()) {
            if (remainingFireTicks % 20 == 0 && !level.isClientSide) hurt(damageSources().onFire(), 1.0F);
            remainingFireTicks--;
        }
    }
    /**
     * Unlike Minecraft, the rider's motion is not zeroed and the vehicle does not reposition the
     * rider after the tick.
     */
    public void rideTick() { tick(); }

    public final double getX() { return position.x; }
    public final double getY() { return position.y; }
    public final double getZ() { return position.z; }
    public double getX(double scale) { return position.x + getBbWidth() * scale; }
    public double getY(double scale) { return position.y + getBbHeight() * scale; }
    public double getZ(double scale) { return position.z + getBbWidth() * scale; }
    public double getRandomX(double scale) { return getX((2.0 * random.nextDouble() - 1.0) * scale); }
    public double getRandomY() { return getY(random.nextDouble()); }
    public double getRandomZ(double scale) { return getZ((2.0 * random.nextDouble() - 1.0) * scale); }
    public final double getEyeY() { return position.y + eyeHeight; }
    public int getBlockX() { return blockPosition.getX(); }
    public int getBlockY() { return blockPosition.getY(); }
    public int getBlockZ() { return blockPosition.getZ(); }
    public final Vec3 position() { return position; }
    public BlockPos blockPosition() { return blockPosition; }
    public BlockPos getOnPos() { return BlockPos.containing(position.x, position.y - 0.2, position.z); }
    public final void setPosRaw(double x, double y, double z) {
        if (position.x != x || position.y != y || position.z != z) { position = new Vec3(x, y, z); blockPosition = BlockPos.containing(x, y, z); }
    }
    public void setPos(double x, double y, double z) { setPosRaw(x, y, z); setBoundingBox(dimensions.makeBoundingBox(x, y, z)); }
    public final void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }
    public void moveTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); setYRot(yRot); setXRot(xRot); xo = xOld = x; yo = yOld = y; zo = zOld = z; yRotO = yRot; xRotO = xRot; }
    public void moveTo(double x, double y, double z) { moveTo(x, y, z, getYRot(), getXRot()); }
    public void moveTo(Vec3 pos) { moveTo(pos.x, pos.y, pos.z); }
    public void moveTo(BlockPos pos, float yRot, float xRot) { moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, xRot); }
    public void absMoveTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); setRot(yRot, xRot); }
    public void teleportTo(double x, double y, double z) { moveTo(x, y, z); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 v) { deltaMovement = v; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public void addDeltaMovement(Vec3 v) { deltaMovement = deltaMovement.add(v); }
    public final AABB getBoundingBox() { return bb; }
    public final void setBoundingBox(AABB bb) { this.bb = bb; }
    public EntityDimensions getDimensions(Pose pose) { return type.getDimensions(); }
    /**
     * Always sizes by the standing pose, unlike Minecraft, which uses the current pose.
     */
    public void refreshDimensions() { dimensions = getDimensions(Pose.STANDING); eyeHeight = dimensions.eyeHeight(); setBoundingBox(dimensions.makeBoundingBox(position)); }
    public final float getBbWidth() { return dimensions.width(); }
    public final float getBbHeight() { return dimensions.height(); }
    public final float getEyeHeight() { return eyeHeight; }
    public boolean onGround() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }

    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { if (Float.isFinite(yRot)) this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { if (Float.isFinite(xRot)) this.xRot = Math.max(-90.0F, Math.min(90.0F, xRot % 360.0F)); }
    protected void setRot(float yRot, float xRot) { setYRot(yRot % 360.0F); setXRot(xRot % 360.0F); }
    public void setYHeadRot(float rot) {}
    public float getYHeadRot() { return 0.0F; }
    public void setYBodyRot(float rot) {}
    public float getVisualRotationYInDegrees() { return getYRot(); }
    public float getViewYRot(float partialTick) { return partialTick == 1.0F ? getYRot() : yRotO + (getYRot() - yRotO) * partialTick; }
    public float getViewXRot(float partialTick) { return partialTick == 1.0F ? getXRot() : xRotO + (getXRot() - xRotO) * partialTick; }
    public final Vec3 calculateViewVector(float xRot, float yRot) {
        float f = xRot * Mth.DEG_TO_RAD, f1 = -yRot * Mth.DEG_TO_RAD;
        float f2 = (float) Math.cos(f1), f3 = (float) Math.sin(f1), f4 = (float) Math.cos(f), f5 = (float) Math.sin(f);
        return new Vec3(f3 * f4, -f5, f2 * f4);
    }
    public Vec3 getViewVector(float partialTick) { return calculateViewVector(getViewXRot(partialTick), getViewYRot(partialTick)); }
    public Vec3 getLookAngle() { return calculateViewVector(getXRot(), getYRot()); }
    public final Vec3 getEyePosition() { return new Vec3(getX(), getEyeY(), getZ()); }
    public final Vec3 getEyePosition(float partialTick) {
        double x = xo + (getX() - xo) * partialTick, y = yo + (getY() - yo) * partialTick + eyeHeight, z = zo + (getZ() - zo) * partialTick;
        return new Vec3(x, y, z);
    }
    public final Vec3 getPosition(float partialTick) { return new Vec3(xo + (getX() - xo) * partialTick, yo + (getY() - yo) * partialTick, zo + (getZ() - zo) * partialTick); }
    public Direction getDirection() { return Direction.fromYRot(getYRot()); }
    public Direction getMotionDirection() { return getDirection(); }
    public float distanceTo(Entity e) { return (float) Math.sqrt(distanceToSqr(e)); }
    public double distanceToSqr(double x, double y, double z) { return position.distanceToSqr(x, y, z); }
    public double distanceToSqr(Entity e) { return distanceToSqr(e.position()); }
    public double distanceToSqr(Vec3 v) { return position.distanceToSqr(v); }

    public boolean isAlive() { return !isRemoved(); }
    public final boolean isRemoved() { return removalReason != null; }
    @Nullable public Entity.RemovalReason getRemovalReason() { return removalReason; }
    public void remove(Entity.RemovalReason reason) { setRemoved(reason); }
    public final void discard() { remove(Entity.RemovalReason.DISCARDED); }
    public void kill() { remove(Entity.RemovalReason.KILLED); }
    /**
     * Unlike Minecraft, the level is not notified, so removal only records the first reason and
     * dismounts riders.
     */
    public void setRemoved(Entity.RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
        if (removalReason.shouldDestroy()) stopRiding();
        new ArrayList<>(passengers).forEach(Entity::stopRiding);
    }
    public void onClientRemoval() {}

    public boolean hurt(DamageSource source, float amount) { if (isInvulnerableTo(source)) return false; markHurt(); return false; }
    protected void markHurt() { hurtMarked = true; }
    /**
     * Unlike Minecraft, fire damage is not refused for fire-immune types and creative players are
     * not exempted. Only these two damage types get past invulnerability, rather than every type
     * in a tag.
     */
    public boolean isInvulnerableTo(DamageSource source) { return isRemoved() || invulnerable && !source.is(DamageTypes.FELL_OUT_OF_WORLD) && !source.is(DamageTypes.GENERIC_KILL); }
    public boolean isInvulnerable() { return invulnerable; }
    public void setInvulnerable(boolean v) { invulnerable = v; }
    public boolean fireImmune() { return type.fireImmune(); }
    /**
     * Always true here, unlike Minecraft, which exempts the types in its freeze-immune tag.
     */
    public boolean canFreeze() { return true; }
    /**
     * On the client this reads only the local fire ticks, unlike Minecraft, which also reads the
     * synched on-fire flag.
     */
    public boolean isOnFire() { return !fireImmune() && remainingFireTicks > 0; }
    public int getRemainingFireTicks() { return remainingFireTicks; }
    public void setRemainingFireTicks(int ticks) { remainingFireTicks = ticks; }
    public void igniteForTicks(int ticks) { if (remainingFireTicks < ticks) setRemainingFireTicks(ticks); }
    public final void igniteForSeconds(float seconds) { igniteForTicks((int) Math.floor(seconds * 20.0F)); }
    public void clearFire() { setRemainingFireTicks(0); }
    public boolean isInWater() { return isInWaterAt(getY()); }
    /**
     * Ignores rain and bubble columns, unlike Minecraft.
     */
    public boolean isInWaterOrRain() { return isInWater(); }
    public boolean isUnderWater() { return isInWater() && isInWaterAt(getEyeY()); }
    /** Whether the level's water at height y of the entity's column rises above y (a full block under more water). */
    private boolean isInWaterAt(double y) {
        BlockPos pos = BlockPos.containing(getX(), y, getZ());
        FluidState fluid = level.getFluidState(pos);
        return fluid.is(FluidTags.WATER) && y < pos.getY() + (level.getFluidState(pos.above()).is(FluidTags.WATER) ? 1.0F : fluid.getOwnHeight());
    }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean v) { shiftKeyDown = v; }
    /**
     * Reads the shift flag, unlike Minecraft, which checks for the crouching pose.
     */
    public boolean isCrouching() { return shiftKeyDown; }
    public boolean isSteppingCarefully() { return isShiftKeyDown(); }
    public boolean isSpectator() { return false; }
    public boolean isSilent() { return silent; }
    public void setSilent(boolean v) { silent = v; }
    public boolean isNoGravity() { return noGravity; }
    public void setNoGravity(boolean v) { noGravity = v; }
    public boolean isCurrentlyGlowing() { return glowing; }
    public void setGlowingTag(boolean v) { glowing = v; }
    /**
     * Always false, unlike Minecraft, which reads the synched invisible flag.
     */
    public boolean isInvisible() { return false; }
    public boolean isPickable() { return false; }
    public boolean isPushable() { return false; }
    public boolean isAttackable() { return true; }
    public boolean canBeCollidedWith() { return false; }

    public List<Entity> getPassengers() { return List.copyOf(passengers); }
    @Nullable public Entity getFirstPassenger() { return passengers.isEmpty() ? null : passengers.get(0); }
    public boolean hasPassenger(Entity e) { return passengers.contains(e); }
    public boolean isVehicle() { return !passengers.isEmpty(); }
    public boolean isPassenger() { return vehicle != null; }
    @Nullable public Entity getVehicle() { return vehicle; }
    public Entity getRootVehicle() { Entity e = this; while (e.isPassenger()) e = e.getVehicle(); return e; }
    public boolean startRiding(Entity vehicle) { return startRiding(vehicle, false); }
    /**
     * Unlike Minecraft, canRide is never consulted, and mounting an entity that already rides this
     * one, directly or further up, is not refused.
     */
    public boolean startRiding(Entity vehicle, boolean force) {
        if (vehicle == this.vehicle || vehicle == this) return false;
        if (!force && !vehicle.canAddPassenger(this)) return false;
        if (isPassenger()) stopRiding();
        this.vehicle = vehicle; vehicle.addPassenger(this); vehicle.positionRider(this);
        return true;
    }
    public net.minecraft.world.InteractionResult interact(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) { return net.minecraft.world.InteractionResult.PASS; }
    public void stopRiding() { removeVehicle(); }
    public void removeVehicle() { if (vehicle != null) { Entity v = vehicle; vehicle = null; v.removePassenger(this); } }
    public void ejectPassengers() { for (Entity e : getPassengers()) e.stopRiding(); }
    protected void addPassenger(Entity passenger) { if (passenger.getVehicle() != this) throw new IllegalStateException("Use x.startRiding(y), not y.addPassenger(x)"); passengers.add(passenger); }
    protected void removePassenger(Entity passenger) { if (passenger.getVehicle() == this) throw new IllegalStateException("Use x.stopRiding(y), not y.removePassenger(x)"); passengers.remove(passenger); }
    protected boolean canAddPassenger(Entity passenger) { return passengers.isEmpty(); }
    protected boolean canRide(Entity vehicle) { return !isShiftKeyDown(); }
    public void positionRider(Entity passenger) {
        if (hasPassenger(passenger)) {
            Vec3 v = getPassengerAttachmentPoint(passenger, dimensions, 1.0F);
            passenger.setPos(getX() + v.x, getY() + v.y, getZ() + v.z);
        }
    }
    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float partialTick) { return new Vec3(0.0, dimensions.height(), 0.0); }
    public Vec3 getDismountLocationForPassenger(LivingEntity passenger) { return new Vec3(getX(), getBoundingBox().maxY, getZ()); }

    @Nullable public ItemEntity spawnAtLocation(ItemLike item) { return spawnAtLocation(new ItemStack(item), 0.0F); }
    @Nullable public ItemEntity spawnAtLocation(ItemStack stack) { return spawnAtLocation(stack, 0.0F); }
    @Nullable public ItemEntity spawnAtLocation(ItemStack stack, float yOffset) {
        if (stack.isEmpty() || level.isClientSide) return null;
        ItemEntity e = new ItemEntity(level, getX(), getY() + yOffset, getZ(), stack);
        e.setDefaultPickUpDelay(); level.addFreshEntity(e);
        return e;
    }
    public void playSound(SoundEvent sound, float volume, float pitch) { if (!isSilent()) level.playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch); }
    public void playSound(SoundEvent sound) { playSound(sound, 1.0F, 1.0F); }
    public net.minecraft.sounds.SoundSource getSoundSource() { return net.minecraft.sounds.SoundSource.NEUTRAL; }

    @Override public Component getName() { return customName != null ? customName : getTypeName(); }
    protected Component getTypeName() { return type.getDescription(); }
    @Override public Component getDisplayName() { return getName(); }
    @Nullable @Override public Component getCustomName() { return customName; }
    @Override public boolean hasCustomName() { return customName != null; }
    public void setCustomName(@Nullable Component name) { customName = name; }
    public boolean isCustomNameVisible() { return customNameVisible; }
    public void setCustomNameVisible(boolean v) { customNameVisible = v; }

    public CompoundTag getPersistentData() { if (persistentData == null) persistentData = new CompoundTag(); return persistentData; }
    /**
     * Saves position and rotation under separate X, Y, Z, Yaw and Pitch keys, not Minecraft's Pos
     * and Rotation lists, and leaves out motion, air, custom name and passengers, so these tags do
     * not carry over to the game.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.putDouble("X", getX()); tag.putDouble("Y", getY()); tag.putDouble("Z", getZ());
        tag.putFloat("Yaw", getYRot()); tag.putFloat("Pitch", getXRot()); tag.putFloat("FallDistance", fallDistance);
        tag.putShort("Fire", (short) remainingFireTicks); tag.putBoolean("OnGround", onGround); tag.putBoolean("Invulnerable", invulnerable);
        tag.putUUID("UUID", uuid);
        if (persistentData != null) tag.put("NeoForgeData", persistentData.copy());
        CompoundTag attachments = serializeAttachments(level.registryAccess());
        if (attachments != null) tag.put(ATTACHMENTS_NBT_KEY, attachments);
        addAdditionalSaveData(tag);
        return tag;
    }
    public void load(CompoundTag tag) {
        setPos(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"));
        setYRot(tag.getFloat("Yaw")); setXRot(tag.getFloat("Pitch")); fallDistance = tag.getFloat("FallDistance");
        remainingFireTicks = tag.getShort("Fire"); onGround = tag.getBoolean("OnGround"); invulnerable = tag.getBoolean("Invulnerable");
        if (tag.hasUUID("UUID")) uuid = tag.getUUID("UUID");
        if (tag.contains("NeoForgeData")) persistentData = tag.getCompound("NeoForgeData");
        if (tag.contains(ATTACHMENTS_NBT_KEY)) deserializeAttachments(level.registryAccess(), tag.getCompound(ATTACHMENTS_NBT_KEY));
        readAdditionalSaveData(tag);
    }
    @Override public String toString() { return getClass().getSimpleName() + "[" + getId() + "]"; }

    public enum RemovalReason {
        KILLED(true, false), DISCARDED(true, false), UNLOADED_TO_CHUNK(false, true), UNLOADED_WITH_PLAYER(false, false), CHANGED_DIMENSION(false, false);
        private final boolean destroy, save;
        RemovalReason(boolean destroy, boolean save) { this.destroy = destroy; this.save = save; }
        public boolean shouldDestroy() { return destroy; }
        public boolean shouldSave() { return save; }
    }
}

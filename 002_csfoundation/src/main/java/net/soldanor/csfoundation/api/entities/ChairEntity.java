/*
 * A seat entity that a player rides while sitting on a block. create spawns one only on the
 * server, and only if no ChairEntity already sits inside that block's 1×1×1 box. It then mounts
 * the player straight away. Each server tick removes the chair once it has no passengers or its
 * block turns to air. Nothing extra is saved. Dismounting tries the four horizontal neighbours of
 * the block, starting with the one the seat faces.
 */
package net.soldanor.csfoundation.api.entities;

import java.util.List;

import net.soldanor.csfoundation.registry.LibEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.DismountHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ChairEntity extends Entity {

    /**
     * The only constructor, so ChairEntity::new stays an exact method reference and the entity
     * type built from it is typed to ChairEntity. Used by the entity type factory on both sides,
     * so the client copy is also free of physics.
     */
    public ChairEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.noPhysics = true;
    }

    private static ChairEntity at(Level level, BlockPos blockPos, double yOffset, Direction direction) {
        ChairEntity chairEntity = new ChairEntity(LibEntities.CHAIR.get(), level);
        // Centred on the block horizontally, with yOffset as the seat height. For example, block
        // (10, 64, -3) with yOffset 0.5 gives (10.5, 64.5, -2.5).
        chairEntity.setPos(blockPos.getX() + 0.5, blockPos.getY() + yOffset, blockPos.getZ() + 0.5);
        // The yaw comes from the direction and the pitch is 0. getDirection later reads this yaw
        // back for dismounting.
        chairEntity.setRot(direction.toYRot(), 0);
        return chairEntity;
    }

    public static InteractionResult create(Level level, BlockPos blockPos, double yOffset, Player player, Direction direction) {
        if (!level.isClientSide) {
            // This box stops a second chair from spawning in an occupied block. In that case
            // nothing happens, but SUCCESS is still returned.
            List<ChairEntity> entityList = level.getEntitiesOfClass(ChairEntity.class,
                    new AABB(blockPos.getX(),
                            blockPos.getY(),
                            blockPos.getZ(),
                            blockPos.getX() + 1.0,
                            blockPos.getY() + 1.0,
                            blockPos.getZ() + 1.0));

            if (entityList.isEmpty()) {
                ChairEntity chairEntity = at(level, blockPos, yOffset, direction);
                level.addFreshEntity(chairEntity);
                player.startRiding(chairEntity, false);
            }
        }
        // Returns SUCCESS on both sides and whether or not a chair was spawned, so the click is
        // always treated as handled.
        return InteractionResult.SUCCESS;
    }

    @Override
    public void tick() {
        super.tick();
        // The chair is mounted in create before its first tick, so it survives until the rider
        // leaves or the block becomes air.
        if (!this.level().isClientSide &&
                (this.getPassengers().isEmpty() || this.level().getBlockState(this.blockPosition()).isAir())) {
            this.remove(Entity.RemovalReason.DISCARDED);
            // Neighbours that read output signals are updated at the chair's position after
            // removal.
            this.level().updateNeighbourForOutputSignal(this.blockPosition(), this.level().getBlockState(this.blockPosition()).getBlock());
        }
    }

    /**
     * No synced data and no extra save fields. The chair stores nothing beyond the base Entity
     * state.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag compound) {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag compound) {
    }

    @Override
    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float partialTick) {
        // The rider attaches at the chair's own origin, so yOffset from create alone sets how high
        // they sit.
        return Vec3.ZERO;
    }

    @Override
    protected boolean canAddPassenger(Entity passenger) {
        // Any entity is accepted, and no passenger limit is applied here.
        return true;
    }

    @Override
    public Vec3 getDismountLocationForPassenger(LivingEntity entity) {
        Direction direction = this.getDirection();
        // Tried in the order front, clockwise, counter-clockwise, back. The first safe spot is
        // returned raised by 0.25, and the base behaviour is used if none is safe.
        Direction[] offsets = {direction, direction.getClockWise(), direction.getCounterClockWise(), direction.getOpposite()};
        for (Direction dir : offsets) {
            Vec3 safeVec = DismountHelper.findSafeDismountLocation(
                    entity.getType(), this.level(),
                    this.blockPosition().relative(dir), false);
            if (safeVec != null) return safeVec.add(0.0, 0.25, 0.0);
        }
        return super.getDismountLocationForPassenger(entity);
    }

    /**
     * Turns the rider to face the way the seat faces when they sit down.
     */
    @Override
    protected void addPassenger(Entity passenger) {
        super.addPassenger(passenger);
        passenger.setYBodyRot(this.getYRot());
    }
}

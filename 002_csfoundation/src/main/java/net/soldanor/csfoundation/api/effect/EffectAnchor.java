package net.soldanor.csfoundation.api.effect;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

/**
 * What a tracked effect is pinned to, resolved through a {@link Level}: an entity anchor follows
 * its entity's eye position and view rotation; a block or world anchor is a fixed point with
 * identity framing.
 */
public sealed interface EffectAnchor permits EffectAnchor.EntityAnchor, EffectAnchor.BlockAnchor,
        EffectAnchor.WorldAnchor {

    static EffectAnchor entity(Entity entity) {
        return new EntityAnchor(entity.getId());
    }

    static EffectAnchor block(BlockPos pos) {
        return new BlockAnchor(pos);
    }

    static EffectAnchor world(Vec3 point) {
        return new WorldAnchor(point);
    }

    /** World position to pin to this frame. */
    Vec3 position(Level level, float partialTick);

    /** Frame rotation written into {@code dest}. */
    void frameInto(Level level, float partialTick, Quaternionf dest);

    /** Whether the anchor still exists; entity anchors die with their entity. */
    boolean isAlive(Level level);

    /**
     * The entity is looked up on every call, so a vanished entity gives origin position and
     * identity rotation instead of an error.
     */
    record EntityAnchor(int entityId) implements EffectAnchor {
        @Override
        public Vec3 position(Level level, float partialTick) {
            Entity entity = level.getEntity(entityId);
            // With no entity the position falls back to the origin, so callers should check
            // isAlive first.
            return entity == null ? Vec3.ZERO : entity.getEyePosition(partialTick);
        }

        @Override
        public void frameInto(Level level, float partialTick, Quaternionf dest) {
            Entity entity = level.getEntity(entityId);
            if (entity == null) {
                dest.identity();
                return;
            }
            // view yaw (negated) and pitch of the entity, no roll
            dest.rotationYXZ(-entity.getViewYRot(partialTick) * Mth.DEG_TO_RAD,
                    entity.getViewXRot(partialTick) * Mth.DEG_TO_RAD, 0f);
        }

        @Override
        public boolean isAlive(Level level) {
            Entity entity = level.getEntity(entityId);
            // A removed entity can still be found by id, so both checks are needed.
            return entity != null && !entity.isRemoved();
        }
    }

    record BlockAnchor(BlockPos pos) implements EffectAnchor {
        @Override
        public Vec3 position(Level level, float partialTick) {
            return Vec3.atCenterOf(pos);
        }

        @Override
        public void frameInto(Level level, float partialTick, Quaternionf dest) {
            dest.identity();
        }

        @Override
        public boolean isAlive(Level level) {
            // A block anchor counts as gone once its chunk is unloaded, not when the block
            // changes.
            return level.isLoaded(pos);
        }
    }

    record WorldAnchor(Vec3 point) implements EffectAnchor {
        @Override
        public Vec3 position(Level level, float partialTick) {
            return point;
        }

        @Override
        public void frameInto(Level level, float partialTick, Quaternionf dest) {
            dest.identity();
        }

        @Override
        public boolean isAlive(Level level) {
            // World points never expire.
            return true;
        }
    }
}

package net.soldanor.csfoundation.core.effect.render;

import net.soldanor.csfoundation.api.effect.EffectAnchor;
import net.soldanor.csfoundation.api.effect.MotionDefinition;
import net.soldanor.csfoundation.api.effect.RotationSource;
import net.soldanor.csfoundation.api.effect.SpawnShape;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * A particle's motion and anchoring state: velocity with drag and acceleration, the spawn offset (a fixed
 * {@code bodyOffset}, else a spawn {@code radius} by {@code SpawnShape}), the {@code RotationSource} frames,
 * free flight, momentum and orbit.
 */
final class HdrMotion {

    private final MotionDefinition config;
    private final int lifetime;
    // Per-particle 0..2π orbit start angle, rolled once at spawn.
    private final float startAngle;
    /**
     * The entity-local spawn position ({@code bodyOffset}, else a spawn-{@code radius} offset by shape, else
     * zero), rotated per frame by the anchor frame and folded into the composed position.
     */
    private final Vec3 spawnLocalOffset;
    /**
     * Per-frame anchor rotation, filled by {@link #updateFrame}. One reused frame and scratch vector avoid
     * allocating per frame.
     */
    private final Quaternionf frame = new Quaternionf();
    private final Vector3f scratchOffset = new Vector3f();
    private Vec3 velocity;
    /** Accumulated velocity for momentum particles, advanced once per tick. */
    private Vec3 momentum = Vec3.ZERO;
    private Vec3 previousMomentum = Vec3.ZERO;

    HdrMotion(
        final MotionDefinition config,
        final float spawnRadius,
        final float spawnSpreadAxis,
        final SpawnShape spawnShape,
        final int lifetime,
        final net.minecraft.util.RandomSource random
    ) {
        this.config = config;
        this.lifetime = lifetime;
        // Per-particle initial velocity: the base plus a uniform offset of up to ±randomVelocity per axis.
        Vec3 startVelocity = config.velocity();
        if (config.randomVelocity() > 0.0F) {
            startVelocity = startVelocity.add(randomSpread(random, config.randomVelocity()));
        }
        this.velocity = startVelocity;
        // Mth.TWO_PI scales the draw to [0, 2π), so orbits start at spread-out phases.
        this.startAngle = random.nextFloat() * (Mth.TWO_PI);
        // A fixed bodyOffset wins over a random radius spawn.
        if (config.bodyOffset().lengthSqr() > 0) {
            this.spawnLocalOffset = config.bodyOffset();
        } else if (spawnRadius > 0.0F && spawnShape == SpawnShape.SPHERE) {
            this.spawnLocalOffset = sphereOffset(random, spawnRadius, spawnSpreadAxis);
        } else if (spawnRadius > 0.0F) {
            this.spawnLocalOffset = randomSpread(random, spawnRadius);
        } else {
            this.spawnLocalOffset = Vec3.ZERO;
        }
    }

    /**
     * A {@link SpawnShape#SPHERE} shell point: a random direction scaled to {@code baseRadius} ±
     * {@code radiusSpread}, never below zero.
     */
    private static Vec3 sphereOffset(final net.minecraft.util.RandomSource random, final float baseRadius, final float radiusSpread) {
        // With baseRadius 1 and radiusSpread 0.25, r falls in [0.75, 1.25).
        final double r = baseRadius + (random.nextDouble() - 0.5D) * radiusSpread * 2.0D;
        // Uniform direction over the sphere: z in [-1,1], azimuth in [0,2π).
        final double z = random.nextDouble() * 2.0D - 1.0D;
        final double azimuth = random.nextDouble() * Mth.TWO_PI;
        // Choosing z uniformly and scaling the ring by sqrt(1 - z²) spreads points evenly over the
        // sphere's area instead of bunching them at the poles.
        final double ring = Math.sqrt(1.0D - z * z);
        // Clamping r at zero keeps a wide spread from flipping the point to the opposite side.
        return new Vec3(ring * Math.cos(azimuth), z, ring * Math.sin(azimuth)).scale(Math.max(r, 0.0D));
    }

    /**
     * Each component uniformly in ±{@code extent}: the per-particle jitter behind {@code randomVelocity} and the
     * spawn fill behind {@code radius}. Only ever called when the knob is positive.
     */
    private static Vec3 randomSpread(final net.minecraft.util.RandomSource random, final float extent) {
        return new Vec3(
            (random.nextDouble() - 0.5D) * extent * 2.0D,
            (random.nextDouble() - 0.5D) * extent * 2.0D,
            (random.nextDouble() - 0.5D) * extent * 2.0D
        );
    }

    boolean isFree() {
        return config.free();
    }

    /** The spawn offset rotated by the current anchor frame, or zero when there is no offset. */
    Vec3 rotatedOffset(final EffectAnchor anchor, final Level level, final float partialTick) {
        // A zero offset skips updateFrame, so in that case frame() still holds the rotation from
        // the last update.
        if (spawnLocalOffset.lengthSqr() <= 0.0D) {
            return Vec3.ZERO;
        }
        updateFrame(anchor, level, partialTick);
        // Floats suffice for the rotation; the precision loss is well below particle scale.
        scratchOffset.set((float) spawnLocalOffset.x, (float) spawnLocalOffset.y, (float) spawnLocalOffset.z).rotate(frame);
        return new Vec3(scratchOffset.x, scratchOffset.y, scratchOffset.z);
    }

    Quaternionf frame() {
        return frame;
    }

    /** The next free-flight position from the current one; advances the velocity afterwards. */
    Vec3 freePosition(final Vec3 currentPosition) {
        // The move uses the velocity from before this tick, and drag and acceleration apply from
        // the next tick on.
        final Vec3 next = currentPosition.add(velocity);
        integrate();
        return next;
    }

    /** Advances the momentum of anchored momentum particles by one tick. */
    void tick() {
        if (config.free()) {
            return;
        }
        if (!config.momentum()) {
            return;
        }
        // The old value is kept so anchoredPosition can lerp between ticks by partialTick.
        previousMomentum = momentum;
        momentum = momentum.add(velocity);
        integrate();
    }

    Vec3 anchoredPosition(final EffectAnchor anchor, final Level level, final float partialTick, final float ageTicks) {
        updateFrame(anchor, level, partialTick);
        Vec3 offset = spawnLocalOffset;
        if (config.converge() > 0.0F) {
            // At converge 1 the offset shrinks linearly to zero at age == lifetime; with converge
            // 0.5 it reaches half. Values above 1 push it through the centre.
            offset = offset.scale(1.0D - (ageTicks / lifetime) * config.converge());
        }
        scratchOffset.set((float) offset.x, (float) offset.y, (float) offset.z).rotate(frame);

        Vec3 position = origin(anchor, level, partialTick).add(scratchOffset.x, scratchOffset.y, scratchOffset.z);
        if (config.momentum()) {
            position = position.add(previousMomentum.lerp(momentum, partialTick));
        }
        if (config.orbit().radius() > 0.0F) {
            final double angle = startAngle + config.orbit().speed() * ageTicks;
            // The orbit lies in the world XZ plane, not the anchor frame; speed is in radians per
            // tick.
            position = position.add(Math.cos(angle) * config.orbit().radius(), 0.0D, Math.sin(angle) * config.orbit().radius());
        }
        return position;
    }

    private void integrate() {
        // Drag multiplies first: with drag 0.9 and acceleration -0.04 on y, a y velocity of 1
        // becomes 0.86.
        velocity = velocity.scale(config.drag()).add(config.acceleration());
    }

    /**
     * The anchor point: an entity's body centre when {@code bodyRelative}, a point {@code followDistance} ahead
     * of its eyes when set, else the anchor's own position.
     */
    private Vec3 origin(final EffectAnchor anchor, final Level level, final float partialTick) {
        // When the entity is not in the level, or the anchor is not an entity anchor, the anchor's
        // own position is used.
        if (anchor instanceof EffectAnchor.EntityAnchor(final int entityId)
            && level.getEntity(entityId) instanceof final Entity entity) {
            // Body-relative wins over followDistance.
            if (config.bodyRelative()) {
                // Half the bounding-box height lifts the point from the feet to the body centre.
                return entity.getPosition(partialTick).add(0.0D, entity.getBbHeight() / 2.0F, 0.0D);
            }
            if (config.followDistance() != 0.0F) {
                return entity.getEyePosition(partialTick).add(entity.getViewVector(partialTick).scale(config.followDistance()));
            }
        }
        return anchor.position(level, partialTick);
    }

    private void updateFrame(final EffectAnchor anchor, final Level level, final float partialTick) {
        if (anchor instanceof EffectAnchor.EntityAnchor(final int entityId)
            && level.getEntity(entityId) instanceof final Entity entity) {
            if (config.rotation() == RotationSource.BODY) {
                final float bodyYaw = entity instanceof LivingEntity living
                    ? Mth.rotLerp(partialTick, living.yBodyRotO, living.yBodyRot)
                    : entity.getViewYRot(partialTick);
                // Yaw is negated because Minecraft yaw turns the other way around Y from a
                // positive JOML rotation.
                frame.rotationY(-bodyYaw * Mth.DEG_TO_RAD);
                return;
            }
            if (config.rotation() == RotationSource.VIEW_YAW) {
                frame.rotationY(-entity.getViewYRot(partialTick) * Mth.DEG_TO_RAD);
                return;
            }
            // Any other source follows the full view yaw and pitch.
            frame.rotationYXZ(
                -entity.getViewYRot(partialTick) * Mth.DEG_TO_RAD,
                entity.getViewXRot(partialTick) * Mth.DEG_TO_RAD,
                0.0F
            );
            return;
        }
        // Non-entity anchors, and entity anchors whose entity is not in the level, fill the frame
        // themselves.
        anchor.frameInto(level, partialTick, frame);
    }

}

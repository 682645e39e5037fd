package net.soldanor.csfoundation.api.effect;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Set;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.phys.Vec3;

/**
 * Composable per-emitter movement settings.
 *
 * @param offset          base direction (magnitude = push strength)
 * @param velocity        constant velocity added each tick
 * @param acceleration    acceleration added each tick
 * @param drag            per-tick velocity damping (1 = none)
 * @param followDistance  radius around the followed entity
 * @param momentum        inherit the followed entity's velocity
 * @param bodyRelative    recompute the position offset from the entity's rotation each tick
 * @param bodyOffset      local-space position offset (x=right,y=up,z=forward)
 * @param rotation        what drives the local frame for body-relative offsets
 * @param free            don't re-parent to the followed entity each tick
 * @param randomVelocity  when >0, replace the direction with a random-walk of this magnitude
 * @param randomSpread    spawn-direction cone widening (0 none .. 1 fully omnidirectional)
 * @param orbit           circles the followed entity
 * @param converge        acceleration pulling toward the direction's tip point
 */
public record MotionDefinition(
        Vec3 offset,
        Vec3 velocity,
        Vec3 acceleration,
        float drag,
        float followDistance,
        boolean momentum,
        boolean bodyRelative,
        Vec3 bodyOffset,
        RotationSource rotation,
        boolean free,
        float randomVelocity,
        float randomSpread,
        Orbit orbit,
        float converge) {

    /**
     * Drag 1 means no damping, and follow distance 1.5 matches the JSON default; every vector is
     * zero and orbit is off.
     */
    public static final MotionDefinition DEFAULT = new MotionDefinition(
            Vec3.ZERO, Vec3.ZERO, Vec3.ZERO, 1f, 1.5f, false, false, Vec3.ZERO, RotationSource.VIEW, false,
            0f, 0f, Orbit.NONE, 0f);

    /** An orbit around the followed entity. */
    public record Orbit(float radius, float speed) {
        /**
         * Zero radius and speed, meaning no orbit.
         */
        public static final Orbit NONE = new Orbit(0f, 0f);

        public static final Codec<Orbit> CODEC = StrictCodec.strict(RecordCodecBuilder.create(i -> i.group(
                Codec.FLOAT.optionalFieldOf("radius", 0f).forGetter(Orbit::radius),
                Codec.FLOAT.optionalFieldOf("speed", 0f).forGetter(Orbit::speed)
        ).apply(i, Orbit::new)), Set.of("radius", "speed"));
    }

    /**
     * Defaults must stay equal to DEFAULT so that an empty JSON object decodes to DEFAULT.
     */
    private static final Codec<MotionDefinition> RAW = RecordCodecBuilder.create(i -> i.group(
            Vec3.CODEC.optionalFieldOf("offset", Vec3.ZERO).forGetter(MotionDefinition::offset),
            Vec3.CODEC.optionalFieldOf("velocity", Vec3.ZERO).forGetter(MotionDefinition::velocity),
            Vec3.CODEC.optionalFieldOf("acceleration", Vec3.ZERO).forGetter(MotionDefinition::acceleration),
            Codec.FLOAT.optionalFieldOf("drag", 1f).forGetter(MotionDefinition::drag),
            Codec.FLOAT.optionalFieldOf("follow_distance", 1.5f).forGetter(MotionDefinition::followDistance),
            Codec.BOOL.optionalFieldOf("momentum", false).forGetter(MotionDefinition::momentum),
            Codec.BOOL.optionalFieldOf("body_relative", false).forGetter(MotionDefinition::bodyRelative),
            Vec3.CODEC.optionalFieldOf("body_offset", Vec3.ZERO).forGetter(MotionDefinition::bodyOffset),
            RotationSource.CODEC.optionalFieldOf("rotation", RotationSource.VIEW).forGetter(MotionDefinition::rotation),
            Codec.BOOL.optionalFieldOf("free", false).forGetter(MotionDefinition::free),
            Codec.FLOAT.optionalFieldOf("random_velocity", 0f).forGetter(MotionDefinition::randomVelocity),
            Codec.FLOAT.optionalFieldOf("random_spread", 0f).forGetter(MotionDefinition::randomSpread),
            Orbit.CODEC.optionalFieldOf("orbit", Orbit.NONE).forGetter(MotionDefinition::orbit),
            Codec.FLOAT.optionalFieldOf("converge", 0f).forGetter(MotionDefinition::converge)
    ).apply(i, MotionDefinition::new));

    /**
     * Every JSON field name in RAW must appear here, including orbit; a missing one rejects valid
     * files.
     */
    public static final Codec<MotionDefinition> CODEC = StrictCodec.strict(RAW,
            Set.of("offset", "velocity", "acceleration", "drag", "follow_distance", "momentum",
                    "body_relative", "body_offset", "rotation", "free", "random_velocity", "random_spread",
                    "orbit", "converge"));

    public static final StreamCodec<RegistryFriendlyByteBuf, MotionDefinition> STREAM_CODEC =
            StreamCodec.of(MotionDefinition::write, MotionDefinition::read);

    /**
     * 14 fields in a fixed order; write and read must change together. Each Vec3 takes 24 bytes as
     * three doubles.
     */
    private static void write(RegistryFriendlyByteBuf buf, MotionDefinition m) {
        writeVec(buf, m.offset());
        writeVec(buf, m.velocity());
        writeVec(buf, m.acceleration());
        buf.writeFloat(m.drag());
        buf.writeFloat(m.followDistance());
        buf.writeBoolean(m.momentum());
        buf.writeBoolean(m.bodyRelative());
        writeVec(buf, m.bodyOffset());
        // RotationSource goes as its ordinal byte, so reordering its constants changes the wire
        // meaning.
        buf.writeByte(m.rotation().ordinal());
        buf.writeBoolean(m.free());
        buf.writeFloat(m.randomVelocity());
        buf.writeFloat(m.randomSpread());
        // Orbit is flattened to radius then speed, with no tag or length.
        buf.writeFloat(m.orbit().radius());
        buf.writeFloat(m.orbit().speed());
        buf.writeFloat(m.converge());
    }

    private static MotionDefinition read(RegistryFriendlyByteBuf buf) {
        // Constructor arguments are evaluated left to right, so this read order mirrors write;
        // rearranging them silently swaps fields.
        return new MotionDefinition(readVec(buf), readVec(buf), readVec(buf), buf.readFloat(), buf.readFloat(),
                buf.readBoolean(), buf.readBoolean(), readVec(buf), RotationSource.values()[buf.readByte()],
                buf.readBoolean(), buf.readFloat(), buf.readFloat(),
                new Orbit(buf.readFloat(), buf.readFloat()), buf.readFloat());
    }

    private static void writeVec(RegistryFriendlyByteBuf buf, Vec3 v) {
        buf.writeDouble(v.x);
        buf.writeDouble(v.y);
        buf.writeDouble(v.z);
    }

    private static Vec3 readVec(RegistryFriendlyByteBuf buf) {
        return new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble());
    }
}

/*
 * Holds the per-cast adjustments for an effect and sends them over the network as a fixed sequence
 * of fields. DEFAULT and a fresh Builder start from the same values, so a builder whose setters
 * are never called builds a record equal to DEFAULT.
 */
package net.soldanor.csfoundation.api.effect;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.phys.Vec3;

/**
 * Per-cast parameters sent with the cast. Every field has an identity default ({@link #DEFAULT}).
 */
public record EffectParams(Vec3 offset, float rotationDegrees, float scale, float intensity,
        float radius, float spread, AnchorLossPolicy anchorLoss, int delayTicks) {

    public static final EffectParams DEFAULT = new EffectParams(Vec3.ZERO, 0f, 1f, 1f, 0f, 0f,
            AnchorLossPolicy.CUT, 0);

    public static final StreamCodec<RegistryFriendlyByteBuf, EffectParams> STREAM_CODEC =
            StreamCodec.of(EffectParams::write, EffectParams::read);

    /**
     * The field order here is the wire format: three doubles for the offset, five floats, one byte
     * for the anchor-loss ordinal, then a VarInt delay. Nothing in the stream labels the fields,
     * so read must consume them in exactly this order.
     */
    private static void write(RegistryFriendlyByteBuf buf, EffectParams params) {
        buf.writeDouble(params.offset.x);
        buf.writeDouble(params.offset.y);
        buf.writeDouble(params.offset.z);
        buf.writeFloat(params.rotationDegrees);
        buf.writeFloat(params.scale);
        buf.writeFloat(params.intensity);
        buf.writeFloat(params.radius);
        buf.writeFloat(params.spread);
        buf.writeByte(params.anchorLoss.ordinal());
        buf.writeVarInt(params.delayTicks);
    }

    private static EffectParams read(RegistryFriendlyByteBuf buf) {
        // Arguments are evaluated left to right, so the five readFloat calls fill rotationDegrees,
        // scale, intensity, radius and spread in the order write sent them.
        return new EffectParams(
                new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble()),
                buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readFloat(),
                readAnchorLoss(buf),
                buf.readVarInt());
    }

    private static AnchorLossPolicy readAnchorLoss(RegistryFriendlyByteBuf buf) {
        // readByte is signed, so a corrupted byte can arrive negative, and both ends of the range
        // are checked. With the two current policies, 0 gives CUT, 1 gives DRAIN, and 2 or -1
        // throws.
        int ordinal = buf.readByte();
        AnchorLossPolicy[] values = AnchorLossPolicy.values();
        if (ordinal < 0 || ordinal >= values.length) {
            throw new IllegalArgumentException("Bad anchor loss policy " + ordinal);
        }
        return values[ordinal];
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each setter overwrites one field and returns the same builder for chaining. build() copies
     * the current values into a new record, so changing the builder afterwards leaves records
     * already built untouched.
     */
    public static final class Builder {
        private Vec3 offset = Vec3.ZERO;
        private float rotationDegrees = 0f;
        private float scale = 1f;
        private float intensity = 1f;
        private float radius = 0f;
        private float spread = 0f;
        private AnchorLossPolicy anchorLoss = AnchorLossPolicy.CUT;
        private int delayTicks = 0;

        public Builder offset(Vec3 v) {
            this.offset = v;
            return this;
        }

        public Builder rotation(float degrees) {
            this.rotationDegrees = degrees;
            return this;
        }

        public Builder scale(float s) {
            this.scale = s;
            return this;
        }

        public Builder intensity(float i) {
            this.intensity = i;
            return this;
        }

        public Builder radius(float r) {
            this.radius = r;
            return this;
        }

        public Builder spread(float s) {
            this.spread = s;
            return this;
        }

        public Builder anchorLoss(AnchorLossPolicy p) {
            this.anchorLoss = p;
            return this;
        }

        public Builder delay(int ticks) {
            this.delayTicks = ticks;
            return this;
        }

        public EffectParams build() {
            return new EffectParams(offset, rotationDegrees, scale, intensity, radius, spread,
                    anchorLoss, delayTicks);
        }
    }
}

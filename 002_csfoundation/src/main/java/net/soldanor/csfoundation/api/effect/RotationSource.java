package net.soldanor.csfoundation.api.effect;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import java.util.Locale;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.ByIdMap;
import net.minecraft.util.StringRepresentable;

/** Which entity rotation drives a body-relative position offset. */
public enum RotationSource implements StringRepresentable {
    /** Full view orientation (yaw + pitch): follows where you look. */
    VIEW,
    /** Yaw only: stays aligned with the body while ignoring up/down look. */
    VIEW_YAW,
    /** The tracked entity's body yaw, ignoring where you look. */
    BODY;

    /**
     * JSON uses lowercase names such as "view_yaw".
     */
    public static final Codec<RotationSource> CODEC = StringRepresentable.fromEnum(RotationSource::values);
    /**
     * An out-of-range id on the wire decodes as VIEW instead of failing.
     */
    public static final StreamCodec<ByteBuf, RotationSource> STREAM_CODEC =
            ByteBufCodecs.idMapper(ByIdMap.continuous(RotationSource::ordinal, values(), ByIdMap.OutOfBoundsStrategy.ZERO), RotationSource::ordinal);

    @Override
    public String getSerializedName() {
        // The serialized name is the JSON spelling, so renaming a constant breaks data files.
        return name().toLowerCase(Locale.ROOT);
    }
}

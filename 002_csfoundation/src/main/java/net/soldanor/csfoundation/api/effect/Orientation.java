package net.soldanor.csfoundation.api.effect;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import java.util.Locale;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.ByIdMap;
import net.minecraft.util.StringRepresentable;

/** How a particle quad is oriented. */
public enum Orientation implements StringRepresentable {
    /** Always billboarded to face the camera. */
    CAMERA,
    /** Oriented relative to the particle's anchor. */
    ANCHOR;

    /**
     * JSON names are the lowercase constant names from getSerializedName.
     */
    public static final Codec<Orientation> CODEC = StringRepresentable.fromEnum(Orientation::values);
    /**
     * An id out of range decodes as CAMERA instead of throwing.
     */
    public static final StreamCodec<ByteBuf, Orientation> STREAM_CODEC =
            ByteBufCodecs.idMapper(ByIdMap.continuous(Orientation::ordinal, values(), ByIdMap.OutOfBoundsStrategy.ZERO), Orientation::ordinal);

    @Override
    public String getSerializedName() {
        // Lowercase names are the JSON spelling, so renaming a constant breaks existing JSON.
        return name().toLowerCase(Locale.ROOT);
    }
}

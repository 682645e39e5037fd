package net.soldanor.csfoundation.api.effect;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import java.util.Locale;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.ByIdMap;
import net.minecraft.util.StringRepresentable;

/**
 * How an emitter picks spawn points.
 */
public enum SpawnShape implements StringRepresentable {
    /** No positional spread: everything spawns exactly at the emit point. */
    POINT,
    /** Positions/directions derived from the entity's body. */
    BODY,
    /** Random points on a sphere around the emit point. */
    SPHERE;

    /**
     * JSON names are the lowercase constant names.
     */
    public static final Codec<SpawnShape> CODEC = StringRepresentable.fromEnum(SpawnShape::values);
    /**
     * A bad id on the wire falls back to POINT.
     */
    public static final StreamCodec<ByteBuf, SpawnShape> STREAM_CODEC =
            ByteBufCodecs.idMapper(ByIdMap.continuous(SpawnShape::ordinal, values(), ByIdMap.OutOfBoundsStrategy.ZERO), SpawnShape::ordinal);

    @Override
    public String getSerializedName() {
        // The lowercase name is the JSON spelling, so renaming a constant breaks data files.
        return name().toLowerCase(Locale.ROOT);
    }
}

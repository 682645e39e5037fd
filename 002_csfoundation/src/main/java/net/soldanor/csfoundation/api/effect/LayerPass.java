package net.soldanor.csfoundation.api.effect;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import java.util.Locale;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.ByIdMap;
import net.minecraft.util.StringRepresentable;

/**
 * Which render pass a layer draws in: sharp, glow, or both. {@code AUTO} defers to the layer's
 * material.
 */
public enum LayerPass implements StringRepresentable {
    SHARP,
    GLOW,
    BOTH,
    /**
     * Ordinals are sent on the wire; append new passes after AUTO so existing ordinals keep their
     * meaning.
     */
    AUTO;

    public static final Codec<LayerPass> CODEC = StringRepresentable.fromEnum(LayerPass::values);

    /**
     * This codec maps unknown ids to SHARP, while LayerDefinition reads passes with its own strict
     * check.
     */
    public static final StreamCodec<ByteBuf, LayerPass> STREAM_CODEC =
            ByteBufCodecs.idMapper(
                    ByIdMap.continuous(Enum::ordinal, values(), ByIdMap.OutOfBoundsStrategy.ZERO),
                    Enum::ordinal);

    @Override
    public String getSerializedName() {
        return name().toLowerCase(Locale.ROOT);
    }
}

/*
 * Names the two blends an effect can use and gives them two codecs: a JSON codec using the
 * lowercase names "normal" and "additive", and a network codec that sends the ordinal.
 */
package net.soldanor.csfoundation.api.effect;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import java.util.Locale;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.ByIdMap;
import net.minecraft.util.StringRepresentable;

/**
 * The blend an effect draws with: {@code NORMAL} is alpha blending, {@code ADDITIVE}
 * sums colours.
 */
public enum BlendMode implements StringRepresentable {
    NORMAL,
    ADDITIVE;

    public static final Codec<BlendMode> CODEC = StringRepresentable.fromEnum(BlendMode::values);

    /**
     * An id outside the known ordinals decodes to NORMAL, ordinal 0, instead of failing.
     */
    public static final StreamCodec<ByteBuf, BlendMode> STREAM_CODEC =
            ByteBufCodecs.idMapper(
                    ByIdMap.continuous(Enum::ordinal, values(), ByIdMap.OutOfBoundsStrategy.ZERO),
                    Enum::ordinal);

    @Override
    public String getSerializedName() {
        return name().toLowerCase(Locale.ROOT);
    }
}

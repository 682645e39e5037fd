/*
 * Side of the body a limb sits on; CODEC stores the constant's name, so an unknown name makes
 * valueOf throw, while STREAM_CODEC uses the buffer's enum encoding.
 */
package net.soldanor.csfoundation.core.data.limb;

import com.mojang.serialization.Codec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public enum HandSide {
    LEFT,
    RIGHT,
    NONE;

    public static final Codec<HandSide> CODEC = Codec.STRING.xmap(HandSide::valueOf, Enum::name);

    public static final StreamCodec<RegistryFriendlyByteBuf, HandSide> STREAM_CODEC = StreamCodec.of(
            (buf, side) -> buf.writeEnum(side),
            buf -> buf.readEnum(HandSide.class)
    );
}

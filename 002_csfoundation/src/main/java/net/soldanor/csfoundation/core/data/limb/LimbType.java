/*
 * Body region a limb belongs to; CODEC stores the constant's name, so a renamed constant no longer
 * decodes from stored names, while STREAM_CODEC uses the buffer's enum encoding.
 */
package net.soldanor.csfoundation.core.data.limb;

import com.mojang.serialization.Codec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public enum LimbType {
    ARM,
    LEG,
    HEAD,
    TORSO;

    public static final Codec<LimbType> CODEC = Codec.STRING.xmap(LimbType::valueOf, Enum::name);

    public static final StreamCodec<RegistryFriendlyByteBuf, LimbType> STREAM_CODEC = StreamCodec.of(
            (buf, type) -> buf.writeEnum(type),
            buf -> buf.readEnum(LimbType.class)
    );
}

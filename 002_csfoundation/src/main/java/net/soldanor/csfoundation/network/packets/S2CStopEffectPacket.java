/*
 * Server message telling clients to stop an effect, identified by its id and an anchor payload,
 * with a drain flag. ClientEffectReceiver passes it to ClientEffectRuntime on the client thread.
 */
package net.soldanor.csfoundation.network.packets;

import net.soldanor.csfoundation.api.effect.AnchorPayload;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record S2CStopEffectPacket(
        ResourceLocation effectId,
        AnchorPayload anchor,
        boolean drain
) implements CustomPacketPayload {

    public static final Type<S2CStopEffectPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("csfoundation", "s2c_stop_effect"));

    /**
     * Encodes the id, anchor and drain flag in that order. It uses the same anchor codec as the
     * play packet, so both packets encode an anchor identically.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, S2CStopEffectPacket> STREAM_CODEC = StreamCodec.composite(
            ResourceLocation.STREAM_CODEC, S2CStopEffectPacket::effectId,
            AnchorPayload.STREAM_CODEC, S2CStopEffectPacket::anchor,
            ByteBufCodecs.BOOL, S2CStopEffectPacket::drain,
            S2CStopEffectPacket::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}

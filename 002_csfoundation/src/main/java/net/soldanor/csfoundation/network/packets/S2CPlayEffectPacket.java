/*
 * Server message asking clients to play an effect, carrying the effect's id, an anchor payload,
 * effect parameters and an int seed. ClientEffectReceiver hands it to ClientEffectRuntime on the
 * client thread.
 */
package net.soldanor.csfoundation.network.packets;

import net.soldanor.csfoundation.api.effect.AnchorPayload;
import net.soldanor.csfoundation.api.effect.EffectParams;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record S2CPlayEffectPacket(
        ResourceLocation effectId,
        AnchorPayload anchor,
        EffectParams params,
        int seed
) implements CustomPacketPayload {

    public static final Type<S2CPlayEffectPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("csfoundation", "s2c_play_effect"));

    /**
     * The seed is written as a VarInt. Small non-negative seeds take fewer bytes, while any
     * negative seed takes the full five bytes.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, S2CPlayEffectPacket> STREAM_CODEC = StreamCodec.composite(
            ResourceLocation.STREAM_CODEC, S2CPlayEffectPacket::effectId,
            AnchorPayload.STREAM_CODEC, S2CPlayEffectPacket::anchor,
            EffectParams.STREAM_CODEC, S2CPlayEffectPacket::params,
            ByteBufCodecs.VAR_INT, S2CPlayEffectPacket::seed,
            S2CPlayEffectPacket::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}

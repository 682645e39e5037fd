/*
 * Server message carrying a relay block's position, current channel and lockdown flag; LibNetwork
 * passes it to ClientRelayState on the client.
 */
package net.soldanor.csfoundation.network.packets;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record S2COpenRelayScreenPacket(BlockPos pos, String channel, boolean lockdownMode) implements CustomPacketPayload {
    public static final Type<S2COpenRelayScreenPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("csfoundation", "s2c_open_relay_screen"));
    /**
     * Fields are written and read in the order position, channel string, boolean. Changing the
     * order or a codec on one side alone breaks decoding.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, S2COpenRelayScreenPacket> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, S2COpenRelayScreenPacket::pos,
            ByteBufCodecs.STRING_UTF8, S2COpenRelayScreenPacket::channel,
            ByteBufCodecs.BOOL, S2COpenRelayScreenPacket::lockdownMode,
            S2COpenRelayScreenPacket::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}

/*
 * Handles a client request to set the channel name of a network block entity at a position. The
 * server handler runs on the game thread and ignores players more than 8 blocks away by squared
 * block distance. It shortens the name to 32 characters before passing it to setChannel.
 */
package net.soldanor.csfoundation.network.packets;

import net.soldanor.csfoundation.api.blockentities.NetworkBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record C2SSetRelayChannelPacket(BlockPos pos, String channel) implements CustomPacketPayload {
    public static final Type<C2SSetRelayChannelPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("csfoundation", "c2s_set_relay_channel"));
    public static final StreamCodec<RegistryFriendlyByteBuf, C2SSetRelayChannelPacket> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, C2SSetRelayChannelPacket::pos,
            ByteBufCodecs.STRING_UTF8, C2SSetRelayChannelPacket::channel,
            C2SSetRelayChannelPacket::new
    );

    /**
     * Longer names are cut rather than rejected: a 40-character name keeps its first 32
     * characters.
     */
    private static final int MAX_CHANNEL_LENGTH = 32;
    private static final double MAX_INTERACTION_DISTANCE_SQUARED = 64D;

    public void handle(IPayloadContext context) {
        // enqueueWork moves the block-entity lookup and change from the network thread onto the
        // server thread.
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {
                // Ignore requests from players too far from the block
                if (player.blockPosition().distSqr(this.pos) > MAX_INTERACTION_DISTANCE_SQUARED) return;

                // Any NetworkBlockEntity is accepted. A position without one makes the request do
                // nothing.
                if (player.level().getBlockEntity(this.pos) instanceof NetworkBlockEntity node) {
                    String newChannel = this.channel;
                    if (newChannel.length() > MAX_CHANNEL_LENGTH) newChannel = newChannel.substring(0, MAX_CHANNEL_LENGTH);
                    node.setChannel(newChannel);
                }
            }
        });
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}

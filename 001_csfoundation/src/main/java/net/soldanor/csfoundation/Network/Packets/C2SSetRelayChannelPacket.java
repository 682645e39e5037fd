/*
 * Client-to-server request that sets the channel name of the input or output block entity at a
 * position. It uses the same sender and 64.0 threshold checks as the lockdown packet and sends no
 * feedback message.
 */
package net.soldanor.csfoundation.Network.Packets;

import java.util.function.Supplier;

import net.soldanor.csfoundation.API.BlockEntities.NetworkInputBlockEntity;
import net.soldanor.csfoundation.API.BlockEntities.NetworkOutputBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class C2SSetRelayChannelPacket {

    private static final double MAX_REACH_SQUARED = 64.0;

    private final BlockPos pos;
    private final String channel;

    public C2SSetRelayChannelPacket(BlockPos pos, String channel) {
        this.pos = pos;
        // Null becomes an empty string, so toBytes always has a non-null string to write.
        this.channel = channel == null ? "" : channel;
    }

    public static C2SSetRelayChannelPacket fromBytes(FriendlyByteBuf buf) {
        // This read and the write in toBytes both pass 64 as the limit, as does
        // S2COpenRelayScreenPacket; keep all of them equal.
        return new C2SSetRelayChannelPacket(buf.m_130135_(), buf.m_130136_(64));
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.m_130072_(channel, 64);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // The checks and lookup run inside enqueueWork, so they happen later, while
        // setPacketHandled below is called immediately.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;
            if (player.m_20183_().m_123331_(pos) > MAX_REACH_SQUARED) return;

            BlockEntity be = player.m_9236_().m_7702_(pos);
            if (be instanceof NetworkInputBlockEntity inputBe) {
                inputBe.setChannel(channel);
            } else if (be instanceof NetworkOutputBlockEntity outputBe) {
                outputBe.setChannel(channel);
            }
        });
        context.setPacketHandled(true);
    }
}

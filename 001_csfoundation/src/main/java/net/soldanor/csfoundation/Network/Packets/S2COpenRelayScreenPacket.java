/*
 * Server-to-client packet carrying a position, a channel name and a lockdown flag; on the client
 * it opens a NetworkRelayInputScreen built from those three values. Encoding writes the position,
 * the channel (limit 64) and the flag in that order, and fromBytes reads them back in the same
 * order.
 */
package net.soldanor.csfoundation.Network.Packets;

import java.util.function.Supplier;

import net.soldanor.csfoundation.Client.Screens.NetworkRelayInputScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class S2COpenRelayScreenPacket {

    private final BlockPos pos;
    private final String channel;
    private final boolean lockdownMode;

    public S2COpenRelayScreenPacket(BlockPos pos, String channel, boolean lockdownMode) {
        this.pos = pos;
        this.channel = channel == null ? "" : channel;
        this.lockdownMode = lockdownMode;
    }

    public static S2COpenRelayScreenPacket fromBytes(FriendlyByteBuf buf) {
        return new S2COpenRelayScreenPacket(buf.m_130135_(), buf.m_130136_(64), buf.readBoolean());
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.m_130072_(channel, 64);
        buf.writeBoolean(lockdownMode);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // The nested supplier means ClientHandler is only touched when running on Dist.CLIENT, so
        // this client-only class is not loaded on a dedicated server.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () ->
                () -> ClientHandler.handle(pos, channel, lockdownMode)));
        context.setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static class ClientHandler {
        private static void handle(BlockPos pos, String channel, boolean lockdownMode) {
            Minecraft mc = Minecraft.m_91087_();
            // When f_91074_ is null, no screen is opened and the packet's data is discarded.
            if (mc.f_91074_ == null) return;
            mc.m_91152_(new NetworkRelayInputScreen(pos, channel, lockdownMode));
        }
    }
}

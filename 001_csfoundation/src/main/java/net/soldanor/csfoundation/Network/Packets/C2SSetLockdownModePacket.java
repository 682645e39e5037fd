/*
 * Carries a block position and a lockdown flag from client to server, where the flag is applied to
 * the input or output block entity at that position. handle defers the work to the main thread and
 * drops requests that have no sender or fail the threshold check. It sends a translated message
 * through ActionbarUtil only when lockdown is switched on; switching it off is silent.
 */
package net.soldanor.csfoundation.Network.Packets;

import java.util.function.Supplier;

import net.soldanor.csfoundation.API.BlockEntities.NetworkInputBlockEntity;
import net.soldanor.csfoundation.API.BlockEntities.NetworkOutputBlockEntity;
import net.soldanor.csfoundation.Utility.ActionbarUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class C2SSetLockdownModePacket {

    private static final double MAX_REACH_SQUARED = 64.0;

    private final BlockPos pos;
    private final boolean lockdownMode;

    public C2SSetLockdownModePacket(BlockPos pos, boolean lockdownMode) {
        this.pos = pos;
        this.lockdownMode = lockdownMode;
    }

    public static C2SSetLockdownModePacket fromBytes(FriendlyByteBuf buf) {
        // Reads the position first and the boolean second, the same order toBytes writes them;
        // reordering either side corrupts the packet.
        return new C2SSetLockdownModePacket(buf.m_130135_(), buf.readBoolean());
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.writeBoolean(lockdownMode);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;
            // A value of exactly 64.0 still passes; only larger values drop the request, and no
            // reply is sent.
            if (player.m_20183_().m_123331_(pos) > MAX_REACH_SQUARED) return;

            BlockEntity be = player.m_9236_().m_7702_(pos);
            // The input check comes first, so a block entity that is both an input and an output
            // only gets the input branch; any other block entity, or none, is ignored.
            if (be instanceof NetworkInputBlockEntity inputBe) {
                inputBe.setLockdownMode(lockdownMode);
                if (lockdownMode) {
                    ActionbarUtil.send(player, "message.csfoundation.network_relay.lockdown_input");
                }
            } else if (be instanceof NetworkOutputBlockEntity outputBe) {
                outputBe.setLockdownMode(lockdownMode);
                if (lockdownMode) {
                    ActionbarUtil.send(player, "message.csfoundation.network_relay.lockdown_output");
                }
            }
        });
        context.setPacketHandled(true);
    }
}

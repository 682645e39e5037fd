/*
 * Client-only handlers for the effect play and stop packets. Each one defers its work to the game
 * thread through the payload context's enqueueWork, then hands the packet to ClientEffectRuntime.
 */
package net.soldanor.csfoundation.network;

import net.soldanor.csfoundation.core.effect.ClientEffectRuntime;
import net.soldanor.csfoundation.network.packets.S2CPlayEffectPacket;
import net.soldanor.csfoundation.network.packets.S2CStopEffectPacket;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@OnlyIn(Dist.CLIENT)
public final class ClientEffectReceiver {
    private ClientEffectReceiver() {
    }

    public static void handlePlay(S2CPlayEffectPacket packet, IPayloadContext ctx) {
        ctx.enqueueWork(() -> ClientEffectRuntime.handlePlay(packet));
    }

    public static void handleStop(S2CStopEffectPacket packet, IPayloadContext ctx) {
        ctx.enqueueWork(() -> ClientEffectRuntime.handleStop(packet));
    }
}

/*
 * Opens the network relay screen on the client when the server's open-relay packet arrives,
 * building it from the packet's position, channel and lockdown mode.
 */
package net.soldanor.csfoundation.client.states;

import net.soldanor.csfoundation.client.screens.NetworkRelayScreen;
import net.soldanor.csfoundation.network.packets.S2COpenRelayScreenPacket;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@OnlyIn(Dist.CLIENT)
public final class ClientRelayState {

    private ClientRelayState() {}

    public static void handle(S2COpenRelayScreenPacket packet, IPayloadContext context) {
        // The screen change is queued with enqueueWork so it runs on the main client thread rather
        // than on the thread that delivered the packet.
        context.enqueueWork(() -> {
            Minecraft minecraft = Minecraft.getInstance();
            minecraft.setScreen(new NetworkRelayScreen(
                packet.pos(),
                packet.channel(),
                packet.lockdownMode()
            ));
        });
    }
}

/*
 * Registers the mod's five network payloads on the mod event bus when NeoForge asks for payload
 * handlers. Three go from server to client: opening the relay screen, which goes to
 * ClientRelayState, and playing or stopping an effect, which go to ClientEffectReceiver. Two go
 * from client to server, setting a relay channel or a lockdown mode, and each of these handles
 * itself. Every payload is paired with its own stream codec.
 */
package net.soldanor.csfoundation.network;

import net.soldanor.csfoundation.client.states.ClientRelayState;
import net.soldanor.csfoundation.network.packets.C2SSetLockdownModePacket;
import net.soldanor.csfoundation.network.packets.C2SSetRelayChannelPacket;
import net.soldanor.csfoundation.network.packets.S2COpenRelayScreenPacket;
import net.soldanor.csfoundation.network.packets.S2CPlayEffectPacket;
import net.soldanor.csfoundation.network.packets.S2CStopEffectPacket;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "csfoundation", bus = EventBusSubscriber.Bus.MOD)
public class LibNetwork {
    @SubscribeEvent
    public static void registerPackets(RegisterPayloadHandlersEvent event) {
        // All payloads share the csfoundation namespace and version 1.0. optional() lets a
        // connection go ahead when the other side lacks these payloads.
        PayloadRegistrar registrar = event.registrar("csfoundation").versioned("1.0").optional();

        registrar.playToClient(S2COpenRelayScreenPacket.TYPE, S2COpenRelayScreenPacket.STREAM_CODEC,
                (payload, context) -> ClientRelayState.handle(payload, context));

        registrar.playToServer(C2SSetRelayChannelPacket.TYPE, C2SSetRelayChannelPacket.STREAM_CODEC,
                (payload, context) -> payload.handle(context));

        registrar.playToServer(C2SSetLockdownModePacket.TYPE, C2SSetLockdownModePacket.STREAM_CODEC,
                (payload, context) -> payload.handle(context));

        registrar.playToClient(S2CPlayEffectPacket.TYPE, S2CPlayEffectPacket.STREAM_CODEC,
                (payload, context) -> ClientEffectReceiver.handlePlay(payload, context));

        registrar.playToClient(S2CStopEffectPacket.TYPE, S2CStopEffectPacket.STREAM_CODEC,
                (payload, context) -> ClientEffectReceiver.handleStop(payload, context));
    }
}

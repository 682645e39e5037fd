// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class PacketDistributor {
    private PacketDistributor() {}
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        // Nothing goes over a connection: each payload is handed at once, on the calling thread,
        // to the registered server handler with the player that serverSidePlayer supplies.
        NetworkRegistry.deliver(payload, false, NetworkRegistry.serverSidePlayer.get());
        for (CustomPacketPayload p : payloads) NetworkRegistry.deliver(p, false, NetworkRegistry.serverSidePlayer.get());
    }
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        NetworkRegistry.deliver(payload, true, player);
        for (CustomPacketPayload p : payloads) NetworkRegistry.deliver(p, true, player);
    }
    public static void sendToPlayersInDimension(ServerLevel level, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        for (ServerPlayer player : level.players()) sendToPlayer(player, payload, payloads);
    }
    public static void sendToPlayersNear(ServerLevel level, ServerPlayer excluded, double x, double y, double z, double radius, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        for (ServerPlayer player : level.players())
            if (player != excluded && player.distanceToSqr(x, y, z) < radius * radius) sendToPlayer(player, payload, payloads);
    }
}

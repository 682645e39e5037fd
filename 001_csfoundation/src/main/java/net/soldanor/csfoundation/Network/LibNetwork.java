/*
 * Sets up one Forge SimpleChannel for the mod and binds three packet classes to it: one
 * server-to-client and two client-to-server. Each binding takes the class's fromBytes, toBytes and
 * handle methods, so every packet class must supply all three with matching signatures. init must
 * run on both sides before any packet is sent.
 */
package net.soldanor.csfoundation.Network;

import net.soldanor.csfoundation.Network.Packets.C2SSetLockdownModePacket;
import net.soldanor.csfoundation.Network.Packets.C2SSetRelayChannelPacket;
import net.soldanor.csfoundation.Network.Packets.S2COpenRelayScreenPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class LibNetwork {

    /**
     * Both acceptance predicates compare the remote side's version string to this exact value, so
     * changing it makes peers that still use the old string incompatible.
     */
    private static final String PROTOCOL_VERSION = "1.0";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("csfoundation", "network"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Goes up by one per registration, which gives ids 0, 1 and 2 in declaration order; both sides
     * must register in the same order for the ids to line up.
     */
    private static int packetId = 0;

    public static void init() {
        CHANNEL.messageBuilder(S2COpenRelayScreenPacket.class, packetId++, NetworkDirection.PLAY_TO_CLIENT)
               .decoder(S2COpenRelayScreenPacket::fromBytes)
               .encoder(S2COpenRelayScreenPacket::toBytes)
               .consumerMainThread(S2COpenRelayScreenPacket::handle)
               .add();

        CHANNEL.messageBuilder(C2SSetRelayChannelPacket.class, packetId++, NetworkDirection.PLAY_TO_SERVER)
               .decoder(C2SSetRelayChannelPacket::fromBytes)
               .encoder(C2SSetRelayChannelPacket::toBytes)
               .consumerMainThread(C2SSetRelayChannelPacket::handle)
               .add();

        CHANNEL.messageBuilder(C2SSetLockdownModePacket.class, packetId++, NetworkDirection.PLAY_TO_SERVER)
               .decoder(C2SSetLockdownModePacket::fromBytes)
               .encoder(C2SSetLockdownModePacket::toBytes)
               .consumerMainThread(C2SSetLockdownModePacket::handle)
               .add();
    }
}

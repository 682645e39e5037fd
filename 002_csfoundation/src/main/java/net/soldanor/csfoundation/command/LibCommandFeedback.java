/*
 * Sends one shared success message naming the players a command acted on, with logging enabled so
 * operators also see it.
 */
package net.soldanor.csfoundation.command;

import java.util.Collection;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class LibCommandFeedback {

    private LibCommandFeedback() {}

    public static void send(CommandSourceStack source, Collection<ServerPlayer> players, String action) {
        // An empty collection sends nothing at all.
        if (players.isEmpty()) return;
        // One player is named by display name, and more are summed up as a count; for example,
        // three players gives "Refilled blood for 3 players".
        Component target = players.size() == 1
            ? players.iterator().next().getDisplayName()
            : Component.literal(players.size() + " players");
        source.sendSuccess(
            () -> Component.literal(action + " for ").append(target),
            true);
    }
}

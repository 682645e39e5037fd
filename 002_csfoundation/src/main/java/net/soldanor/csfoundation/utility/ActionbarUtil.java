/*
 * Shows a message on a player's action bar: every overload passes true as displayClientMessage's
 * overlay flag. The last two overloads first build a translatable component from a key and
 * optional format arguments.
 */
package net.soldanor.csfoundation.utility;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ActionbarUtil {

    public static void send(Player player, Component message) {
        player.displayClientMessage(message, true);
    }

    public static void send(Player player, String key) {
        player.displayClientMessage(
            Component.translatable(key),
            true
        );
    }

    public static void send(Player player, String key, Object... args) {
        player.displayClientMessage(
            Component.translatable(key, args),
            true
        );
    }
}

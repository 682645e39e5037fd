/*
 * Sends a message to one player by calling m_5661_ with true, starting from a ready Component, a
 * translation key, or a key plus format arguments.
 */
package net.soldanor.csfoundation.Utility;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ActionbarUtil {

    public static void send(Player player, Component message) {
        player.m_5661_(message, true);
    }

    /**
     * A call with a key and no extra arguments binds to this overload, not to the varargs one.
     */
    public static void send(Player player, String translationKey) {
        player.m_5661_(Component.m_237115_(translationKey), true);
    }

    public static void send(Player player, String translationKey, Object... args) {
        player.m_5661_(Component.m_237110_(translationKey, args), true);
    }
}

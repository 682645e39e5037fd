/*
 * isShiftHeld reads the client Screen's shift state, and addShiftHint appends a gold italic
 * translatable line. Screen is a client class, so callers must run on the client.
 */
package net.soldanor.csfoundation.utility;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class TooltipUtil {

    public static boolean isShiftHeld() {
        return Screen.hasShiftDown();
    }

    public static void addShiftHint(List<Component> tooltip) {
        tooltip.add(Component.translatable("tooltip.csfoundation.shift_info")
                .withStyle(ChatFormatting.GOLD, ChatFormatting.ITALIC));
    }
}

/*
 * Two tooltip helpers: isShiftHeld passes through a static Screen check, and addShiftHint appends
 * the translated tooltip.csfoundation.shift_info line, styled gold and italic, to the end of the
 * given list.
 */
package net.soldanor.csfoundation.Utility;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class TooltipUtil {

    public static boolean isShiftHeld() {
        return Screen.m_96638_();
    }

    public static void addShiftHint(List<Component> components) {
        components.add(Component.m_237115_("tooltip.csfoundation.shift_info")
                .m_130944_(ChatFormatting.GOLD, ChatFormatting.ITALIC));
    }
}

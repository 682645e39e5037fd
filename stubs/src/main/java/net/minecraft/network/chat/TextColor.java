// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.network.chat;

import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;

public final class TextColor {
    private final int value;
    private TextColor(int value) { this.value = value & 0xFFFFFF; }
    public static TextColor fromRgb(int color) { return new TextColor(color); }
    @Nullable public static TextColor fromLegacyFormat(ChatFormatting format) { return format.isColor() ? new TextColor(format.getColor()) : null; }
    public int getValue() { return value; }
    /**
     * This stub always gives six-digit hex, whereas the game serializes a color made from a legacy
     * format by that format's name.
     */
    public String serialize() { return String.format(java.util.Locale.ROOT, "#%06X", value); }
    @Override public boolean equals(Object o) { return o instanceof TextColor t && t.value == value; }
    @Override public int hashCode() { return value; }
    @Override public String toString() { return serialize(); }
}

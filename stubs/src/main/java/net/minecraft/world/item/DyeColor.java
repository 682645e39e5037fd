// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.item;

import javax.annotation.Nullable;
import net.minecraft.world.level.material.MapColor;

public enum DyeColor {
    WHITE(0, "white", 16383998, MapColor.SNOW, 15790320, 16777215),
    ORANGE(1, "orange", 16351261, MapColor.COLOR_ORANGE, 15435844, 16738335),
    MAGENTA(2, "magenta", 13061821, MapColor.COLOR_MAGENTA, 12801229, 16711935),
    LIGHT_BLUE(3, "light_blue", 3847130, MapColor.COLOR_LIGHT_BLUE, 6719955, 10141901),
    YELLOW(4, "yellow", 16701501, MapColor.COLOR_YELLOW, 14602026, 16776960),
    LIME(5, "lime", 8439583, MapColor.COLOR_LIGHT_GREEN, 4312372, 12582656),
    PINK(6, "pink", 15961002, MapColor.COLOR_PINK, 14188952, 16738740),
    GRAY(7, "gray", 4673362, MapColor.COLOR_GRAY, 4408131, 8421504),
    LIGHT_GRAY(8, "light_gray", 10329495, MapColor.COLOR_LIGHT_GRAY, 11250603, 13882323),
    CYAN(9, "cyan", 1481884, MapColor.COLOR_CYAN, 2651799, 65535),
    PURPLE(10, "purple", 8991416, MapColor.COLOR_PURPLE, 8073150, 10494192),
    BLUE(11, "blue", 3949738, MapColor.COLOR_BLUE, 2437522, 255),
    BROWN(12, "brown", 8606770, MapColor.COLOR_BROWN, 5320730, 9127187),
    GREEN(13, "green", 6192150, MapColor.COLOR_GREEN, 3887386, 65280),
    RED(14, "red", 11546150, MapColor.COLOR_RED, 11743532, 16711680),
    BLACK(15, "black", 1908001, MapColor.COLOR_BLACK, 1973019, 0);
    private final int id; private final String name; private final MapColor mapColor; private final int textureDiffuseColor, fireworkColor, textColor;
    DyeColor(int id, String name, int textureDiffuseColor, MapColor mapColor, int fireworkColor, int textColor) {
        this.id = id; this.name = name; this.mapColor = mapColor; this.textColor = textColor; this.textureDiffuseColor = 0xFF000000 | textureDiffuseColor; this.fireworkColor = fireworkColor;
    }
    public int getId() { return id; }
    public String getName() { return name; }
    public int getTextureDiffuseColor() { return textureDiffuseColor; }
    public MapColor getMapColor() { return mapColor; }
    public int getFireworkColor() { return fireworkColor; }
    public int getTextColor() { return textColor; }
    public static DyeColor byId(int id) { return id >= 0 && id < values().length ? values()[id] : WHITE; }
    @Nullable public static DyeColor byName(String name, @Nullable DyeColor fallback) { for (DyeColor c : values()) if (c.name.equals(name)) return c; return fallback; }
    public String getSerializedName() { return name; }
    @Override public String toString() { return name; }
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.levelgen;

import com.google.gson.JsonObject;

public interface VerticalAnchor {
    VerticalAnchor BOTTOM = aboveBottom(0), TOP = belowTop(0);
    static VerticalAnchor absolute(int value) { return new Absolute(value); }
    static VerticalAnchor aboveBottom(int value) { return new AboveBottom(value); }
    static VerticalAnchor belowTop(int value) { return new BelowTop(value); }
    static VerticalAnchor bottom() { return BOTTOM; }
    static VerticalAnchor top() { return TOP; }
    int resolveY(WorldGenerationContext context);
    /**
     * The real interface has no toJson and serialises through a codec that uses these same keys.
     */
    JsonObject toJson();
    private static JsonObject json(String key, int v) { JsonObject o = new JsonObject(); o.addProperty(key, v); return o; }

    record Absolute(int y) implements VerticalAnchor { @Override public int resolveY(WorldGenerationContext context) { return y; } @Override public String toString() { return y + " absolute"; } @Override public JsonObject toJson() { return json("absolute", y); } }
    record AboveBottom(int offset) implements VerticalAnchor { @Override public int resolveY(WorldGenerationContext context) { return context.getMinGenY() + offset; } @Override public String toString() { return offset + " above bottom"; } @Override public JsonObject toJson() { return json("above_bottom", offset); } }
    record BelowTop(int offset) implements VerticalAnchor { @Override public int resolveY(WorldGenerationContext context) { return context.getGenDepth() - 1 + context.getMinGenY() - offset; } @Override public String toString() { return offset + " below top"; } @Override public JsonObject toJson() { return json("below_top", offset); } }
}

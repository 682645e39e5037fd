// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.VerticalAnchor;

public class HeightRangePlacement extends PlacementModifier {
    private final VerticalAnchor minInclusive, maxInclusive; private final boolean triangle;
    private HeightRangePlacement(VerticalAnchor minInclusive, VerticalAnchor maxInclusive, boolean triangle) { this.minInclusive = minInclusive; this.maxInclusive = maxInclusive; this.triangle = triangle; }
    public static HeightRangePlacement uniform(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) { return new HeightRangePlacement(minInclusive, maxInclusive, false); }
    public static HeightRangePlacement triangle(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) { return new HeightRangePlacement(minInclusive, maxInclusive, true); }
    @Override public JsonObject toJson() {
        JsonObject o = type("height_range"), h = new JsonObject();
        h.addProperty("type", triangle ? "minecraft:trapezoid" : "minecraft:uniform"); h.add("min_inclusive", minInclusive.toJson()); h.add("max_inclusive", maxInclusive.toJson());
        o.add("height", h); return o;
    }
    @Override public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos) {
        int min = minInclusive.resolveY(context), max = maxInclusive.resolveY(context), y;
        if (min >= max) y = min;
        else if (!triangle) y = random.nextIntBetweenInclusive(min, max);
        else { int range = max - min, half = range / 2; y = min + random.nextIntBetweenInclusive(0, range - half) + random.nextIntBetweenInclusive(0, half); }
        return Stream.of(new BlockPos(pos.getX(), y, pos.getZ()));
    }
}

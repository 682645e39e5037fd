// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public abstract class PlacementModifier {
    public abstract Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos);
    public JsonObject toJson() { throw new UnsupportedOperationException("No data form for placement modifier " + this); }
    static JsonObject type(String id) { JsonObject o = new JsonObject(); o.addProperty("type", "minecraft:" + id); return o; }
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public class BiomeFilter extends PlacementFilter {
    private static final BiomeFilter INSTANCE = new BiomeFilter();
    public static BiomeFilter biome() { return INSTANCE; }
    @Override public JsonObject toJson() { return type("biome"); }
    /**
     * This stub always lets the position through, unlike Minecraft, which keeps it only when the
     * biome at that position generates the top feature.
     */
    @Override protected boolean shouldPlace(PlacementContext context, RandomSource random, BlockPos pos) { return true; }
}

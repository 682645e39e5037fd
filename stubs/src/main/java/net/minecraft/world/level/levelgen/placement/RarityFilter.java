// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public class RarityFilter extends PlacementFilter {
    private final int chance;
    private RarityFilter(int chance) { this.chance = chance; }
    public static RarityFilter onAverageOnceEvery(int chance) { return new RarityFilter(chance); }
    @Override public JsonObject toJson() { JsonObject o = type("rarity_filter"); o.addProperty("chance", chance); return o; }
    @Override protected boolean shouldPlace(PlacementContext context, RandomSource random, BlockPos pos) { return random.nextFloat() < 1.0F / chance; }
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;

public class BlockPredicateFilter extends PlacementFilter {
    private final BlockPredicate predicate;
    private BlockPredicateFilter(BlockPredicate predicate) { this.predicate = predicate; }
    public static BlockPredicateFilter forPredicate(BlockPredicate predicate) { return new BlockPredicateFilter(predicate); }
    @Override public JsonObject toJson() { JsonObject o = type("block_predicate_filter"); o.add("predicate", predicate.toJson()); return o; }
    @Override protected boolean shouldPlace(PlacementContext context, RandomSource random, BlockPos pos) { return predicate.test(context.getLevel(), pos); }
}

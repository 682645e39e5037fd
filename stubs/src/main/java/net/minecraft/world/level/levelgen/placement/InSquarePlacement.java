// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public class InSquarePlacement extends PlacementModifier {
    private static final InSquarePlacement INSTANCE = new InSquarePlacement();
    public static InSquarePlacement spread() { return INSTANCE; }
    @Override public JsonObject toJson() { return type("in_square"); }
    @Override public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos) { return Stream.of(new BlockPos(pos.getX() + random.nextInt(16), pos.getY(), pos.getZ() + random.nextInt(16))); }
}

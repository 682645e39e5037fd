// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.levelgen.placement;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.WorldGenerationContext;

public class PlacementContext extends WorldGenerationContext {
    private final WorldGenLevel level; private final ChunkGenerator generator; private final Optional<PlacedFeature> topFeature;
    public PlacementContext(WorldGenLevel level, ChunkGenerator generator, Optional<PlacedFeature> topFeature) { super(generator, level); this.level = level; this.generator = generator; this.topFeature = topFeature; }
    public int getHeight(Heightmap.Types heightmap, int x, int z) {
        // The height comes from scanning the column downward from the top of the level, unlike
        // Minecraft, which reads the stored heightmap.
        for (int y = level.getMaxBuildHeight() - 1; y >= level.getMinBuildHeight(); y--) if (heightmap.isOpaque().test(level.getBlockState(new BlockPos(x, y, z)))) return y + 1;
        return level.getMinBuildHeight();
    }
    public int getMinBuildHeight() { return level.getMinBuildHeight(); }
    public BlockState getBlockState(BlockPos pos) { return level.getBlockState(pos); }
    public WorldGenLevel getLevel() { return level; }
    public ChunkGenerator generator() { return generator; }
    public Optional<PlacedFeature> topFeature() { return topFeature; }
}

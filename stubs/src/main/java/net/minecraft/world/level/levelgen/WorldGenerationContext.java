// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.levelgen;

import javax.annotation.Nullable;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class WorldGenerationContext {
    private final int minY, height;
    /**
     * The generator is ignored here; Minecraft also clamps the minimum Y and height to the
     * generator's own values.
     */
    public WorldGenerationContext(@Nullable ChunkGenerator generator, LevelHeightAccessor level) { this.minY = level.getMinBuildHeight(); this.height = level.getHeight(); }
    public int getMinGenY() { return minY; }
    public int getGenDepth() { return height; }
}

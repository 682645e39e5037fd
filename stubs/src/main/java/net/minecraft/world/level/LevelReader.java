// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkAccess;

public interface LevelReader extends BlockAndTintGetter, CollisionGetter, SignalGetter {
    ChunkAccess getChunk(int x, int z);
    default ChunkAccess getChunk(BlockPos pos) { return getChunk(pos.getX() >> 4, pos.getZ() >> 4); }
    boolean hasChunk(int x, int z);
    default boolean hasChunkAt(BlockPos pos) { return hasChunk(pos.getX() >> 4, pos.getZ() >> 4); }
    default boolean hasChunksAt(BlockPos from, BlockPos to) {
        // Ignores Y, unlike Minecraft, which returns false for a box wholly outside build height.
        for (int x = from.getX() >> 4; x <= to.getX() >> 4; x++) for (int z = from.getZ() >> 4; z <= to.getZ() >> 4; z++) if (!hasChunk(x, z)) return false;
        return true;
    }
    default boolean isAreaLoaded(BlockPos center, int range) { return hasChunksAt(center.offset(-range, -range, -range), center.offset(range, range, range)); }
    int getSkyDarken();
    Holder<Biome> getUncachedNoiseBiome(int x, int y, int z);
    /**
     * Skips Minecraft's biome-manager zoom and reads the noise biome at quart coordinates.
     */
    default Holder<Biome> getBiome(BlockPos pos) { return getUncachedNoiseBiome(pos.getX() >> 2, pos.getY() >> 2, pos.getZ() >> 2); }
    boolean isClientSide();
    int getSeaLevel();
    RegistryAccess registryAccess();
    default boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }
    default int getMaxLocalRawBrightness(BlockPos pos) { return getMaxLocalRawBrightness(pos, getSkyDarken()); }
    default int getMaxLocalRawBrightness(BlockPos pos, int amount) { return pos.getX() >= -30000000 && pos.getZ() >= -30000000 && pos.getX() < 30000000 && pos.getZ() < 30000000 ? getRawBrightness(pos, amount) : 15; }
}

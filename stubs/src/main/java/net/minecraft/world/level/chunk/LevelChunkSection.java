// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunkSection {
    private BlockState[] states;
    private short nonEmptyBlockCount, tickingBlockCount;
    public BlockState getBlockState(int x, int y, int z) { BlockState s = states == null ? null : states[(y << 8) | (z << 4) | x]; return s == null ? Blocks.AIR.defaultBlockState() : s; }
    public BlockState setBlockState(int x, int y, int z, BlockState state) {
        if (states == null) states = new BlockState[4096];
        int i = (y << 8) | (z << 4) | x;
        BlockState old = states[i] == null ? Blocks.AIR.defaultBlockState() : states[i];
        states[i] = state;
        // Fluid ticking is not counted here, unlike the real section.
        if (!old.isAir()) { nonEmptyBlockCount--; if (old.isRandomlyTicking()) tickingBlockCount--; }
        if (!state.isAir()) { nonEmptyBlockCount++; if (state.isRandomlyTicking()) tickingBlockCount++; }
        return old;
    }
    public boolean hasOnlyAir() { return nonEmptyBlockCount == 0; }
    public boolean isRandomlyTicking() { return tickingBlockCount > 0; }
}

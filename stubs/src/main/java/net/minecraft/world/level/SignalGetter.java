// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

public interface SignalGetter extends BlockGetter {
    Direction[] DIRECTIONS = Direction.values();
    default int getDirectSignal(BlockPos pos, Direction dir) { return getBlockState(pos).getDirectSignal(this, pos, dir); }
    default int getDirectSignalTo(BlockPos pos) {
        int max = 0;
        for (Direction d : DIRECTIONS) { max = Math.max(max, getDirectSignal(pos.relative(d), d)); if (max >= 15) return max; }
        return max;
    }
    /**
     * With diodesOnly this stub always gives 0, and otherwise it gives the state's weak signal;
     * Minecraft reads a diode's direct signal, a redstone block's 15 and a wire's power.
     */
    default int getControlInputSignal(BlockPos pos, Direction dir, boolean diodesOnly) { BlockState s = getBlockState(pos); return diodesOnly ? 0 : s.getSignal(this, pos, dir); }
    default boolean hasSignal(BlockPos pos, Direction dir) { return getSignal(pos, dir) > 0; }
    default int getSignal(BlockPos pos, Direction dir) {
        BlockState s = getBlockState(pos);
        int i = s.getSignal(this, pos, dir);
        return s.isRedstoneConductor(this, pos) ? Math.max(i, getDirectSignalTo(pos)) : i;
    }
    default boolean hasNeighborSignal(BlockPos pos) {
        for (Direction d : new Direction[]{Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST}) if (getSignal(pos.relative(d), d) > 0) return true;
        return false;
    }
    default int getBestNeighborSignal(BlockPos pos) {
        int max = 0;
        for (Direction d : DIRECTIONS) { int i = getSignal(pos.relative(d), d); if (i >= 15) return 15; max = Math.max(max, i); }
        return max;
    }
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public enum SupportType {
    FULL, CENTER, RIGID;
    public boolean isSupporting(BlockState state, BlockGetter level, BlockPos pos, Direction dir) {
        return covers(state.getBlockSupportShape(level, pos), dir, this == FULL ? 0 : this == CENTER ? 7 / 16.0 : 2 / 16.0);
    }
    /**
     * Each box of the support shape is tested alone, so a face filled only by several boxes
     * together fails here, unlike in the game.
     */
    static boolean covers(VoxelShape s, Direction dir, double lo) {
        double hi = 1 - lo;
        for (AABB b : s.toAabbs()) {
            boolean touches = switch (dir) { case DOWN -> b.minY <= 0; case UP -> b.maxY >= 1; case NORTH -> b.minZ <= 0; case SOUTH -> b.maxZ >= 1; case WEST -> b.minX <= 0; case EAST -> b.maxX >= 1; };
            boolean covers = switch (dir.getAxis()) { case X -> b.minY <= lo && b.maxY >= hi && b.minZ <= lo && b.maxZ >= hi; case Y -> b.minX <= lo && b.maxX >= hi && b.minZ <= lo && b.maxZ >= hi; case Z -> b.minX <= lo && b.maxX >= hi && b.minY <= lo && b.maxY >= hi; };
            if (touches && covers) return true;
        }
        return false;
    }
}

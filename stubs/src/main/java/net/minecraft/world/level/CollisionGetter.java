// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public interface CollisionGetter extends BlockGetter {
    default boolean isUnobstructed(BlockState state, BlockPos pos, CollisionContext ctx) { return true; }
    default boolean isUnobstructed(Entity entity) { return true; }
    default boolean containsAnyLiquid(AABB box) {
        for (int x = (int) Math.floor(box.minX); x < Math.ceil(box.maxX); x++) for (int y = (int) Math.floor(box.minY); y < Math.ceil(box.maxY); y++) for (int z = (int) Math.floor(box.minZ); z < Math.ceil(box.maxZ); z++)
            if (!getFluidState(new BlockPos(x, y, z)).isEmpty()) return true;
        return false;
    }
    /**
     * Always true here, and the other collision checks find nothing, unlike Minecraft, which tests
     * block and entity shapes.
     */
    default boolean noCollision(AABB box) { return true; }
    default Iterable<VoxelShape> getBlockCollisions(Entity entity, AABB box) { return java.util.List.of(); }
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;

public interface CollisionContext {
    CollisionContext EMPTY = new CollisionContext() {};
    static CollisionContext empty() { return EMPTY; }
    /**
     * The entity is ignored and EMPTY is returned, unlike Minecraft, which builds a context from
     * the entity.
     */
    static CollisionContext of(Entity e) { return EMPTY; }
    default boolean isDescending() { return false; }
    default boolean isAbove(VoxelShape shape, BlockPos pos, boolean canAscend) { return false; }
    default boolean isHoldingItem(Item item) { return false; }
}

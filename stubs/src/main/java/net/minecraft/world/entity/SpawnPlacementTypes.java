// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.entity;

import net.minecraft.tags.FluidTags;

public interface SpawnPlacementTypes {
    SpawnPlacementType NO_RESTRICTIONS = (level, pos, type) -> true;
    SpawnPlacementType IN_WATER = (level, pos, type) -> type != null && level.getFluidState(pos).is(FluidTags.WATER);
    SpawnPlacementType IN_LAVA = (level, pos, type) -> type != null && level.getFluidState(pos).is(FluidTags.LAVA);
    /**
     * Unlike Minecraft's ON_GROUND, no world-border or clear-space check on pos.
     */
    SpawnPlacementType ON_GROUND = (level, pos, type) -> type != null && level.getBlockState(pos.below()).isValidSpawn(level, pos.below(), type);
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.entity.vehicle;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.CollisionGetter;
import net.minecraft.world.phys.Vec3;

public class DismountHelper {
    @Nullable
    public static Vec3 findSafeDismountLocation(EntityType<?> entityType, CollisionGetter level, BlockPos pos, boolean onlySafePositions) {
        Vec3 v = Vec3.upFromBottomCenterOf(pos, 0.0);
        // Only this collision test: onlySafePositions and floor height are ignored, unlike
        // vanilla.
        return level.noCollision(entityType.getDimensions().makeBoundingBox(v)) ? v : null;
    }
}

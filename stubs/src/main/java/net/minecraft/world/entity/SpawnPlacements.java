// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.common.StandInHost;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class SpawnPlacements {
    public static SpawnPlacementType getPlacementType(EntityType<?> entityType) { RegisterSpawnPlacementsEvent.Entry e = StandInHost.SPAWN_PLACEMENTS.get(entityType); return e == null ? SpawnPlacementTypes.NO_RESTRICTIONS : e.placementType(); }
    public static boolean isSpawnPositionOk(EntityType<?> entityType, LevelReader level, BlockPos pos) { return getPlacementType(entityType).isSpawnPositionOk(level, pos, entityType); }
    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean checkSpawnRules(EntityType<T> entityType, ServerLevelAccessor serverLevel, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        RegisterSpawnPlacementsEvent.Entry e = StandInHost.SPAWN_PLACEMENTS.get(entityType);
        return e == null || ((SpawnPredicate<T>) e.predicate()).test(entityType, serverLevel, spawnType, pos, random);
    }
    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> entityType, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random);
    }
}

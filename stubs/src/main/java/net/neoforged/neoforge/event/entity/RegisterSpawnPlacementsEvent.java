// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.event.entity;

import java.util.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterSpawnPlacementsEvent extends Event implements IModBusEvent {
    public enum Operation { OR, AND, REPLACE }
    public record Entry(EntityType<?> entityType, SpawnPlacementType placementType, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<?> predicate, Operation operation) {}
    private final Map<EntityType<?>, Entry> entries;
    public RegisterSpawnPlacementsEvent(Map<EntityType<?>, Entry> entries) { this.entries = entries; }
    public <T extends Entity> void register(EntityType<T> entityType, SpawnPlacementType placementType, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        // A later call for the same entity type overwrites its entry whatever the operation;
        // NeoForge combines AND and OR with the existing predicate and replaces it only for
        // REPLACE.
        entries.put(entityType, new Entry(entityType, placementType, heightmap, predicate, operation));
    }
}

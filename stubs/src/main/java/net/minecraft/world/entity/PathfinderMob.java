// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class PathfinderMob extends Mob {
    protected PathfinderMob(EntityType<? extends PathfinderMob> entityType, Level level) { super(entityType, level); }
}

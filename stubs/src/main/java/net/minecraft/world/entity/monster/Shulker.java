// Stand-in for Minecraft 1.21.1: a shulker with no shell, peeking or bullets; it lives, is hurt and dies (rolling its loot table) as any mob does.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class Shulker extends PathfinderMob implements Enemy {
    public Shulker(EntityType<? extends Shulker> type, Level level) { super(type, level); }
}

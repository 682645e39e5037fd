// Stand-in for Minecraft 1.21.1: a villager with no trades, brain or professions; it lives, is hurt and dies (rolling its loot table) as any mob does.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class Villager extends PathfinderMob {
    public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }
}

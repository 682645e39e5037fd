// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public abstract class AbstractPiglin extends Monster {
    protected int timeInOverworld;
    public AbstractPiglin(EntityType<? extends AbstractPiglin> entityType, Level level) { super(entityType, level); }
    /**
     * Fixed false here; vanilla reads a synced flag that can be set per piglin.
     */
    public boolean isImmuneToZombification() { return false; }
    public boolean isConverting() { return timeInOverworld > 0 && !isImmuneToZombification() && !isNoAi(); }
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class ContainerOpenersCounter {
    private int openCount;
    protected abstract void onOpen(Level level, BlockPos pos, BlockState state);
    protected abstract void onClose(Level level, BlockPos pos, BlockState state);
    protected abstract void openerCountChanged(Level level, BlockPos pos, BlockState state, int oldCount, int newCount);
    protected abstract boolean isOwnContainer(Player player);
    public void incrementOpeners(Player player, Level level, BlockPos pos, BlockState state) {
        int old = openCount++;
        // No game event is sent here or in the other transitions; the game sends container open
        // and close events alongside onOpen and onClose.
        if (old == 0) { onOpen(level, pos, state); scheduleRecheck(level, pos, state); }
        openerCountChanged(level, pos, state, old, openCount);
    }
    public void decrementOpeners(Player player, Level level, BlockPos pos, BlockState state) {
        int old = openCount--;
        if (openCount == 0) onClose(level, pos, state);
        openerCountChanged(level, pos, state, old, openCount);
    }
    private int getOpenCount(Level level, BlockPos pos) {
        int c = 0;
        for (Player p : level.getEntitiesOfClass(Player.class, new AABB(pos).inflate(5.0))) if (isOwnContainer(p)) c++;
        return c;
    }
    public void recheckOpeners(Level level, BlockPos pos, BlockState state) {
        int now = getOpenCount(level, pos), old = openCount;
        if (old != now) {
            boolean open = now != 0, wasOpen = old != 0;
            if (open && !wasOpen) onOpen(level, pos, state); else if (!open) onClose(level, pos, state);
            openCount = now;
        }
        openerCountChanged(level, pos, state, old, now);
        if (now > 0) scheduleRecheck(level, pos, state);
    }
    public int getOpenerCount() { return openCount; }
    private static void scheduleRecheck(Level level, BlockPos pos, BlockState state) { level.scheduleTick(pos, state.getBlock(), 5); }
}

/*
 * An output that can be locked: while isNetworkLocked is true, canEmit is false, so readSignal
 * returns 0 whatever the channel holds.
 */
package net.soldanor.csfoundation.World;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public interface INetworkLockable extends INetworkOutput {

    boolean isNetworkLocked();

    void setNetworkLocked(boolean locked);

    @Override
    default boolean canEmit() { return !isNetworkLocked(); }

    /**
     * Empty hook by default; NetworkChannelData calls it right after setNetworkLocked(true) when a
     * channel gets its first lock vote.
     */
    default void onLockdownActivated(ServerLevel level, BlockPos pos) {}
}

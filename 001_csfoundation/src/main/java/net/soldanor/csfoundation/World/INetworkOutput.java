/*
 * Default behaviour for a network output: it reads its channel's signal from NetworkChannelData,
 * and it adds or removes its position in that channel's normal-output set.
 */
package net.soldanor.csfoundation.World;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public interface INetworkOutput {

    String getChannel();

    default boolean canEmit() { return true; }

    default int readSignal(ServerLevel level) {
        if (!canEmit()) return 0;
        return NetworkChannelData.get(level).getSignal(getChannel());
    }

    /**
     * Uses getChannel() at call time, so unregister must run before the channel changes, or the
     * old entry is left behind.
     */
    default void registerWithNetwork(ServerLevel level, BlockPos pos) {
        NetworkChannelData.get(level).registerOutput(getChannel(), pos);
    }

    default void unregisterFromNetwork(ServerLevel level, BlockPos pos) {
        NetworkChannelData.get(level).unregisterOutput(getChannel(), pos);
    }
}

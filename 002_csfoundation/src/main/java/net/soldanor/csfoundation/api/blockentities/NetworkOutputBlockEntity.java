/*
 * Network output node. On load and on any change to its channel or lockdown, it registers both
 * with NetworkHandler.updateOutput. When asked through syncPower, it reads the network bus for its
 * level, resolves the power for its channel and lockdown mode, and applies that power at its own
 * position.
 */
package net.soldanor.csfoundation.api.blockentities;

import net.soldanor.csfoundation.api.blocks.NetworkOutputBlock;
import net.soldanor.csfoundation.world.NetworkBus;
import net.soldanor.csfoundation.world.NetworkHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class NetworkOutputBlockEntity extends NetworkBlockEntity {
    protected NetworkOutputBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * Looks up the power each time from the current bus state and stores nothing in the entity. On
     * a client it does nothing.
     */
    public void syncPower() {
        if (level instanceof ServerLevel serverLevel) {
            NetworkBus bus = NetworkBus.get(serverLevel);
            NetworkOutputBlock.applyPower(serverLevel, worldPosition,
                    NetworkOutputBlock.resolvePower(bus, getChannel(), isLockdownMode()));
        }
    }

    @Override
    protected void onLoaded(ServerLevel level) {
        // Loading simply re-registers the output, just as a configuration change does.
        onConfigurationChanged();
    }

    @Override
    protected void onConfigurationChanged() {
        if (level instanceof ServerLevel serverLevel) {
            NetworkHandler.updateOutput(serverLevel, worldPosition, getChannel(), isLockdownMode());
        }
    }
}

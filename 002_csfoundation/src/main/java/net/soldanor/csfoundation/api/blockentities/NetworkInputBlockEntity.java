/*
 * Network input node that holds a redstone-style signal from 0 to 15. Whenever the signal changes,
 * the entity loads or its channel or lockdown changes, it sends its position, channel, lockdown
 * flag and signal to NetworkHandler.updateInput. All of this is skipped on the client.
 */
package net.soldanor.csfoundation.api.blockentities;

import net.soldanor.csfoundation.api.blocks.NetworkInputBlock;
import net.soldanor.csfoundation.world.NetworkHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class NetworkInputBlockEntity extends NetworkBlockEntity {
    private int signal;

    protected NetworkInputBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public int getSignal() {
        return signal;
    }

    public void applySignal(int strength) {
        // Clamps before comparing, so 20 becomes 15 and -3 becomes 0. A repeated value then causes
        // no push.
        int clamped = Mth.clamp(strength, 0, 15);
        if (signal == clamped) {
            return;
        }
        signal = clamped;
        pushSignal();
        setChanged();
    }

    @Override
    protected void onLoaded(ServerLevel level) {
        // Takes the starting signal from the block itself and clamps it. It pushes even if the
        // value matches the field, so the network learns about the node after a load.
        signal = Mth.clamp(NetworkInputBlock.readSignal(level, worldPosition), 0, 15);
        pushSignal();
    }

    @Override
    protected void onConfigurationChanged() {
        pushSignal();
    }

    private void pushSignal() {
        // On a client level this does nothing, so network state is only ever updated by the
        // server.
        if (level instanceof ServerLevel serverLevel) {
            NetworkHandler.updateInput(serverLevel, worldPosition, getChannel(), isLockdownMode(), signal);
        }
    }
}

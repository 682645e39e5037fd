package net.soldanor.csfoundation.api.blocks;

import net.soldanor.csfoundation.api.blockentities.NetworkInputBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Base block for a network input: it reads redstone from its neighbours into its block entity,
 * which feeds the signal into the channel. Using the block (mimic, configuration screen) is handled
 * by NetworkBlock.
 */
public abstract class NetworkInputBlock extends NetworkBlock {
    protected NetworkInputBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * The strongest redstone signal any neighbour sends into this position, 0 to 15. Other network
     * blocks are skipped, so an output's power is never read back into an input, which would keep
     * the signal alive by itself.
     */
    public static int readSignal(Level level, BlockPos pos) {
        int signal = 0;
        for (Direction dir : Direction.values()) {
            BlockPos neighborPos = pos.relative(dir);
            BlockState neighborState = level.getBlockState(neighborPos);

            if (neighborState.getBlock() instanceof NetworkInputBlock || neighborState.getBlock() instanceof NetworkOutputBlock) {
                continue;
            }
            // The neighbour is asked with the direction pointing from this block to it, the same
            // convention as Level.getSignal, so a repeater or a wire pointing at this block
            // counts.
            signal = Math.max(signal, neighborState.getSignal(level, neighborPos, dir));
        }
        return signal;
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        super.neighborChanged(state, level, pos, block, fromPos, isMoving);
        if (level.isClientSide) return;

        // The block entity skips the network update when the value did not change.
        if (level.getBlockEntity(pos) instanceof NetworkInputBlockEntity be) {
            be.applySignal(readSignal(level, pos));
        }
    }
}

package net.soldanor.csfoundation.api.blocks;

import net.soldanor.csfoundation.world.NetworkBus;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Base block for a network output: it gives off the channel's signal as redstone power held in
 * POWER. The block entity registers it on the bus, and the bus pushes power in through applyPower.
 */
public abstract class NetworkOutputBlock extends NetworkBlock {
    public static final IntegerProperty POWER = BlockStateProperties.POWER;

    protected NetworkOutputBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(POWER, 0));
    }

    /**
     * The power an output on this channel should give. An ordinary output carries the channel's
     * strongest input and goes dark while any lockdown input votes on the channel; a lockdown
     * output instead shows full power (15) while the channel is locked and 0 otherwise. An empty
     * channel gives 0.
     */
    public static int resolvePower(NetworkBus bus, String channel, boolean lockdown) {
        if (channel == null || channel.isEmpty()) {
            return 0;
        }
        boolean locked = bus.isLocked(channel);
        if (lockdown) {
            return locked ? 15 : 0;
        }
        return locked ? 0 : bus.getSignal(channel);
    }

    /**
     * Writes the power, clamped to 0 to 15, into the output block at pos. Nothing happens when the
     * block there is not an output or already holds that power, which avoids needless block
     * updates.
     */
    public static void applyPower(ServerLevel level, BlockPos pos, int power) {
        BlockState current = level.getBlockState(pos);
        if (!(current.getBlock() instanceof NetworkOutputBlock)) {
            return;
        }
        int clamped = Mth.clamp(power, 0, 15);
        if (current.getValue(POWER) == clamped) {
            return;
        }
        // Flag 3 notifies the direct neighbours and clients.
        level.setBlock(pos, current.setValue(POWER, clamped), Block.UPDATE_ALL);
        updateNeighboursOfNeighbours(level, pos, current.getBlock());
    }

    /**
     * The output powers its neighbours strongly, so blocks next to those neighbours (a lamp behind a
     * solid block, for example) are told as well, as a redstone torch does.
     */
    private static void updateNeighboursOfNeighbours(Level level, BlockPos pos, Block block) {
        for (Direction direction : Direction.values()) {
            level.updateNeighborsAt(pos.relative(direction), block);
        }
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(POWER);
    }

    @Override
    protected boolean isSignalSource(BlockState state) {
        return true;
    }

    @Override
    protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction dir) {
        // Weak and strong power match, so a block next to an output passes the same level on.
        return state.getValue(POWER);
    }

    @Override
    protected int getDirectSignal(BlockState state, BlockGetter level, BlockPos pos, Direction dir) {
        return state.getValue(POWER);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        super.onRemove(state, level, pos, newState, isMoving);
        // A powered output that goes away must also clear the strong power it gave its
        // neighbours.
        if (!isMoving && !state.is(newState.getBlock()) && state.getValue(POWER) > 0) {
            updateNeighboursOfNeighbours(level, pos, state.getBlock());
        }
    }
}

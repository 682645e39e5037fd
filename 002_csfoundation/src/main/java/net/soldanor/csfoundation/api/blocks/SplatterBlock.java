/*
 * Six flags, one per face, give this block 64 possible states. It reuses the vanilla face
 * properties rather than making its own, so states and models key on the shared
 * up/down/north/south/west/east names.
 */
package net.soldanor.csfoundation.api.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * A flat decal, such as a stain, with one flag per face it covers.
 */
public class SplatterBlock extends Block {
    public static final BooleanProperty UP = BlockStateProperties.UP;
    public static final BooleanProperty DOWN = BlockStateProperties.DOWN;
    public static final BooleanProperty NORTH = BlockStateProperties.NORTH;
    public static final BooleanProperty SOUTH = BlockStateProperties.SOUTH;
    public static final BooleanProperty WEST = BlockStateProperties.WEST;
    public static final BooleanProperty EAST = BlockStateProperties.EAST;

    public SplatterBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // All six must be added here. Reading a face flag that is not in the state definition
        // throws, and this block has no other place that declares them.
        builder.add(UP, DOWN, NORTH, SOUTH, WEST, EAST);
    }
}

package net.soldanor.csfoundation.api.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * A block that stacks in layers like snow, 1 to 8.
 */
public class LayerBlock extends Block {
    /**
     * The vanilla snow property, 1 to 8; the datagen models are indexed by layers - 1.
     */
    public static final IntegerProperty LAYERS = BlockStateProperties.LAYERS;

    /**
     * No default state is set here, so the default is the first state, with LAYERS at its lowest
     * value, 1.
     */
    public LayerBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Only the property is added; shape and placement come from Block and take no account of
        // LAYERS.
        builder.add(LAYERS);
    }
}

package net.soldanor.csfoundation.api.blocks;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A block that stacks in layers like snow, 1 to 8, each layer 2 pixels tall. Using the block's item
 * on it adds a layer; eight layers fill the whole block. Unlike snow it never melts.
 */
public class LayerBlock extends Block {
    public static final MapCodec<LayerBlock> CODEC = simpleCodec(LayerBlock::new);
    public static final int MAX_LAYERS = 8;
    /**
     * The vanilla snow property, 1 to 8; the datagen models are indexed by layers - 1.
     */
    public static final IntegerProperty LAYERS = BlockStateProperties.LAYERS;
    /**
     * Indexed by the layer count, so entry 0 (never used by a valid state) is empty and entry 3 is
     * 6 pixels tall.
     */
    protected static final VoxelShape[] SHAPE_BY_LAYER = new VoxelShape[MAX_LAYERS + 1];

    static {
        for (int layers = 0; layers <= MAX_LAYERS; layers++) {
            SHAPE_BY_LAYER[layers] = Block.box(0.0D, 0.0D, 0.0D, 16.0D, layers * 2.0D, 16.0D);
        }
    }

    public LayerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(LAYERS, 1));
    }

    public MapCodec<LayerBlock> codec() {

        return CODEC;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE_BY_LAYER[state.getValue(LAYERS)];
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE_BY_LAYER[state.getValue(LAYERS)];
    }

    @Override
    protected boolean useShapeForLightOcclusion(BlockState state) {
        return true;
    }

    @Override
    protected boolean isPathfindable(BlockState state, PathComputationType type) {
        // Mobs walk over up to half a block of layers, as on snow.
        return type == PathComputationType.LAND && state.getValue(LAYERS) < 5;
    }

    /**
     * Needs a sturdy top face below, or a full stack of the same block.
     */
    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos below = pos.below();
        BlockState belowState = level.getBlockState(below);
        if (belowState.is(this)) {
            return belowState.getValue(LAYERS) == MAX_LAYERS;
        }
        return belowState.isFaceSturdy(level, below, Direction.UP);
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos currentPos, BlockPos neighborPos) {
        // Losing the support below turns the layers into air.
        return !state.canSurvive(level, currentPos)
                ? Blocks.AIR.defaultBlockState()
                : super.updateShape(state, direction, neighborState, level, currentPos, neighborPos);
    }

    /**
     * Only this block's own item may replace it, and only to add a layer: from above when the
     * block itself was clicked, from any side when the click landed on a neighbour.
     */
    @Override
    protected boolean canBeReplaced(BlockState state, BlockPlaceContext context) {
        if (state.getValue(LAYERS) < MAX_LAYERS && context.getItemInHand().is(this.asItem())) {
            return !context.replacingClickedOnBlock() || context.getClickedFace() == Direction.UP;
        }
        return false;
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockState existing = context.getLevel().getBlockState(context.getClickedPos());
        // Placing into an existing stack adds one layer, up to eight.
        if (existing.is(this)) {
            return existing.setValue(LAYERS, Math.min(MAX_LAYERS, existing.getValue(LAYERS) + 1));
        }
        return super.getStateForPlacement(context);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LAYERS);
    }
}

/*
 * A lantern that stands on a block or hangs under one, can hold water, and switches its light when
 * used with an empty hand. Placement tries the vertical look directions in order and keeps the
 * first state that can survive. canSurvive and updateShape both go through getConnectedDirection,
 * so a lantern whose support is removed turns to air. Toggling runs on the server only and reaches
 * clients through the block update.
 */
package net.soldanor.csfoundation.api.blocks;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ToggleableLanternBlock extends Block implements SimpleWaterloggedBlock {
    /**
     * The codec rebuilds the block from its properties only; the state values are not part of it.
     */
    public static final MapCodec<ToggleableLanternBlock> CODEC = simpleCodec(ToggleableLanternBlock::new);
    /**
     * The vanilla "lit" property itself: block properties that light the lantern read
     * BlockStateProperties.LIT, and a state only answers for the exact property object it holds.
     */
    public static final BooleanProperty LIT = BlockStateProperties.LIT;
    public static final BooleanProperty HANGING = BlockStateProperties.HANGING;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    /**
     * Sizes are in sixteenths of a block: a 6x7x6 body on the floor with a 4x2x4 cap. The hanging
     * shape is the same, raised 4 pixels.
     */
    protected static final VoxelShape AABB = Shapes.or(box(5.0D, 0.0D, 5.0D, 11.0D, 7.0D, 11.0D), box(6.0D, 7.0D, 6.0D, 10.0D, 9.0D, 10.0D));
    protected static final VoxelShape HANGING_AABB = Shapes.or(box(5.0D, 4.0D, 5.0D, 11.0D, 11.0D, 11.0D), box(6.0D, 11.0D, 6.0D, 10.0D, 13.0D, 10.0D));

    public ToggleableLanternBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        this.registerDefaultState(this.stateDefinition.any().setValue(HANGING, false).setValue(LIT, true)
                .setValue(WATERLOGGED, false));
    }

    public MapCodec<ToggleableLanternBlock> codec() {

        return CODEC;
    }

    /**
     * The attachment direction is the inverse of the support side: hanging gives DOWN, so
     * canSurvive checks the block above.
     */
    protected static Direction getConnectedDirection(BlockState pState) {
        return pState.getValue(HANGING) ? Direction.DOWN : Direction.UP;
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext pContext) {
        FluidState fluidstate = pContext.getLevel().getFluidState(pContext.getClickedPos());

        // Directions come nearest to the look first, and only UP or DOWN are tried. A player
        // looking at a ceiling gets UP first, so hanging is tried; if the ceiling cannot hold it,
        // the standing state is tried next.
        for (Direction direction : pContext.getNearestLookingDirections()) {
            if (direction.getAxis() == Direction.Axis.Y) {
                BlockState blockstate = this.defaultBlockState().setValue(HANGING, direction == Direction.UP);
                if (blockstate.canSurvive(pContext.getLevel(), pContext.getClickedPos())) {
                    // Only a water source has type Fluids.WATER, so placing in flowing water
                    // leaves WATERLOGGED false.
                    return blockstate.setValue(WATERLOGGED, fluidstate.getType() == Fluids.WATER);
                }
            }
        }

        // Null refuses the placement when neither the block above nor the block below can support
        // the lantern's center.
        return null;
    }

    /**
     * Toggles the lantern. Since 1.20.5 this runs once per click, for the main hand only, so no
     * hand check is needed to stop a double toggle.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, BlockHitResult pHitResult) {
        if (!pLevel.isClientSide()) {
            pLevel.setBlock(pPos, pState.cycle(LIT), Block.UPDATE_ALL);
        }
        // The client gets SUCCESS so the arm swings, while the server gets CONSUME.
        return InteractionResult.sidedSuccess(pLevel.isClientSide());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.add(LIT, HANGING, WATERLOGGED);
    }

    @Override
    protected VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return pState.getValue(HANGING) ? HANGING_AABB : AABB;
    }

    @Override
    protected boolean canSurvive(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        Direction direction = getConnectedDirection(pState).getOpposite();
        return Block.canSupportCenter(pLevel, pPos.relative(direction), direction.getOpposite());
    }

    @Override
    protected BlockState updateShape(BlockState pState, Direction pDirection, BlockState pNeighborState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pNeighborPos) {
        if (pState.getValue(WATERLOGGED)) {
            // Scheduling a water tick lets the held water keep spreading after neighbor changes.
            pLevel.scheduleTick(pCurrentPos, Fluids.WATER, Fluids.WATER.getTickDelay(pLevel));
        }

        // Only a change on the support side can break the lantern. For standing, pDirection DOWN
        // is checked; changes on other sides keep the state.
        return getConnectedDirection(pState).getOpposite() == pDirection && !pState.canSurvive(pLevel, pCurrentPos)
                ? Blocks.AIR.defaultBlockState()
                : super.updateShape(pState, pDirection, pNeighborState, pLevel, pCurrentPos, pNeighborPos);
    }

    @Override
    protected FluidState getFluidState(BlockState pState) {
        // Reports a still source so the lantern behaves as a water source block while waterlogged.
        return pState.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(pState);
    }

    @Override
    protected boolean isPathfindable(BlockState pState, PathComputationType pPathComputationType) {
        // Mobs never plan paths through the lantern.
        return false;
    }
}

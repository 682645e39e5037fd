/*
 * Places and maintains a two-block-tall block that faces a horizontal direction. Placement checks
 * the space above, setPlacedBy writes the upper half, and canSurvive and updateShape tie the
 * halves together so losing one turns the other to air. Both halves carry the same FACING, and
 * HALF tells them apart.
 */
package net.soldanor.csfoundation.api.blocks;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class TallHorizontalBlock extends HorizontalDecorBlock {

    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.DOUBLE_BLOCK_HALF;

    protected TallHorizontalBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state is the lower half facing north. Placement overrides FACING, and only
        // setPlacedBy produces UPPER.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(HALF, DoubleBlockHalf.LOWER));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Keep the superclass call: the constructor sets FACING, which this builder does not add
        // itself.
        super.createBlockStateDefinition(builder);
        builder.add(HALF);
    }

    @Override
    public abstract VoxelShape getShape(BlockState pState, net.minecraft.world.level.BlockGetter pLevel, net.minecraft.core.BlockPos pPos, net.minecraft.world.phys.shapes.CollisionContext pContext);

    @Override
    public abstract boolean propagatesSkylightDown(BlockState pState, net.minecraft.world.level.BlockGetter pLevel, net.minecraft.core.BlockPos pPos);

    @Override
    public BlockState getStateForPlacement(net.minecraft.world.item.context.BlockPlaceContext context) {
        net.minecraft.core.BlockPos pos = context.getClickedPos();
        net.minecraft.world.level.Level level = context.getLevel();
        // The upper cell must be inside the world and replaceable. With a max build height of 320,
        // a click at Y 318 passes (upper at 319) and Y 319 fails; null cancels placement.
        if (pos.getY() < level.getMaxBuildHeight() - 1 && level.getBlockState(pos.above()).canBeReplaced(context)) {
            // Facing is the opposite of the player's horizontal look, so the front turns toward
            // the placer.
            return this.defaultBlockState()
                    .setValue(FACING, context.getHorizontalDirection().getOpposite())
                    .setValue(HALF, DoubleBlockHalf.LOWER);
        }
        return null;
    }

    @Override
    public void setPlacedBy(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, BlockState state, LivingEntity placer, net.minecraft.world.item.ItemStack stack) {
        // Copies the placed state, facing included, into the cell above as the upper half. The
        // space was checked in getStateForPlacement, so this overwrites the replaceable block
        // there.
        level.setBlockAndUpdate(pos.above(), state.setValue(HALF, DoubleBlockHalf.UPPER));
    }

    @Override
    public boolean canSurvive(BlockState state, net.minecraft.world.level.LevelReader level, net.minecraft.core.BlockPos pos) {
        // An upper half survives only on top of a lower half of this same block; a lower half uses
        // the inherited rule.
        if (state.getValue(HALF) == DoubleBlockHalf.UPPER) {
            BlockState below = level.getBlockState(pos.below());
            return below.is(this) && below.getValue(HALF) == DoubleBlockHalf.LOWER;
        }
        return super.canSurvive(state, level, pos);
    }

    @Override
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, net.minecraft.world.level.LevelAccessor level, net.minecraft.core.BlockPos pos, net.minecraft.core.BlockPos neighborPos) {
        DoubleBlockHalf half = state.getValue(HALF);
        // Each half watches only its partner's side. If the partner is gone or is the wrong half,
        // this half becomes air, so breaking either half removes the pair.
        if (half == DoubleBlockHalf.UPPER && direction == Direction.DOWN) {
            return neighborState.is(this) && neighborState.getValue(HALF) == DoubleBlockHalf.LOWER
                    ? state : net.minecraft.world.level.block.Blocks.AIR.defaultBlockState();
        }
        if (half == DoubleBlockHalf.LOWER && direction == Direction.UP) {
            return neighborState.is(this) && neighborState.getValue(HALF) == DoubleBlockHalf.UPPER
                    ? state : net.minecraft.world.level.block.Blocks.AIR.defaultBlockState();
        }
        return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public BlockState playerWillDestroy(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, BlockState state, net.minecraft.world.entity.player.Player player) {
        // This runs only on the server, for creative players breaking the upper half. The lower
        // half is cleared directly and a level event is sent with its state id, without waiting
        // for updateShape.
        if (!level.isClientSide() && player.isCreative() && state.getValue(HALF) == DoubleBlockHalf.UPPER) {
            net.minecraft.core.BlockPos below = pos.below();
            BlockState belowState = level.getBlockState(below);
            if (belowState.is(this) && belowState.getValue(HALF) == DoubleBlockHalf.LOWER) {
                level.setBlock(below, net.minecraft.world.level.block.Blocks.AIR.defaultBlockState(), 35);
                level.levelEvent(player, 2001, below, net.minecraft.world.level.block.Block.getId(belowState));
            }
        }
        return super.playerWillDestroy(level, pos, state, player);
    }
}

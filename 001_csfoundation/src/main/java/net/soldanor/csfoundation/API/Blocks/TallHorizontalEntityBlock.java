package net.soldanor.csfoundation.API.Blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Block-entity version of the two-cell block; it declares FACING itself because BaseEntityBlock
 * has none.
 */
public abstract class TallHorizontalEntityBlock extends BaseEntityBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.f_61401_;

    protected TallHorizontalEntityBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Default state is a north-facing lower half; both properties must be registered below or
        // this fails.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(HALF, DoubleBlockHalf.LOWER));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Registers every property, since this parent adds none of its own.
        builder.m_61104_(FACING, HALF);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // BaseEntityBlock does not render a model by default; MODEL makes the block draw.
        return RenderShape.MODEL;
    }

    @Override
    public abstract VoxelShape m_5940_(BlockState pState, net.minecraft.world.level.BlockGetter pLevel, net.minecraft.core.BlockPos pPos, net.minecraft.world.phys.shapes.CollisionContext pContext);

    @Override
    public abstract boolean m_7420_(BlockState pState, net.minecraft.world.level.BlockGetter pLevel, net.minecraft.core.BlockPos pPos);

    @Override
    public BlockState m_5573_(net.minecraft.world.item.context.BlockPlaceContext context) {
        net.minecraft.core.BlockPos pos = context.m_8083_();
        net.minecraft.world.level.Level level = context.m_43725_();
        // The upper cell must be below the build height limit and replaceable; null stops
        // placement so no single half is left.
        if (pos.m_123342_() < level.m_151558_() - 1 && level.m_8055_(pos.m_7494_()).m_60629_(context)) {
            // Facing is set opposite to the placer's look direction.
            return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(HALF, DoubleBlockHalf.LOWER);
        }
        return null;
    }

    @Override
    public void m_6402_(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, BlockState state, LivingEntity placer, net.minecraft.world.item.ItemStack stack) {
        // The upper half copies the placed state, facing included, with only HALF changed.
        level.m_46597_(pos.m_7494_(), state.m_61124_(HALF, DoubleBlockHalf.UPPER));
    }

    @Override
    public boolean m_7898_(BlockState state, net.minecraft.world.level.LevelReader level, net.minecraft.core.BlockPos pos) {
        // An upper half is only valid above a lower half of this exact block.
        if (state.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
            BlockState below = level.m_8055_(pos.m_7495_());
            return below.m_60713_(this) && below.m_61143_(HALF) == DoubleBlockHalf.LOWER;
        }
        return super.m_7898_(state, level, pos);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, net.minecraft.world.level.LevelAccessor level, net.minecraft.core.BlockPos pos, net.minecraft.core.BlockPos neighborPos) {
        DoubleBlockHalf half = state.m_61143_(HALF);
        // Breaking the lower half turns this upper half into air.
        if (half == DoubleBlockHalf.UPPER && direction == Direction.DOWN) {
            return neighborState.m_60713_(this) && neighborState.m_61143_(HALF) == DoubleBlockHalf.LOWER
                ? state : net.minecraft.world.level.block.Blocks.f_50016_.m_49966_();
        }
        // Breaking the upper half turns this lower half into air.
        if (half == DoubleBlockHalf.LOWER && direction == Direction.UP) {
            return neighborState.m_60713_(this) && neighborState.m_61143_(HALF) == DoubleBlockHalf.UPPER
                ? state : net.minecraft.world.level.block.Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public void m_5707_(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, BlockState state, net.minecraft.world.entity.player.Player player) {
        // Server side, creative mode, upper half clicked: the lower half is cleared first, so it
        // never drops an item.
        if (!level.m_5776_() && player.m_7500_() && state.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
            net.minecraft.core.BlockPos below = pos.m_7495_();
            BlockState belowState = level.m_8055_(below);
            if (belowState.m_60713_(this) && belowState.m_61143_(HALF) == DoubleBlockHalf.LOWER) {
                // Flag 35 sends the change to clients and neighbours without drops; event 2001
                // shows break effects of the old lower state.
                level.m_7731_(below, net.minecraft.world.level.block.Blocks.f_50016_.m_49966_(), 35);
                level.m_5898_(player, 2001, below, net.minecraft.world.level.block.Block.m_49956_(belowState));
            }
        }
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Only FACING rotates; HALF stays unchanged.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring is done as the rotation that matches the mirrored facing.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    /**
     * Gives the lower cell position for either half, so code tied to the block entity can use one
     * anchor.
     */
    protected BlockPos getBottomPos(BlockState state, BlockPos pos) {
        return state.m_61143_(HALF) == DoubleBlockHalf.UPPER ? pos.m_7495_() : pos;
    }
}

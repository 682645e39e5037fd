package net.soldanor.csfoundation.API.Blocks;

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

/**
 * Block two cells tall that keeps a LOWER and an UPPER half in step; each half drops to air when
 * its partner goes missing.
 */
public abstract class TallHorizontalBlock extends HorizontalDecorBlock {

    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.f_61401_;

    protected TallHorizontalBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // New placements start as the lower half facing north; placement then overrides the
        // facing.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(HALF, DoubleBlockHalf.LOWER));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        // HALF is added after the parent's properties, so FACING must already come from the
        // superclass definition.
        builder.m_61104_(HALF);
    }

    @Override
    public abstract VoxelShape m_5940_(BlockState pState, net.minecraft.world.level.BlockGetter pLevel, net.minecraft.core.BlockPos pPos, net.minecraft.world.phys.shapes.CollisionContext pContext);

    @Override
    public abstract boolean m_7420_(BlockState pState, net.minecraft.world.level.BlockGetter pLevel, net.minecraft.core.BlockPos pPos);

    @Override
    public BlockState m_5573_(net.minecraft.world.item.context.BlockPlaceContext context) {
        net.minecraft.core.BlockPos pos = context.m_8083_();
        net.minecraft.world.level.Level level = context.m_43725_();
        // The upper cell must be inside the build height and replaceable by this placement;
        // otherwise null cancels placement.
        if (pos.m_123342_() < level.m_151558_() - 1 && level.m_8055_(pos.m_7494_()).m_60629_(context)) {
            // Faces the opposite of the player's look direction, so the front turns toward the
            // placer.
            return this.m_49966_()
                    .m_61124_(FACING, context.m_8125_().m_122424_())
                    .m_61124_(HALF, DoubleBlockHalf.LOWER);
        }
        return null;
    }

    @Override
    public void m_6402_(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, BlockState state, LivingEntity placer, net.minecraft.world.item.ItemStack stack) {
        // Only the lower half is placed by the item; the upper half is written here with the same
        // facing.
        level.m_46597_(pos.m_7494_(), state.m_61124_(HALF, DoubleBlockHalf.UPPER));
    }

    @Override
    public boolean m_7898_(BlockState state, net.minecraft.world.level.LevelReader level, net.minecraft.core.BlockPos pos) {
        // An upper half survives only directly above a lower half of this same block.
        if (state.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
            BlockState below = level.m_8055_(pos.m_7495_());
            return below.m_60713_(this) && below.m_61143_(HALF) == DoubleBlockHalf.LOWER;
        }
        return super.m_7898_(state, level, pos);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, net.minecraft.world.level.LevelAccessor level, net.minecraft.core.BlockPos pos, net.minecraft.core.BlockPos neighborPos) {
        DoubleBlockHalf half = state.m_61143_(HALF);
        // Returning air here removes the upper half once the lower one is broken or replaced.
        if (half == DoubleBlockHalf.UPPER && direction == Direction.DOWN) {
            return neighborState.m_60713_(this) && neighborState.m_61143_(HALF) == DoubleBlockHalf.LOWER
                    ? state : net.minecraft.world.level.block.Blocks.f_50016_.m_49966_();
        }
        // Same rule from the other side: losing the upper half removes the lower.
        if (half == DoubleBlockHalf.LOWER && direction == Direction.UP) {
            return neighborState.m_60713_(this) && neighborState.m_61143_(HALF) == DoubleBlockHalf.UPPER
                    ? state : net.minecraft.world.level.block.Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public void m_5707_(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, BlockState state, net.minecraft.world.entity.player.Player player) {
        // Runs only on the server, for a creative player breaking the upper half, so no drop comes
        // from the lower half.
        if (!level.m_5776_() && player.m_7500_() && state.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
            net.minecraft.core.BlockPos below = pos.m_7495_();
            BlockState belowState = level.m_8055_(below);
            if (belowState.m_60713_(this) && belowState.m_61143_(HALF) == DoubleBlockHalf.LOWER) {
                // Flag 35 updates clients and neighbours and suppresses drops; event 2001 plays
                // the break particles and sound of the lower state.
                level.m_7731_(below, net.minecraft.world.level.block.Blocks.f_50016_.m_49966_(), 35);
                level.m_5898_(player, 2001, below, net.minecraft.world.level.block.Block.m_49956_(belowState));
            }
        }
        // The parent break logic still runs for the clicked half in every case.
        super.m_5707_(level, pos, state, player);
    }
}

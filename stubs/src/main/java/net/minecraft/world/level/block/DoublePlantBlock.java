// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.*;

public class DoublePlantBlock extends BushBlock {
    public static final MapCodec<DoublePlantBlock> CODEC = simpleCodec(DoublePlantBlock::new);
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.DOUBLE_BLOCK_HALF;
    public DoublePlantBlock(BlockBehaviour.Properties p) { super(p); registerDefaultState(stateDefinition.any().setValue(HALF, DoubleBlockHalf.LOWER)); }
    @Override public MapCodec<? extends DoublePlantBlock> codec() { return CODEC; }
    @Override protected BlockState updateShape(BlockState s, Direction d, BlockState n, LevelAccessor level, BlockPos pos, BlockPos np) {
        DoubleBlockHalf half = s.getValue(HALF);
        if (d.getAxis() != Direction.Axis.Y || half == DoubleBlockHalf.LOWER != (d == Direction.UP) || n.is(this) && n.getValue(HALF) != half)
            return half == DoubleBlockHalf.LOWER && d == Direction.DOWN && !s.canSurvive(level, pos) ? Blocks.AIR.defaultBlockState() : super.updateShape(s, d, n, level, pos, np);
        return Blocks.AIR.defaultBlockState();
    }
    @Nullable @Override public BlockState getStateForPlacement(BlockPlaceContext ctx) { BlockPos p = ctx.getClickedPos(); Level l = ctx.getLevel(); return p.getY() < l.getMaxBuildHeight() - 1 && l.getBlockState(p.above()).canBeReplaced(ctx) ? super.getStateForPlacement(ctx) : null; }
    /**
     * Unlike Minecraft, the upper half is the placed state with only its half changed, taking no
     * waterlogging from the block already above.
     */
    @Override public void setPlacedBy(Level level, BlockPos pos, BlockState s, @Nullable LivingEntity placer, ItemStack stack) { level.setBlock(pos.above(), s.setValue(HALF, DoubleBlockHalf.UPPER), Block.UPDATE_ALL); }
    @Override protected boolean canSurvive(BlockState s, LevelReader level, BlockPos pos) {
        if (s.getValue(HALF) != DoubleBlockHalf.UPPER) return super.canSurvive(s, level, pos);
        BlockState below = level.getBlockState(pos.below());
        return below.is(this) && below.getValue(HALF) == DoubleBlockHalf.LOWER;
    }
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) { b.add(HALF); }
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathComputationType;

public abstract class BushBlock extends Block {
    protected BushBlock(BlockBehaviour.Properties p) { super(p); }
    @Override protected abstract MapCodec<? extends BushBlock> codec();
    protected boolean mayPlaceOn(BlockState floor, BlockGetter level, BlockPos pos) { return floor.is(net.minecraft.tags.BlockTags.DIRT) || floor.getBlock() instanceof FarmBlock; }
    @Override protected BlockState updateShape(BlockState s, Direction d, BlockState n, LevelAccessor level, BlockPos pos, BlockPos np) { return !s.canSurvive(level, pos) ? Blocks.AIR.defaultBlockState() : super.updateShape(s, d, n, level, pos, np); }
    @Override protected boolean canSurvive(BlockState s, LevelReader level, BlockPos pos) { BlockPos below = pos.below(); return mayPlaceOn(level.getBlockState(below), level, below); }
    @Override protected boolean propagatesSkylightDown(BlockState s, BlockGetter l, BlockPos p) { return s.getFluidState().isEmpty(); }
    @Override protected boolean isPathfindable(BlockState s, PathComputationType t) { return t == PathComputationType.AIR && !hasCollision || super.isPathfindable(s, t); }
}

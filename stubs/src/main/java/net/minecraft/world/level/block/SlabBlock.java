// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * This stub does not override canPlaceLiquid or placeLiquid, so a DOUBLE slab can take water here.
 * Minecraft refuses water for double slabs.
 */
public class SlabBlock extends Block implements SimpleWaterloggedBlock {
    public static final MapCodec<SlabBlock> CODEC = simpleCodec(SlabBlock::new);
    public static final EnumProperty<SlabType> TYPE = BlockStateProperties.SLAB_TYPE;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    public SlabBlock(BlockBehaviour.Properties p) { super(p); registerDefaultState(defaultBlockState().setValue(TYPE, SlabType.BOTTOM).setValue(WATERLOGGED, false)); }
    @Override public MapCodec<? extends SlabBlock> codec() { return CODEC; }
    @Override protected boolean useShapeForLightOcclusion(BlockState s) { return s.getValue(TYPE) != SlabType.DOUBLE; }
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) { b.add(TYPE, WATERLOGGED); }
    @Override protected VoxelShape getShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) {
        return switch (s.getValue(TYPE)) { case DOUBLE -> Shapes.block(); case TOP -> Block.box(0, 8, 0, 16, 16, 16); default -> Block.box(0, 0, 0, 16, 8, 16); };
    }
    @Nullable @Override public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        BlockPos pos = ctx.getClickedPos(); BlockState cur = ctx.getLevel().getBlockState(pos);
        if (cur.is(this)) return cur.setValue(TYPE, SlabType.DOUBLE).setValue(WATERLOGGED, false);
        BlockState s = defaultBlockState().setValue(TYPE, SlabType.BOTTOM).setValue(WATERLOGGED, ctx.getLevel().getFluidState(pos).getType() == Fluids.WATER);
        Direction d = ctx.getClickedFace();
        return d != Direction.DOWN && (d == Direction.UP || !(ctx.getClickLocation().y - pos.getY() > 0.5)) ? s : s.setValue(TYPE, SlabType.TOP);
    }
    @Override protected boolean canBeReplaced(BlockState s, BlockPlaceContext ctx) {
        SlabType t = s.getValue(TYPE);
        if (t == SlabType.DOUBLE || !ctx.getItemInHand().is(asItem())) return false;
        if (!ctx.replacingClickedOnBlock()) return true;
        boolean upper = ctx.getClickLocation().y - ctx.getClickedPos().getY() > 0.5;
        Direction d = ctx.getClickedFace();
        return t == SlabType.BOTTOM ? d == Direction.UP || upper && d.getAxis().isHorizontal() : d == Direction.DOWN || !upper && d.getAxis().isHorizontal();
    }
    @Override protected FluidState getFluidState(BlockState s) { return s.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(s); }
    @Override protected BlockState updateShape(BlockState s, Direction d, BlockState n, LevelAccessor level, BlockPos pos, BlockPos np) {
        if (s.getValue(WATERLOGGED)) level.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        return super.updateShape(s, d, n, level, pos, np);
    }
    @Override protected boolean isPathfindable(BlockState s, PathComputationType t) { return t == PathComputationType.WATER && s.getFluidState().is(Fluids.WATER); }
}

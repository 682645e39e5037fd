// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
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

public class StairBlock extends Block implements SimpleWaterloggedBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
    public static final EnumProperty<Half> HALF = BlockStateProperties.HALF;
    public static final EnumProperty<StairsShape> SHAPE = BlockStateProperties.STAIRS_SHAPE;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    /**
     * The codec always uses stone as the base and stores no base state, unlike Minecraft.
     */
    public static final MapCodec<StairBlock> CODEC = simpleCodec(p -> new StairBlock(Blocks.STONE.defaultBlockState(), p));
    private final Block base; protected final BlockState baseState;
    public StairBlock(BlockState baseState, BlockBehaviour.Properties p) {
        super(p);
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(HALF, Half.BOTTOM).setValue(SHAPE, StairsShape.STRAIGHT).setValue(WATERLOGGED, false));
        this.base = baseState.getBlock(); this.baseState = baseState;
    }
    @Override public MapCodec<? extends StairBlock> codec() { return CODEC; }
    @Override protected boolean useShapeForLightOcclusion(BlockState s) { return true; }
    @Override protected VoxelShape getShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) {
        boolean top = s.getValue(HALF) == Half.TOP;
        VoxelShape slab = top ? Block.box(0, 8, 0, 16, 16, 16) : Block.box(0, 0, 0, 16, 8, 16);
        double y1 = top ? 0 : 8, y2 = top ? 8 : 16;
        // SHAPE is ignored, so corners are drawn as straight stairs, unlike Minecraft.
        VoxelShape step = switch (s.getValue(FACING)) { case NORTH -> Block.box(0, y1, 0, 16, y2, 8); case SOUTH -> Block.box(0, y1, 8, 16, y2, 16); case WEST -> Block.box(0, y1, 0, 8, y2, 16); default -> Block.box(8, y1, 0, 16, y2, 16); };
        return Shapes.or(slab, step);
    }
    @Override public float getExplosionResistance() { return base.getExplosionResistance(); }
    @Override public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        Direction d = ctx.getClickedFace(); BlockPos pos = ctx.getClickedPos();
        FluidState f = ctx.getLevel().getFluidState(pos);
        // SHAPE stays STRAIGHT here; Minecraft works out corners from neighbours on placement.
        return defaultBlockState().setValue(FACING, ctx.getHorizontalDirection()).setValue(HALF, d != Direction.DOWN && (d == Direction.UP || ctx.getClickLocation().y - pos.getY() <= 0.5) ? Half.BOTTOM : Half.TOP).setValue(WATERLOGGED, f.getType() == Fluids.WATER);
    }
    @Override protected BlockState updateShape(BlockState s, Direction d, BlockState n, LevelAccessor level, BlockPos pos, BlockPos np) {
        if (s.getValue(WATERLOGGED)) level.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        // Minecraft also recomputes SHAPE on horizontal updates; this stub doesn't.
        return super.updateShape(s, d, n, level, pos, np);
    }
    @Override protected BlockState rotate(BlockState s, Rotation r) { return s.setValue(FACING, r.rotate(s.getValue(FACING))); }
    /**
     * Only FACING turns here; Minecraft also swaps the left and right corner shapes.
     */
    @Override protected BlockState mirror(BlockState s, Mirror m) { return s.rotate(m.getRotation(s.getValue(FACING))); }
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) { b.add(FACING, HALF, SHAPE, WATERLOGGED); }
    @Override protected FluidState getFluidState(BlockState s) { return s.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(s); }
    @Override protected boolean isPathfindable(BlockState s, PathComputationType t) { return false; }
}

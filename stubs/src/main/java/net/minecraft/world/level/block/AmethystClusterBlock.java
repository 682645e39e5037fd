// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class AmethystClusterBlock extends AmethystBlock implements SimpleWaterloggedBlock {
    /**
     * Always builds with height 7 and offset 3; Minecraft's codec reads height and aabb_offset
     * fields.
     */
    public static final MapCodec<AmethystClusterBlock> CODEC = simpleCodec(p -> new AmethystClusterBlock(7.0F, 3.0F, p));
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    public static final DirectionProperty FACING = BlockStateProperties.FACING;
    private final float height, aabbOffset;
    public AmethystClusterBlock(float height, float aabbOffset, BlockBehaviour.Properties p) {
        super(p); this.height = height; this.aabbOffset = aabbOffset;
        registerDefaultState(defaultBlockState().setValue(WATERLOGGED, false).setValue(FACING, Direction.UP));
    }
    @Override public MapCodec<AmethystClusterBlock> codec() { return CODEC; }
    @Override protected VoxelShape getShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) {
        float o = aabbOffset, h = height;
        return switch (s.getValue(FACING)) {
            case NORTH -> Block.box(o, o, 16 - h, 16 - o, 16 - o, 16);
            case SOUTH -> Block.box(o, o, 0, 16 - o, 16 - o, h);
            case EAST -> Block.box(0, o, o, h, 16 - o, 16 - o);
            case WEST -> Block.box(16 - h, o, o, 16, 16 - o, 16 - o);
            case UP -> Block.box(o, 0, o, 16 - o, h, 16 - o);
            case DOWN -> Block.box(o, 16 - h, o, 16 - o, 16, 16 - o);
        };
    }
    @Override protected boolean canSurvive(BlockState s, LevelReader level, BlockPos pos) { Direction d = s.getValue(FACING); BlockPos b = pos.relative(d.getOpposite()); return level.getBlockState(b).isFaceSturdy(level, b, d); }
    @Override protected BlockState updateShape(BlockState s, Direction d, BlockState n, LevelAccessor level, BlockPos pos, BlockPos np) {
        if (s.getValue(WATERLOGGED)) level.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        return d == s.getValue(FACING).getOpposite() && !s.canSurvive(level, pos) ? Blocks.AIR.defaultBlockState() : super.updateShape(s, d, n, level, pos, np);
    }
    @Nullable @Override public BlockState getStateForPlacement(BlockPlaceContext ctx) { return defaultBlockState().setValue(WATERLOGGED, ctx.getLevel().getFluidState(ctx.getClickedPos()).getType() == Fluids.WATER).setValue(FACING, ctx.getClickedFace()); }
    @Override protected BlockState rotate(BlockState s, Rotation r) { return s.setValue(FACING, r.rotate(s.getValue(FACING))); }
    @Override protected BlockState mirror(BlockState s, Mirror m) { return s.rotate(m.getRotation(s.getValue(FACING))); }
    @Override protected FluidState getFluidState(BlockState s) { return s.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(s); }
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) { b.add(WATERLOGGED, FACING); }
}

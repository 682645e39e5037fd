// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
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

public class WallBlock extends Block implements SimpleWaterloggedBlock {
    public static final MapCodec<WallBlock> CODEC = simpleCodec(WallBlock::new);
    public static final BooleanProperty UP = BlockStateProperties.UP;
    public static final EnumProperty<WallSide> EAST_WALL = BlockStateProperties.EAST_WALL, NORTH_WALL = BlockStateProperties.NORTH_WALL, SOUTH_WALL = BlockStateProperties.SOUTH_WALL, WEST_WALL = BlockStateProperties.WEST_WALL;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    public WallBlock(BlockBehaviour.Properties p) {
        super(p);
        // This class computes no connections, unlike the game's wall, which sets the post and
        // sides from neighbouring blocks when placed and updated.
        registerDefaultState(stateDefinition.any().setValue(UP, true).setValue(NORTH_WALL, WallSide.NONE).setValue(EAST_WALL, WallSide.NONE).setValue(SOUTH_WALL, WallSide.NONE).setValue(WEST_WALL, WallSide.NONE).setValue(WATERLOGGED, false));
    }
    @Override public MapCodec<WallBlock> codec() { return CODEC; }
    /**
     * The game gives walls a separate collision shape 24 pixels tall; this stub defines none.
     */
    @Override protected VoxelShape getShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) {
        VoxelShape v = s.getValue(UP) ? Block.box(4, 0, 4, 12, 16, 12) : Shapes.empty();
        if (s.getValue(NORTH_WALL) != WallSide.NONE) v = Shapes.or(v, Block.box(5, 0, 0, 11, s.getValue(NORTH_WALL) == WallSide.TALL ? 16 : 14, 11));
        if (s.getValue(SOUTH_WALL) != WallSide.NONE) v = Shapes.or(v, Block.box(5, 0, 5, 11, s.getValue(SOUTH_WALL) == WallSide.TALL ? 16 : 14, 16));
        if (s.getValue(WEST_WALL) != WallSide.NONE) v = Shapes.or(v, Block.box(0, 0, 5, 11, s.getValue(WEST_WALL) == WallSide.TALL ? 16 : 14, 11));
        if (s.getValue(EAST_WALL) != WallSide.NONE) v = Shapes.or(v, Block.box(5, 0, 5, 16, s.getValue(EAST_WALL) == WallSide.TALL ? 16 : 14, 11));
        return v;
    }
    @Override protected boolean propagatesSkylightDown(BlockState s, BlockGetter l, BlockPos p) { return !s.getValue(WATERLOGGED); }
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) { b.add(UP, NORTH_WALL, EAST_WALL, WEST_WALL, SOUTH_WALL, WATERLOGGED); }
    @Override protected FluidState getFluidState(BlockState s) { return s.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(s); }
    @Override protected boolean isPathfindable(BlockState s, PathComputationType t) { return false; }
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class CrossCollisionBlock extends Block implements SimpleWaterloggedBlock {
    public static final BooleanProperty NORTH = BlockStateProperties.NORTH, EAST = BlockStateProperties.EAST, SOUTH = BlockStateProperties.SOUTH, WEST = BlockStateProperties.WEST, WATERLOGGED = BlockStateProperties.WATERLOGGED;
    /**
     * Unlike Minecraft, the five size arguments are ignored, so every subclass gets the fixed
     * shape from getShape instead of one sized from them.
     */
    protected CrossCollisionBlock(float nodeW, float extW, float nodeH, float extH, float collisionH, BlockBehaviour.Properties p) { super(p); }
    @Override protected abstract MapCodec<? extends CrossCollisionBlock> codec();
    @Override protected FluidState getFluidState(BlockState s) { return s.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(s); }
    @Override protected boolean propagatesSkylightDown(BlockState s, BlockGetter l, BlockPos p) { return !s.getValue(WATERLOGGED); }
    @Override protected VoxelShape getShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) {
        VoxelShape v = Block.box(7, 0, 7, 9, 16, 9);
        if (s.getValue(NORTH)) v = Shapes.or(v, Block.box(7, 0, 0, 9, 16, 9));
        if (s.getValue(SOUTH)) v = Shapes.or(v, Block.box(7, 0, 7, 9, 16, 16));
        if (s.getValue(WEST)) v = Shapes.or(v, Block.box(0, 0, 7, 9, 16, 9));
        if (s.getValue(EAST)) v = Shapes.or(v, Block.box(7, 0, 7, 16, 16, 9));
        return v;
    }
    @Override protected boolean isPathfindable(BlockState s, PathComputationType t) { return false; }
}

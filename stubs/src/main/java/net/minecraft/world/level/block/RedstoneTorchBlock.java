// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class RedstoneTorchBlock extends Block {
    public static final MapCodec<RedstoneTorchBlock> CODEC = simpleCodec(RedstoneTorchBlock::new);
    public static final BooleanProperty LIT = BlockStateProperties.LIT;
    public RedstoneTorchBlock(BlockBehaviour.Properties p) { super(p); registerDefaultState(stateDefinition.any().setValue(LIT, true)); }
    @Override public MapCodec<? extends RedstoneTorchBlock> codec() { return CODEC; }
    @Override protected VoxelShape getShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return Block.box(6, 0, 6, 10, 10, 10); }
    @Override protected void onPlace(BlockState s, Level level, BlockPos pos, BlockState old, boolean moved) { for (Direction d : Direction.values()) level.updateNeighborsAt(pos.relative(d), this); }
    @Override protected int getSignal(BlockState s, BlockGetter l, BlockPos p, Direction d) { return s.getValue(LIT) && Direction.UP != d ? 15 : 0; }
    protected boolean hasNeighborSignal(Level level, BlockPos pos, BlockState s) { return level.hasSignal(pos.below(), Direction.DOWN); }
    /**
     * This stub has no burnout. Minecraft's torch stays off after too many quick toggles, but here
     * it just follows the signal below.
     */
    @Override protected void tick(BlockState s, ServerLevel level, BlockPos pos, RandomSource random) {
        boolean off = hasNeighborSignal(level, pos, s);
        if (s.getValue(LIT) == off) level.setBlock(pos, s.setValue(LIT, !off), Block.UPDATE_ALL);
    }
    @Override protected void neighborChanged(BlockState s, Level level, BlockPos pos, Block b, BlockPos from, boolean moved) { if (s.getValue(LIT) == hasNeighborSignal(level, pos, s) && !level.hasScheduledTick(pos, this)) level.scheduleTick(pos, this, 2); }
    @Override protected int getDirectSignal(BlockState s, BlockGetter l, BlockPos p, Direction d) { return d == Direction.DOWN ? s.getSignal(l, p, d) : 0; }
    @Override protected boolean isSignalSource(BlockState s) { return true; }
    /**
     * This stub extends Block, not Minecraft's torch base, so it has no support check and isn't
     * dropped when the block below goes.
     */
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) { b.add(LIT); }
}

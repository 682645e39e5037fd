// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LeverBlock extends FaceAttachedHorizontalDirectionalBlock {
    public static final MapCodec<LeverBlock> CODEC = simpleCodec(LeverBlock::new);
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;
    public LeverBlock(BlockBehaviour.Properties p) { super(p); registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(POWERED, false).setValue(FACE, AttachFace.WALL)); }
    @Override public MapCodec<LeverBlock> codec() { return CODEC; }
    @Override protected VoxelShape getShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) {
        return switch (s.getValue(FACE)) {
            case FLOOR -> s.getValue(FACING).getAxis() == Direction.Axis.X ? Block.box(4, 0, 5, 12, 6, 11) : Block.box(5, 0, 4, 11, 6, 12);
            case WALL -> switch (s.getValue(FACING)) { case EAST -> Block.box(0, 4, 5, 6, 12, 11); case WEST -> Block.box(10, 4, 5, 16, 12, 11); case SOUTH -> Block.box(5, 4, 0, 11, 12, 6); default -> Block.box(5, 4, 10, 11, 12, 16); };
            case CEILING -> s.getValue(FACING).getAxis() == Direction.Axis.X ? Block.box(4, 10, 5, 12, 16, 11) : Block.box(5, 10, 4, 11, 16, 12);
        };
    }
    @Override protected InteractionResult useWithoutItem(BlockState s, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // The client side spawns no particles in this stub, unlike Minecraft.
        if (level.isClientSide) return InteractionResult.SUCCESS;
        pull(s, level, pos, player);
        return InteractionResult.CONSUME;
    }
    /**
     * No click sound is played here; Minecraft's pull plays one before the game event.
     */
    public void pull(BlockState s, Level level, BlockPos pos, @Nullable Player player) {
        s = s.cycle(POWERED);
        level.setBlock(pos, s, Block.UPDATE_ALL);
        updateNeighbours(s, level, pos);
        level.gameEvent(player, s.getValue(POWERED) ? net.minecraft.world.level.gameevent.GameEvent.BLOCK_ACTIVATE : net.minecraft.world.level.gameevent.GameEvent.BLOCK_DEACTIVATE, pos);
    }
    @Override protected void onRemove(BlockState s, Level level, BlockPos pos, BlockState ns, boolean moved) {
        if (!moved && !s.is(ns.getBlock())) { if (s.getValue(POWERED)) updateNeighbours(s, level, pos); super.onRemove(s, level, pos, ns, moved); }
    }
    @Override protected int getSignal(BlockState s, BlockGetter l, BlockPos p, Direction d) { return s.getValue(POWERED) ? 15 : 0; }
    @Override protected int getDirectSignal(BlockState s, BlockGetter l, BlockPos p, Direction d) { return s.getValue(POWERED) && getConnectedDirection(s) == d ? 15 : 0; }
    @Override protected boolean isSignalSource(BlockState s) { return true; }
    private void updateNeighbours(BlockState s, Level level, BlockPos pos) { level.updateNeighborsAt(pos, this); level.updateNeighborsAt(pos.relative(getConnectedDirection(s).getOpposite()), this); }
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) { b.add(FACE, FACING, POWERED); }
}

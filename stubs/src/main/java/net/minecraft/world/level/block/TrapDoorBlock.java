// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TrapDoorBlock extends HorizontalDirectionalBlock implements SimpleWaterloggedBlock {
    /**
     * Decoding always uses the oak set type here, whereas the game's codec reads the set type from
     * the data.
     */
    public static final MapCodec<TrapDoorBlock> CODEC = simpleCodec(p -> new TrapDoorBlock(BlockSetType.OAK, p));
    public static final BooleanProperty OPEN = BlockStateProperties.OPEN;
    public static final EnumProperty<Half> HALF = BlockStateProperties.HALF;
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    private final BlockSetType type;
    public TrapDoorBlock(BlockSetType type, BlockBehaviour.Properties p) {
        super(p.sound(type.soundType()));
        this.type = type;
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(OPEN, false).setValue(HALF, Half.BOTTOM).setValue(POWERED, false).setValue(WATERLOGGED, false));
    }
    @Override public MapCodec<? extends TrapDoorBlock> codec() { return CODEC; }
    @Override protected VoxelShape getShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) {
        if (!s.getValue(OPEN)) return s.getValue(HALF) == Half.TOP ? Block.box(0, 13, 0, 16, 16, 16) : Block.box(0, 0, 0, 16, 3, 16);
        return switch (s.getValue(FACING)) { case SOUTH -> Block.box(0, 0, 0, 16, 16, 3); case WEST -> Block.box(13, 0, 0, 16, 16, 16); case EAST -> Block.box(0, 0, 0, 3, 16, 16); default -> Block.box(0, 0, 13, 16, 16, 16); };
    }
    @Override protected boolean isPathfindable(BlockState s, PathComputationType t) { return switch (t) { case LAND, AIR -> s.getValue(OPEN); case WATER -> s.getValue(WATERLOGGED); }; }
    @Override protected InteractionResult useWithoutItem(BlockState s, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (!type.canOpenByHand()) return InteractionResult.PASS;
        toggle(s, level, pos, player);
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
    private void toggle(BlockState s, Level level, BlockPos pos, @Nullable Player player) {
        BlockState n = s.cycle(OPEN);
        level.setBlock(pos, n, Block.UPDATE_CLIENTS);
        if (n.getValue(WATERLOGGED)) level.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        // Only the game event is sent; the game also plays the set type's open or close sound at
        // this point.
        level.gameEvent(player, n.getValue(OPEN) ? net.minecraft.world.level.gameevent.GameEvent.BLOCK_OPEN : net.minecraft.world.level.gameevent.GameEvent.BLOCK_CLOSE, pos);
    }
    @Override protected void neighborChanged(BlockState s, Level level, BlockPos pos, Block block, BlockPos from, boolean moved) {
        if (level.isClientSide) return;
        boolean powered = level.hasNeighborSignal(pos);
        if (powered != s.getValue(POWERED)) {
            // Power opens or closes the trapdoor here with no sound or game event, unlike the
            // game, which plays the sound and sends the event.
            if (s.getValue(OPEN) != powered) s = s.setValue(OPEN, powered);
            level.setBlock(pos, s.setValue(POWERED, powered), Block.UPDATE_CLIENTS);
            if (s.getValue(WATERLOGGED)) level.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        }
    }
    @Override public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        BlockState s = defaultBlockState(); FluidState f = ctx.getLevel().getFluidState(ctx.getClickedPos()); Direction d = ctx.getClickedFace();
        if (!ctx.replacingClickedOnBlock() && d.getAxis().isHorizontal()) s = s.setValue(FACING, d).setValue(HALF, ctx.getClickLocation().y - ctx.getClickedPos().getY() > 0.5 ? Half.TOP : Half.BOTTOM);
        else s = s.setValue(FACING, ctx.getHorizontalDirection().getOpposite()).setValue(HALF, d == Direction.UP ? Half.BOTTOM : Half.TOP);
        if (ctx.getLevel().hasNeighborSignal(ctx.getClickedPos())) s = s.setValue(OPEN, true).setValue(POWERED, true);
        return s.setValue(WATERLOGGED, f.getType() == Fluids.WATER);
    }
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) { b.add(FACING, OPEN, HALF, POWERED, WATERLOGGED); }
    @Override protected FluidState getFluidState(BlockState s) { return s.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(s); }
    @Override protected BlockState updateShape(BlockState s, Direction d, BlockState n, LevelAccessor level, BlockPos pos, BlockPos np) {
        if (s.getValue(WATERLOGGED)) level.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        return super.updateShape(s, d, n, level, pos, np);
    }
    protected BlockSetType getType() { return type; }
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DoorBlock extends Block {
    /**
     * Unlike Minecraft's codec, this one reads no block set type and always uses oak.
     */
    public static final MapCodec<DoorBlock> CODEC = simpleCodec(p -> new DoorBlock(BlockSetType.OAK, p));
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
    public static final BooleanProperty OPEN = BlockStateProperties.OPEN;
    public static final EnumProperty<DoorHingeSide> HINGE = BlockStateProperties.DOOR_HINGE;
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.DOUBLE_BLOCK_HALF;
    private final BlockSetType type;
    public DoorBlock(BlockSetType type, BlockBehaviour.Properties p) {
        super(p.sound(type.soundType()));
        this.type = type;
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(OPEN, false).setValue(HINGE, DoorHingeSide.LEFT).setValue(POWERED, false).setValue(HALF, DoubleBlockHalf.LOWER));
    }
    @Override public MapCodec<? extends DoorBlock> codec() { return CODEC; }
    @Override protected VoxelShape getShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) {
        Direction d = s.getValue(FACING); boolean closed = !s.getValue(OPEN), right = s.getValue(HINGE) == DoorHingeSide.RIGHT;
        Direction side = closed ? d : right ? d.getCounterClockWise() : d.getClockWise();
        return switch (side) { case SOUTH -> Block.box(0, 0, 0, 16, 16, 3); case WEST -> Block.box(13, 0, 0, 16, 16, 16); case NORTH -> Block.box(0, 0, 13, 16, 16, 16); default -> Block.box(0, 0, 0, 3, 16, 16); };
    }
    @Override protected BlockState updateShape(BlockState s, Direction d, BlockState n, LevelAccessor level, BlockPos pos, BlockPos np) {
        DoubleBlockHalf half = s.getValue(HALF);
        if (d.getAxis() == Direction.Axis.Y && half == DoubleBlockHalf.LOWER == (d == Direction.UP))
            return n.getBlock() instanceof DoorBlock && n.getValue(HALF) != half ? n.setValue(HALF, half) : Blocks.AIR.defaultBlockState();
        return half == DoubleBlockHalf.LOWER && d == Direction.DOWN && !s.canSurvive(level, pos) ? Blocks.AIR.defaultBlockState() : super.updateShape(s, d, n, level, pos, np);
    }
    @Override public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState s, Player player) {
        // Minecraft also clears the lower half without drops when the player lacks the right tool,
        // but this stub does so only for creative players.
        if (!level.isClientSide && player.isCreative() && s.getValue(HALF) == DoubleBlockHalf.UPPER) {
            BlockPos below = pos.below(); BlockState b = level.getBlockState(below);
            if (b.is(s.getBlock()) && b.getValue(HALF) == DoubleBlockHalf.LOWER) { level.setBlock(below, b.getFluidState().createLegacyBlock(), 35); level.levelEvent(player, 2001, below, Block.getId(b)); }
        }
        return super.playerWillDestroy(level, pos, s, player);
    }
    @Override protected boolean isPathfindable(BlockState s, PathComputationType t) { return switch (t) { case LAND, AIR -> s.getValue(OPEN); case WATER -> false; }; }
    @Nullable @Override public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        BlockPos pos = ctx.getClickedPos(); Level level = ctx.getLevel();
        if (pos.getY() < level.getMaxBuildHeight() - 1 && level.getBlockState(pos.above()).canBeReplaced(ctx)) {
            boolean powered = level.hasNeighborSignal(pos) || level.hasNeighborSignal(pos.above());
            // The hinge is always left here, while Minecraft picks the side from nearby blocks,
            // doors and where the click landed.
            return defaultBlockState().setValue(FACING, ctx.getHorizontalDirection()).setValue(HINGE, DoorHingeSide.LEFT).setValue(POWERED, powered).setValue(OPEN, powered).setValue(HALF, DoubleBlockHalf.LOWER);
        }
        return null;
    }
    @Override public void setPlacedBy(Level level, BlockPos pos, BlockState s, @Nullable LivingEntity placer, ItemStack stack) { level.setBlock(pos.above(), s.setValue(HALF, DoubleBlockHalf.UPPER), Block.UPDATE_ALL); }
    @Override protected InteractionResult useWithoutItem(BlockState s, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (!type.canOpenByHand()) return InteractionResult.PASS;
        s = s.cycle(OPEN);
        level.setBlock(pos, s, 10);
        // Unlike Minecraft, no open or close sound is played here or in setOpen.
        level.gameEvent(player, isOpen(s) ? net.minecraft.world.level.gameevent.GameEvent.BLOCK_OPEN : net.minecraft.world.level.gameevent.GameEvent.BLOCK_CLOSE, pos);
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
    public boolean isOpen(BlockState s) { return s.getValue(OPEN); }
    public void setOpen(@Nullable Entity entity, Level level, BlockState s, BlockPos pos, boolean open) {
        if (s.is(this) && s.getValue(OPEN) != open) { level.setBlock(pos, s.setValue(OPEN, open), 10); level.gameEvent(entity, open ? net.minecraft.world.level.gameevent.GameEvent.BLOCK_OPEN : net.minecraft.world.level.gameevent.GameEvent.BLOCK_CLOSE, pos); }
    }
    @Override protected void neighborChanged(BlockState s, Level level, BlockPos pos, Block block, BlockPos from, boolean moved) {
        boolean powered = level.hasNeighborSignal(pos) || level.hasNeighborSignal(pos.relative(s.getValue(HALF) == DoubleBlockHalf.LOWER ? Direction.UP : Direction.DOWN));
        // Minecraft also plays a sound and emits a game event when power changes whether the door
        // is open, but this stub only sets the state.
        if (!defaultBlockState().is(block) && powered != s.getValue(POWERED)) level.setBlock(pos, s.setValue(POWERED, powered).setValue(OPEN, powered), Block.UPDATE_CLIENTS);
    }
    @Override protected boolean canSurvive(BlockState s, LevelReader level, BlockPos pos) {
        BlockPos below = pos.below(); BlockState b = level.getBlockState(below);
        return s.getValue(HALF) == DoubleBlockHalf.LOWER ? b.isFaceSturdy(level, below, Direction.UP) : b.is(this);
    }
    @Override protected BlockState rotate(BlockState s, Rotation r) { return s.setValue(FACING, r.rotate(s.getValue(FACING))); }
    @Override protected BlockState mirror(BlockState s, Mirror m) { return m == Mirror.NONE ? s : s.rotate(m.getRotation(s.getValue(FACING))).cycle(HINGE); }
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) { b.add(HALF, FACING, OPEN, HINGE, POWERED); }
    public BlockSetType type() { return type; }
}

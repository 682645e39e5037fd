/*
 * A two-block-tall door whose closed leaf is a 2-pixel slab through the middle of the block and
 * whose open collision box is that slab moved sideways, with paired leaves kept in step. Placement
 * builds the lower half through getStateForPlacement and then the upper half in setPlacedBy. From
 * then on updateShape keeps both halves holding the same FACING, OPEN, HINGE and POWERED values
 * and turns a half into air once its counterpart is gone. Hand use and redstone changes toggle
 * OPEN on one half and then, through getPartnerPos and getPartnerState, on the lower half of an
 * adjacent mirrored leaf. The BlockSetType passed in supplies the sounds and whether hands may
 * open it.
 */
package net.soldanor.csfoundation.api.blocks;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CenteredDoorBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final BooleanProperty OPEN = BlockStateProperties.OPEN;
    public static final EnumProperty<DoorHingeSide> HINGE = BlockStateProperties.DOOR_HINGE;
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.DOUBLE_BLOCK_HALF;
    /**
     * Supplies the block sound, the open and close sounds and whether an empty hand may toggle the
     * door.
     */
    private final BlockSetType type;

    public CenteredDoorBlock(BlockBehaviour.Properties properties, BlockSetType type) {
        // The sound type of the block set is set on the given properties before they reach the
        // superclass.
        super(properties.sound(type.soundType()));
        this.type = type;
        // Each of the five properties added in createBlockStateDefinition gets a default here, so
        // a new door starts as a closed, unpowered, left-hinged, north-facing lower half.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(OPEN, false)
                .setValue(HINGE, DoorHingeSide.LEFT).setValue(POWERED, false).setValue(HALF, DoubleBlockHalf.LOWER));
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction dir = state.getValue(FACING);
        boolean open = state.getValue(OPEN);
        boolean right = state.getValue(HINGE) == DoorHingeSide.RIGHT;

        // Closed, the leaf is a 2-pixel slab at 7 to 9 through the block centre, lying along Z for
        // EAST and WEST facings and along X for NORTH and SOUTH.
        if (!open) {
            return switch (dir) {
                case EAST, WEST -> Block.box(7.0F, 0.0F, 0.0F, 9.0F, 16.0F, 16.0F);
                default -> Block.box(0.0F, 0.0F, 7.0F, 16.0F, 16.0F, 9.0F);
            };
        }

        // Open, the same slab is moved 15 pixels sideways, leaving a 1-pixel sliver in this block
        // and 15 pixels over the neighbour; NORTH with a right hinge, for example, spans x 15 to
        // 31. The shift points away from the side getPartnerPos picks, so two paired leaves part
        // in opposite directions.
        return switch (dir) {
            case EAST -> right ? Block.box(7.0F, 0.0F, 15.0F, 9.0F, 16.0F, 31.0F) : Block.box(7.0F, 0.0F, -15.0F, 9.0F, 16.0F, 1.0F);
            case WEST -> right ? Block.box(7.0F, 0.0F, -15.0F, 9.0F, 16.0F, 1.0F) : Block.box(7.0F, 0.0F, 15.0F, 9.0F, 16.0F, 31.0F);
            case NORTH -> right ? Block.box(15.0F, 0.0F, 7.0F, 31.0F, 16.0F, 9.0F) : Block.box(-15.0F, 0.0F, 7.0F, 1.0F, 16.0F, 9.0F);
            // Since FACING is horizontal, this default branch is SOUTH.
            default -> right ? Block.box(-15.0F, 0.0F, 7.0F, 1.0F, 16.0F, 9.0F) : Block.box(15.0F, 0.0F, 7.0F, 31.0F, 16.0F, 9.0F);
        };
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos currentPos, BlockPos facingPos) {
        DoubleBlockHalf half = state.getValue(HALF);
        // The test groups as (half is LOWER) == (facing is UP), so it holds exactly when the
        // changed neighbour sits where the other half belongs: above a lower half or below an
        // upper one.
        if (facing.getAxis() == Direction.Axis.Y && half == DoubleBlockHalf.LOWER == (facing == Direction.UP)) {
            // If that neighbour is still this door with the other half, this half copies its four
            // shared properties, which is how a change made to one half reaches the other;
            // anything else there means the pair is broken and this half becomes air.
            return facingState.is(this) && facingState.getValue(HALF) != half
                    ? state.setValue(FACING, facingState.getValue(FACING)).setValue(OPEN, facingState.getValue(OPEN))
                            .setValue(HINGE, facingState.getValue(HINGE)).setValue(POWERED, facingState.getValue(POWERED))
                    : Blocks.AIR.defaultBlockState();
        }

        // A lower half whose block below changed also turns to air once canSurvive fails, which in
        // turn clears the upper half through the branch above.
        return half == DoubleBlockHalf.LOWER && facing == Direction.DOWN && !state.canSurvive(level, currentPos)
                ? Blocks.AIR.defaultBlockState()
                : super.updateShape(state, facing, facingState, level, currentPos, facingPos);
    }

    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        // Only a server-side, creative-mode break of the upper half clears the lower half here,
        // and only when the block below really is this door's lower half; every case then
        // continues to the superclass.
        if (!level.isClientSide && player.isCreative() && state.getValue(HALF) == DoubleBlockHalf.UPPER) {
            BlockPos below = pos.below();
            BlockState belowState = level.getBlockState(below);
            if (belowState.is(this) && belowState.getValue(HALF) == DoubleBlockHalf.LOWER) {
                level.setBlock(below, Blocks.AIR.defaultBlockState(), 35);
                level.levelEvent(player, 2001, below, Block.getId(belowState));
            }
        }

        return super.playerWillDestroy(level, pos, state, player);
    }

    @Override
    protected boolean isPathfindable(BlockState state, PathComputationType type) {
        return switch (type) {
            // Mobs may path through on land or in the air only while the door is open; water
            // pathing is always refused.
            case LAND, AIR -> state.getValue(OPEN);
            case WATER -> false;
        };
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockPos blockpos = context.getClickedPos();
        Level level = context.getLevel();
        // Placement needs room for the upper half: the clicked y must be below the top row and the
        // block above must be replaceable, otherwise null refuses it. With a maximum build height
        // of 320, y 318 is the highest accepted, leaving 319 for the upper half.
        if (blockpos.getY() < level.getMaxBuildHeight() - 1 && level.getBlockState(blockpos.above()).canBeReplaced(context)) {
            // A signal at either the lower or the future upper position makes the new door start
            // both powered and open.
            boolean flag = level.hasNeighborSignal(blockpos) || level.hasNeighborSignal(blockpos.above());
            return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection()).setValue(HINGE, this.getHinge(context))
                    .setValue(POWERED, flag).setValue(OPEN, flag).setValue(HALF, DoubleBlockHalf.LOWER);
        } else {
            return null;
        }
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // Only the lower half goes through placement, so the upper half is written here as a copy
        // of the same state with HALF switched to UPPER.
        level.setBlock(pos.above(), state.setValue(HALF, DoubleBlockHalf.UPPER), Block.UPDATE_ALL);
    }

    private DoorHingeSide getHinge(BlockPlaceContext context) {
        BlockGetter level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        Direction direction = context.getHorizontalDirection();
        BlockPos above = pos.above();
        Direction left = direction.getCounterClockWise();
        BlockPos leftPos = pos.relative(left);
        BlockState leftState = level.getBlockState(leftPos);
        BlockPos leftAbove = above.relative(left);
        BlockState leftAboveState = level.getBlockState(leftAbove);
        Direction right = direction.getClockWise();
        BlockPos rightPos = pos.relative(right);
        BlockState rightState = level.getBlockState(rightPos);
        BlockPos rightAbove = above.relative(right);
        BlockState rightAboveState = level.getBlockState(rightAbove);
        // i scores solid blocks beside the door at both heights: -1 for each full collision block
        // on the counterclockwise (left) side and +1 for each on the clockwise (right) side, so a
        // wall only to the right at both levels gives i = 2.
        int i = (leftState.isCollisionShapeFullBlock(level, leftPos) ? -1 : 0) + (leftAboveState.isCollisionShapeFullBlock(level, leftAbove) ? -1 : 0)
                + (rightState.isCollisionShapeFullBlock(level, rightPos) ? 1 : 0) + (rightAboveState.isCollisionShapeFullBlock(level, rightAbove) ? 1 : 0);
        // Only lower halves of this same door block count as neighbouring doors.
        boolean leftIsDoor = leftState.is(this) && leftState.getValue(HALF) == DoubleBlockHalf.LOWER;
        boolean rightIsDoor = rightState.is(this) && rightState.getValue(HALF) == DoubleBlockHalf.LOWER;
        // Failing this test yields RIGHT, which happens when a door stands only on the left or the
        // right side is more solid (i > 0).
        if ((!leftIsDoor || rightIsDoor) && i <= 0) {
            // Failing this test yields LEFT, when a door stands only on the right or the left side
            // is more solid (i < 0); when both sides balance, the click position decides.
            if ((!rightIsDoor || leftIsDoor) && i >= 0) {
                int j = direction.getStepX();
                int k = direction.getStepZ();
                Vec3 clickLocation = context.getClickLocation();
                double d0 = clickLocation.x - pos.getX();
                double d1 = clickLocation.z - pos.getZ();
                // The click offset inside the block picks the hinge: for a NORTH-facing placement
                // (step z of -1) an x offset above 0.5 gives RIGHT and one at or below it gives
                // LEFT; the other three facings test the matching half of their own axis.
                return j < 0 && d1 < 0.5D || j > 0 && d1 > 0.5D || k < 0 && d0 > 0.5D || k > 0 && d0 < 0.5D ? DoorHingeSide.RIGHT : DoorHingeSide.LEFT;
            } else {
                return DoorHingeSide.LEFT;
            }
        } else {
            return DoorHingeSide.RIGHT;
        }
    }

    /**
     * The partner sits on the side away from the hinge: clockwise of the facing for a LEFT hinge,
     * counterclockwise for a RIGHT one, so a NORTH-facing left-hinged leaf looks one block east.
     */
    private BlockPos getPartnerPos(BlockState state, BlockPos pos) {
        Direction facing = state.getValue(FACING);
        Direction partnerDir = state.getValue(HINGE) == DoorHingeSide.LEFT ? facing.getClockWise() : facing.getCounterClockWise();
        return pos.relative(partnerDir);
    }

    /**
     * The partner is the door leaf beside this one with the same facing and half and the opposite
     * hinge; null when there is none.
     */
    @Nullable
    private BlockState getPartnerState(Level level, BlockState state, BlockPos pos) {
        BlockState partnerState = level.getBlockState(this.getPartnerPos(state, pos));
        if (!partnerState.is(this)) return null;
        if (partnerState.getValue(FACING) != state.getValue(FACING)) return null;
        if (partnerState.getValue(HINGE) == state.getValue(HINGE)) return null;
        if (partnerState.getValue(HALF) != state.getValue(HALF)) return null;
        return partnerState;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Block sets that forbid opening by hand pass the interaction on with no change.
        if (!this.type.canOpenByHand()) {
            return InteractionResult.PASS;
        }

        // Only the clicked half is written here; its other half then takes the new OPEN value
        // through updateShape, which copies it from the neighbouring half.
        state = state.cycle(OPEN);
        level.setBlock(pos, state, Block.UPDATE_ALL_IMMEDIATE);
        this.playSound(player, level, pos, state.getValue(OPEN));
        level.gameEvent(player, this.isOpen(state) ? GameEvent.BLOCK_OPEN : GameEvent.BLOCK_CLOSE, pos);
        // The partner is searched from the lower half because getPartnerState requires matching
        // halves; lowerState is read from the level after the write above.
        BlockPos lowerPos = state.getValue(HALF) == DoubleBlockHalf.LOWER ? pos : pos.below();
        BlockState lowerState = level.getBlockState(lowerPos);
        if (lowerState.is(this)) {
            BlockPos partnerPos = this.getPartnerPos(lowerState, lowerPos);
            BlockState partnerState = this.getPartnerState(level, lowerState, lowerPos);
            // A partner is only moved when its OPEN differs and it is not POWERED, so a leaf held
            // by redstone stays as the signal set it.
            if (partnerState != null && partnerState.getValue(OPEN) != state.getValue(OPEN) && !partnerState.getValue(POWERED)) {
                BlockState newPartner = partnerState.setValue(OPEN, state.getValue(OPEN));
                level.setBlock(partnerPos, newPartner, Block.UPDATE_ALL_IMMEDIATE);
                this.playSound(player, level, partnerPos, newPartner.getValue(OPEN));
                level.gameEvent(player, this.isOpen(newPartner) ? GameEvent.BLOCK_OPEN : GameEvent.BLOCK_CLOSE, partnerPos);
            }
        }

        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    public boolean isOpen(BlockState state) {
        return state.getValue(OPEN);
    }

    /**
     * Unlike a hand click, this changes only the given position and never the partner; it does
     * nothing when the state is not this door or already has the requested OPEN value.
     */
    public void setOpen(@Nullable Entity entity, Level level, BlockState state, BlockPos pos, boolean open) {
        if (state.is(this) && state.getValue(OPEN) != open) {
            level.setBlock(pos, state.setValue(OPEN, open), Block.UPDATE_ALL_IMMEDIATE);
            this.playSound(entity, level, pos, open);
            level.gameEvent(entity, open ? GameEvent.BLOCK_OPEN : GameEvent.BLOCK_CLOSE, pos);
        }
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        // Power counts if either this position or the other half's position has a neighbour
        // signal, so both halves reach the same value.
        boolean powered = level.hasNeighborSignal(pos) || level.hasNeighborSignal(pos.relative(state.getValue(HALF) == DoubleBlockHalf.LOWER ? Direction.UP : Direction.DOWN));
        // Updates coming from this same door block are ignored, and nothing happens unless the
        // power differs from the stored POWERED.
        if (!this.defaultBlockState().is(block) && powered != state.getValue(POWERED)) {
            // Sound and game event are only emitted when OPEN really changes, though POWERED and
            // OPEN are both set to the new power below.
            if (powered != state.getValue(OPEN)) {
                this.playSound(null, level, pos, powered);
                level.gameEvent(null, powered ? GameEvent.BLOCK_OPEN : GameEvent.BLOCK_CLOSE, pos);
            }

            level.setBlock(pos, state.setValue(POWERED, powered).setValue(OPEN, powered), Block.UPDATE_ALL);
            BlockPos lowerPos = state.getValue(HALF) == DoubleBlockHalf.LOWER ? pos : pos.below();
            BlockState lowerState = level.getBlockState(lowerPos);
            if (lowerState.is(this)) {
                BlockPos partnerPos = this.getPartnerPos(lowerState, lowerPos);
                BlockState partnerState = this.getPartnerState(level, lowerState, lowerPos);
                // A missing partner, or one that is powered itself, keeps its state; otherwise
                // only its OPEN is changed, never its POWERED.
                if (partnerState == null) return;
                if (partnerState.getValue(POWERED)) return;
                if (partnerState.getValue(OPEN) != powered) {
                    level.setBlock(partnerPos, partnerState.setValue(OPEN, powered), Block.UPDATE_ALL);
                    this.playSound(null, level, partnerPos, powered);
                    level.gameEvent(null, powered ? GameEvent.BLOCK_OPEN : GameEvent.BLOCK_CLOSE, partnerPos);
                }
            }
        }
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos below = pos.below();
        BlockState belowState = level.getBlockState(below);
        // A lower half needs a sturdy upward face below it; an upper half only needs this door
        // block beneath it.
        return state.getValue(HALF) == DoubleBlockHalf.LOWER ? belowState.isFaceSturdy(level, below, Direction.UP) : belowState.is(this);
    }

    @Override
    protected VoxelShape getOcclusionShape(BlockState pState, BlockGetter pReader, BlockPos pPos) {
        Direction facing = pState.getValue(FACING);
        // Closed, the door occludes as a full cube even though its collision slab is only 2 pixels
        // thick.
        if (!pState.getValue(OPEN)) {
            return Shapes.block();
        }
        // Clockwise and counterclockwise of a horizontal facing share one axis, so both hinges
        // give the same slab: for NORTH or SOUTH the z 7 to 9 slab across the full width, for EAST
        // or WEST the x 7 to 9 one.
        Direction hingeDir = pState.getValue(HINGE) == DoorHingeSide.RIGHT ? facing.getCounterClockWise() : facing.getClockWise();
        return hingeDir.getAxis() == Direction.Axis.X ? Block.box(0.0F, 0.0F, 7.0F, 16.0F, 16.0F, 9.0F) : Block.box(7.0F, 0.0F, 0.0F, 9.0F, 16.0F, 16.0F);
    }

    private void playSound(@Nullable Entity entity, Level level, BlockPos pos, boolean isOpen) {
        // Pitch falls between 0.9 and 1.0; a non-player entity or null is passed on as no player.
        level.playSound(entity instanceof Player player ? player : null, pos, isOpen ? this.type.doorOpen() : this.type.doorClose(),
                SoundSource.BLOCKS, 1.0F, level.getRandom().nextFloat() * 0.1F + 0.9F);
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rotation) {
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        // Any real mirror rotates the facing by the mirror's rotation for it and swaps the LEFT
        // and RIGHT hinge.
        return mirror == Mirror.NONE ? state : state.rotate(mirror.getRotation(state.getValue(FACING))).cycle(HINGE);
    }

    @Override
    protected long getSeed(BlockState state, BlockPos pos) {
        // Both halves use the lower half's y, so an upper half at y 65 seeds from y 64 and the
        // pair shares one seed.
        return Mth.getSeed(pos.getX(), pos.below(state.getValue(HALF) == DoubleBlockHalf.LOWER ? 0 : 1).getY(), pos.getZ());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(HALF, FACING, OPEN, HINGE, POWERED);
    }

    @Override
    protected boolean propagatesSkylightDown(BlockState state, BlockGetter level, BlockPos pos) {
        // Light from the sky passes through every state, open or closed.
        return true;
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }
}

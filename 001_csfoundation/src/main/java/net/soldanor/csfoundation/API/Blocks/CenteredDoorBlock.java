package net.soldanor.csfoundation.API.Blocks;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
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
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A two-block-tall door whose panel sits in the middle of the block (7 to 9 px) rather than
 * against one face, and which swings open to reach past the block edge toward the hinge side.
 */
public class CenteredDoorBlock extends Block {
    public static final DirectionProperty FACING;
    public static final BooleanProperty OPEN;
    public static final EnumProperty<DoorHingeSide> HINGE;
    public static final BooleanProperty POWERED;
    public static final EnumProperty<DoubleBlockHalf> HALF;
    private final BlockSetType type;

    public CenteredDoorBlock(BlockBehaviour.Properties properties, BlockSetType type) {
        super(properties.m_60918_(type.f_271136_()));
        this.type = type;
        // Default state is a closed, unpowered, left-hinged lower half facing north.
        this.m_49959_((BlockState)((BlockState)((BlockState)((BlockState)((BlockState)((BlockState)this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH)).m_61124_(OPEN, false)).m_61124_(HINGE, DoorHingeSide.LEFT)).m_61124_(POWERED, false)).m_61124_(HALF, DoubleBlockHalf.LOWER));
    }

    /**
     * Closed doors use a 2 px slab through the centre on the axis across FACING; open doors use a
     * 16 px slab on the other axis that reaches from -15 to 1 or from 15 to 31, so it sticks out
     * into the neighbouring block.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction dir = (Direction)state.m_61143_(FACING);
        boolean open = (Boolean)state.m_61143_(OPEN);
        boolean right = state.m_61143_(HINGE) == DoorHingeSide.RIGHT;
        VoxelShape shape;
        switch (dir) {
            case EAST:
            case WEST:
                shape = Block.m_49796_(7.0F, 0.0F, 0.0F, 9.0F, 16.0F, 16.0F);
                break;
            default:
                shape = Block.m_49796_(0.0F, 0.0F, 7.0F, 16.0F, 16.0F, 9.0F);
        }

        VoxelShape closed = shape;
        if (!open) {
            return closed;
        } else {
            VoxelShape shape1;
            switch (dir) {
                case EAST:
                    // For EAST a right hinge swings toward +Z (15 to 31) and a left hinge toward
                    // -Z; WEST mirrors this, so the open panel always lands on the same side
                    // relative to the hinge.
                    shape1 = right ? Block.m_49796_(7.0F, 0.0F, 15.0F, 9.0F, 16.0F, 31.0F) : Block.m_49796_(7.0F, 0.0F, -15.0F, 9.0F, 16.0F, 1.0F);
                    break;
                case WEST:
                    shape1 = right ? Block.m_49796_(7.0F, 0.0F, -15.0F, 9.0F, 16.0F, 1.0F) : Block.m_49796_(7.0F, 0.0F, 15.0F, 9.0F, 16.0F, 31.0F);
                    break;
                case NORTH:
                    shape1 = right ? Block.m_49796_(15.0F, 0.0F, 7.0F, 31.0F, 16.0F, 9.0F) : Block.m_49796_(-15.0F, 0.0F, 7.0F, 1.0F, 16.0F, 9.0F);
                    break;
                default:
                    shape1 = right ? Block.m_49796_(-15.0F, 0.0F, 7.0F, 1.0F, 16.0F, 9.0F) : Block.m_49796_(15.0F, 0.0F, 7.0F, 31.0F, 16.0F, 9.0F);
            }

            return shape1;
        }
    }

    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos currentPos, BlockPos facingPos) {
        DoubleBlockHalf half = (DoubleBlockHalf)state.m_61143_(HALF);
        // Only the vertical neighbour that holds the other half matters here: UP for the lower
        // half, DOWN for the upper half. If that neighbour is not this block with the opposite
        // half, this half turns to air, so breaking one half removes the other.
        if (facing.m_122434_() == Direction.Axis.Y && half == DoubleBlockHalf.LOWER == (facing == Direction.UP)) {
            // The half copies FACING, OPEN, HINGE and POWERED from its partner, which keeps both
            // halves in step after any change to either.
            return facingState.m_60713_(this) && facingState.m_61143_(HALF) != half ? (BlockState)((BlockState)((BlockState)((BlockState)state.m_61124_(FACING, (Direction)facingState.m_61143_(FACING))).m_61124_(OPEN, (Boolean)facingState.m_61143_(OPEN))).m_61124_(HINGE, (DoorHingeSide)facingState.m_61143_(HINGE))).m_61124_(POWERED, (Boolean)facingState.m_61143_(POWERED)) : Blocks.f_50016_.m_49966_();
        } else {
            // A lower half that can no longer survive on the block below becomes air.
            return half == DoubleBlockHalf.LOWER && facing == Direction.DOWN && !state.m_60710_(level, currentPos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, facing, facingState, level, currentPos, facingPos);
        }
    }

    /**
     * In creative mode breaking the upper half would otherwise leave the lower half to drop an
     * item when it collapses; clearing it here first, with flag 35, stops that drop. Event 2001
     * still plays the break particles and sound for the lower block.
     */
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        if (!level.f_46443_ && player.m_7500_() && state.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
            BlockPos below = pos.m_7495_();
            BlockState belowState = level.m_8055_(below);
            if (belowState.m_60713_(this) && belowState.m_61143_(HALF) == DoubleBlockHalf.LOWER) {
                level.m_7731_(below, Blocks.f_50016_.m_49966_(), 35);
                level.m_5898_(player, 2001, below, Block.m_49956_(belowState));
            }
        }

        super.m_5707_(level, pos, state, player);
    }

    /**
     * Mobs may path through only when the door is open; it never counts as a water path.
     */
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        boolean pathfindable;
        switch (type) {
            case LAND:
            case AIR:
                pathfindable = (Boolean)state.m_61143_(OPEN);
                return pathfindable;
            case WATER:
                pathfindable = false;
                return pathfindable;
            default:
                throw new IncompatibleClassChangeError();
        }
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos blockpos = context.m_8083_();
        Level level = context.m_43725_();
        // Placement needs room for the upper half: the position must sit below the top build limit
        // and the block above must be replaceable. Otherwise it returns null and nothing is
        // placed.
        if (blockpos.m_123342_() < level.m_151558_() - 1 && level.m_8055_(blockpos.m_7494_()).m_60629_(context)) {
            // Power on either of the two cells opens the door as it is placed.
            boolean flag = level.m_276867_(blockpos) || level.m_276867_(blockpos.m_7494_());
            return (BlockState)((BlockState)((BlockState)((BlockState)((BlockState)this.m_49966_().m_61124_(FACING, context.m_8125_())).m_61124_(HINGE, this.getHinge(context))).m_61124_(POWERED, flag)).m_61124_(OPEN, flag)).m_61124_(HALF, DoubleBlockHalf.LOWER);
        } else {
            return null;
        }
    }

    /**
     * The upper half is placed only after the lower one has been set, and it takes the lower
     * half's state with HALF switched.
     */
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        level.m_7731_(pos.m_7494_(), (BlockState)state.m_61124_(HALF, DoubleBlockHalf.UPPER), 3);
    }

    private DoorHingeSide getHinge(BlockPlaceContext context) {
        BlockGetter level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        Direction direction = context.m_8125_();
        BlockPos above = pos.m_7494_();
        Direction left = direction.m_122428_();
        BlockPos leftPos = pos.m_121945_(left);
        BlockState leftState = level.m_8055_(leftPos);
        BlockPos leftAbove = above.m_121945_(left);
        BlockState leftAboveState = level.m_8055_(leftAbove);
        Direction right = direction.m_122427_();
        BlockPos rightPos = pos.m_121945_(right);
        BlockState rightState = level.m_8055_(rightPos);
        BlockPos rightAbove = above.m_121945_(right);
        BlockState rightAboveState = level.m_8055_(rightAbove);
        // Score: each solid-collision neighbour on the left (at foot or head height) adds -1, each
        // on the right adds +1. For example, a wall on the right at both heights gives 2, which
        // picks a RIGHT hinge.
        int i = (leftState.m_60838_(level, leftPos) ? -1 : 0) + (leftAboveState.m_60838_(level, leftAbove) ? -1 : 0) + (rightState.m_60838_(level, rightPos) ? 1 : 0) + (rightAboveState.m_60838_(level, rightAbove) ? 1 : 0);
        boolean leftIsDoor = leftState.m_60713_(this) && leftState.m_61143_(HALF) == DoubleBlockHalf.LOWER;
        boolean rightIsDoor = rightState.m_60713_(this) && rightState.m_61143_(HALF) == DoubleBlockHalf.LOWER;
        // A door of this block on the left (and none on the right), or a positive score, forces a
        // RIGHT hinge; the mirror case forces LEFT, so two doors placed side by side pair up.
        if ((!leftIsDoor || rightIsDoor) && i <= 0) {
            if ((!rightIsDoor || leftIsDoor) && i >= 0) {
                int j = direction.m_122429_();
                int k = direction.m_122431_();
                Vec3 clickLocation = context.m_43720_();
                double d0 = clickLocation.f_82479_ - (double)pos.m_123341_();
                double d1 = clickLocation.f_82481_ - (double)pos.m_123343_();
                // When the neighbours leave it even, the half of the block that was clicked picks
                // the side, with X or Z chosen by the facing axis.
                return j < 0 && d1 < (double)0.5F || j > 0 && d1 > (double)0.5F || k < 0 && d0 > (double)0.5F || k > 0 && d0 < (double)0.5F ? DoorHingeSide.RIGHT : DoorHingeSide.LEFT;
            } else {
                return DoorHingeSide.LEFT;
            }
        } else {
            return DoorHingeSide.RIGHT;
        }
    }

    @Nullable
    private BlockPos getPartnerPos(BlockState state, BlockPos pos) {
        Direction facing = (Direction)state.m_61143_(FACING);
        Direction partnerDir = state.m_61143_(HINGE) == DoorHingeSide.LEFT ? facing.m_122427_() : facing.m_122428_();
        return pos.m_121945_(partnerDir);
    }

    @Nullable
    private BlockState getPartnerState(Level level, BlockState state, BlockPos pos) {
        BlockPos partnerPos = this.getPartnerPos(state, pos);
        if (partnerPos == null) return null;
        BlockState partnerState = level.m_8055_(partnerPos);
        if (!partnerState.m_60713_(this)) return null;
        if (partnerState.m_61143_(FACING) != state.m_61143_(FACING)) return null;
        if (partnerState.m_61143_(HINGE) == state.m_61143_(HINGE)) return null;
        if (partnerState.m_61143_(HALF) != state.m_61143_(HALF)) return null;
        return partnerState;
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Block set types that cannot be opened by hand, such as iron-like ones, pass, leaving
        // them to redstone.
        if (!this.type.f_278463_()) {
            return InteractionResult.PASS;
        } else {
            state = (BlockState)state.m_61122_(OPEN);
            level.m_7731_(pos, state, 11);
            this.playSound(player, level, pos, (Boolean)state.m_61143_(OPEN));
            level.m_142346_(player, this.isOpen(state) ? GameEvent.f_157796_ : GameEvent.f_157793_, pos);
            // Partner lookup always starts from the lower half so that clicking either half finds
            // the same partner.
            BlockPos lowerPos = state.m_61143_(HALF) == DoubleBlockHalf.LOWER ? pos : pos.m_7495_();
            BlockState lowerState = level.m_8055_(lowerPos);
            if (lowerState.m_60713_(this)) {
                BlockPos partnerPos = this.getPartnerPos(lowerState, lowerPos);
                BlockState partnerState = this.getPartnerState(level, lowerState, lowerPos);
                // A powered partner is left as it is, so redstone keeps control of that leaf.
                if (partnerState != null && partnerState.m_61143_(OPEN) != state.m_61143_(OPEN) && !(Boolean)partnerState.m_61143_(POWERED)) {
                    BlockState newPartner = (BlockState)partnerState.m_61124_(OPEN, (Boolean)state.m_61143_(OPEN));
                    level.m_7731_(partnerPos, newPartner, 11);
                    this.playSound(player, level, partnerPos, (Boolean)newPartner.m_61143_(OPEN));
                    level.m_142346_(player, this.isOpen(newPartner) ? GameEvent.f_157796_ : GameEvent.f_157793_, partnerPos);
                }
            }

            return InteractionResult.m_19078_(level.f_46443_);
        }
    }

    public boolean isOpen(BlockState state) {
        return (Boolean)state.m_61143_(OPEN);
    }

    public void setOpen(@Nullable Entity entity, Level level, BlockState state, BlockPos pos, boolean open) {
        if (state.m_60713_(this) && (Boolean)state.m_61143_(OPEN) != open) {
            level.m_7731_(pos, (BlockState)state.m_61124_(OPEN, open), 11);
            this.playSound(entity, level, pos, open);
            level.m_142346_(entity, open ? GameEvent.f_157796_ : GameEvent.f_157793_, pos);
        }
    }

    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        // Power is read at this cell and at the other half, so a signal on either half drives the
        // whole door.
        boolean powered = level.m_276867_(pos) || level.m_276867_(pos.m_121945_(state.m_61143_(HALF) == DoubleBlockHalf.LOWER ? Direction.UP : Direction.DOWN));
        // Updates coming from another block of this same type are ignored, and nothing changes
        // unless power actually flips.
        if (!this.m_49966_().m_60713_(block) && powered != (Boolean)state.m_61143_(POWERED)) {
            if (powered != (Boolean)state.m_61143_(OPEN)) {
                this.playSound((Entity)null, level, pos, powered);
                level.m_142346_((Entity)null, powered ? GameEvent.f_157796_ : GameEvent.f_157793_, pos);
            }

            level.m_7731_(pos, (BlockState)((BlockState)state.m_61124_(POWERED, powered)).m_61124_(OPEN, powered), 3);
            BlockPos lowerPos = state.m_61143_(HALF) == DoubleBlockHalf.LOWER ? pos : pos.m_7495_();
            BlockState lowerState = level.m_8055_(lowerPos);
            if (lowerState.m_60713_(this)) {
                BlockPos partnerPos = this.getPartnerPos(lowerState, lowerPos);
                BlockState partnerState = this.getPartnerState(level, lowerState, lowerPos);
                // With no matching partner, or a powered partner, the partner is left alone.
                if (partnerState == null) return;
                if ((Boolean)partnerState.m_61143_(POWERED)) return;
                if ((Boolean)partnerState.m_61143_(OPEN) != powered) {
                    level.m_7731_(partnerPos, (BlockState)partnerState.m_61124_(OPEN, powered), 3);
                    this.playSound((Entity)null, level, partnerPos, powered);
                    level.m_142346_((Entity)null, powered ? GameEvent.f_157796_ : GameEvent.f_157793_, partnerPos);
                }
            }
        }
    }

    /**
     * The lower half needs a sturdy top face below it; the upper half only needs this block below
     * it.
     */
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos below = pos.m_7495_();
        BlockState belowState = level.m_8055_(below);
        return state.m_61143_(HALF) == DoubleBlockHalf.LOWER ? belowState.m_60783_(level, below, Direction.UP) : belowState.m_60713_(this);
    }

    /**
     * Closed doors block light across the whole cube; open ones use a centre slab set by the axis
     * of the hinge direction.
     */
    public VoxelShape m_7947_(BlockState pState, BlockGetter pReader, BlockPos pPos) {
        Direction facing = (Direction)pState.m_61143_(FACING);
        Direction cw = facing.m_122427_();
        Direction ccw = facing.m_122428_();
        if (!(Boolean)pState.m_61143_(OPEN)) {
            return Shapes.m_83144_();
        } else {
            Direction hingeDir = pState.m_61143_(HINGE) == DoorHingeSide.RIGHT ? ccw : cw;
            return hingeDir.m_122434_() == Direction.Axis.X ? Block.m_49796_(0.0F, 0.0F, 7.0F, 16.0F, 16.0F, 9.0F) : Block.m_49796_(7.0F, 0.0F, 0.0F, 9.0F, 16.0F, 16.0F);
        }
    }

    private void playSound(@Nullable Entity entity, Level level, BlockPos pos, boolean isOpen) {
        // The pitch varies between 0.9 and 1.0. A non-player entity is passed as null, so every
        // player hears the sound.
        level.m_5594_(entity instanceof Player ? (Player)entity : null, pos, isOpen ? this.type.f_271141_() : this.type.f_271502_(), SoundSource.BLOCKS, 1.0F, level.m_213780_().m_188501_() * 0.1F + 0.9F);
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return (BlockState)state.m_61124_(FACING, rotation.m_55954_((Direction)state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring also swaps the hinge, so the door stays on the same physical side.
        return mirror == Mirror.NONE ? state : (BlockState)state.m_60717_(mirror.m_54846_((Direction)state.m_61143_(FACING))).m_61122_(HINGE);
    }

    public long m_7799_(BlockState state, BlockPos pos) {
        // Both halves seed from the lower half's Y, so the two halves get matching random model
        // offsets.
        return Mth.m_14130_(pos.m_123341_(), pos.m_6625_(state.m_61143_(HALF) == DoubleBlockHalf.LOWER ? 0 : 1).m_123342_(), pos.m_123343_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{HALF, FACING, OPEN, HINGE, POWERED});
    }

    /**
     * Lets skylight pass through.
     */
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return true;
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    static {
        FACING = BlockStateProperties.f_61374_;
        OPEN = BlockStateProperties.f_61446_;
        HINGE = BlockStateProperties.f_61394_;
        POWERED = BlockStateProperties.f_61448_;
        HALF = BlockStateProperties.f_61401_;
    }
}

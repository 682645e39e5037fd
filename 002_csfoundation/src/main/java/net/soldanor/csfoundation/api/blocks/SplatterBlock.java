package net.soldanor.csfoundation.api.blocks;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A flat decal, such as a stain, that covers one or more faces of the blocks around it. A face flag
 * is true when the decal lies on the neighbour in that direction, so DOWN is a stain on the floor,
 * as with vanilla glow lichen. Using the item on a decal adds another face; any other item replaces
 * it. It has no collision.
 */
public class SplatterBlock extends Block {
    public static final MapCodec<SplatterBlock> CODEC = simpleCodec(SplatterBlock::new);
    public static final BooleanProperty UP = BlockStateProperties.UP;
    public static final BooleanProperty DOWN = BlockStateProperties.DOWN;
    public static final BooleanProperty NORTH = BlockStateProperties.NORTH;
    public static final BooleanProperty SOUTH = BlockStateProperties.SOUTH;
    public static final BooleanProperty WEST = BlockStateProperties.WEST;
    public static final BooleanProperty EAST = BlockStateProperties.EAST;

    /**
     * One pixel thick against each face, indexed by Direction.get3DDataValue (down, up, north,
     * south, west, east).
     */
    private static final VoxelShape[] FACE_SHAPES = {
            Block.box(0.0D, 0.0D, 0.0D, 16.0D, 1.0D, 16.0D),
            Block.box(0.0D, 15.0D, 0.0D, 16.0D, 16.0D, 16.0D),
            Block.box(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 1.0D),
            Block.box(0.0D, 0.0D, 15.0D, 16.0D, 16.0D, 16.0D),
            Block.box(0.0D, 0.0D, 0.0D, 1.0D, 16.0D, 16.0D),
            Block.box(15.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D)
    };
    /**
     * Every combination of faces, indexed by a bit mask with bit n set for the face of 3D data
     * value n.
     */
    private static final VoxelShape[] SHAPES_BY_MASK = new VoxelShape[64];

    static {
        for (int mask = 0; mask < 64; mask++) {
            VoxelShape shape = Shapes.empty();
            for (int face = 0; face < 6; face++) {
                if ((mask & (1 << face)) != 0) {
                    shape = Shapes.or(shape, FACE_SHAPES[face]);
                }
            }
            SHAPES_BY_MASK[mask] = shape;
        }
    }

    public SplatterBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(UP, false).setValue(DOWN, false)
                .setValue(NORTH, false).setValue(SOUTH, false).setValue(WEST, false).setValue(EAST, false));
    }

    public MapCodec<SplatterBlock> codec() {

        return CODEC;
    }

    public static BooleanProperty getFaceProperty(Direction direction) {
        return switch (direction) {
            case UP -> UP;
            case DOWN -> DOWN;
            case NORTH -> NORTH;
            case SOUTH -> SOUTH;
            case WEST -> WEST;
            case EAST -> EAST;
        };
    }

    private static int faceMask(BlockState state) {
        int mask = 0;
        for (Direction direction : Direction.values()) {
            if (state.getValue(getFaceProperty(direction))) {
                mask |= 1 << direction.get3DDataValue();
            }
        }
        return mask;
    }

    /**
     * True when the neighbour in that direction offers a sturdy face toward this block.
     */
    protected static boolean canAttachTo(BlockGetter level, BlockPos pos, Direction direction) {
        BlockPos supportPos = pos.relative(direction);
        return level.getBlockState(supportPos).isFaceSturdy(level, supportPos, direction.getOpposite());
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPES_BY_MASK[faceMask(state)];
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.empty();
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // At least one covered face must still have its support.
        for (Direction direction : Direction.values()) {
            if (state.getValue(getFaceProperty(direction)) && canAttachTo(level, pos, direction)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos currentPos, BlockPos neighborPos) {
        BooleanProperty face = getFaceProperty(direction);
        // A face whose support went away is dropped; with no face left the decal is gone.
        if (state.getValue(face) && !canAttachTo(level, currentPos, direction)) {
            BlockState remaining = state.setValue(face, false);
            return faceMask(remaining) == 0 ? Blocks.AIR.defaultBlockState() : remaining;
        }
        return super.updateShape(state, direction, neighborState, level, currentPos, neighborPos);
    }

    /**
     * The decal's own item may add a face while one is still free; any other item replaces it.
     */
    @Override
    protected boolean canBeReplaced(BlockState state, BlockPlaceContext context) {
        return !context.getItemInHand().is(this.asItem()) || faceMask(state) != 63;
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockState existing = context.getLevel().getBlockState(context.getClickedPos());
        BlockState state = existing.is(this) ? existing : this.defaultBlockState();
        // The nearest looking direction comes first, so the face the player aims at is covered
        // when it can hold the decal.
        for (Direction direction : context.getNearestLookingDirections()) {
            BooleanProperty face = getFaceProperty(direction);
            if (!state.getValue(face) && canAttachTo(context.getLevel(), context.getClickedPos(), direction)) {
                return state.setValue(face, true);
            }
        }
        return null;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(UP, DOWN, NORTH, SOUTH, WEST, EAST);
    }
}

/*
 * Adds a WATERLOGGED boolean to the vanilla lever's block state and replaces its outline with thin
 * plates. The constructor defaults the flag to false and createBlockStateDefinition registers it
 * next to the lever's own properties. Placement sets the flag from the fluid at the clicked spot,
 * and getFluidState turns a true flag into water. These three steps keep the stored flag and the
 * fluid the world sees in step.
 */
package net.soldanor.csfoundation.blocks;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * {@link LeverBlock} variant with a flat hitbox that can be waterlogged.
 */
public class LeadLever extends LeverBlock implements SimpleWaterloggedBlock {

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    public LeadLever(BlockBehaviour.Properties properties) {
        super(properties);
        // createBlockStateDefinition runs inside the super constructor, so WATERLOGGED already
        // exists here; starting from defaultBlockState() keeps the lever's own defaults.
        this.registerDefaultState(this.defaultBlockState().setValue(WATERLOGGED, false));
    }

    // Per-(face, facing) VoxelShape: a 2px-thick plate against the attached face.
    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Box arguments are pixels from 0 to 16 (minX, minY, minZ, maxX, maxY, maxZ). For example,
        // the floor X-axis plate is 6 wide in x (5 to 11), 8 deep in z (4 to 12) and 2 tall.
        return switch (state.getValue(FACE)) {
            case FLOOR -> switch (state.getValue(FACING).getAxis()) {
                case X -> Block.box(5.0, 0.0, 4.0, 11.0, 2.0, 12.0);
                case Z -> Block.box(4.0, 0.0, 5.0, 12.0, 2.0, 11.0);
                default -> Block.box(4.0, 0.0, 5.0, 12.0, 2.0, 11.0);
            };
            // Each wall plate touches the face opposite the facing: NORTH at z 14 to 16, WEST at x
            // 14 to 16, EAST at x 0 to 2, and the default branch at z 0 to 2.
            case WALL -> switch (state.getValue(FACING)) {
                case NORTH -> Block.box(4.0, 5.0, 14.0, 12.0, 11.0, 16.0);
                case WEST -> Block.box(14.0, 5.0, 4.0, 16.0, 11.0, 12.0);
                case EAST -> Block.box(0.0, 5.0, 4.0, 2.0, 11.0, 12.0);
                default -> Block.box(4.0, 5.0, 0.0, 12.0, 11.0, 2.0);
            };
            // Same footprints as the floor case, moved to the top two pixels (y 14 to 16).
            case CEILING -> switch (state.getValue(FACING).getAxis()) {
                case X -> Block.box(5.0, 14.0, 4.0, 11.0, 16.0, 12.0);
                case Z -> Block.box(4.0, 14.0, 5.0, 12.0, 16.0, 11.0);
                default -> Block.box(4.0, 14.0, 5.0, 12.0, 16.0, 11.0);
            };
        };
    }

    @Override
    @Nullable
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The super call may return null when the lever cannot attach; that null is passed through
        // unchanged.
        BlockState state = super.getStateForPlacement(context);
        if (state != null) {
            FluidState fluidState = context.getLevel().getFluidState(context.getClickedPos());
            // Only Fluids.WATER counts, so flowing water compares false and gives a dry lever.
            state = state.setValue(WATERLOGGED, fluidState.getType() == Fluids.WATER);
        }
        return state;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(WATERLOGGED);
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        // A true flag reports a still water source; otherwise the lever's inherited fluid state is
        // used.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }
}

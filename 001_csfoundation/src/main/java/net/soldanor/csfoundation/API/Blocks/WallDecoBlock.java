/*
 * Defines a horizontal decor block whose outline is picked from FACING, one box per direction, and
 * which returns true from m_7420_ for every state.
 */
package net.soldanor.csfoundation.API.Blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WallDecoBlock extends HorizontalDecorBlock {
    public WallDecoBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {

        VoxelShape shape;
        // NORTH, EAST and WEST each get their own box; SOUTH shares the default branch, so any
        // FACING value outside the three named cases also gets the SOUTH box.
        switch ((Direction) pState.m_61143_(FACING)) {
            case NORTH:
                shape = Block.m_49796_(0, 0, 14, 16, 16, 16);
                break;
            case EAST:
                shape = Block.m_49796_(0, 0, 0, 2, 16, 16);
                break;
            case WEST:
                shape = Block.m_49796_(14, 0, 0, 16, 16, 16);
                break;
            case SOUTH:
            default:
                shape = Block.m_49796_(0, 0, 0, 16, 16, 2);
        }
        return shape;
    }

    /**
     * Constant result, independent of state and position.
     */
    public boolean m_7420_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return true;
    }

}

/*
 * A DirectionalDecorBlock subclass whose m_5940_ always yields the shape m_49796_ builds from
 * corners 0,0,0 to 16,16,16, and whose m_7420_ always answers false.
 */
package net.soldanor.csfoundation.API.Blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DirectionalBlock extends DirectionalDecorBlock {
    public DirectionalBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // The corners never depend on the state, level, position or context arguments.
        return m_49796_(0.0F, 0.0F, 0.0F, 16.0F, 16.0F, 16.0F);
    }

    public boolean m_7420_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return false;
    }
}

/*
 * A thin wall-mounted panel whose outline is a 2-pixel slab against the side of the block opposite
 * its FACING, so a north-facing piece sits on the south edge.
 */
package net.soldanor.csfoundation.api.blocks;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WallDecoBlock extends HorizontalDecorBlock{
    public static final MapCodec<WallDecoBlock> CODEC = simpleCodec(WallDecoBlock::new);

    public WallDecoBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends HorizontalDecorBlock> codec() {

        return CODEC;
    }

    @Override
    public VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {

        VoxelShape shape;

        // Example: EAST gives x from 0 to 2, the west edge. The default case covers SOUTH and any
        // other value, giving z from 0 to 2, the north edge.
        switch (pState.getValue(FACING)) {

            case NORTH:

                shape = box(0, 0, 14, 16, 16, 16);
                break;
            case EAST:

                shape = box(0, 0, 0, 2, 16, 16);
                break;
            case WEST:

                shape = box(14, 0, 0, 16, 16, 16);
                break;
            default:

                shape = box(0, 0, 0, 16, 16, 2);
                break;
        }

        return shape;

    }

    @Override
    public boolean propagatesSkylightDown(BlockState pState, BlockGetter pLevel, BlockPos pPos) {

        // Lets skylight through despite the full-height panel.
        return true;
    }


}

/*
 * A HorizontalDecorBlock that behaves as a solid full cube: its shape is the whole block in every
 * state and it stops skylight, while CODEC rebuilds it from block properties alone through the
 * constructor.
 */
package net.soldanor.csfoundation.api.blocks;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class HorizontalBlock extends HorizontalDecorBlock {
    public static final MapCodec<HorizontalBlock> CODEC = simpleCodec(HorizontalBlock::new);

    public HorizontalBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    /**
     * Subclasses such as HorizontalLampBlock return their own codec, so the bound stays at
     * HorizontalBlock.
     */
    @Override
    protected MapCodec<? extends HorizontalBlock> codec() {

        return CODEC;
    }

    @Override
    public VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // The box spans 0 to 16 on every axis whatever the state, so the facing never changes the
        // shape.
        return box(0.0F, 0.0F, 0.0F, 16.0F, 16.0F, 16.0F);
    }

    @Override
    public boolean propagatesSkylightDown(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return false;
    }
}

package net.soldanor.csfoundation.api.blocks;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

/**
 * Base of the decor blocks that face one of the four horizontal directions. It registers FACING,
 * starts every block facing north and turns a placed block toward the player. Rotation and
 * mirroring come from HorizontalDirectionalBlock.
 */
public abstract class HorizontalDecorBlock extends HorizontalDirectionalBlock {

    /**
     * Protected, so only subclasses build it, and each one must supply codec().
     */
    protected HorizontalDecorBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);

        // Subclasses build their own default state on top of this one, so FACING is already set
        // when they add their properties.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    /**
     * Left abstract with the wide return type, so subclasses may return a codec of their own type
     * or keep the HorizontalDirectionalBlock bound.
     */
    @Override
    protected abstract MapCodec<? extends HorizontalDirectionalBlock> codec();

    /**
     * A subclass that overrides this without calling super leaves FACING unregistered, and the
     * constructor's setValue(FACING, ...) then throws.
     */
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Subclasses call super first and then add their own properties after FACING.
        pBuilder.add(FACING);
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext pContext) {
        // The front faces back toward the player, so a player looking north places a block facing
        // south.
        return this.defaultBlockState().setValue(FACING, pContext.getHorizontalDirection().getOpposite());
    }
}

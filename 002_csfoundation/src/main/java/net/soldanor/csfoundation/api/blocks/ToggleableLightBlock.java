/*
 * Provides an abstract base for lights carrying LIT, FACING and WATERLOGGED, whose LIT is toggled
 * on the server by item use rather than by an empty hand. Placement reads the spot: FACING is
 * opposite the player's horizontal direction, LIT follows the neighbor signal there, and
 * WATERLOGGED marks water. While waterlogged, the block reports a water source and schedules a
 * water tick on each shape update. Subclasses supply only the outline.
 */
package net.soldanor.csfoundation.api.blocks;

import java.util.List;

import javax.annotation.Nullable;

import net.soldanor.csfoundation.registry.LibTags;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class ToggleableLightBlock extends HorizontalDecorBlock {
    /**
     * Reuses the vanilla lit property rather than creating a new one.
     */
    public static final BooleanProperty LIT = BlockStateProperties.LIT;
    /**
     * Assigned in the static block at the end, which runs at class initialization before any
     * constructor reads it.
     */
    public static final BooleanProperty WATERLOGGED;

    public ToggleableLightBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Default is unlit, facing north and dry. All three properties must be registered in
        // createBlockStateDefinition or these sets fail.
        this.registerDefaultState(this.stateDefinition.any().setValue(LIT, false).setValue(FACING, Direction.NORTH).setValue(WATERLOGGED, false));
    }

    @Override
    @Nullable
    public BlockState getStateForPlacement(BlockPlaceContext pContext) {
        FluidState fluidstate = pContext.getLevel().getFluidState(pContext.getClickedPos());
        // Placing next to a powered block, for example, gives LIT true. Only source water matches
        // Fluids.WATER, so placing into flowing water leaves WATERLOGGED false.
        return this.defaultBlockState().setValue(FACING, pContext.getHorizontalDirection().getOpposite()).setValue(LIT, pContext.getLevel().hasNeighborSignal(pContext.getClickedPos())).setValue(WATERLOGGED, fluidstate.getType() == Fluids.WATER);
    }

    @Override
    public void appendHoverText(ItemStack pStack, Item.TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pFlag) {
        pTooltipComponents.add(Component.translatable("tooltip.csfoundation.interaction_tooltip").withStyle(ChatFormatting.GOLD));
        super.appendHoverText(pStack, pContext, pTooltipComponents, pFlag);
    }


    public abstract VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext);

    public boolean propagatesSkylightDown(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return true;
    }

    protected ItemInteractionResult useItemOn(ItemStack pStack, BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if (!pLevel.isClientSide()) {
            //only a configuration tool in the main hand toggles the light
            if (pHand == InteractionHand.MAIN_HAND) {
                // The tag is checked on the item's default instance, so only the item type
                // decides, not this stack's data.
                if (pStack.getItem().getDefaultInstance().is(LibTags.Items.CONFIGURATION_TOOLS)) {
                    pLevel.setBlock(pPos, pState.cycle(LIT), Block.UPDATE_ALL);
                    return ItemInteractionResult.SUCCESS;
                }
            }
        }
        // Any other case (client side, off hand, or an untagged item) still runs the parent's
        // handling, but its result is not passed on and FAIL is returned.
        super.useItemOn(pStack, pState, pLevel, pPos, pPlayer, pHand, pHit);
        return ItemInteractionResult.FAIL;
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Must list all three properties the constructor sets; super is not called, so nothing
        // else is added.
        pBuilder.add(LIT, FACING, WATERLOGGED);
    }

    public FluidState getFluidState(BlockState pState) {
        // A waterlogged state reports a still water source, so the world sees water in the block's
        // space.
        return pState.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(pState);
    }

    public BlockState updateShape(BlockState pState, Direction pDirection, BlockState pNeighborState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pNeighborPos) {
        if (pState.getValue(WATERLOGGED)) {
            // Scheduling the water tick at the block's own position lets the contained water react
            // to the neighbor change after water's own tick delay.
            pLevel.scheduleTick(pCurrentPos, Fluids.WATER, Fluids.WATER.getTickDelay(pLevel));
        }

        return super.updateShape(pState, pDirection, pNeighborState, pLevel, pCurrentPos, pNeighborPos);
    }

    static {
        WATERLOGGED = BlockStateProperties.WATERLOGGED;
    }
}

package net.soldanor.csfoundation.API.Blocks;

import java.util.List;

import javax.annotation.Nullable;

import net.soldanor.csfoundation.Registry.LibTags;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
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

/**
 * Light toggled only with an item tagged as a configuration tool. It can hold water like vanilla
 * waterloggable blocks.
 */
public abstract class ToggleableLightBlock extends HorizontalDecorBlock {
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;
    public static final BooleanProperty WATERLOGGED;

    public ToggleableLightBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Default is unlit, facing north and dry. All three properties must be registered in
        // m_7926_ or these sets fail.
        this.m_49959_((BlockState) ((BlockState) ((BlockState) this.f_49792_.m_61090_().m_61124_(LIT, false)).m_61124_(FACING, Direction.NORTH)).m_61124_(WATERLOGGED, false));
    }

    @Override
    @Nullable
    public BlockState m_5573_(BlockPlaceContext pContext) {
        FluidState fluidstate = pContext.m_43725_().m_6425_(pContext.m_8083_());
        // Placed facing the player, lit if the spot already has a redstone signal, and waterlogged
        // only when placed into water source/flowing water of the water fluid.
        return (BlockState) ((BlockState) ((BlockState) this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_())).m_61124_(LIT, pContext.m_43725_().m_276867_(pContext.m_8083_()))).m_61124_(WATERLOGGED, fluidstate.m_76152_() == Fluids.f_76193_);
    }

    @Override
    public void m_5871_(ItemStack pStack, @Nullable BlockGetter pLevel, List<Component> pTooltipComponents, TooltipFlag pFlag) {
        pTooltipComponents.add(Component.m_237115_("tooltip.csfoundation.interaction_tooltip").m_130940_(ChatFormatting.GOLD));
        super.m_5871_(pStack, pLevel, pTooltipComponents, pFlag);
    }


    public abstract VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext);

    public boolean m_7420_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return true;
    }

    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if (!pLevel.m_5776_()) {
            //only a configuration tool in the main hand toggles the light
            if (pHand == InteractionHand.MAIN_HAND) {
                ItemStack pHandUnit = pPlayer.m_21120_(pHand);
                // Checks the tag on the item's default instance, so only the item type matters,
                // not its NBT or count.
                if (pHandUnit.m_41720_().m_7968_().m_204117_(LibTags.Items.CONFIGURATION_TOOLS)) {
                    pLevel.m_7731_(pPos, pState.m_61122_(LIT), 3);
                    return InteractionResult.SUCCESS;
                }
            }
        }
        // Any other click falls through to the parent behaviour, but this method still reports
        // FAIL whatever the parent returns.
        super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
        return InteractionResult.FAIL;
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(LIT, FACING, WATERLOGGED);
    }

    public FluidState m_5888_(BlockState pState) {
        // Waterlogged states report still water (not falling), so the cell reads as a water
        // source.
        return (Boolean) pState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(pState);
    }

    public BlockState m_7417_(BlockState pState, Direction pDirection, BlockState pNeighborState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pNeighborPos) {
        if ((Boolean) pState.m_61143_(WATERLOGGED)) {
            // Schedules a water tick on every neighbour change, so adjacent water keeps flowing
            // around the block.
            pLevel.m_186469_(pCurrentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(pLevel));
        }

        return super.m_7417_(pState, pDirection, pNeighborState, pLevel, pCurrentPos, pNeighborPos);
    }

    static {
        // WATERLOGGED is assigned here rather than at its declaration; it must be set before any
        // constructor runs, which static init guarantees.
        WATERLOGGED = BlockStateProperties.f_61362_;
    }
}

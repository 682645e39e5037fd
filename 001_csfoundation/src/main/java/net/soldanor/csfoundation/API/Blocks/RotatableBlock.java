/*
 * Defines a horizontal decor block that adds a ROTATED flag to the inherited FACING and keeps one
 * fixed outline for all states. ROTATED is registered on top of the parent's properties and starts
 * false both by default and on placement. Every accepted click flips it and may also move FACING;
 * the new state is written with m_7731_, and a sound plays only if that write succeeds.
 */
package net.soldanor.csfoundation.API.Blocks;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class RotatableBlock extends HorizontalDecorBlock {
    public static final BooleanProperty ROTATED = BooleanProperty.m_61465_("rotated");

    public RotatableBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Default state starts unrotated, matching what m_5573_ places.
        this.m_49959_(this.m_49966_().m_61124_(ROTATED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Keeps the parent's properties, including the FACING read below, and adds ROTATED.
        super.m_7926_(pBuilder);
        pBuilder.m_61104_(ROTATED);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // FACING comes straight from m_8125_ with no reversal, and ROTATED is reset so a placed
        // block always starts unrotated.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_()).m_61124_(ROTATED, false);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Fixed bounds for every FACING and ROTATED value, so turning never changes the outline.
        return Block.m_49796_(4.0d, 0.0d, 4.0d, 12.0d, 10.0d, 12.0d);
    }

    @Override
    public boolean m_7420_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return true;
    }

    @Override
    public void m_5871_(ItemStack pStack, @Nullable BlockGetter pLevel, List<Component> pTooltipComponents, TooltipFlag pFlag) {
        pTooltipComponents.add(Component.m_237115_("tooltip.csroleplay.interaction_hand").m_130940_(ChatFormatting.GOLD));
        super.m_5871_(pStack, pLevel, pTooltipComponents, pFlag);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if (!pLevel.m_5776_() && pPlayer.m_36326_()) {

            boolean isRotated = pState.m_61143_(ROTATED);
            Direction currentFacing = pState.m_61143_(FACING);
            boolean isSneaking = pPlayer.m_6144_();

            BlockState newState;

            // Each click flips ROTATED; a plain click moves FACING only when leaving false, a
            // sneaking one only when leaving true. From (F, false) a plain click gives
            // (m_122427_(F), true) and a sneak gives (F, true); from (F, true) a plain click gives
            // (F, false) and a sneak gives (m_122428_(F), false).
            if (!isSneaking) {
                if (!isRotated) {
                    newState = pState.m_61124_(ROTATED, true)
                            .m_61124_(FACING, currentFacing.m_122427_());
                } else {
                    newState = pState.m_61124_(ROTATED, false);
                }
            } else {
                if (!isRotated) {
                    newState = pState.m_61124_(ROTATED, true);
                } else {
                    newState = pState.m_61124_(ROTATED, false)
                            .m_61124_(FACING, currentFacing.m_122428_());
                }
            }

            // Sound and SUCCESS follow only a write that m_7731_ accepts; otherwise the result is
            // FAIL with no sound.
            if (pLevel.m_7731_(pPos, newState, 3)) {
                pLevel.m_5594_(null, pPos, SoundType.f_56736_.m_56777_(),
                        SoundSource.BLOCKS, 1.0F, 1.0F);
                return InteractionResult.SUCCESS;
            } else {
                return InteractionResult.FAIL;
            }
        }
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }
}

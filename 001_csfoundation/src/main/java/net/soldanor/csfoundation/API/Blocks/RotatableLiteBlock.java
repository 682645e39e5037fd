/*
 * Defines a horizontal decor block with no extra properties whose clicks only change FACING,
 * through m_122427_ on a plain click and m_122428_ on a sneaking click. Placement and state
 * registration come from the parent. This class supplies a fixed outline, a gold hint line ahead
 * of the parent's tooltip, and a sound that plays only when the new state is written.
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
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class RotatableLiteBlock extends HorizontalDecorBlock {

    public RotatableLiteBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Same bounds for every FACING, so turning never changes the outline; only the fifth
        // argument (14 here, 10 in RotatableBlock) differs from RotatableBlock's box.
        return Block.m_49796_(4.0D, 0.0D, 4.0D, 12.0D, 14.0D, 12.0D);
    }

    @Override
    public boolean m_7420_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return true;
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {

        if (!pLevel.m_5776_() && pPlayer.m_36326_()) {
            Direction currentFacing = pState.m_61143_(FACING);
            boolean isSneaking = pPlayer.m_6144_();

            BlockState newState;

            // Unlike RotatableBlock there is no ROTATED flag, so every accepted click changes
            // FACING: F becomes m_122428_(F) when sneaking and m_122427_(F) otherwise.
            if (isSneaking) {
                newState = pState.m_61124_(FACING, currentFacing.m_122428_());
            } else {
                newState = pState.m_61124_(FACING, currentFacing.m_122427_());
            }

            // FAIL without sound when m_7731_ rejects the write.
            if (pLevel.m_7731_(pPos, newState, 3)) {
                pLevel.m_5594_(null, pPos, SoundType.f_56745_.m_56777_(),
                        SoundSource.BLOCKS, 1.0F, 1.0F);
                return InteractionResult.SUCCESS;
            } else {
                return InteractionResult.FAIL;
            }
        }
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Override
    public void m_5871_(ItemStack pStack, @Nullable BlockGetter pLevel, List<Component> pTooltipComponents, TooltipFlag pFlag) {
        // The hint line goes first and the parent's lines follow.
        pTooltipComponents.add(Component.m_237115_("tooltip.csroleplay.interaction_hand").m_130940_(ChatFormatting.GOLD));
        super.m_5871_(pStack, pLevel, pTooltipComponents, pFlag);
    }
}

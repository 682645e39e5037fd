package net.soldanor.csfoundation.API.Blocks;

import java.util.List;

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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/**
 * Horizontal block whose LIT flag flips on a main-hand click. Subclasses supply the outline per
 * state.
 */
public abstract class ToggleableHorizontalLightBlock extends HorizontalDecorBlock {

    public static final BooleanProperty LIT = BooleanProperty.m_61465_("lit");

    public ToggleableHorizontalLightBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Starts from the state definition's any-state with LIT false, so the default does not
        // depend on what the parent's constructor set.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(LIT, false)
        );
    }

    @Override
    public abstract VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext);
    @Override
    public boolean m_7420_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return true;
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if (!pLevel.m_5776_()) {
            // Only the main hand toggles. Otherwise the off-hand pass of the same click would flip
            // LIT straight back.
            if (pHand == InteractionHand.MAIN_HAND) {
                pLevel.m_7731_(pPos, pState.m_61122_(LIT), 3);
            }
        }
        // SUCCESS on both sides, even for the ignored off-hand, so the client swings and no item
        // use follows.
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_5871_(ItemStack pStack, @Nullable BlockGetter pLevel, List<Component> pTooltipComponents, TooltipFlag pFlag) {
        pTooltipComponents.add(Component.m_237115_("tooltip.csroleplay.interaction_hand").m_130940_(ChatFormatting.GOLD));
        super.m_5871_(pStack, pLevel, pTooltipComponents, pFlag);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Replaces the parent's registration, so FACING must be listed here again or the FACING
        // property would be missing.
        pBuilder.m_61104_(LIT,FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Faces opposite to the placer's direction, i.e. toward the player.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        Direction direction = pState.m_61143_(FACING);
        // Rotation and mirroring act only on FACING. LIT is kept as is.
        return pState.m_61124_(FACING, pRotation.m_55954_(direction));
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }
}

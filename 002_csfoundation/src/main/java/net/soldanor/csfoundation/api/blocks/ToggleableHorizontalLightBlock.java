/*
 * Provides an abstract base for horizontal lights whose LIT flag is toggled on the server by an
 * empty-handed use. Subclasses supply only the outline. This class registers LIT and FACING,
 * starts LIT false, and places the block facing opposite the player's horizontal direction. It
 * also keeps FACING consistent under structure rotation and mirroring.
 */
package net.soldanor.csfoundation.api.blocks;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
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

public abstract class ToggleableHorizontalLightBlock extends HorizontalDecorBlock {

    /**
     * A separate instance from the BlockStateProperties.LIT used by ToggleableLightBlock, so the
     * two classes' LIT values are different properties.
     */
    public static final BooleanProperty LIT = BooleanProperty.create("lit");

    public ToggleableHorizontalLightBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(LIT, false)
        );
    }

    @Override
    public abstract VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext);
    @Override
    public boolean propagatesSkylightDown(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return true;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, BlockHitResult pHit) {
        if (!pLevel.isClientSide()) {
            // Only the main hand toggles (the game asks only the main hand here). Otherwise the
            // off-hand pass of the same click would flip LIT straight back.
            pLevel.setBlock(pPos, pState.cycle(LIT), Block.UPDATE_ALL);
        }
        // SUCCESS is returned on both sides, though only the server call changes the state.
        return InteractionResult.SUCCESS;
    }

    @Override
    public void appendHoverText(ItemStack pStack, Item.TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pFlag) {
        pTooltipComponents.add(Component.translatable("tooltip.csfoundation.interaction_hand").withStyle(ChatFormatting.GOLD));
        super.appendHoverText(pStack, pContext, pTooltipComponents, pFlag);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Super is not called, so this list alone defines the state; dropping FACING would break
        // placement, rotate and mirror.
        pBuilder.add(LIT,FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext pContext) {
        // A player looking north places a block whose FACING is SOUTH; LIT stays false from the
        // default state.
        return this.defaultBlockState().setValue(FACING, pContext.getHorizontalDirection().getOpposite());
    }

    @Override
    public BlockState rotate(BlockState pState, Rotation pRotation) {
        Direction direction = pState.getValue(FACING);
        // Only FACING turns, so NORTH with CLOCKWISE_90 becomes EAST and LIT is kept.
        return pState.setValue(FACING, pRotation.rotate(direction));
    }

    @Override
    public BlockState mirror(BlockState pState, Mirror pMirror) {
        // Mirroring is reduced to the Rotation that Mirror gives for the current facing and then
        // passed through rotate above.
        return pState.rotate(pMirror.getRotation(pState.getValue(FACING)));
    }
}

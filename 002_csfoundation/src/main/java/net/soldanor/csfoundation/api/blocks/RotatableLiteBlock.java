/*
 * A centred decor block that a player turns by hand. Each bare-hand use moves FACING a quarter
 * turn clockwise, or counter-clockwise when sneaking, so four clicks bring it back. The server
 * applies the change and plays a sound, while the client only reports success. It also adds a
 * tooltip hint and is the parent of HatBlock.
 */
package net.soldanor.csfoundation.api.blocks;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class RotatableLiteBlock extends HorizontalDecorBlock{
    public static final MapCodec<RotatableLiteBlock> CODEC = simpleCodec(RotatableLiteBlock::new);

    public RotatableLiteBlock(Properties pProperties) {
        super(pProperties);
    }

    @Override
    protected MapCodec<? extends HorizontalDirectionalBlock> codec() {

        return CODEC;
    }

    @Override
    public VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {

        // An 8x14x8 pixel box centred on the block, the same for every facing.
        return box(4, 0, 4, 12, 14, 12);
    }

    @Override
    public boolean propagatesSkylightDown(BlockState pState, BlockGetter pLevel, BlockPos pPos) {

        // Skylight passes through, so the block does not shade what is below it.
        return true;
    }

    @Override
    public InteractionResult useWithoutItem(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, BlockHitResult pHitResult) {

        // The client, or a player who may not build, makes no change; sidedSuccess gives SUCCESS
        // on the client and CONSUME on the server.
        if (!pLevel.isClientSide() && pPlayer.mayBuild()) {

            Direction currentFacing = pState.getValue(FACING);

            boolean isSneaking = pPlayer.isShiftKeyDown();

            BlockState newState;

            if (isSneaking) {

                newState = pState.setValue(FACING, currentFacing.getCounterClockWise());
            } else {

                newState = pState.setValue(FACING, currentFacing.getClockWise());
            }

            // UPDATE_ALL updates neighbours and clients; on a false result no sound plays and FAIL
            // is returned.
            if (pLevel.setBlock(pPos, newState, Block.UPDATE_ALL)) {

                pLevel.playSound(null, pPos, SoundType.WOOL.getPlaceSound(), SoundSource.BLOCKS, 1.0F, 1.0F);

                return InteractionResult.SUCCESS;
            } else {
                return InteractionResult.FAIL;
            }
        } else {
            return InteractionResult.sidedSuccess(pLevel.isClientSide());
        }
    }

    @Override
    public void appendHoverText(ItemStack pStack, Item.TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pFlag) {

        // Same tooltip key as RotatableBlock, added before the parent's own lines.
        pTooltipComponents.add(Component.translatable("tooltip.csfoundation.interaction_hand").withStyle(ChatFormatting.GOLD));

        super.appendHoverText(pStack, pContext, pTooltipComponents, pFlag);
    }
}

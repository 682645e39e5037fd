/*
 * A small decor block with eight orientations: four horizontal facings, each paired with a ROTATED
 * flag. A bare-hand use steps forward through them, and a sneaking use steps back. Facing X with
 * ROTATED true sits between the counter-clockwise neighbour of X and X itself. Placement starts
 * unrotated, facing the player's look direction.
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
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class RotatableBlock extends HorizontalDecorBlock{
    public static final MapCodec<RotatableBlock> CODEC = simpleCodec(RotatableBlock::new);
    /**
     * Marks the in-between step; it is added on top of the parent's properties in
     * createBlockStateDefinition.
     */
    public static final BooleanProperty ROTATED = BooleanProperty.create("rotated");

    public RotatableBlock(Properties pProperties) {
        super(pProperties);

        this.registerDefaultState(defaultBlockState().setValue(ROTATED, false));
    }

    @Override
    protected MapCodec<? extends HorizontalDirectionalBlock> codec() {

        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {

        super.createBlockStateDefinition(pBuilder);

        pBuilder.add(ROTATED);
    }

    @Override
    public @javax.annotation.Nullable BlockState getStateForPlacement(BlockPlaceContext pContext) {

        // Unlike the lamps, the facing is the player's direction itself, not its opposite.
        return defaultBlockState().setValue(FACING, pContext.getHorizontalDirection()).setValue(ROTATED, false);
    }

    @Override
    public VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {

        // One fixed 8x10x8 pixel box centred on the footprint, the same for every orientation.
        return Block.box(4, 0, 4, 12, 10, 12);
    }

    @Override
    public boolean propagatesSkylightDown(BlockState pState, BlockGetter pLevel, BlockPos pPos) {

        // Lets skylight pass, so the block does not darken the space below it.
        return true;
    }

    @Override
    public void appendHoverText(ItemStack pStack, Item.TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pFlag) {

        pTooltipComponents.add(Component.translatable("tooltip.csfoundation.interaction_hand").withStyle(ChatFormatting.GOLD));

        super.appendHoverText(pStack, pContext, pTooltipComponents, pFlag);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, BlockHitResult pHitResult) {

        // The client, or a player who may not build, changes nothing; the server still answers
        // CONSUME.
        if (!pLevel.isClientSide() && pPlayer.mayBuild()) {

            boolean isRotated = pState.getValue(ROTATED);

            Direction currentFacing = pState.getValue(FACING);

            boolean isSneaking = pPlayer.isShiftKeyDown();

            BlockState newState;

            // Example forward from NORTH unrotated: NORTH/false, then EAST/true, then EAST/false,
            // then SOUTH/true.
            if (!isSneaking) {

                if (!isRotated) {

                    newState = pState.setValue(ROTATED, true).setValue(FACING, currentFacing.getClockWise());
                } else {

                    newState = pState.setValue(ROTATED, false);
                }
            } else {

                // Example backward from NORTH unrotated: NORTH/false, then NORTH/true, then
                // WEST/false, which exactly undoes the forward steps.
                if (!isRotated) {

                    newState = pState.setValue(ROTATED, true);
                } else {

                    newState = pState.setValue(ROTATED, false).setValue(FACING, currentFacing.getCounterClockWise());
                }
            }
            // UPDATE_ALL notifies neighbours and clients; a false result means the state was not
            // changed, so FAIL is returned with no sound.
            if (pLevel.setBlock(pPos, newState, Block.UPDATE_ALL)) {

                pLevel.playSound(null, pPos, SoundType.WOOD.getPlaceSound(), SoundSource.BLOCKS, 1.0F, 1.0F);

                return InteractionResult.SUCCESS;
            } else {
                return InteractionResult.FAIL;
            }
        } else {
            return InteractionResult.sidedSuccess(pLevel.isClientSide());
        }
    }
}

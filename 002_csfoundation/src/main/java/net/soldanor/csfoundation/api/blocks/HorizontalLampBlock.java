/*
 * A redstone lamp with a horizontal facing, where LIT = POWERED xor INVERTED. Placement sets the
 * facing and the first signal, and setPlacedBy settles LIT once the item's state is applied. After
 * that, neighborChanged tracks the signal: the lamp lights at once, but going dark waits for a
 * tick scheduled four ticks later, and tick then reads the signal again. POWERED stores the signal
 * seen at the last update, and rotate and mirror change only FACING.
 */
package net.soldanor.csfoundation.api.blocks;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class HorizontalLampBlock extends HorizontalBlock {
    public static final MapCodec<HorizontalLampBlock> CODEC = BlockBehaviour.simpleCodec(HorizontalLampBlock::new);
    public static final BooleanProperty LIT = BlockStateProperties.LIT;
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;
    /**
     * Not a vanilla property; when true, the lamp glows without power and goes dark when powered.
     */
    public static final BooleanProperty INVERTED = BooleanProperty.create("inverted");

    public HorizontalLampBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);

        this.registerDefaultState(this.stateDefinition.any().setValue(LIT, false).setValue(POWERED, false).setValue(INVERTED, false).setValue(FACING, Direction.NORTH));
    }

    public MapCodec<HorizontalLampBlock> codec() {

        return CODEC;
    }

    public @Nullable BlockState getStateForPlacement(BlockPlaceContext pContext) {

        // Facing is the opposite of the player's look, so the front turns toward the placer; the
        // signal is read at the position the block is going into.
        BlockState blockstate = this.defaultBlockState().setValue(FACING, pContext.getHorizontalDirection().getOpposite()).setValue(POWERED, pContext.getLevel().hasNeighborSignal(pContext.getClickedPos()));

        // Example: powered true with inverted false gives true xor false, so the lamp is lit.
        return blockstate.setValue(LIT, blockstate.getValue(POWERED) ^ blockstate.getValue(INVERTED));
    }

    public void setPlacedBy(Level pLevel, BlockPos pPos, BlockState pState, @Nullable LivingEntity pPlacer, ItemStack pStack) {
        // The item's block state (the creative tab's inverted lamps) is applied after
        // getStateForPlacement, so placement ends by settling LIT from the placed state.
        pLevel.setBlock(pPos, pState.setValue(LIT, pState.getValue(POWERED) ^ pState.getValue(INVERTED)), Block.UPDATE_CLIENTS);
    }

    public void neighborChanged(BlockState pState, Level pLevel, BlockPos pPos, Block pBlock, BlockPos pFromPos, boolean pIsMoving) {
        if (!pLevel.isClientSide) {
            boolean lit = pState.getValue(LIT);

            boolean powered = pLevel.hasNeighborSignal(pPos);

            boolean inverted = pState.getValue(INVERTED);

            boolean shouldLight = powered ^ inverted;

            if (lit != shouldLight) {
                if (lit) {
                    // Going dark waits four ticks; if power returns first, tick sees shouldLight
                    // true and leaves the lamp lit. POWERED stays stale until that tick.
                    pLevel.scheduleTick(pPos, this, 4);
                } else {
                    pLevel.setBlock(pPos, pState.setValue(LIT, true).setValue(POWERED, powered), Block.UPDATE_CLIENTS);
                }
            } else if (pState.getValue(POWERED) != powered) {
                pLevel.setBlock(pPos, pState.setValue(POWERED, powered), Block.UPDATE_CLIENTS);
            }
        }
    }

    public void tick(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {

        boolean powered = pLevel.hasNeighborSignal(pPos);

        boolean inverted = pState.getValue(INVERTED);

        boolean shouldLight = powered ^ inverted;

        // tick never lights the lamp; it only finishes a pending switch-off or syncs POWERED.
        if (pState.getValue(LIT) && !shouldLight) {
            pLevel.setBlock(pPos, pState.setValue(LIT, false).setValue(POWERED, powered), Block.UPDATE_CLIENTS);
        } else if (pState.getValue(POWERED) != powered) {
            pLevel.setBlock(pPos, pState.setValue(POWERED, powered), Block.UPDATE_CLIENTS);
        }
    }

    public BlockState rotate(BlockState pState, Rotation pRotation) {

        return pState.setValue(FACING, pRotation.rotate(pState.getValue(FACING)));
    }

    public BlockState mirror(BlockState pState, Mirror pMirror) {

        // A mirror becomes the rotation that maps the current facing onto its mirror image, and
        // that rotation is then applied through rotate.
        return pState.rotate(pMirror.getRotation(pState.getValue(FACING)));
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {

        pBuilder.add(LIT, POWERED, INVERTED, FACING);
    }
}

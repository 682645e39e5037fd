/*
 * A redstone lamp with no facing whose LIT value is POWERED xor INVERTED, so an inverted lamp
 * glows until it is powered. Placement records the signal, and setPlacedBy recomputes LIT after
 * the item's state is applied. neighborChanged then follows later signal changes: it lights at
 * once but defers switch-off to a tick four ticks later, which checks the signal again. POWERED
 * holds the signal seen at the last update.
 */
package net.soldanor.csfoundation.api.blocks;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class LampBlock extends Block {
    /**
     * simpleCodec rebuilds the block from its Properties alone; block state values are not part of
     * this codec.
     */
    public static final MapCodec<LampBlock> CODEC = simpleCodec(LampBlock::new);
    public static final BooleanProperty LIT = BlockStateProperties.LIT;
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;
    public static final BooleanProperty INVERTED = BooleanProperty.create("inverted");

    public LampBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);

        this.registerDefaultState(this.stateDefinition.any().setValue(LIT, false).setValue(POWERED, false).setValue(INVERTED, false));
    }

    public MapCodec<LampBlock> codec() {

        return CODEC;
    }

    public @Nullable BlockState getStateForPlacement(BlockPlaceContext pContext) {

        // The signal is read where the block is being placed; INVERTED is still the default false
        // at this point.
        BlockState blockstate = this.defaultBlockState().setValue(POWERED, pContext.getLevel().hasNeighborSignal(pContext.getClickedPos()));

        return blockstate.setValue(LIT, blockstate.getValue(POWERED) ^ blockstate.getValue(INVERTED));
    }

    public void setPlacedBy(Level pLevel, BlockPos pPos, BlockState pState, @Nullable LivingEntity pPlacer, ItemStack pStack) {
        // The item's block state (the creative tab's inverted lamps) is applied after
        // getStateForPlacement, so placement ends by settling LIT from the placed state.
        pLevel.setBlock(pPos, pState.setValue(LIT, pState.getValue(POWERED) ^ pState.getValue(INVERTED)), Block.UPDATE_CLIENTS);
    }

    public void neighborChanged(BlockState pState, Level pLevel, BlockPos pPos, Block pBlock, BlockPos pFromPos, boolean pIsMoving) {
        // State changes only on the server; clients receive them through UPDATE_CLIENTS.
        if (!pLevel.isClientSide) {
            boolean lit = pState.getValue(LIT);

            boolean powered = pLevel.hasNeighborSignal(pPos);

            boolean inverted = pState.getValue(INVERTED);

            // Example: an inverted lamp whose signal just arrived gives true xor true = false, so
            // a lit lamp schedules its switch-off.
            boolean shouldLight = powered ^ inverted;

            if (lit != shouldLight) {
                if (lit) {
                    pLevel.scheduleTick(pPos, this, 4);
                } else {
                    // Switching on happens at once and records the new signal in the same update.
                    pLevel.setBlock(pPos, pState.setValue(LIT, true).setValue(POWERED, powered), Block.UPDATE_CLIENTS);
                }
            } else if (pState.getValue(POWERED) != powered) {
                pLevel.setBlock(pPos, pState.setValue(POWERED, powered), Block.UPDATE_CLIENTS);
            }
        }
    }

    public void tick(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {

        // The signal is read again instead of reusing the value from when the tick was scheduled,
        // so a pulse shorter than four ticks leaves the lamp lit.
        boolean powered = pLevel.hasNeighborSignal(pPos);

        boolean inverted = pState.getValue(INVERTED);

        boolean shouldLight = powered ^ inverted;

        // Only the switch-off happens here; a dark lamp that should be lit is left to
        // neighborChanged.
        if (pState.getValue(LIT) && !shouldLight) {
            pLevel.setBlock(pPos, pState.setValue(LIT, false).setValue(POWERED, powered), Block.UPDATE_CLIENTS);
        } else if (pState.getValue(POWERED) != powered) {
            pLevel.setBlock(pPos, pState.setValue(POWERED, powered), Block.UPDATE_CLIENTS);
        }
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {

        pBuilder.add(LIT, POWERED, INVERTED);
    }
}

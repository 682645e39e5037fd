package net.soldanor.csfoundation.Blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RedstoneTorchBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Block that lights up when touched and goes dark again on a random server call.
 */
public class RadioactiveBlock extends Block {
    /**
     * Reuses the redstone torch's LIT property instead of declaring a new one.
     */
    public static final BooleanProperty LIT = RedstoneTorchBlock.f_55674_;

    public RadioactiveBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Starts unlit.
        this.m_49959_((BlockState)this.m_49966_().m_61124_(LIT, false));
    }

    /**
     * Lights the block if it isn't lit yet.
     */
    private static void interact(BlockState pState, Level pLevel, BlockPos pPos) {
        // Already lit blocks are left alone, which avoids a redundant state write and neighbour
        // update.
        if (!pState.m_61143_(LIT)) {
            // Flag 3 notifies neighbours and clients.
            pLevel.m_7731_(pPos, pState.m_61124_(LIT, true), 3);
        }
    }

    public void m_6256_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer) {
        interact(pState, pLevel, pPos);
        super.m_6256_(pState, pLevel, pPos, pPlayer);
    }

    public void m_141947_(Level pLevel, BlockPos pPos, BlockState pState, Entity pEntity) {
        if (!pEntity.m_20161_()) {
            interact(pState, pLevel, pPos);
        }

        super.m_141947_(pLevel, pPos, pState, pEntity);
    }

    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Lighting happens server side only; the item check below still runs on both sides.
        if (!pLevel.f_46443_) {
            interact(pState, pLevel, pPos);
        }

        ItemStack itemstack = pPlayer.m_21120_(pHand);
        // PASS when the player holds a block item that can be placed against this face, so the
        // item gets placed; otherwise the click is consumed.
        return itemstack.m_41720_() instanceof BlockItem && (new BlockPlaceContext(pPlayer, pHand, itemstack, pHit)).m_7059_() ? InteractionResult.PASS : InteractionResult.SUCCESS;
    }

    public boolean m_6724_(BlockState pState) {
        // The value returned here is simply the LIT flag.
        return (Boolean)pState.m_61143_(LIT);
    }

    public void m_213898_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        // Turns a lit block back to unlit; an unlit block is left unchanged.
        if ((Boolean)pState.m_61143_(LIT)) {
            pLevel.m_7731_(pPos, pState.m_61124_(LIT, false), 3);
        }
    }

    public void m_213646_(BlockState pState, ServerLevel pLevel, BlockPos pPos, ItemStack pStack, boolean pDropExperience) {
        super.m_213646_(pState, pLevel, pPos, pStack, pDropExperience);
    }

    public int getExpDrop(BlockState state, LevelReader world, RandomSource randomSource, BlockPos pos, int fortune, int silktouch) {
        // Gives 1 to 5 experience without silk touch (1 plus 0..4) and none with it.
        return silktouch == 0 ? 1 + randomSource.m_188503_(5) : 0;
    }

    public void m_214162_(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRandom) {
        if ((Boolean)pState.m_61143_(LIT)) {

        }
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(new Property[]{LIT});
    }
}

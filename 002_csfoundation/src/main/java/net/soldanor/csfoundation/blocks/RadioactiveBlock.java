/*
 * Implements a block that lights up when touched and turns back off on its own. Attacking it,
 * stepping on it unless the entity is stepping carefully, or using an item on it when not
 * client-side all route through interact, which sets LIT to true. Random ticks are enabled only
 * while LIT is true, and a random tick clears LIT, so the block stays lit until the next random
 * tick it receives. Breaking it without silk touch yields 1 to 5 experience.
 */
package net.soldanor.csfoundation.blocks;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RedstoneTorchBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

public class RadioactiveBlock extends Block {
    /**
     * LIT reuses the redstone torch's boolean property, so it still has to be added in
     * createBlockStateDefinition before setValue can use it.
     */
    public static final BooleanProperty LIT = RedstoneTorchBlock.LIT;

    public RadioactiveBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // New blocks start unlit, which also means they start without random ticks.
        this.registerDefaultState(this.defaultBlockState().setValue(LIT, false));
    }

    /**
     * Lights the block if it isn't lit yet.
     */
    private static void interact(BlockState pState, Level pLevel, BlockPos pPos) {
        // The check skips setBlock when the block is already lit, so repeated hits or steps cause
        // no extra updates; Block.UPDATE_ALL notifies neighbours and clients of the change.
        if (!pState.getValue(LIT)) {
            pLevel.setBlock(pPos, pState.setValue(LIT, true), Block.UPDATE_ALL);
        }
    }

    public void attack(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer) {
        interact(pState, pLevel, pPos);
        super.attack(pState, pLevel, pPos, pPlayer);
    }

    public void stepOn(Level pLevel, BlockPos pPos, BlockState pState, Entity pEntity) {
        // Entities that are stepping carefully cross the block without lighting it.
        if (!pEntity.isSteppingCarefully()) {
            interact(pState, pLevel, pPos);
        }

        super.stepOn(pLevel, pPos, pState, pEntity);
    }

    protected ItemInteractionResult useItemOn(ItemStack pStack, BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Item use lights the block only when not client-side, while attack and stepOn call
        // interact with no such check.
        if (!pLevel.isClientSide) {
            interact(pState, pLevel, pPos);
        }

        // Holding a BlockItem that can be placed at the hit passes on to default handling so
        // placement can happen; any other item reports SUCCESS.
        return pStack.getItem() instanceof BlockItem && (new BlockPlaceContext(pPlayer, pHand, pStack, pHit)).canPlace() ? ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION : ItemInteractionResult.SUCCESS;
    }

    public boolean isRandomlyTicking(BlockState pState) {
        // Random ticking follows LIT, so an unlit block receives no random ticks at all.
        return pState.getValue(LIT);
    }

    public void randomTick(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        // LIT is checked again before clearing it, so a tick on an unlit state writes nothing.
        if (pState.getValue(LIT)) {
            pLevel.setBlock(pPos, pState.setValue(LIT, false), Block.UPDATE_ALL);
        }
    }

    public void spawnAfterBreak(BlockState pState, ServerLevel pLevel, BlockPos pPos, ItemStack pStack, boolean pDropExperience) {
        super.spawnAfterBreak(pState, pLevel, pPos, pStack, pDropExperience);
    }

    public int getExpDrop(BlockState state, LevelAccessor world, BlockPos pos, @Nullable BlockEntity blockEntity, @Nullable Entity breaker, ItemStack tool) {
        // The silk touch level is read through the enchantment registry; registryOrThrow and
        // getHolderOrThrow throw if the entry cannot be found.
        int silktouch = tool.getEnchantmentLevel(world.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(Enchantments.SILK_TOUCH));
        // With silk touch level 0, nextInt(5) gives 0 to 4, so the drop is 1 to 5; any level of 1
        // or more gives 0.
        return silktouch == 0 ? 1 + world.getRandom().nextInt(5) : 0;
    }

    public void animateTick(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRandom) {
        if (pState.getValue(LIT)) {

        }
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // LIT is the only property this block registers, matching every setValue and getValue
        // above.
        pBuilder.add(new Property[]{LIT});
    }
}

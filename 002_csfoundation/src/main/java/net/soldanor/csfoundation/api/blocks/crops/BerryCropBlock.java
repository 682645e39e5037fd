package net.soldanor.csfoundation.api.blocks.crops;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * Single-block twin of DoubleTallBerryCropBlock: a crop with four ages, 0 to 3, that is picked by
 * using it once ripe. Picking drops getHarvestStack and sets the plant back to getPostHarvestAge
 * instead of breaking it.
 */
public abstract class BerryCropBlock extends BaseCropBlock {

    /**
     * Hides CropBlock.AGE (0 to 7), so SubClass.AGE names the property this crop's states really
     * hold, for example when worldgen randomizes it.
     */
    public static final IntegerProperty AGE = BlockStateProperties.AGE_3;

    protected BerryCropBlock(Properties properties) {
        super(properties);

        // Age 0 is the fresh plant. This is valid only because createBlockStateDefinition adds
        // this same AGE.
        this.registerDefaultState(this.stateDefinition.any().setValue(AGE, 0));
    }

    /**
     * Null or an empty stack means nothing can be picked, and use falls through to the parent.
     */
    @Nullable
    public abstract ItemStack getHarvestStack();

    protected boolean hasHarvest() {
        var harvest = this.getHarvestStack();

        return harvest != null && !harvest.isEmpty();
    }

    /**
     * Subclasses that override this must keep returning AGE, since that is the only age property
     * in the state definition.
     */
    @Override
    protected IntegerProperty getAgeProperty() {
        return AGE;
    }

    @Override
    public int getMaxAge() {
        return 3;
    }

    @Override
    protected int getMinHarvestAge() {
        // Only the final age yields fruit.
        return this.getMaxAge();
    }

    @Override
    protected int getHarvestCount(Level level, int age) {
        int minHarvestAge = this.getMinHarvestAge();
        // With max age 3 and harvest age 3 the difference is 0, so it is raised to 1 to keep the
        // divisions below from dividing by zero.
        int maxSteps = Math.max(1, this.getMaxAge() - minHarvestAge);

        int steps = Math.min(maxSteps, Math.max(0, age - minHarvestAge));

        int minCount = 1 + Math.round(steps * 1F / maxSteps);
        // As in the double-tall twin, steps is always 0 here, so a harvest gives 1 to 2 items.
        int maxCount = 2 + Math.round(steps * 2F / maxSteps);

        // The range includes both ends: with minCount 1 and maxCount 2, nextInt(2) adds 0 or 1.
        return minCount + level.random.nextInt(maxCount - minCount + 1);
    }

    @Override
    protected boolean isFullyGrown(BlockState state) {
        return this.getAge(state) >= this.getMinHarvestAge();
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Not super: BaseCropBlock would add getAgeProperty(), which is this same AGE, and a
        // property may be added only once.
        builder.add(AGE);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        int age = this.getAge(state);
        if (age >= this.getMinHarvestAge() && this.hasHarvest()) {
            if (!level.isClientSide) {
                int count = this.getHarvestCount(level, age);
                // copyWithCount returns a new stack, so the stack from getHarvestStack is not
                // changed.
                ItemStack harvest = this.getHarvestStack().copyWithCount(count);

                popResource(level, pos, harvest);
                // Pitch varies from 0.8 to 1.2 per pick.
                level.playSound(null, pos, SoundEvents.SWEET_BERRY_BUSH_PICK_BERRIES, SoundSource.BLOCKS, 1F, 0.8F + level.random.nextFloat() * 0.4F);

                // The plant stays in place and regrows from the post-harvest age.
                level.setBlock(pos, state.setValue(this.getAgeProperty(), this.getPostHarvestAge()), Block.UPDATE_CLIENTS);

                level.gameEvent(player, GameEvent.BLOCK_CHANGE, pos);
            }

            // Returned on both sides while ripe, so the hand swings on the client even though only
            // the server drops items.
            return InteractionResult.sidedSuccess(level.isClientSide);
        }

        return super.useWithoutItem(state, level, pos, player, hit);
    }
}

/*
 * Adds a VARIANT property on top of the parent's state and fills it with a random number in
 * getStateForPlacement, bounded by the maxVariants each subclass passes to the constructor; these
 * blocks also let skylight through.
 */
package net.soldanor.csfoundation.api.blocks;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * A horizontal decor block that chooses a random model variant when placed. Subclasses supply the
 * codec.
 */
public abstract class RandomizedVariantBlock extends HorizontalDecorBlock {
    public static final IntegerProperty VARIANT = IntegerProperty.create("variant", 0, 15);
    private final int maxVariants;

    /**
     * maxVariants is the exclusive bound for nextInt, so it must be at least 1 and at most 16 for
     * every draw to fit VARIANT's range of 0 to 15; a value of 4 gives variants 0 to 3.
     */
    public RandomizedVariantBlock(BlockBehaviour.Properties properties, int maxVariants) {
        super(properties);
        this.maxVariants = maxVariants;
        // Starting from defaultBlockState keeps the defaults the parent registered and only adds
        // VARIANT 0.
        this.registerDefaultState(this.defaultBlockState().setValue(VARIANT, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Calling super first keeps the parent's properties in the definition alongside VARIANT.
        super.createBlockStateDefinition(builder);
        builder.add(VARIANT);
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockState state = super.getStateForPlacement(context);
        // If the parent refuses placement with null, that null is returned without drawing a
        // number.
        if (state != null) {
            RandomSource random = context.getLevel().getRandom();
            int variant = random.nextInt(this.maxVariants);
            state = state.setValue(VARIANT, variant);
        }

        return state;
    }

    public int getMaxVariants() {
        return this.maxVariants;
    }

    @Override
    public boolean propagatesSkylightDown(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return true;
    }
}

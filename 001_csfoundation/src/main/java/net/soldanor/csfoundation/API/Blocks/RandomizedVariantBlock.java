package net.soldanor.csfoundation.API.Blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * A horizontal decor block that chooses a random model variant when placed.
 */
public abstract class RandomizedVariantBlock extends HorizontalDecorBlock {
    public static final IntegerProperty VARIANT;
    /**
     * Must be between 1 and 16: the property only allows 0 to 15, and nextInt needs a bound of at
     * least 1.
     */
    private final int maxVariants;

    public RandomizedVariantBlock(BlockBehaviour.Properties properties, int maxVariants) {
        super(properties);
        this.maxVariants = maxVariants;
        this.m_49959_((BlockState)this.m_49966_().m_61124_(VARIANT, 0));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // The parent's properties are registered as well, so the facing handling keeps working.
        super.m_7926_(builder);
        builder.m_61104_(new Property[]{VARIANT});
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState state = super.m_5573_(context);
        if (state != null) {
            RandomSource random = context.m_43725_().m_213780_();
            // Picks a value from 0 to maxVariants - 1. For example, 4 gives 0 to 3.
            int variant = random.m_188503_(this.maxVariants);
            state = (BlockState)state.m_61124_(VARIANT, variant);
        }

        return state;
    }

    public int getMaxVariants() {
        return this.maxVariants;
    }

    public boolean m_7420_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return true;
    }

    static {
        // This property is shared by every subclass, so at most 16 variants are possible.
        VARIANT = IntegerProperty.m_61631_("variant", 0, 15);
    }
}

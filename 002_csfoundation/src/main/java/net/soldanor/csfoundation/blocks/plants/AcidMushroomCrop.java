package net.soldanor.csfoundation.blocks.plants;

import net.soldanor.csfoundation.api.blocks.crops.BaseCropBlock;
import net.soldanor.csfoundation.registry.LibItems;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Acid mushroom crop with four growth stages, ages 0 to 3, planted from acid mushroom spores. It
 * is harvested by breaking it: its loot table gives spores and, once ripe, wild acid mushrooms.
 */
public class AcidMushroomCrop extends BaseCropBlock {

    /**
     * Hides CropBlock.AGE (0 to 7), so AcidMushroomCrop.AGE names the property the states hold.
     */
    public static final IntegerProperty AGE = BlockStateProperties.AGE_3;

    /**
     * Age handling comes from BaseCropBlock through getMaxAge and getAgeProperty.
     */
    public AcidMushroomCrop(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected ItemLike getBaseSeedId() {
        return LibItems.ACID_MUSHROOM_SPORES.get();
    }

    @Override
    public int getMaxAge() {
        // Must match the highest value of AGE.
        return 3;
    }

    @Override
    public IntegerProperty getAgeProperty() {
        // Growth and ripeness read this property, so it and getMaxAge must describe the same 0 to
        // 3 range.
        return AGE;
    }

    @Override
    protected boolean mayPlaceOn(BlockState floor, BlockGetter level, BlockPos pos) {
        // Farmland, as for any crop, or the blocks mushrooms grow on in any light (mycelium,
        // podzol, nylium).
        return floor.is(BlockTags.MUSHROOM_GROW_BLOCK) || super.mayPlaceOn(floor, level, pos);
    }
}

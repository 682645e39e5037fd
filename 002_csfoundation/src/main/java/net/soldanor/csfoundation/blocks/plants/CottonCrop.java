/*
 * Cotton crop built on BerryCropBlock's behaviour, supplying cotton as both its seed item and its
 * harvest, a four-stage age range and a dirt-only soil rule.
 */
package net.soldanor.csfoundation.blocks.plants;

import net.soldanor.csfoundation.api.blocks.crops.BerryCropBlock;
import net.soldanor.csfoundation.registry.LibItems;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CottonCrop extends BerryCropBlock {

    public CottonCrop(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected ItemLike getBaseSeedId() {
        return LibItems.COTTON.get();
    }

    @Override
    public int getMaxAge() {
        // Must agree with getAgeProperty: AGE_3 runs 0 to 3, so 3 is the fully grown age.
        return 3;
    }

    @Override
    public IntegerProperty getAgeProperty() {
        return BlockStateProperties.AGE_3;
    }

    @Override
    public ItemStack getHarvestStack() {
        // A new one-item stack is built on each call, so a caller may change it without affecting
        // later harvests.
        return new ItemStack(LibItems.COTTON.get());
    }

    @Override
    protected boolean mayPlaceOn(BlockState floor, BlockGetter level, BlockPos pos) {
        // Only blocks in the vanilla dirt tag count as soil; any other floor refuses placement.
        return floor.is(BlockTags.DIRT);
    }
}

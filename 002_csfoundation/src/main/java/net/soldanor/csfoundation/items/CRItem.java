package net.soldanor.csfoundation.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * An item that stays unchanged in the grid after crafting.
 */
public class CRItem extends Item
{

    public CRItem(Properties pProperties) {
        super(pProperties);
    }

    /**
     * A copy is returned so the grid item comes back unchanged while the input stack is left
     * alone.
     */
    @Override
    public ItemStack getCraftingRemainingItem(ItemStack itemStack) {
        return itemStack.copy();
    }

    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack) {
        return true;
    }
}

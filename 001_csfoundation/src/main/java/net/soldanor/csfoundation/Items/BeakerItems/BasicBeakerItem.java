/*
 * An item that leaves one empty beaker behind each time it is used up in crafting, because its
 * remainder flag is fixed to true.
 */
package net.soldanor.csfoundation.Items.BeakerItems;

import javax.annotation.Nonnull;

import net.soldanor.csfoundation.Registry.LibItems;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class BasicBeakerItem extends Item {

    public BasicBeakerItem(Item.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public @Nonnull ItemStack getCraftingRemainingItem(ItemStack stack) {
        // A new one-item LibItems.BEAKER stack is built on every call, whatever the input stack
        // holds.
        return new ItemStack(LibItems.BEAKER.get());
    }

    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack) {
        return true;
    }
}

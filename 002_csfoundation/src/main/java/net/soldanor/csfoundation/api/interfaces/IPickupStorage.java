package net.soldanor.csfoundation.api.interfaces;

import net.minecraft.world.item.ItemStack;

/**
 * Interface for block entities that can save their data into an item stack.
 */
public interface IPickupStorage {
    /**
     * Implementations write their own state into the given stack; the caller owns the stack.
     */
    void saveToItem(ItemStack stack);
}

package net.soldanor.csfoundation.API.Interfaces;

import net.minecraft.world.item.ItemStack;

/**
 * Save network config onto the item when the block is picked up.
 */
public interface IPickupStorage {

    /** Serialize config into the given ItemStack */
    void saveToItem(ItemStack stack);
}

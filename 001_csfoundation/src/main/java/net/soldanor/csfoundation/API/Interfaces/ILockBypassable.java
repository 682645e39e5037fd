package net.soldanor.csfoundation.API.Interfaces;

import net.soldanor.csfoundation.Registry.LibTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface ILockBypassable {

    /**
     * Check if this item can bypass lock restrictions.
     * Items in LibTags.Items.LOCK_BYPASS tag can open/access locked containers.
     */
    default boolean canBypass(Player player, ItemStack heldItem) {
        // The player is ignored; only the held stack's tag decides.
        return heldItem.m_204117_(LibTags.Items.LOCK_BYPASS);
    }
}

/*
 * Decides lock bypass from the held item; by default the stack only needs the lock-bypass item
 * tag.
 */
package net.soldanor.csfoundation.api.interfaces;

import net.soldanor.csfoundation.registry.LibTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface ILockBypassable {

    default boolean canBypass(Player player, ItemStack heldItem) {
        return heldItem.is(LibTags.Items.LOCK_BYPASS);
    }
}

package net.soldanor.csfoundation.api.items;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelReader;

/**
 * A key's code is its custom name, so any renamed key carries a code and unnamed keys carry none.
 */
public class KeyItem extends Item {

    public KeyItem(Properties properties) {
        super(properties);
    }

    /**
     * Returns true if this key has a custom name (which becomes its key code).
     */
    public static boolean hasKeyCode(ItemStack stack) {
        return stack.has(DataComponents.CUSTOM_NAME);
    }

    /**
     * Returns the key code (custom name string), or null if unnamed.
     */
    public static String getKeyCode(ItemStack stack) {
        if (!hasKeyCode(stack)) return null;
        // The displayed name string is used, so two keys renamed alike open the same locks.
        return stack.getHoverName().getString();
    }

    /**
     * Lets the clicked block still handle the interaction while the player
     * sneaks with a key in hand.
     */
    @Override
    public boolean doesSneakBypassUse(ItemStack stack, LevelReader level, BlockPos pos, Player player) {
        // Returning true lets the block's own use handler run on sneak, which the shift-click
        // unlock path in ILockable needs.
        return true;
    }
}

/*
 * Item that serves as a key, with static helpers that read a key code from a stack and an override
 * that lets it be used on blocks even while sneaking.
 */
package net.soldanor.csfoundation.API.Items;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelReader;

public class KeyItem extends Item {
    public KeyItem(Properties pProperties) {
        super(pProperties);
    }

    public static boolean hasKeyCode(ItemStack stack) {
        return stack.m_41788_();
    }

    public static String getKeyCode(ItemStack stack) {
        // Gives null when the stack has no code, so callers must check the result before using it.
        if (!hasKeyCode(stack)) return null;
        return stack.m_41786_().getString();
    }

    @Override
    public boolean doesSneakBypassUse(ItemStack stack, LevelReader level, BlockPos pos, Player player) {
        return true; // This makes it so you can always use the item, even on activatable blocks
    }
}

/*
 * Item whose crafting leftover is a copy of itself worn by one point, so it stays in the grid
 * across recipes until its durability runs out.
 */
package net.soldanor.csfoundation.items;

import javax.annotation.Nonnull;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class CRDItem extends Item {

    public CRDItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public @Nonnull ItemStack getCraftingRemainingItem(@Nonnull ItemStack stack) {
        ItemStack container = stack.copy();
        // Aplica 1 de dano ao container
        container.hurtAndBreak(1, null, null, item -> {
        });

        // Se o container quebrar, retorna empty
        if (container.isEmpty()) {
            return ItemStack.EMPTY;
        }
        return container;
    }

    /**
     * Always true, so the game asks getCraftingRemainingItem for every craft, even when the worn
     * copy comes back empty.
     */
    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack) {
        return true;
    }

}

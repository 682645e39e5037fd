/*
 * A flint-and-steel item that survives crafting: its remainder is itself after a m_220157_ call,
 * or ItemStack.f_41583_ when that call returns true.
 */
package net.soldanor.csfoundation.Items.SpecialItems;

import javax.annotation.Nonnull;

import net.soldanor.csfoundation.Utility.CSFoundationUtil;
import net.minecraft.world.item.FlintAndSteelItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class BlowTorchItem extends FlintAndSteelItem {

    public BlowTorchItem(Item.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public @Nonnull ItemStack getCraftingRemainingItem(@Nonnull ItemStack stack) {
        ItemStack container = stack.m_41777_();
        // The method has no level parameter, so the shared CSFoundationUtil.RANDOM_SOURCE is
        // passed. The call acts on container, not on the input stack.
        if (container.m_220157_(1, CSFoundationUtil.RANDOM_SOURCE, null)) return ItemStack.f_41583_;
        return container;
    }

    @Override
    public boolean hasCraftingRemainingItem(@Nonnull ItemStack stack) {
        return true;
    }
}

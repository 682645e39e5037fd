/*
 * Base for energy items that routes Item's bar and hover-text hooks to the energy helpers of
 * IEnergyItem, leaving subclasses to supply whatever that interface still needs.
 */
package net.soldanor.csfoundation.api.items.energy;

import java.util.List;

import net.soldanor.csfoundation.api.interfaces.IEnergyItem;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public abstract class AbstractEnergyItem extends Item implements IEnergyItem {
    public AbstractEnergyItem(Properties pProperties) {
        super(pProperties);
    }

    // Forge Item delegation methods from IEnergyItem
    @Override
    public boolean isBarVisible(ItemStack stack) {
        return isEnergyBarVisible(stack);
    }

    @Override
    public int getBarWidth(ItemStack stack) {
        return getEnergyBarWidth(stack);
    }

    @Override
    public int getBarColor(ItemStack stack) {
        // The colour helper takes no stack, so every stack shows the same bar colour.
        return getEnergyBarColor();
    }

    @Override
    public void appendHoverText(ItemStack pStack, Item.TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.appendHoverText(pStack, pContext, pTooltipComponents, pIsAdvanced);
        // Runs after the base hover text, so the energy lines come last.
        appendEnergyTooltip(pStack, pContext, pTooltipComponents, pIsAdvanced);
    }
}

/*
 * Base class for battery items that hold energy. Subclasses supply the capacity, the transfer
 * limits and the item left behind when the battery is depleted. This class marks every battery as
 * an energy source and hands the durability bar and the tooltip to the energy helpers inherited
 * from IEnergyItem. When isInfinite() is true, the battery comes back intact from crafting.
 */
package net.soldanor.csfoundation.api.items.energy;

import java.util.List;
import java.util.Optional;

import net.soldanor.csfoundation.api.interfaces.IEnergyItem;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public abstract class AbstractBatteryItem
        extends Item
        implements IEnergyItem
{
    public AbstractBatteryItem(Properties pProperties)
    {
        super(pProperties);
    }

    @Override
    public abstract int getEnergyCapacity();

    @Override
    public abstract int getEnergyMaxReceive();

    @Override
    public abstract int getEnergyMaxExtract();

    public abstract Optional<Item> getDepletedRemainder();

    @Override
    public boolean isEnergySource()
    {
        return true;
    }

    @Override
    public ItemStack getCraftingRemainingItem(ItemStack stack)
    {
        // An infinite battery returns a copy of its own stack, so it stays in the crafting grid
        // after the recipe. Otherwise the inherited remainder rule decides.
        return isInfinite() ? stack.copy() : super.getCraftingRemainingItem(stack);
    }

    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack)
    {
        // Kept in step with getCraftingRemainingItem, so that an infinite battery also reports
        // that it has a remainder.
        return isInfinite() || super.hasCraftingRemainingItem(stack);
    }

    public boolean isBarVisible(ItemStack stack)
    {
        return isEnergyBarVisible(stack);
    }

    public int getBarWidth(ItemStack stack)
    {
        return getEnergyBarWidth(stack);
    }

    public int getBarColor(ItemStack stack)
    {
        // The stack is ignored, so every battery shows the same bar colour whatever its charge.
        return getEnergyBarColor();
    }

    @Override
    public void appendHoverText(ItemStack pStack, Item.TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced)
    {
        super.appendHoverText(pStack, pContext, pTooltipComponents, pIsAdvanced);
        // Energy lines are added after any lines from the base item.
        appendEnergyTooltip(pStack, pContext, pTooltipComponents, pIsAdvanced);
    }
}

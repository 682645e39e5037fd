/*
 * Abstract base for battery items. Subclasses supply the energy capacity, the receive and extract
 * limits and the item left behind when depleted. This class marks every battery as an energy
 * source and sends the bar and tooltip hooks to the energy helpers of IEnergyItem. Crafting
 * behaviour branches on isInfinite, so an infinite battery comes back out of a recipe instead of
 * being used up.
 */
package net.soldanor.csfoundation.API.Items.Energy;

import java.util.List;
import java.util.Optional;

import net.soldanor.csfoundation.API.Interfaces.IEnergyItem;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractBatteryItem extends Item implements IEnergyItem {
    public AbstractBatteryItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public abstract int getEnergyCapacity();

    @Override
    public abstract int getEnergyMaxReceive();

    @Override
    public abstract int getEnergyMaxExtract();

    /**
     * Returns the item this battery turns into when fully depleted, if any.
     */
    public abstract Optional<Item> getDepletedRemainder();

    @Override
    public boolean isEnergySource() {
        return true;
    }

    @Override
    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        // Both crafting overrides branch on the same isInfinite check, so a stack that reports a
        // remainder also returns one; finite batteries fall back to the base Item behaviour in
        // both.
        if (isInfinite()) {
            return stack.m_41777_(); // Return full copy to preserve NBT for infinite batteries
        }
        return super.getCraftingRemainingItem(stack);
    }

    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack) {
        if (isInfinite()) {
            return true; // Infinite batteries always return themselves when crafting
        }
        return super.hasCraftingRemainingItem(stack);
    }

    // Forge Item delegation methods from IEnergyItem
    @Override
    public boolean m_142522_(ItemStack stack) {
        return isEnergyBarVisible(stack);
    }

    @Override
    public int m_142158_(ItemStack stack) {
        return getEnergyBarWidth(stack);
    }

    @Override
    public int m_142159_(ItemStack stack) {
        // The colour helper takes no stack, so the bar colour is the same for every stack whatever
        // its charge.
        return getEnergyBarColor();
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // The base lines are added first, so the energy lines follow them.
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        appendEnergyTooltip(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}

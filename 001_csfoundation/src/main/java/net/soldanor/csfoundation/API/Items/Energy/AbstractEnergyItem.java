package net.soldanor.csfoundation.API.Items.Energy;

import java.util.List;

import net.soldanor.csfoundation.API.Interfaces.IEnergyItem;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Base for energy items that are not batteries; it only wires the bar and tooltip to IEnergyItem.
 */
public abstract class AbstractEnergyItem extends Item implements IEnergyItem {
    public AbstractEnergyItem(Properties pProperties) {
        super(pProperties);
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
        return getEnergyBarColor();
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Super's lines come first, then the energy details.
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        appendEnergyTooltip(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}

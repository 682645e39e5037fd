/*
 * A beaker item that adds one extra tooltip line and, on every craft, returns an empty beaker as
 * its crafting remainder.
 */
package net.soldanor.csfoundation.Items.BeakerItems;

import java.util.List;

import javax.annotation.Nonnull;

import net.soldanor.csfoundation.Registry.LibItems;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class BatteryAcidBeakerItem extends Item {

    public BatteryAcidBeakerItem(Item.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // The keyed line is added before super runs, so it comes ahead of any lines the parent
        // class appends to the same list.
        pTooltipComponents.add(Component.m_237115_("tooltip.csfoundation.beaker_battery_acid"));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    public @Nonnull ItemStack getCraftingRemainingItem(ItemStack stack) {
        // Each call builds a fresh one-item LibItems.BEAKER stack; the input stack is never read.
        return new ItemStack(LibItems.BEAKER.get());
    }

    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack) {
        return true;
    }
}

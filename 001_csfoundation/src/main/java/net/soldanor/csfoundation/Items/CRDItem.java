/*
 * A crafting ingredient that returns to the grid as a copy with one point of damage per craft,
 * disappearing once that damage breaks it, and that refuses every form of repair.
 */
package net.soldanor.csfoundation.Items;

import net.soldanor.csfoundation.Utility.CSFoundationUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * An item which stays in the grid after crafting, losing durability each time.
 * <p>
 * It cannot be repaired.
 */
public class CRDItem extends Item
{

    public CRDItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public ItemStack getCraftingRemainingItem(ItemStack itemStack) {
        ItemStack container = itemStack.m_41777_();

        // A true result means the copy broke. Example: a copy with one use left breaks here, and
        // the grid slot is left empty.
        if (container.m_220157_(1, CSFoundationUtil.RANDOM_SOURCE, null)) {
            return ItemStack.f_41583_;
        }

        return container;
    }

    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack) {
        return true;
    }

    @Override
    public boolean isRepairable(ItemStack stack) {
        return false;
    }

    @Override
    public boolean canGrindstoneRepair(ItemStack stack) {
        return false;
    }

    @Override
    public boolean m_6832_(ItemStack stack, ItemStack repairCandidate) {
        return false;
    }
}

/*
 * Energy storage backed by the ENERGY data component of a single ItemStack. The limits come either
 * as separate receive and extract values or as one shared transfer value.
 */
package net.soldanor.csfoundation.api.items.energy;

import net.soldanor.csfoundation.registry.LibDataComponents;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.energy.ComponentEnergyStorage;

public class ItemEnergyStorage
        extends ComponentEnergyStorage
{
    public ItemEnergyStorage(ItemStack stack, int capacity, int maxReceive, int maxExtract)
    {
        super(stack, LibDataComponents.ENERGY.get(), capacity, maxReceive, maxExtract);
    }

    public ItemEnergyStorage(ItemStack stack, int capacity, int maxTransfer)
    {
        super(stack, LibDataComponents.ENERGY.get(), capacity, maxTransfer);
    }

    public void setEnergyStored(int amount)
    {
        // Sets the stored amount directly through the inherited setEnergy, not through receive or
        // extract.
        this.setEnergy(amount);
    }
}

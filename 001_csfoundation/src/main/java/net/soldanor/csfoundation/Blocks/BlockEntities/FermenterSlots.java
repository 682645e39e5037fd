/*
 * Menu slot types for the fermenter: one accepts only LibItems.FERMENTING_AGENT, one only
 * LibItems.ALCOHOL_BOTTLE, and the output accepts no stack. The first two compare only the stack's
 * m_41720_ with the registered item, so any stack of that item passes, whatever else it carries.
 */
package net.soldanor.csfoundation.Blocks.BlockEntities;

import net.soldanor.csfoundation.Registry.LibItems;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;

public class FermenterSlots {

    public static class FermenterFuelSlot extends SlotItemHandler {
        public FermenterFuelSlot(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
            super(itemHandler, index, xPosition, yPosition);
        }

        @Override
        public boolean m_5857_(@NotNull ItemStack stack) {
            return stack.m_41720_() == LibItems.FERMENTING_AGENT.get();
        }
    }

    public static class FermenterBottleSlot extends SlotItemHandler {
        public FermenterBottleSlot(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
            super(itemHandler, index, xPosition, yPosition);
        }

        @Override
        public boolean m_5857_(@NotNull ItemStack stack) {
            return stack.m_41720_() == LibItems.ALCOHOL_BOTTLE.get();
        }
    }

    public static class FermenterOutputSlot extends SlotItemHandler {
        public FermenterOutputSlot(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
            super(itemHandler, index, xPosition, yPosition);
        }

        @Override
        public boolean m_5857_(@NotNull ItemStack stack) {
            // The block entity fills its output through the handler's setStackInSlot, so this
            // refusal does not affect crafting.
            return false;
        }
    }
}

/*
 * Menu slot types for the alloying furnace that limit what a player can place: the fuel slot takes
 * only stacks ForgeHooks gives a positive burn time, and the output slot takes no stack.
 */
package net.soldanor.csfoundation.Blocks.BlockEntities;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;

public class AlloyingFurnaceSlots {

    public static class AlloyingFurnaceFuelSlot extends SlotItemHandler {
        public AlloyingFurnaceFuelSlot(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
            super(itemHandler, index, xPosition, yPosition);
        }

        @Override public boolean m_5857_(@NotNull ItemStack stack) {
            // Same burn-time measure the furnace uses when lighting fuel, so any stack accepted
            // here yields a non-zero fuelTime.
            return ForgeHooks.getBurnTime(stack, null) > 0;
        }
    }

    public static class AlloyingFurnaceOutputSlot extends SlotItemHandler {
        public AlloyingFurnaceOutputSlot(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
            super(itemHandler, index, xPosition, yPosition);
        }

        @Override public boolean m_5857_(@NotNull ItemStack stack) {
            return false;
        }
    }
}

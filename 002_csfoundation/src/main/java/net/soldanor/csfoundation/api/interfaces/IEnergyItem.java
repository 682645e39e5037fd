/*
 * Describes items that hold Forge Energy: implementers give capacity and transfer limits, and the
 * default methods read and spend energy through the stack's NeoForge item energy capability and
 * render the item bar and tooltip from it. An infinite item skips the capability in the energy
 * queries: it reports full capacity, always has enough, spends nothing and shows a full bar in its
 * own colour. A stack without the capability reads as 0 stored, cannot pay any cost and gets no
 * tooltip line.
 */
package net.soldanor.csfoundation.api.interfaces;

import java.util.List;

import net.soldanor.csfoundation.utility.CSFoundationUtil;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;

public interface IEnergyItem {

    // Max energy this item can hold
    int getEnergyCapacity();

    // Max FE/tick this item can receive
    int getEnergyMaxReceive();

    // Max FE/tick this item can send
    int getEnergyMaxExtract();

    // True = infinite battery
    default boolean isInfinite() { return false; }

    // Can this item export energy to adjacent blocks?
    default boolean isEnergySource() { return false; }

    /**
     * Queries the capability on the stack at each call, so the result reflects its current
     * contents; infinite items report their capacity instead.
     */
    default int getStoredEnergy(ItemStack stack) {
        if (isInfinite()) {
            return getEnergyCapacity();
        }

        IEnergyStorage storage = stack.getCapability(Capabilities.EnergyStorage.ITEM);
        if (storage != null) {
            return storage.getEnergyStored();
        }

        return 0;
    }

    default boolean hasEnoughEnergy(ItemStack stack, int required) {
        if (isInfinite()) {
            return true;
        }

        return getStoredEnergy(stack) >= required;
    }

    /**
     * Returns true only when the whole amount could be taken; a partial draw never happens.
     */
    default boolean consumeEnergy(ItemStack stack, int amount) {
        if (isInfinite()) {
            return true;
        }

        IEnergyStorage storage = stack.getCapability(Capabilities.EnergyStorage.ITEM);
        if (storage != null) {
            // Check if we have enough energy before extracting
            int extracted = storage.extractEnergy(amount, true); // simulate
            // The simulated draw guards against partial spending: with 30 FE available and 50
            // asked, the simulation yields 30 < 50, so nothing is extracted and false is returned.
            if (extracted >= amount) {
                storage.extractEnergy(amount, false); // actually consume
                return true;
            }
        }

        return false;
    }

    default boolean isEnergyBarVisible(ItemStack stack) {
        return true;
    }

    /**
     * Scales stored energy onto the 13-step bar, truncating: 500 of 1000 FE gives 6.5, drawn as 6.
     */
    default int getEnergyBarWidth(ItemStack stack) {
        if (isInfinite()) {
            return 13;
        }

        IEnergyStorage storage = stack.getCapability(Capabilities.EnergyStorage.ITEM);
        if (storage != null) {
            return (int) (13.0 * storage.getEnergyStored() / storage.getMaxEnergyStored());
        }

        return 0;
    }

    /**
     * RGB colours shared by the energy bar and the tooltip; the second one marks infinite items.
     */
    int COLOR_ENERGY = 0x00AAFF;
    int COLOR_INFINITE = 0xFFD700;

    default int getEnergyBarColor() {
        return isInfinite() ? COLOR_INFINITE : COLOR_ENERGY;
    }

    /**
     * Adds a "stored / max" line formatted by CSFoundationUtil.
     */
    default void appendEnergyTooltip(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        if (isInfinite()) {
            tooltip.add(Component.translatable("tooltip.csfoundation.stored_energy")
                    .withStyle(s -> s.withColor(COLOR_INFINITE))
                    .append(Component.literal("Infinite FE")
                            .withStyle(s -> s.withColor(COLOR_INFINITE))));
        } else {
            IEnergyStorage storage = stack.getCapability(Capabilities.EnergyStorage.ITEM);
            if (storage != null) {
                tooltip.add(Component.translatable("tooltip.csfoundation.stored_energy")
                        .withStyle(s -> s.withColor(COLOR_ENERGY))
                        .append(Component.literal(
                                CSFoundationUtil.formatEnergy(storage.getEnergyStored()) + " / " + CSFoundationUtil.formatEnergy(storage.getMaxEnergyStored()))
                                .withStyle(ChatFormatting.GRAY)));
            }
        }
    }
}

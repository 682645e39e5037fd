/*
 * Defines Forge-energy items whose charge sits in the stack's ForgeCapabilities.ENERGY capability.
 * Each default method reads or drains that storage, or builds the durability-bar width, bar colour
 * and tooltip line from it. Items that report isInfinite skip the storage entirely: they always
 * count as full, always have enough and are never drained. createProvider builds a
 * SimpleEnergyProvider from the item's three limits, for use as the storage that these methods
 * later query.
 */
package net.soldanor.csfoundation.API.Interfaces;

import java.util.List;

import net.soldanor.csfoundation.API.Items.Energy.SimpleEnergyProvider;
import net.soldanor.csfoundation.Utility.CSFoundationUtil;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;

import org.jetbrains.annotations.Nullable;

public interface IEnergyItem {

    /**
     * Bar and tooltip colour for normal items; COLOR_INFINITE takes its place when isInfinite is
     * true.
     */
    int COLOR_ENERGY = 0xAAFF;
    int COLOR_INFINITE = 0xFFD700;
    ResourceLocation CAP_KEY = new ResourceLocation("csfoundation", "energy_item");

    int getEnergyCapacity();
    int getEnergyMaxReceive();
    int getEnergyMaxExtract();

    default boolean isInfinite() {
        return false;
    }

    default boolean isEnergySource() {
        return false;
    }

    /**
     * An infinite item reports its capacity without touching the stack. A stack lacking the
     * capability reports 0.
     */
    default int getStoredEnergy(ItemStack stack){
        if (isInfinite()){
            return getEnergyCapacity();
        }
        return stack.getCapability(ForgeCapabilities.ENERGY)
                .map(IEnergyStorage::getEnergyStored)
                .orElse(0);
    }

    /**
     * With an amount of 0 or less this is always true, because stored energy is never below 0
     * here.
     */
    default boolean hasEnoughEnergy(ItemStack stack, int amount){
        if (isInfinite()){
            return true;
        }
        return getStoredEnergy(stack) >= amount;
    }

    /**
     * All or nothing: a simulated extract runs first, and the real extract follows only if the
     * full amount came out. For example, 50 stored and 80 asked gives a simulated 50, so the
     * result is false and nothing is removed. A stack without the capability returns false.
     */
    default boolean consumeEnergy(ItemStack stack, int amount){
        if (isInfinite()){
            return true;
        }
        return stack.getCapability(ForgeCapabilities.ENERGY)
                .map(storage -> {
                    int extracted = storage.extractEnergy(amount,true);
                    if (extracted >= amount){
                        storage.extractEnergy(amount,false);
                        return true;
                    }
                    return false;
                })
                .orElse(false);
    }
    default boolean isEnergyBarVisible(ItemStack stack) {
        return true;
    }

    /**
     * The bar is 13 units wide. For 500 of 1000 FE, 13.0 * 500 / 1000 = 6.5, which the cast
     * truncates to 6. Infinite items always get the full 13. A missing capability gives 0.
     */
    default int getEnergyBarWidth(ItemStack stack) {
        if (isInfinite()){
            return 13;
        }
        return stack.getCapability(ForgeCapabilities.ENERGY)
                .map(storage -> {
                    return (int) (13.0 * storage.getEnergyStored() / storage.getMaxEnergyStored());
                })
                .orElse(0);
    }

    default int getEnergyBarColor() {
        return isInfinite() ? COLOR_INFINITE : COLOR_ENERGY;
    }

    /**
     * Infinite items get the stored_energy label followed by the fixed text "Infinite FE", both in
     * COLOR_INFINITE. Other items show "stored / max", each value passed through
     * CSFoundationUtil.formatEnergy. A stack without the capability adds no line.
     */
    default void appendEnergyTooltip(ItemStack stack, @Nullable Level level,
                                     List<Component> tooltip, TooltipFlag flag) {
        if (isInfinite()){
            tooltip.add(Component.m_237115_("tooltip.csfoundation.stored_energy")
                    .m_130938_(style -> style.m_178520_(COLOR_INFINITE))
                    .m_7220_(Component.m_237113_("Infinite FE")
                            .m_130938_(style -> style.m_178520_(COLOR_INFINITE))));
        } else {
            stack.getCapability(ForgeCapabilities.ENERGY).ifPresent(storage -> {
                tooltip.add(Component.m_237115_("tooltip.csfoundation.stored_energy")
                        .m_130938_(style -> style.m_178520_(COLOR_ENERGY))
                        .m_7220_(Component.m_237113_(
                                        CSFoundationUtil.formatEnergy(storage.getEnergyStored()) + " / " +
                                                CSFoundationUtil.formatEnergy(storage.getMaxEnergyStored()))
                                .m_130940_(ChatFormatting.GRAY)));
            });
        }
    }


    /**
     * Static, so it is called as IEnergyItem.createProvider. It reads capacity, max receive and
     * max extract from the item, not from the stack.
     */
    static SimpleEnergyProvider createProvider(ItemStack stack, IEnergyItem item){
        return new SimpleEnergyProvider(stack,
                item.getEnergyCapacity(),
                item.getEnergyMaxReceive(),
                item.getEnergyMaxExtract());
    }
}

/*
 * Exposes one ItemEnergyStorage for a stack through Forge's energy capability. The storage is
 * created once in the constructor and wrapped in a LazyOptional, and getCapability hands out that
 * LazyOptional for the energy capability only. invalidate ends the LazyOptional, while getStorage
 * keeps returning the storage directly.
 */
package net.soldanor.csfoundation.API.Items.Energy;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Helper capability provider for items with energy storage.
 */
public class SimpleEnergyProvider implements ICapabilityProvider {
    private final ItemEnergyStorage storage;
    private final LazyOptional<IEnergyStorage> lazyOptional;

    public SimpleEnergyProvider(ItemStack stack, int capacity, int maxReceive, int maxExtract) {
        storage = new ItemEnergyStorage(stack, capacity, maxReceive, maxExtract);
        lazyOptional = LazyOptional.of(() -> storage);
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Any other capability gets an empty LazyOptional; the side is ignored, so every side sees
        // the same storage.
        return ForgeCapabilities.ENERGY.orEmpty(cap, lazyOptional);
    }

    public ItemEnergyStorage getStorage() {
        return storage;
    }

    public void invalidate() {
        lazyOptional.invalidate();
    }
}

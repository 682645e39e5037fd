// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.energy;

import net.minecraft.core.component.DataComponentType;
import net.neoforged.neoforge.common.MutableDataComponentHolder;

public class ComponentEnergyStorage implements IEnergyStorage {
    protected final MutableDataComponentHolder parent;
    protected final DataComponentType<Integer> energyComponent;
    protected final int capacity, maxReceive, maxExtract;
    public ComponentEnergyStorage(MutableDataComponentHolder parent, DataComponentType<Integer> energyComponent, int capacity, int maxReceive, int maxExtract) {
        this.parent = parent; this.energyComponent = energyComponent; this.capacity = capacity; this.maxReceive = maxReceive; this.maxExtract = maxExtract;
    }
    public ComponentEnergyStorage(MutableDataComponentHolder parent, DataComponentType<Integer> energyComponent, int capacity, int maxTransfer) { this(parent, energyComponent, capacity, maxTransfer, maxTransfer); }
    public ComponentEnergyStorage(MutableDataComponentHolder parent, DataComponentType<Integer> energyComponent, int capacity) { this(parent, energyComponent, capacity, capacity, capacity); }
    @Override public int receiveEnergy(int toReceive, boolean simulate) {
        if (!canReceive() || toReceive <= 0) return 0;
        int energy = getEnergyStored();
        int received = Math.max(0, Math.min(capacity - energy, Math.min(maxReceive, toReceive)));
        if (!simulate && received > 0) setEnergy(energy + received);
        return received;
    }
    @Override public int extractEnergy(int toExtract, boolean simulate) {
        if (!canExtract() || toExtract <= 0) return 0;
        int energy = getEnergyStored();
        int extracted = Math.max(0, Math.min(energy, Math.min(maxExtract, toExtract)));
        if (!simulate && extracted > 0) setEnergy(energy - extracted);
        return extracted;
    }
    @Override public int getEnergyStored() { Integer v = parent.get(energyComponent); return v == null ? 0 : Math.max(0, Math.min(capacity, v)); }
    @Override public int getMaxEnergyStored() { return capacity; }
    @Override public boolean canExtract() { return maxExtract > 0; }
    @Override public boolean canReceive() { return maxReceive > 0; }
    protected void setEnergy(int energy) { parent.set(energyComponent, Math.max(0, Math.min(capacity, energy))); }
}

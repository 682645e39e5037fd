package net.soldanor.csfoundation.Registry.Recipes;

import net.soldanor.csfoundation.API.Interfaces.IEnergyItem;
import net.soldanor.csfoundation.API.Items.Energy.AbstractBatteryItem;
import net.soldanor.csfoundation.Registry.LibRecipeSerializers;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;

/**
 * Custom recipe: transfers energy from one IEnergyItem to another.
 * Takes exactly one IEnergyItem with isEnergySource() == true and one with isEnergySource() == false.
 * The result is a copy of the target with its energy set to min(maxEnergy, source + target).
 * Batteries that provide a depleted remainder leave it in the crafting grid.
 */
public class BatteryChargingRecipe extends CustomRecipe {

    public BatteryChargingRecipe(ResourceLocation id) {
        super(id, CraftingBookCategory.EQUIPMENT);
    }

    /**
     * Accepts only grids whose every non-empty slot holds an IEnergyItem, with exactly one source
     * and exactly one target.
     */
    public boolean matches(CraftingContainer container, Level level) {
        // Must have exactly 2 non-empty slots: one source, one target
        boolean foundSource = false;
        boolean foundTarget = false;
        
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) {
                if (stack.m_41720_() instanceof IEnergyItem energyItem) {
                    if (energyItem.isEnergySource()) {
                        if (foundSource) return false; // Multiple sources not allowed
                        foundSource = true;
                    } else {
                        if (foundTarget) return false; // Multiple targets not allowed
                        foundTarget = true;
                    }
                } else {
                    return false; // Non-energy items not allowed
                }
            }
        }
        
        // Must have both source and target
        if (!foundSource || !foundTarget) return false;
        
        // Verify there is something to transfer
        ItemStack source = findSource(container);
        ItemStack target = findTarget(container);
        
        int sourceEnergy = source.getCapability(ForgeCapabilities.ENERGY)
                .map(IEnergyStorage::getEnergyStored).orElse(0);
        int targetMaxEnergy = target.getCapability(ForgeCapabilities.ENERGY)
                .map(IEnergyStorage::getMaxEnergyStored).orElse(0);
        int targetEnergy = target.getCapability(ForgeCapabilities.ENERGY)
                .map(IEnergyStorage::getEnergyStored).orElse(0);
        
        // Only match if source has energy to give and target can accept it
        return sourceEnergy > 0 && targetEnergy < targetMaxEnergy;
    }

    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
        return assembleResult(container);
    }

    /**
     * Returns an empty stack when either side is missing, so the output slot shows nothing rather
     * than failing.
     */
    private ItemStack assembleResult(CraftingContainer container) {
        ItemStack source = findSource(container);
        ItemStack target = findTarget(container);
        
        if (source.m_41619_() || target.m_41619_()) {
            return ItemStack.f_41583_;
        }
        
        // Works on a copy so the target still in the grid is untouched until crafting consumes it.
        ItemStack result = target.m_41777_();
        
        // Transfer energy to result
        int sourceEnergy = source.getCapability(ForgeCapabilities.ENERGY)
                .map(IEnergyStorage::getEnergyStored).orElse(0);
        int targetMaxEnergy = result.getCapability(ForgeCapabilities.ENERGY)
                .map(IEnergyStorage::getMaxEnergyStored).orElse(0);
        int targetEnergy = result.getCapability(ForgeCapabilities.ENERGY)
                .map(IEnergyStorage::getEnergyStored).orElse(0);
        
        // Set result energy to min(maxEnergy, source + existing target energy)
        int totalEnergy = Math.min(targetEnergy + sourceEnergy, targetMaxEnergy);
        // Writes the "Energy" NBT key directly instead of calling the capability. The result only
        // carries the charge if the item's energy storage reads that key.
        result.m_41784_().m_128405_("Energy", totalEnergy);
        
        return result;
    }

    /**
     * Every slot defaults to empty, so both input stacks are consumed. Only AbstractBatteryItem
     * slots with a depleted remainder get an item put back.
     */
    public NonNullList<ItemStack> getRemainingItems(CraftingContainer container) {
        // Batteries with a depleted remainder item leave it behind in their slot
        NonNullList<ItemStack> remaining = NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
        
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41720_() instanceof AbstractBatteryItem battery) {
                final int finalI = i;
                battery.getDepletedRemainder().ifPresent(item -> 
                    remaining.set(finalI, new ItemStack(item)));
            }
        }
        
        return remaining;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Two slots is the minimum for one source plus one target.
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return LibRecipeSerializers.BATTERY_CHARGING_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return RecipeType.f_44107_;
    }

    private ItemStack findSource(CraftingContainer container) {
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41720_() instanceof IEnergyItem e && e.isEnergySource()) {
                return stack;
            }
        }
        return ItemStack.f_41583_;
    }

    private ItemStack findTarget(CraftingContainer container) {
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41720_() instanceof IEnergyItem e && !e.isEnergySource()) {
                return stack;
            }
        }
        return ItemStack.f_41583_;
    }

    /**
     * These overrides take a generic Container and cast it. Calling them with anything other than
     * a CraftingContainer throws ClassCastException.
     */
    public NonNullList<ItemStack> m_7457_(Container container) {
        return getRemainingItems((CraftingContainer) container);
    }

    public ItemStack m_5874_(Container container, RegistryAccess access) {
        return assemble((CraftingContainer) container, access);
    }

    public boolean m_5818_(Container container, Level level) {
        return matches((CraftingContainer) container, level);
    }
}

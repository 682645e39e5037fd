package net.soldanor.csfoundation.utility;

import java.util.Random;

import net.soldanor.csfoundation.api.interfaces.IEnergyItem;
import net.soldanor.csfoundation.registry.LibDataComponents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class CSFoundationUtil {
    public static final Random RANDOM = new Random();
    /**
     * Thread-local, so each thread gets its own sequence and no lock is needed.
     */
    public static final RandomSource RANDOM_SOURCE = RandomSource.createNewThreadLocalInstance();

    /**
     * Accepts an empty and full variant of the same energy item into a creative tab.
     */
    public static void addBatteryVariants(CreativeModeTab.Output output, Item item) {
        // The empty variant relies on the stack not having the ENERGY component set.
        ItemStack empty = new ItemStack(item);
        output.accept(empty);
        ItemStack full = new ItemStack(item);
        // The item must implement IEnergyItem, or this cast throws ClassCastException.
        full.set(LibDataComponents.ENERGY, ((IEnergyItem) item).getEnergyCapacity());
        output.accept(full);
    }

    /**
     * Formats a raw FE integer into a human-readable string with SI prefix.
     * e.g. 1_200_000 → "1.20 MFE", 500 → "500 FE"
     */
    public static String formatEnergy(int fe) {
        if (fe >= 1_000_000_000) return String.format("%.2f GFE", fe / 1_000_000_000.0);
        if (fe >= 1_000_000)     return String.format("%.2f MFE", fe / 1_000_000.0);
        if (fe >= 1_000)         return String.format("%.2f kFE", fe / 1_000.0);
        return fe + " FE";
    }
}

package net.soldanor.csfoundation.Utility;

import java.util.Random;

import net.soldanor.csfoundation.API.Interfaces.IEnergyItem;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class CSFoundationUtil
{
    public static final Random RANDOM = new Random();
    public static final RandomSource RANDOM_SOURCE = RandomSource.m_216343_();

    /**
     * Adds two different variants of the given item to the creative menu. One where it is empty, and one where it is fully charged.
     *
     * @param output The CreativeModeTab.Output associated with the event in question.
     * @param item The instance of a class implementing IEnergyItem to generate additional variants of.
     */
    public static void addBatteryVariants(CreativeModeTab.Output output, Item item)
    {
        // The empty variant carries no Energy tag at all. The cast throws ClassCastException for
        // an item that is not an IEnergyItem.
        ItemStack empty = new ItemStack(item);
        output.m_246342_(empty);
        ItemStack full = new ItemStack(item);
        full.m_41784_().m_128405_("Energy", ((IEnergyItem)item).getEnergyCapacity());
        output.m_246342_(full);
    }

    /**
     * Formats an integer value to display in large format values for Forge Energy powering items or blocks
     * @param fe Pure numerical value for Forge Energy.
     */
    public static String formatEnergy(int fe) {
        // Thresholds run largest first: 1_500_000 gives "1.50 MFE" and 999 gives "999 FE".
        // Rounding can show 999_999 as "1000.00 kFE". Negative values fall through to plain FE.
        if (fe >= 1_000_000_000) return String.format("%.2f GFE", fe / 1_000_000_000.0); // Giga
        if (fe >= 1_000_000) return String.format("%.2f MFE", fe / 1_000_000.0); // Mega
        if (fe >= 1_000) return String.format("%.2f kFE", fe / 1_000.0); // kilo
        return fe + " FE";
    }

}

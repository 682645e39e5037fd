/*
 * Registers four items in the csfoundation_test namespace through one DeferredRegister, which the
 * constructor attaches to the mod event bus. Tests read the items through the DeferredItem fields
 * once registration has run.
 */
package net.soldanor.csfoundation.items;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.soldanor.csfoundation.api.items.KeyItem;
import net.soldanor.csfoundation.api.items.energy.BatteryItem;
import net.soldanor.csfoundation.items.specialitems.WristBladeItem;
import net.soldanor.csfoundation.registry.LibToolTiers;

/** Another mod using the library's item API: two batteries, a steel wrist blade, and a master key its data puts in lock_bypass. */
@Mod("csfoundation_test")
public class TestMod {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("csfoundation_test");
    /**
     * Capacity 1000 and a transfer rate of 100, the limits that ItemUseTest asserts.
     */
    public static final DeferredItem<Item> BATTERY = ITEMS.register("battery", () -> BatteryItem.builder(1000).transferRate(100).build());
    /**
     * Capacity 5000, but infinite, so it never runs out.
     */
    public static final DeferredItem<Item> CREATIVE_BATTERY = ITEMS.register("creative_battery", () -> BatteryItem.builder(5000).infinite().build());
    public static final DeferredItem<Item> WRIST_BLADE = ITEMS.register("wrist_blade", () -> new WristBladeItem(LibToolTiers.STEEL, new Item.Properties()));
    public static final DeferredItem<Item> MASTER_KEY = ITEMS.register("master_key", () -> new KeyItem(new Item.Properties()));

    public TestMod(IEventBus bus) {
        // Without this attachment the four entries are never registered, and their DeferredItem
        // handles cannot resolve.
        ITEMS.register(bus);
    }
}

/*
 * Boots the mod through TestHost and checks what loading leaves behind: registry entries under the
 * mod's namespace, the contents of its two creative tabs, the default common config values, and
 * how blocks map to their items. The first test needs a running server because tab contents and
 * the enchanted book are built from the server's registry access. The second only needs the
 * registries filled, so it calls TestHost.load and starts no server.
 */
package net.soldanor.csfoundation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.soldanor.csfoundation.registry.LibCreativeTab;
import net.soldanor.csfoundation.registry.LibEnchantments;
import net.soldanor.csfoundation.registry.LibItems;
import org.junit.jupiter.api.Test;

class ModStartTest {

    /**
     * Builds an id in the mod's own namespace, so "cotton" becomes a location with
     * CSFoundation.MOD_ID as namespace and cotton as path.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(CSFoundation.MOD_ID, path);
    }

    @Test
    void loadingFillsEveryRegistryTheTabsAndTheConfig() {
        // server() loads the mod first, so the registry checks below run against filled
        // registries.
        var server = TestHost.server();

        assertTrue(BuiltInRegistries.BLOCK.containsKey(id("network_relay_input")));
        assertTrue(BuiltInRegistries.BLOCK.containsKey(id("steel_block")));
        assertTrue(BuiltInRegistries.ITEM.containsKey(id("steel_block")));
        assertTrue(BuiltInRegistries.ITEM.containsKey(id("cotton")));
        assertTrue(BuiltInRegistries.ENTITY_TYPE.containsKey(id("radioactive_zombie")));
        assertTrue(BuiltInRegistries.MOB_EFFECT.containsKey(id("bleeding")));
        assertTrue(BuiltInRegistries.POTION.containsKey(id("radiation_potion")));

        // Display parameters use the default feature flags, have operator permissions on, and take
        // the server's registries as the lookup for data-driven entries such as enchantments.
        var parameters = new CreativeModeTab.ItemDisplayParameters(FeatureFlags.DEFAULT_FLAGS, true, server.registryAccess());
        CreativeModeTab foundation = LibCreativeTab.FOUNDATION_TAB.get();
        CreativeModeTab building = LibCreativeTab.FOUNDATION_BUILDING_TAB.get();
        // A tab's display items stay empty until buildContents runs, so both tabs are built before
        // contains reads them.
        foundation.buildContents(parameters);
        building.buildContents(parameters);
        assertTrue(contains(foundation, LibItems.STEEL_INGOT.get().getDefaultInstance()));
        assertTrue(contains(building, new ItemStack(LibBlocks.STEEL_BLOCK.get())));
        // Only a lower bound: the building tab must list at least 300 stacks.
        assertTrue(building.getDisplayItems().size() >= 300);
        // The mod's own data (the data run's output in the build) gives the tab its Swath book.
        var swath = server.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(LibEnchantments.SWATH);
        // The match is on components as well as item, so the book must carry Swath at exactly
        // level 2; a book at another level would not count.
        assertTrue(contains(foundation, EnchantedBookItem.createForEnchantment(new EnchantmentInstance(swath, 2))));

        assertTrue(CommonConfig.LIMB_INJURIES_ENABLED.get());
        assertTrue(CommonConfig.BLOOD_SYSTEM_ENABLED.get());
        assertEquals(0.25, CommonConfig.SEVER_THRESHOLD.get());
    }

    @Test
    void theTwoCropsHaveNoBlockItemOfTheirOwn() {
        TestHost.load();
        List<ResourceLocation> missing = new ArrayList<>();
        // Walks every block registered by LibBlocks and collects those that have no item under the
        // same id.
        for (var block : LibBlocks.BLOCKS.getEntries()) {
            if (!BuiltInRegistries.ITEM.containsKey(block.getId())) missing.add(block.getId());
        }
        // Comparing as sets ignores order, and exactly the two crops may lack a same-named item.
        assertEquals(java.util.Set.of(id("cotton_crop"), id("acid_mushroom")), java.util.Set.copyOf(missing));
        // The crops still resolve to items through asItem: the cotton crop gives cotton and the
        // acid mushroom gives its spores.
        assertEquals(LibItems.COTTON.get(), LibBlocks.COTTON_CROP.get().asItem());
        assertEquals(LibItems.ACID_MUSHROOM_SPORES.get(), LibBlocks.ACID_MUSHROOM.get().asItem());
        assertFalse(LibItems.ITEMS.getEntries().isEmpty());
    }

    /**
     * isSameItemSameComponents ignores count but needs equal components, so block-state or
     * stored-enchantment data must match exactly.
     */
    private static boolean contains(CreativeModeTab tab, ItemStack stack) {
        return tab.getDisplayItems().stream().anyMatch(s -> ItemStack.isSameItemSameComponents(s, stack));
    }
}

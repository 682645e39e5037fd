/*
 * Declares two creative inventory tabs through a NeoForge deferred register and fills them. The
 * tab suppliers only queue entries, so nothing is built until register attaches the register to
 * the mod event bus and the registry events fire. Each tab's display lambda runs later, whenever
 * tab contents are rebuilt, and accepts entries in the order they appear. The first tab also reads
 * enchantments from the lookup passed to its lambda and adds one maximum-level book for each one
 * in this mod's namespace. The second tab sorts itself after the first by key and adds preset lamp
 * states through a helper.
 */
package net.soldanor.csfoundation.registry;

import java.util.Map;
import java.util.function.Supplier;

import net.soldanor.csfoundation.utility.helpers.CreativeModeHelper;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registry class that handles the creative tab contents.
 */
public class LibCreativeTab {

    /**
     * Identifies the first tab by the same namespace and path it is registered under below. The
     * building tab's withTabsBefore refers to this key, so renaming either "foundation_tab"
     * literal without the other leaves the building tab ordered against an id that no tab has.
     */
    public static final ResourceKey<CreativeModeTab> FOUNDATION_TAB_KEY = ResourceKey.create(
            Registries.CREATIVE_MODE_TAB,
            ResourceLocation.fromNamespaceAndPath("csfoundation", "foundation_tab"));

    /**
     * Registry reference to the creative mode tabs in Foundation.
     * <p>
     * This object manages the registration of the tabs.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(
            Registries.CREATIVE_MODE_TAB, "csfoundation");

    /**
     * Tab holding Foundation's items, enchanted books and spawn eggs.
     */
    public static final Supplier<CreativeModeTab> FOUNDATION_TAB = CREATIVE_MODE_TABS.register("foundation_tab",
            () -> CreativeModeTab.builder()
                    .icon(() -> new ItemStack(LibItems.ANCIENT_UPGRADE_TEMPLATE.get()))
                    .title(Component.translatable("itemGroup.foundation_tab"))
                    .displayItems((parameters, output) -> {
                        // Books are accepted first, so they lead the tab. Enchantments live in a
                        // data-driven registry, so they are read at display time from the registry
                        // access inside parameters rather than from a static reference. That is
                        // why the parameters object is passed through.
                        addEnchantmentBooks(parameters, output);
                        // Each .get() resolves a deferred holder, which is bound only once the
                        // item registry has been filled. This works because the display lambda
                        // runs long after registration; the same call made at class load time
                        // would fail.
                        output.accept(LibItems.CONFIGURATION_TOOL.get());
                        // The upgrade template is also the icon, but the icon supplier and this
                        // entry are independent. Removing this line keeps the icon and drops the
                        // item from the list.
                        output.accept(LibItems.ANCIENT_UPGRADE_TEMPLATE.get());

                        // Gen Items
                        output.accept(LibItems.COTTON.get());
                        // Entries show in the order they are accepted, so this general group sits
                        // after the books, tool and template and before the materials. Inserting
                        // an item here shifts every later slot in the tab.
                        output.accept(LibItems.COTTON_BANDAGE.get());
                        output.accept(LibItems.ACID_MUSHROOM_SPORES.get());
                        // A block passed to accept is converted to its item form, so this entry
                        // relies on WILD_ACID_MUSHROOM having a registered block item. A block
                        // without one would not yield a usable tab entry.
                        output.accept(LibBlocks.WILD_ACID_MUSHROOM.get());
                        // The plain bottle precedes the strong one, just as the raw flesh below
                        // precedes the cooked flesh.
                        output.accept(LibItems.ACID_BOTTLE.get());
                        output.accept(LibItems.STRONG_ACID_BOTTLE.get());
                        output.accept(LibItems.FLESH.get());
                        output.accept(LibItems.COOKED_FLESH.get());

                        // Material Items
                        output.accept(LibItems.STEEL_INGOT.get());
                        // Most metals run ingot, then nugget, then a raw or intermediate form and
                        // any shaped parts. The tab builder rejects a stack identical to one
                        // already accepted, so when reorganising these sections, move entries
                        // rather than copy them.
                        output.accept(LibItems.STEEL_NUGGET.get());
                        output.accept(LibItems.IRON_COAL_AMALGAM.get());
                        output.accept(LibItems.STEEL_PLATE.get());
                        output.accept(LibItems.STEEL_ROD.get());
                        // Aluminium has no raw item in this list, so bauxite takes the position
                        // after its ingot and nugget.
                        output.accept(LibItems.ALUMINIUM_INGOT.get());
                        output.accept(LibItems.ALUMINIUM_NUGGET.get());
                        output.accept(LibItems.BAUXITE.get());
                        // Brass repeats the steel layout of ingot, nugget, amalgam and rod,
                        // without a plate.
                        output.accept(LibItems.BRASS_INGOT.get());
                        output.accept(LibItems.BRASS_NUGGET.get());
                        output.accept(LibItems.COPPER_ZINC_AMALGAM.get());
                        output.accept(LibItems.BRASS_ROD.get());
                        // Lead lists ingot, nugget, raw form and then a rod, so it is the only
                        // metal here with both a raw item and a rod.
                        output.accept(LibItems.LEAD_INGOT.get());
                        output.accept(LibItems.LEAD_NUGGET.get());
                        output.accept(LibItems.RAW_LEAD.get());
                        output.accept(LibItems.LEAD_ROD.get());
                        output.accept(LibItems.SILVER_INGOT.get());
                        output.accept(LibItems.SILVER_NUGGET.get());
                        output.accept(LibItems.RAW_SILVER.get());
                        output.accept(LibItems.BULB.get());
                        output.accept(LibItems.ZINC_INGOT.get());
                        output.accept(LibItems.ZINC_NUGGET.get());
                        output.accept(LibItems.RAW_ZINC.get());
                        // Uranium adds a crystal after its raw form, giving it four entries
                        // instead of the three used by silver, zinc and tin.
                        output.accept(LibItems.URANIUM_INGOT.get());
                        output.accept(LibItems.URANIUM_NUGGET.get());
                        output.accept(LibItems.RAW_URANIUM.get());
                        output.accept(LibItems.URANIUM_CRYSTAL.get());
                        output.accept(LibItems.TIN_INGOT.get());
                        output.accept(LibItems.TIN_NUGGET.get());
                        output.accept(LibItems.RAW_TIN.get());
                        // The gems and salt close the materials section and have no nugget or raw
                        // forms.
                        output.accept(LibItems.RUBY.get());
                        output.accept(LibItems.SAPPHIRE.get());
                        output.accept(LibItems.SALT.get());

                        // Tools and Equipment
                        output.accept(LibItems.STEEL_BOOTS.get());
                        // Armor is listed from boots up to helmet. The five steel tools follow in
                        // sword, pickaxe, axe, hoe, shovel order.
                        output.accept(LibItems.STEEL_LEGGINGS.get());
                        output.accept(LibItems.STEEL_CHESTPLATE.get());
                        output.accept(LibItems.STEEL_HELMET.get());
                        output.accept(LibItems.STEEL_SWORD.get());
                        output.accept(LibItems.STEEL_PICKAXE.get());
                        output.accept(LibItems.STEEL_AXE.get());
                        output.accept(LibItems.STEEL_HOE.get());
                        output.accept(LibItems.STEEL_SHOVEL.get());
                        // The scythe and rake carry no steel prefix and close the equipment
                        // section after the steel set.
                        output.accept(LibItems.SCYTHE.get());
                        output.accept(LibItems.RAKE.get());

                        // Spawn Eggs
                        output.accept(LibItems.RADIOACTIVE_ZOMBIE_SPAWN_EGG.get()); // radioactive zombie
                        // Only the spawn egg items are accepted here; which entity each one
                        // produces is not decided in this list.
                        output.accept(LibItems.RADIOACTIVE_DROWNED_SPAWN_EGG.get()); // radioactive drowned
                        output.accept(LibItems.RADIOACTIVE_PIGLIN_SPAWN_EGG.get()); // radioactive piglin
                        output.accept(LibItems.RADIOACTIVE_SKELETON_SPAWN_EGG.get()); // radioactive skeleton
                    }).build());
    /**
     * The second tab is registered in the same deferred register under "foundation_building_tab",
     * so it shares the csfoundation namespace and is bound in the same registry event as the
     * first. withTabsBefore(FOUNDATION_TAB_KEY) makes the game sort this tab after the first one.
     * The key is resolved lazily by the game, so it only needs to match the first tab's registered
     * id.
     */
    public static final Supplier<CreativeModeTab> FOUNDATION_BUILDING_TAB = CREATIVE_MODE_TABS.register(
            "foundation_building_tab",
            () -> CreativeModeTab.builder().icon(() -> new ItemStack(LibBlocks.STEEL_BLOCK.get().asItem()))
                                 .title(Component.translatable("itemGroup.foundation_building_tab"))
                                 .withTabsBefore(FOUNDATION_TAB_KEY)
            .displayItems((parameters, output) -> {
                // misc
                output.accept(LibBlocks.NETWORK_RELAY_INPUT.get()); // network_relay_intake
                // The relay pair leads this tab, ahead of every steel set, with input before
                // output.
                output.accept(LibBlocks.NETWORK_RELAY_OUTPUT.get()); // network_relay_outtake

                // smooth steel blocks
                output.accept(LibBlocks.STEEL_BLOCK.get()); // steel_block
                // The steel block and rusted steel block come first as lone blocks. From here on,
                // each steel finish is a full block, stairs and slab, followed by its aged
                // counterpart in the same three shapes.
                output.accept(LibBlocks.RUSTED_STEEL_BLOCK.get()); // rusted_steel_block
                output.accept(LibBlocks.SMOOTH_STEEL.get()); // smooth_steel
                output.accept(LibBlocks.SMOOTH_STEEL_STAIRS.get()); // smooth_steel_stairs
                output.accept(LibBlocks.SMOOTH_STEEL_SLAB.get()); // smooth_steel_slab
                output.accept(LibBlocks.RUSTED_SMOOTH_STEEL.get()); // rusted_smooth_steel
                output.accept(LibBlocks.RUSTED_SMOOTH_STEEL_STAIRS.get()); // rusted_smooth_steel_stairs
                output.accept(LibBlocks.RUSTED_SMOOTH_STEEL_SLAB.get()); // rusted_smooth_steel_slab
                output.accept(LibBlocks.STEEL_TREAD.get()); // steel_tread
                output.accept(LibBlocks.STEEL_TREAD_STAIRS.get()); // steel_tread_stairs
                output.accept(LibBlocks.STEEL_TREAD_SLAB.get()); // steel_tread_slab
                output.accept(LibBlocks.RUSTED_STEEL_TREAD.get()); // rusted_steel_tread
                output.accept(LibBlocks.RUSTED_STEEL_TREAD_STAIRS.get()); // rusted_steel_tread_stairs
                output.accept(LibBlocks.RUSTED_STEEL_TREAD_SLAB.get()); // rusted_steel_tread_slab
                // Hazard steel pairs with a worn variant instead of a rusted one, but it keeps the
                // block, stairs and slab pattern.
                output.accept(LibBlocks.HAZARD_STEEL.get()); // hazard_steel
                output.accept(LibBlocks.HAZARD_STEEL_STAIRS.get()); // hazard_steel_stairs
                output.accept(LibBlocks.HAZARD_STEEL_SLAB.get()); // hazard_steel_slab
                output.accept(LibBlocks.WORN_HAZARD_STEEL.get()); // worn_hazard_steel
                output.accept(LibBlocks.WORN_HAZARD_STEEL_STAIRS.get()); // worn_hazard_steel_stairs
                output.accept(LibBlocks.WORN_HAZARD_STEEL_SLAB.get()); // worn_hazard_steel_slab
                // Tiled steel closes the smooth group with the same plain-then-rusted triple.
                output.accept(LibBlocks.TILED_STEEL.get()); // tiled_steel
                output.accept(LibBlocks.TILED_STEEL_STAIRS.get()); // tiled_steel_stairs
                output.accept(LibBlocks.TILED_STEEL_SLAB.get()); // tiled_steel_slab
                output.accept(LibBlocks.RUSTED_TILED_STEEL.get()); // rusted_tiled_steel
                output.accept(LibBlocks.RUSTED_TILED_STEEL_STAIRS.get()); // rusted_tiled_steel_stairs
                output.accept(LibBlocks.RUSTED_TILED_STEEL_SLAB.get()); // rusted_tiled_steel_slab

                // steel blocks
                output.accept(LibBlocks.STEEL_GRATING.get()); // steel_grating
                // The grating, vent, mesh and sheetmetal sets repeat the plain-then-rusted triple
                // used above. A new set placed here keeps the tab's regular rhythm only if it does
                // the same.
                output.accept(LibBlocks.STEEL_GRATING_STAIRS.get()); // steel_grating_stairs
                output.accept(LibBlocks.STEEL_GRATING_SLAB.get()); // steel_grating_slab
                output.accept(LibBlocks.RUSTED_STEEL_GRATING.get()); // rusted_steel_grating
                output.accept(LibBlocks.RUSTED_STEEL_GRATING_STAIRS.get()); // rusted_steel_grating_stairs
                output.accept(LibBlocks.RUSTED_STEEL_GRATING_SLAB.get()); // rusted_steel_grating_slab
                output.accept(LibBlocks.STEEL_VENT.get()); // steel_vent
                output.accept(LibBlocks.STEEL_VENT_STAIRS.get()); // steel_vent_stairs
                output.accept(LibBlocks.STEEL_VENT_SLAB.get()); // steel_vent_slab
                output.accept(LibBlocks.RUSTED_STEEL_VENT.get()); // rusted_steel_vent
                output.accept(LibBlocks.RUSTED_STEEL_VENT_STAIRS.get()); // rusted_steel_vent_stairs
                output.accept(LibBlocks.RUSTED_STEEL_VENT_SLAB.get()); // rusted_steel_vent_slab
                // Bolted steel and its rusted form have no stairs or slab, so they appear as a
                // lone pair between the vent and mesh sets.
                output.accept(LibBlocks.BOLTED_STEEL.get()); // bolted_steel
                output.accept(LibBlocks.RUSTED_BOLTED_STEEL.get()); // rusted_bolted_steel
                output.accept(LibBlocks.STEEL_MESH.get()); // steel_mesh
                output.accept(LibBlocks.STEEL_MESH_STAIRS.get()); // steel_mesh_stairs
                output.accept(LibBlocks.STEEL_MESH_SLAB.get()); // steel_mesh_slab
                output.accept(LibBlocks.RUSTED_STEEL_MESH.get()); // rusted_steel_mesh
                output.accept(LibBlocks.RUSTED_STEEL_MESH_STAIRS.get()); // rusted_steel_mesh_stairs
                output.accept(LibBlocks.RUSTED_STEEL_MESH_SLAB.get()); // rusted_steel_mesh_slab
                output.accept(LibBlocks.STEEL_SHEETMETAL.get()); // steel_sheetmetal
                output.accept(LibBlocks.STEEL_SHEETMETAL_STAIRS.get()); // steel_sheetmetal_stairs
                output.accept(LibBlocks.STEEL_SHEETMETAL_SLAB.get()); // steel_sheetmetal_slab
                output.accept(LibBlocks.RUSTED_STEEL_SHEETMETAL.get()); // rusted_steel_sheetmetal
                output.accept(LibBlocks.RUSTED_STEEL_SHEETMETAL_STAIRS.get()); // rusted_steel_sheetmetal_stairs
                output.accept(LibBlocks.RUSTED_STEEL_SHEETMETAL_SLAB.get()); // rusted_steel_sheetmetal_slab
                // Steel glass has no rusted form in this list, while the pillar that follows
                // appears plain and then rusted.
                output.accept(LibBlocks.STEEL_GLASS.get()); // steel_glass
                output.accept(LibBlocks.STEEL_PILLAR.get()); // steel_pillar
                output.accept(LibBlocks.RUSTED_STEEL_PILLAR.get()); // rusted_steel_pillar

                // doors
                output.accept(LibBlocks.STEEL_DOOR.get()); // steel_door
                // Doors come in groups of four per finish: door, sealed door, trapdoor and sealed
                // trapdoor. They are listed first for plain steel and then in the same order for
                // rusted steel.
                output.accept(LibBlocks.STEEL_SEALED_DOOR.get()); // steel_sealed_door
                output.accept(LibBlocks.STEEL_TRAPDOOR.get()); // steel_trapdoor
                output.accept(LibBlocks.STEEL_SEALED_TRAPDOOR.get()); // steel_sealed_trapdoor
                output.accept(LibBlocks.RUSTED_STEEL_DOOR.get()); // rusted_steel_door
                output.accept(LibBlocks.RUSTED_STEEL_SEALED_DOOR.get()); // rusted_steel_sealed_door
                output.accept(LibBlocks.RUSTED_STEEL_TRAPDOOR.get()); // rusted_steel_trapdoor
                output.accept(LibBlocks.RUSTED_STEEL_SEALED_TRAPDOOR.get()); // rusted_steel_sealed_trapdoor

                // lamps, each followed by its inverted variant
                output.accept(LibBlocks.MODERN_STEEL_LAMP.get()); // modern steel lamp
                // The plain lamp was just accepted. This call hands the same block, a tooltip
                // translation key and the property map {inverted=true, lit=true} to
                // CreativeModeHelper to make the second entry. Because the tab builder rejects an
                // identical stack, the helper's stack has to differ from the plain one. Map.of
                // builds an immutable map and throws on null entries or duplicate keys.
                CreativeModeHelper.addWithBlockState(output, LibBlocks.MODERN_STEEL_LAMP.get(),
                        "tooltip.csfoundation.mode_inverted", Map.of("inverted", "true", "lit", "true"));
                // The rustic lamp's plain entry comes before its variant, as with the modern lamp
                // above.
                output.accept(LibBlocks.RUSTIC_STEEL_LAMP.get()); // rustic steel lamp
                // This is the same helper call with the same tooltip key and property values. A
                // new lamp added here needs both calls to match its siblings.
                CreativeModeHelper.addWithBlockState(output, LibBlocks.RUSTIC_STEEL_LAMP.get(),
                        "tooltip.csfoundation.mode_inverted", Map.of("inverted", "true", "lit", "true"));
                // The fluorescent lamp is the third and last lamp that gets a plain entry plus a
                // variant.
                output.accept(LibBlocks.FLUORESCENT_STEEL_LAMP.get()); // fluorescent steel lamp
                // The property map is rebuilt each time the display lambda runs, so every rebuild
                // of the tab passes the helper fresh but equal maps.
                CreativeModeHelper.addWithBlockState(output, LibBlocks.FLUORESCENT_STEEL_LAMP.get(),
                        "tooltip.csfoundation.mode_inverted", Map.of("inverted", "true", "lit", "true"));
                // The lanterns get only a plain entry each and no variant, and they close the lamp
                // group.
                output.accept(LibBlocks.STEEL_LANTERN.get()); // steel_lantern
                output.accept(LibBlocks.STEEL_SOUL_LANTERN.get()); // steel_soul_lantern

                // Ores
                output.accept(LibBlocks.BAUXITE_ORE.get()); // bauxite_ore_block
                // Each ore here is followed by its deepslate form. Besides ores, this section
                // holds storage blocks, gem and stone sets and the aluminium colour range, all in
                // one run.
                output.accept(LibBlocks.DEEPSLATE_BAUXITE_ORE.get()); // deepslate_bauxite_ore_block
                // Aluminium blocks come in sixteen colours, each as block, stairs and slab, for
                // forty-eight consecutive entries. The colour order is white, light gray, gray,
                // black, brown, red, orange, yellow, lime, green, cyan, light blue, blue, purple,
                // magenta, pink.
                output.accept(LibBlocks.WHITE_ALUMINIUM_BLOCK.get()); // white_aluminium_block
                output.accept(LibBlocks.WHITE_ALUMINIUM_STAIRS.get()); // white_aluminium_stairs
                output.accept(LibBlocks.WHITE_ALUMINIUM_SLAB.get()); // white_aluminium_slab
                output.accept(LibBlocks.LIGHT_GRAY_ALUMINIUM_BLOCK.get()); // light_gray_aluminium_block
                output.accept(LibBlocks.LIGHT_GRAY_ALUMINIUM_STAIRS.get()); // light_gray_aluminium_stairs
                output.accept(LibBlocks.LIGHT_GRAY_ALUMINIUM_SLAB.get()); // light_gray_aluminium_slab
                output.accept(LibBlocks.GRAY_ALUMINIUM_BLOCK.get()); // gray_aluminium_block
                output.accept(LibBlocks.GRAY_ALUMINIUM_STAIRS.get()); // gray_aluminium_stairs
                output.accept(LibBlocks.GRAY_ALUMINIUM_SLAB.get()); // gray_aluminium_slab
                output.accept(LibBlocks.BLACK_ALUMINIUM_BLOCK.get()); // black_aluminium_block
                output.accept(LibBlocks.BLACK_ALUMINIUM_STAIRS.get()); // black_aluminium_stairs
                output.accept(LibBlocks.BLACK_ALUMINIUM_SLAB.get()); // black_aluminium_slab
                output.accept(LibBlocks.BROWN_ALUMINIUM_BLOCK.get()); // brown_aluminium_block
                output.accept(LibBlocks.BROWN_ALUMINIUM_STAIRS.get()); // brown_aluminium_stairs
                output.accept(LibBlocks.BROWN_ALUMINIUM_SLAB.get()); // brown_aluminium_slab
                output.accept(LibBlocks.RED_ALUMINIUM_BLOCK.get()); // red_aluminium_block
                output.accept(LibBlocks.RED_ALUMINIUM_STAIRS.get()); // red_aluminium_stairs
                output.accept(LibBlocks.RED_ALUMINIUM_SLAB.get()); // red_aluminium_slab
                output.accept(LibBlocks.ORANGE_ALUMINIUM_BLOCK.get()); // orange_aluminium_block
                output.accept(LibBlocks.ORANGE_ALUMINIUM_STAIRS.get()); // orange_aluminium_stairs
                output.accept(LibBlocks.ORANGE_ALUMINIUM_SLAB.get()); // orange_aluminium_slab
                output.accept(LibBlocks.YELLOW_ALUMINIUM_BLOCK.get()); // yellow_aluminium_block
                output.accept(LibBlocks.YELLOW_ALUMINIUM_STAIRS.get()); // yellow_aluminium_stairs
                output.accept(LibBlocks.YELLOW_ALUMINIUM_SLAB.get()); // yellow_aluminium_slab
                output.accept(LibBlocks.LIME_ALUMINIUM_BLOCK.get()); // lime_aluminium_block
                output.accept(LibBlocks.LIME_ALUMINIUM_STAIRS.get()); // lime_aluminium_stairs
                output.accept(LibBlocks.LIME_ALUMINIUM_SLAB.get()); // lime_aluminium_slab
                output.accept(LibBlocks.GREEN_ALUMINIUM_BLOCK.get()); // green_aluminium_block
                output.accept(LibBlocks.GREEN_ALUMINIUM_STAIRS.get()); // green_aluminium_stairs
                output.accept(LibBlocks.GREEN_ALUMINIUM_SLAB.get()); // green_aluminium_slab
                output.accept(LibBlocks.CYAN_ALUMINIUM_BLOCK.get()); // cyan_aluminium_block
                output.accept(LibBlocks.CYAN_ALUMINIUM_STAIRS.get()); // cyan_aluminium_stairs
                output.accept(LibBlocks.CYAN_ALUMINIUM_SLAB.get()); // cyan_aluminium_slab
                output.accept(LibBlocks.LIGHT_BLUE_ALUMINIUM_BLOCK.get()); // light_blue_aluminium_block
                output.accept(LibBlocks.LIGHT_BLUE_ALUMINIUM_STAIRS.get()); // light_blue_aluminium_stairs
                output.accept(LibBlocks.LIGHT_BLUE_ALUMINIUM_SLAB.get()); // light_blue_aluminium_slab
                output.accept(LibBlocks.BLUE_ALUMINIUM_BLOCK.get()); // blue_aluminium_block
                output.accept(LibBlocks.BLUE_ALUMINIUM_STAIRS.get()); // blue_aluminium_stairs
                output.accept(LibBlocks.BLUE_ALUMINIUM_SLAB.get()); // blue_aluminium_slab
                output.accept(LibBlocks.PURPLE_ALUMINIUM_BLOCK.get()); // purple_aluminium_block
                output.accept(LibBlocks.PURPLE_ALUMINIUM_STAIRS.get()); // purple_aluminium_stairs
                output.accept(LibBlocks.PURPLE_ALUMINIUM_SLAB.get()); // purple_aluminium_slab
                output.accept(LibBlocks.MAGENTA_ALUMINIUM_BLOCK.get()); // magenta_aluminium_block
                output.accept(LibBlocks.MAGENTA_ALUMINIUM_STAIRS.get()); // magenta_aluminium_stairs
                output.accept(LibBlocks.MAGENTA_ALUMINIUM_SLAB.get()); // magenta_aluminium_slab
                output.accept(LibBlocks.PINK_ALUMINIUM_BLOCK.get()); // pink_aluminium_block
                output.accept(LibBlocks.PINK_ALUMINIUM_STAIRS.get()); // pink_aluminium_stairs
                output.accept(LibBlocks.PINK_ALUMINIUM_SLAB.get()); // pink_aluminium_slab
                // After the aluminium range come the bauxite block and BAUXITE_SAND. Brass
                // follows; it has a storage block but no ore in this list.
                output.accept(LibBlocks.BAUXITE_BLOCK.get()); // bauxite_block
                output.accept(LibBlocks.BAUXITE_SAND.get()); // lq_bauxite
                output.accept(LibBlocks.BRASS_BLOCK.get()); // brass_block
                // Lead, silver, zinc and tin each list ore, deepslate ore, storage block and raw
                // storage block, in that order.
                output.accept(LibBlocks.LEAD_ORE.get()); // lead_ore_block
                output.accept(LibBlocks.DEEPSLATE_LEAD_ORE.get()); // deepslate_lead_ore_block
                output.accept(LibBlocks.LEAD_BLOCK.get()); // lead_block
                output.accept(LibBlocks.RAW_LEAD_BLOCK.get()); // raw_lead_block
                // Lead is the only metal that adds extra blocks after its four core entries: glass
                // and then a lever.
                output.accept(LibBlocks.LEAD_GLASS.get()); // lead_glass
                output.accept(LibBlocks.LEAD_LEVER.get()); // lead_lever
                output.accept(LibBlocks.SILVER_ORE.get()); // silver_ore_block
                output.accept(LibBlocks.DEEPSLATE_SILVER_ORE.get()); // deepslate_silver_ore_block
                output.accept(LibBlocks.SILVER_BLOCK.get()); // silver_block
                output.accept(LibBlocks.RAW_SILVER_BLOCK.get()); // raw_silver_block
                output.accept(LibBlocks.ZINC_ORE.get()); // zinc_ore_block
                output.accept(LibBlocks.DEEPSLATE_ZINC_ORE.get()); // deepslate_zinc_ore_block
                output.accept(LibBlocks.ZINC_BLOCK.get()); // zinc_block
                output.accept(LibBlocks.RAW_ZINC_BLOCK.get()); // raw_zinc_block
                // Uranium extends the four-entry pattern with a crystal block, then the cluster
                // and buds, going from the cluster down to the small bud.
                output.accept(LibBlocks.URANIUM_ORE.get()); // uranium_ore_block
                output.accept(LibBlocks.DEEPSLATE_URANIUM_ORE.get()); // deepslate_uranium_ore_block
                output.accept(LibBlocks.URANIUM_BLOCK.get()); // uranium_block
                output.accept(LibBlocks.RAW_URANIUM_BLOCK.get()); // raw_uranium_block
                output.accept(LibBlocks.URANIUM_CRYSTAL_BLOCK.get()); // uranium_crystal_block
                output.accept(LibBlocks.URANIUM_CLUSTER.get()); // uranium_cluster
                output.accept(LibBlocks.LARGE_URANIUM_BUD.get()); // large_uranium_bud
                output.accept(LibBlocks.MEDIUM_URANIUM_BUD.get()); // medium_uranium_bud
                output.accept(LibBlocks.SMALL_URANIUM_BUD.get()); // small_uranium_bud
                output.accept(LibBlocks.TIN_ORE.get()); // tin_ore_block
                output.accept(LibBlocks.DEEPSLATE_TIN_ORE.get()); // deepslate_tin_ore_block
                output.accept(LibBlocks.TIN_BLOCK.get()); // tin_block
                output.accept(LibBlocks.RAW_TIN_BLOCK.get()); // raw_tin_block
                // Ruby lists ore, deepslate ore, storage block and chiseled block. Polished,
                // bricks, cracked bricks and tiles then each come as block, stairs, slab and wall,
                // and a pillar ends the set, for 21 entries.
                output.accept(LibBlocks.RUBY_ORE.get()); // ruby_ore_block
                output.accept(LibBlocks.DEEPSLATE_RUBY_ORE.get()); // deepslate_ruby_ore_block
                output.accept(LibBlocks.RUBY_BLOCK.get()); // ruby_block
                output.accept(LibBlocks.CHISELED_RUBY.get()); // chiseled_ruby
                output.accept(LibBlocks.POLISHED_RUBY.get()); // polished_ruby
                output.accept(LibBlocks.POLISHED_RUBY_STAIRS.get()); // polished_ruby_stairs
                output.accept(LibBlocks.POLISHED_RUBY_SLAB.get()); // polished_ruby_slab
                output.accept(LibBlocks.POLISHED_RUBY_WALL.get()); // polished_ruby_wall
                output.accept(LibBlocks.RUBY_BRICKS.get()); // ruby_bricks
                output.accept(LibBlocks.RUBY_BRICK_STAIRS.get()); // ruby_brick_stairs
                output.accept(LibBlocks.RUBY_BRICK_SLAB.get()); // ruby_brick_slab
                output.accept(LibBlocks.RUBY_BRICK_WALL.get()); // ruby_brick_wall
                output.accept(LibBlocks.CRACKED_RUBY_BRICKS.get()); // cracked_ruby_bricks
                output.accept(LibBlocks.CRACKED_RUBY_BRICK_STAIRS.get()); // cracked_ruby_brick_stairs
                output.accept(LibBlocks.CRACKED_RUBY_BRICK_SLAB.get()); // cracked_ruby_brick_slab
                output.accept(LibBlocks.CRACKED_RUBY_BRICK_WALL.get()); // cracked_ruby_brick_wall
                output.accept(LibBlocks.RUBY_TILES.get()); // ruby_tiles
                output.accept(LibBlocks.RUBY_TILE_STAIRS.get()); // ruby_tile_stairs
                output.accept(LibBlocks.RUBY_TILE_SLAB.get()); // ruby_tile_slab
                output.accept(LibBlocks.RUBY_TILE_WALL.get()); // ruby_tile_wall
                output.accept(LibBlocks.RUBY_PILLAR.get()); // ruby_pillar_block
                // Sapphire mirrors the ruby layout entry for entry, so both gem sets hold 21
                // entries in matching positions.
                output.accept(LibBlocks.SAPPHIRE_ORE.get()); // sapphire_ore_block
                output.accept(LibBlocks.DEEPSLATE_SAPPHIRE_ORE.get()); // deepslate_sapphire_ore_block
                output.accept(LibBlocks.SAPPHIRE_BLOCK.get()); // sapphire_block
                output.accept(LibBlocks.CHISELED_SAPPHIRE.get()); // chiseled_sapphire
                output.accept(LibBlocks.POLISHED_SAPPHIRE.get()); // polished_sapphire
                output.accept(LibBlocks.POLISHED_SAPPHIRE_STAIRS.get()); // polished_sapphire_stairs
                output.accept(LibBlocks.POLISHED_SAPPHIRE_SLAB.get()); // polished_sapphire_slab
                output.accept(LibBlocks.POLISHED_SAPPHIRE_WALL.get()); // polished_sapphire_wall
                output.accept(LibBlocks.SAPPHIRE_BRICKS.get()); // sapphire_bricks
                output.accept(LibBlocks.SAPPHIRE_BRICK_STAIRS.get()); // sapphire_brick_stairs
                output.accept(LibBlocks.SAPPHIRE_BRICK_SLAB.get()); // sapphire_brick_slab
                output.accept(LibBlocks.SAPPHIRE_BRICK_WALL.get()); // sapphire_brick_wall
                output.accept(LibBlocks.CRACKED_SAPPHIRE_BRICKS.get()); // cracked_sapphire_bricks
                output.accept(LibBlocks.CRACKED_SAPPHIRE_BRICK_STAIRS.get()); // cracked_sapphire_brick_stairs
                output.accept(LibBlocks.CRACKED_SAPPHIRE_BRICK_SLAB.get()); // cracked_sapphire_brick_slab
                output.accept(LibBlocks.CRACKED_SAPPHIRE_BRICK_WALL.get()); // cracked_sapphire_brick_wall
                output.accept(LibBlocks.SAPPHIRE_TILES.get()); // sapphire_tiles
                output.accept(LibBlocks.SAPPHIRE_TILE_STAIRS.get()); // sapphire_tile_stairs
                output.accept(LibBlocks.SAPPHIRE_TILE_SLAB.get()); // sapphire_tile_slab
                output.accept(LibBlocks.SAPPHIRE_TILE_WALL.get()); // sapphire_tile_wall
                output.accept(LibBlocks.SAPPHIRE_PILLAR.get()); // sapphire_pillar_block

                // Reinforced concrete
                output.accept(LibBlocks.REINFORCED_CONCRETE.get()); // reinforced_concrete
                // Reinforced concrete uses the block, stairs, slab and wall shapes for its base,
                // polished, bricks, cracked bricks and tiles sets. A lone chiseled block sits
                // right after the base set.
                output.accept(LibBlocks.REINFORCED_CONCRETE_STAIRS.get()); // reinforced_concrete_stairs
                output.accept(LibBlocks.REINFORCED_CONCRETE_SLAB.get()); // reinforced_concrete_slab
                output.accept(LibBlocks.REINFORCED_CONCRETE_WALL.get()); // reinforced_concrete_wall
                output.accept(LibBlocks.REINFORCED_CONCRETE_CHISELED.get()); // reinforced_concrete_chiseled
                output.accept(LibBlocks.POLISHED_REINFORCED_CONCRETE.get()); // polished_reinforced_concrete
                output.accept(LibBlocks.POLISHED_REINFORCED_CONCRETE_STAIRS.get()); // polished_reinforced_concrete_stairs
                output.accept(LibBlocks.POLISHED_REINFORCED_CONCRETE_SLAB.get()); // polished_reinforced_concrete_slab
                output.accept(LibBlocks.POLISHED_REINFORCED_CONCRETE_WALL.get()); // polished_reinforced_concrete_wall
                output.accept(LibBlocks.REINFORCED_CONCRETE_BRICKS.get()); // reinforced_concrete_bricks
                output.accept(LibBlocks.REINFORCED_CONCRETE_BRICK_STAIRS.get()); // reinforced_concrete_brick_stairs
                output.accept(LibBlocks.REINFORCED_CONCRETE_BRICK_SLAB.get()); // reinforced_concrete_brick_slab
                output.accept(LibBlocks.REINFORCED_CONCRETE_BRICK_WALL.get()); // reinforced_concrete_brick_wall
                output.accept(LibBlocks.CRACKED_REINFORCED_CONCRETE_BRICKS.get()); // cracked_reinforced_concrete_bricks
                output.accept(LibBlocks.CRACKED_REINFORCED_CONCRETE_BRICK_STAIRS.get()); // cracked_reinforced_concrete_brick_stairs
                output.accept(LibBlocks.CRACKED_REINFORCED_CONCRETE_BRICK_SLAB.get()); // cracked_reinforced_concrete_brick_slab
                output.accept(LibBlocks.CRACKED_REINFORCED_CONCRETE_BRICK_WALL.get()); // cracked_reinforced_concrete_brick_wall
                output.accept(LibBlocks.REINFORCED_CONCRETE_TILES.get()); // reinforced_concrete_tiles
                output.accept(LibBlocks.REINFORCED_CONCRETE_TILE_STAIRS.get()); // reinforced_concrete_tile_stairs
                output.accept(LibBlocks.REINFORCED_CONCRETE_TILE_SLAB.get()); // reinforced_concrete_tile_slab
                output.accept(LibBlocks.REINFORCED_CONCRETE_TILE_WALL.get()); // reinforced_concrete_tile_wall
                // The cinderblock and powder have no shaped forms and close the concrete section.
                output.accept(LibBlocks.REINFORCED_CONCRETE_CINDERBLOCK.get()); // reinforced_concrete_cinderblock
                output.accept(LibBlocks.REINFORCED_CONCRETE_POWDER.get()); // reinforced_concrete_powder

                // Cocoalith
                output.accept(LibBlocks.COCOALITH.get()); // cocoalith
                // Cocoalith adds cobbled, mossy cobbled and mossy brick sets to the four-shape
                // layout. That makes it 34 entries, the largest stone family in this tab.
                output.accept(LibBlocks.COCOALITH_STAIRS.get()); // cocoalith_stairs
                output.accept(LibBlocks.COCOALITH_SLAB.get()); // cocoalith_slab
                output.accept(LibBlocks.COCOALITH_WALL.get()); // cocoalith_wall
                output.accept(LibBlocks.COBBLED_COCOALITH.get()); // cobbled_cocoalith
                output.accept(LibBlocks.COBBLED_COCOALITH_STAIRS.get()); // cobbled_cocoalith_stairs
                output.accept(LibBlocks.COBBLED_COCOALITH_SLAB.get()); // cobbled_cocoalith_slab
                output.accept(LibBlocks.COBBLED_COCOALITH_WALL.get()); // cobbled_cocoalith_wall
                output.accept(LibBlocks.MOSSY_COBBLED_COCOALITH.get()); // mossy_cobbled_cocoalith
                output.accept(LibBlocks.MOSSY_COBBLED_COCOALITH_STAIRS.get()); // mossy_cobbled_cocoalith_stairs
                output.accept(LibBlocks.MOSSY_COBBLED_COCOALITH_SLAB.get()); // mossy_cobbled_cocoalith_slab
                output.accept(LibBlocks.MOSSY_COBBLED_COCOALITH_WALL.get()); // mossy_cobbled_cocoalith_wall
                // The chiseled block sits between the mossy cobbled set and the next four-shape
                // set, as in the other stone families.
                output.accept(LibBlocks.CHISELED_COCOALITH.get()); // chiseled_cocoalith
                output.accept(LibBlocks.SMOOTH_COCOALITH.get()); // polished_cocoalith
                output.accept(LibBlocks.SMOOTH_COCOALITH_STAIRS.get()); // polished_cocoalith_stairs
                output.accept(LibBlocks.SMOOTH_COCOALITH_SLAB.get()); // polished_cocoalith_slab
                output.accept(LibBlocks.SMOOTH_COCOALITH_WALL.get()); // polished_cocoalith_wall
                output.accept(LibBlocks.COCOALITH_BRICKS.get()); // cocoalith_bricks
                output.accept(LibBlocks.COCOALITH_BRICK_STAIRS.get()); // cocoalith_brick_stairs
                output.accept(LibBlocks.COCOALITH_BRICK_SLAB.get()); // cocoalith_brick_slab
                output.accept(LibBlocks.COCOALITH_BRICK_WALL.get()); // cocoalith_brick_wall
                output.accept(LibBlocks.CRACKED_COCOALITH_BRICKS.get()); // cracked_cocoalith_bricks
                output.accept(LibBlocks.CRACKED_COCOALITH_BRICK_STAIRS.get()); // cracked_cocoalith_brick_stairs
                output.accept(LibBlocks.CRACKED_COCOALITH_BRICK_SLAB.get()); // cracked_cocoalith_brick_slab
                output.accept(LibBlocks.CRACKED_COCOALITH_BRICK_WALL.get()); // cracked_cocoalith_brick_wall
                output.accept(LibBlocks.MOSSY_COCOALITH_BRICKS.get()); // mossy_cocoalith_bricks
                output.accept(LibBlocks.MOSSY_COCOALITH_BRICK_STAIRS.get()); // mossy_cocoalith_brick_stairs
                output.accept(LibBlocks.MOSSY_COCOALITH_BRICK_SLAB.get()); // mossy_cocoalith_brick_slab
                output.accept(LibBlocks.MOSSY_COCOALITH_BRICK_WALL.get()); // mossy_cocoalith_brick_wall
                output.accept(LibBlocks.COCOALITH_TILES.get()); // cocoalith_tiles
                output.accept(LibBlocks.COCOALITH_TILE_STAIRS.get()); // cocoalith_tile_stairs
                output.accept(LibBlocks.COCOALITH_TILE_SLAB.get()); // cocoalith_tile_slab
                output.accept(LibBlocks.COCOALITH_TILE_WALL.get()); // cocoalith_tile_wall
                output.accept(LibBlocks.COCOALITH_PILLAR.get()); // cocoalith_pillar_block

                // Salt
                output.accept(LibBlocks.POLISHED_SALT.get()); // polished_salt
                // Salt starts from its polished set rather than a plain base. Chiseled, smooth,
                // bricks, cracked bricks, tiles and the pillar follow, and the plain salt block
                // comes last.
                output.accept(LibBlocks.POLISHED_SALT_STAIRS.get()); // polished_salt_stairs
                output.accept(LibBlocks.POLISHED_SALT_SLAB.get()); // polished_salt_slab
                output.accept(LibBlocks.POLISHED_SALT_WALL.get()); // polished_salt_wall
                output.accept(LibBlocks.CHISELED_SALT.get()); // chiseled_salt
                output.accept(LibBlocks.SMOOTH_SALT.get()); // smooth_salt
                output.accept(LibBlocks.SMOOTH_SALT_STAIRS.get()); // smooth_salt_stairs
                output.accept(LibBlocks.SMOOTH_SALT_SLAB.get()); // smooth_salt_slab
                output.accept(LibBlocks.SMOOTH_SALT_WALL.get()); // smooth_salt_wall
                output.accept(LibBlocks.SALT_BRICKS.get()); // salt_bricks
                output.accept(LibBlocks.SALT_BRICK_STAIRS.get()); // salt_brick_stairs
                output.accept(LibBlocks.SALT_BRICK_SLAB.get()); // salt_brick_slab
                output.accept(LibBlocks.SALT_BRICK_WALL.get()); // salt_brick_wall
                output.accept(LibBlocks.CRACKED_SALT_BRICKS.get()); // cracked_salt_bricks
                output.accept(LibBlocks.CRACKED_SALT_BRICK_STAIRS.get()); // cracked_salt_brick_stairs
                output.accept(LibBlocks.CRACKED_SALT_BRICK_SLAB.get()); // cracked_salt_brick_slab
                output.accept(LibBlocks.CRACKED_SALT_BRICK_WALL.get()); // cracked_salt_brick_wall
                output.accept(LibBlocks.SALT_TILES.get()); // salt_tiles
                output.accept(LibBlocks.SALT_TILE_STAIRS.get()); // salt_tile_stairs
                output.accept(LibBlocks.SALT_TILE_SLAB.get()); // salt_tile_slab
                output.accept(LibBlocks.SALT_TILE_WALL.get()); // salt_tile_wall
                output.accept(LibBlocks.SALT_PILLAR.get()); // salt_pillar_block
                output.accept(LibBlocks.SALT_BLOCK.get()); // salt_block

                // Malachite
                output.accept(LibBlocks.MALACHITE.get()); // malachite
                // Malachite, limestone and radioactive crust share one 22-entry layout. It runs
                // base block with stairs, slab and wall, then chiseled, then polished, bricks,
                // cracked bricks and tiles in the same four shapes, and ends with a pillar.
                output.accept(LibBlocks.MALACHITE_STAIRS.get()); // malachite_stairs
                output.accept(LibBlocks.MALACHITE_SLAB.get()); // malachite_slab
                output.accept(LibBlocks.MALACHITE_WALL.get()); // malachite_wall
                output.accept(LibBlocks.CHISELED_MALACHITE.get()); // chiseled_malachite
                output.accept(LibBlocks.POLISHED_MALACHITE.get()); // polished_malachite
                output.accept(LibBlocks.POLISHED_MALACHITE_STAIRS.get()); // polished_malachite_stairs
                output.accept(LibBlocks.POLISHED_MALACHITE_SLAB.get()); // polished_malachite_slab
                output.accept(LibBlocks.POLISHED_MALACHITE_WALL.get()); // polished_malachite_wall
                output.accept(LibBlocks.MALACHITE_BRICKS.get()); // malachite_bricks
                output.accept(LibBlocks.MALACHITE_BRICK_STAIRS.get()); // malachite_brick_stairs
                output.accept(LibBlocks.MALACHITE_BRICK_SLAB.get()); // malachite_brick_slab
                output.accept(LibBlocks.MALACHITE_BRICK_WALL.get()); // malachite_brick_wall
                output.accept(LibBlocks.CRACKED_MALACHITE_BRICKS.get()); // cracked_malachite_bricks
                output.accept(LibBlocks.CRACKED_MALACHITE_BRICK_STAIRS.get()); // cracked_malachite_brick_stairs
                output.accept(LibBlocks.CRACKED_MALACHITE_BRICK_SLAB.get()); // cracked_malachite_brick_slab
                output.accept(LibBlocks.CRACKED_MALACHITE_BRICK_WALL.get()); // cracked_malachite_brick_wall
                output.accept(LibBlocks.MALACHITE_TILES.get()); // malachite_tiles
                output.accept(LibBlocks.MALACHITE_TILE_STAIRS.get()); // malachite_tile_stairs
                output.accept(LibBlocks.MALACHITE_TILE_SLAB.get()); // malachite_tile_slab
                output.accept(LibBlocks.MALACHITE_TILE_WALL.get()); // malachite_tile_wall
                output.accept(LibBlocks.MALACHITE_PILLAR.get()); // malachite_pillar_block

                // Limestone
                output.accept(LibBlocks.LIMESTONE.get()); // limestone
                // Limestone repeats the malachite layout position for position.
                output.accept(LibBlocks.LIMESTONE_STAIRS.get()); // limestone_stairs
                output.accept(LibBlocks.LIMESTONE_SLAB.get()); // limestone_slab
                output.accept(LibBlocks.LIMESTONE_WALL.get()); // limestone_wall
                output.accept(LibBlocks.CHISELED_LIMESTONE.get()); // chiseled_limestone
                output.accept(LibBlocks.POLISHED_LIMESTONE.get()); // polished_limestone
                output.accept(LibBlocks.POLISHED_LIMESTONE_STAIRS.get()); // polished_limestone_stairs
                output.accept(LibBlocks.POLISHED_LIMESTONE_SLAB.get()); // polished_limestone_slab
                output.accept(LibBlocks.POLISHED_LIMESTONE_WALL.get()); // polished_limestone_wall
                output.accept(LibBlocks.LIMESTONE_BRICKS.get()); // limestone_bricks
                output.accept(LibBlocks.LIMESTONE_BRICK_STAIRS.get()); // limestone_brick_stairs
                output.accept(LibBlocks.LIMESTONE_BRICK_SLAB.get()); // limestone_brick_slab
                output.accept(LibBlocks.LIMESTONE_BRICK_WALL.get()); // limestone_brick_wall
                output.accept(LibBlocks.CRACKED_LIMESTONE_BRICKS.get()); // cracked_limestone_bricks
                output.accept(LibBlocks.CRACKED_LIMESTONE_BRICK_STAIRS.get()); // cracked_limestone_brick_stairs
                output.accept(LibBlocks.CRACKED_LIMESTONE_BRICK_SLAB.get()); // cracked_limestone_brick_slab
                output.accept(LibBlocks.CRACKED_LIMESTONE_BRICK_WALL.get()); // cracked_limestone_brick_wall
                output.accept(LibBlocks.LIMESTONE_TILES.get()); // limestone_tiles
                output.accept(LibBlocks.LIMESTONE_TILE_STAIRS.get()); // limestone_tile_stairs
                output.accept(LibBlocks.LIMESTONE_TILE_SLAB.get()); // limestone_tile_slab
                output.accept(LibBlocks.LIMESTONE_TILE_WALL.get()); // limestone_tile_wall
                output.accept(LibBlocks.LIMESTONE_PILLAR.get()); // limestone_pillar_block

                // Radioactive Crust
                output.accept(LibBlocks.RADIOACTIVE_CRUST.get()); // radioactive_crust
                // Radioactive crust is the last set, in the same 22-entry layout. Entries appended
                // after it land at the very end of the building tab.
                output.accept(LibBlocks.RADIOACTIVE_CRUST_STAIRS.get()); // radioactive_crust_stairs
                output.accept(LibBlocks.RADIOACTIVE_CRUST_SLAB.get()); // radioactive_crust_slab
                output.accept(LibBlocks.RADIOACTIVE_CRUST_WALL.get()); // radioactive_crust_wall
                output.accept(LibBlocks.CHISELED_RADIOACTIVE_CRUST.get()); // radioactive_chiseled_crust
                output.accept(LibBlocks.POLISHED_RADIOACTIVE_CRUST.get()); // radioactive_polished_crust
                output.accept(LibBlocks.POLISHED_RADIOACTIVE_CRUST_STAIRS.get()); // radioactive_polished_crust_stairs
                output.accept(LibBlocks.POLISHED_RADIOACTIVE_CRUST_SLAB.get()); // radioactive_polished_crust_slab
                output.accept(LibBlocks.POLISHED_RADIOACTIVE_CRUST_WALL.get()); // radioactive_polished_crust_wall
                output.accept(LibBlocks.RADIOACTIVE_CRUST_BRICKS.get()); // radioactive_crust_bricks
                output.accept(LibBlocks.RADIOACTIVE_CRUST_BRICK_STAIRS.get()); // radioactive_crust_brick_stairs
                output.accept(LibBlocks.RADIOACTIVE_CRUST_BRICK_SLAB.get()); // radioactive_crust_brick_slab
                output.accept(LibBlocks.RADIOACTIVE_CRUST_BRICK_WALL.get()); // radioactive_crust_brick_wall
                output.accept(LibBlocks.CRACKED_RADIOACTIVE_CRUST_BRICKS.get()); // cracked_radioactive_crust_bricks
                output.accept(LibBlocks.CRACKED_RADIOACTIVE_CRUST_BRICK_STAIRS.get()); // cracked_radioactive_crust_brick_stairs
                output.accept(LibBlocks.CRACKED_RADIOACTIVE_CRUST_BRICK_SLAB.get()); // cracked_radioactive_crust_brick_slab
                output.accept(LibBlocks.CRACKED_RADIOACTIVE_CRUST_BRICK_WALL.get()); // cracked_radioactive_crust_brick_wall
                output.accept(LibBlocks.RADIOACTIVE_CRUST_TILES.get()); // radioactive_crust_tiles
                output.accept(LibBlocks.RADIOACTIVE_CRUST_TILE_STAIRS.get()); // radioactive_crust_tile_stairs
                output.accept(LibBlocks.RADIOACTIVE_CRUST_TILE_SLAB.get()); // radioactive_crust_tile_slab
                output.accept(LibBlocks.RADIOACTIVE_CRUST_TILE_WALL.get()); // radioactive_crust_tile_wall
                output.accept(LibBlocks.RADIOACTIVE_CRUST_PILLAR.get()); // radioactive_crust_pillar_block
            }).build());

    /**
     * parameters.holders() is the registry lookup the game supplies for this rebuild. lookup
     * returns an Optional, so if the enchantment registry is absent, no books are added and the
     * rest of the tab still fills. listElements streams every enchantment, including vanilla and
     * other mods' ones. The namespace filter keeps only ids under csfoundation; for example,
     * minecraft:sharpness is dropped. Books appear in the order the registry lists them.
     */
    private static void addEnchantmentBooks(CreativeModeTab.ItemDisplayParameters parameters, CreativeModeTab.Output output) {
        parameters.holders().lookup(Registries.ENCHANTMENT).ifPresent(enchantments ->
                enchantments.listElements()
                        .filter(holder -> holder.key().location().getNamespace().equals("csfoundation"))
                        .forEach(holder -> addMaxLevelBook(holder, output))
        );
    }

    /**
     * Each enchantment yields exactly one book, at its highest level only. With a max level of 3,
     * the tab gets a single level-3 book and no level-1 or level-2 books; with a max level of 1,
     * the book is level 1. The holder reference goes into EnchantmentInstance because enchantments
     * are referenced through registry holders.
     */
    private static void addMaxLevelBook(Holder.Reference<Enchantment> enchantment, CreativeModeTab.Output output) {
        // The max level comes from the enchantment definition in the registry, so a data pack that
        // changes that definition changes the level of the book shown.
        int maxLevel = enchantment.value().getMaxLevel();
        output.accept(EnchantedBookItem.createForEnchantment(new EnchantmentInstance(enchantment, maxLevel)));
    }

    /**
     * Registers the creative mode tabs on the given event bus.
     *
     * @param eventBus - The mod's event bus reference.
     */
    public static void register(final IEventBus eventBus) {
        // This attaches the deferred register to the mod event bus so that the queued tabs are
        // added when the creative tab registry is built. It has to run during mod construction,
        // before that event fires; otherwise both tab suppliers stay unbound and their display
        // lambdas never run.
        CREATIVE_MODE_TABS.register(eventBus);
    }
}

/*
 * Fills vanilla Minecraft item tags and NeoForge common item tags with this mod's steel armor and
 * tools, its scythe and rake, its stairs, slabs and walls, and its uranium growths during data
 * generation. The one static method takes the item tag generator and, for each tag key, opens that
 * tag with tag() and appends entries with add(); nothing is returned, so all output goes through
 * the provider. Every entry is looked up with get() only when generate is called, not when the
 * class loads. Block entries are turned into their item form with asItem(), because these are item
 * tags and take items, not blocks.
 */
package net.soldanor.csfoundation.datagen.tags;

import net.soldanor.csfoundation.datagen.LibItemTagGenerator;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.soldanor.csfoundation.registry.LibItems;
import net.minecraft.tags.ItemTags;
import net.neoforged.neoforge.common.Tags;

/**
 * Holds no state and serves only as a holder for the static generate method; the private
 * constructor keeps it from being instantiated.
 */
public final class LibVanillaItemTags {
    private LibVanillaItemTags() {}

    /**
     * Expects a non-null provider, since every statement starts with provider.tag(). Each
     * statement names one tag key and its entries, so adding an item to an existing tag means
     * extending the matching add() list rather than writing a new statement.
     */
    public static void generate(LibItemTagGenerator provider) {
        // All four steel armor pieces go into the trimmable tag together, which lets them take
        // armor trims at a smithing table; a new steel armor piece left out of this list would
        // offer no trim.
        provider.tag(ItemTags.TRIMMABLE_ARMOR)
                .add(LibItems.STEEL_HELMET.get(), LibItems.STEEL_CHESTPLATE.get(), LibItems.STEEL_LEGGINGS.get(),
                        LibItems.STEEL_BOOTS.get());
        // Each armor piece joins only the enchantable tag for its own slot, so slot-specific
        // enchantments such as Respiration on the helmet or Feather Falling on the boots are
        // offered only to the matching piece; keep one piece per slot tag across these four lines.
        provider.tag(ItemTags.HEAD_ARMOR_ENCHANTABLE).add(LibItems.STEEL_HELMET.get());
        provider.tag(ItemTags.CHEST_ARMOR_ENCHANTABLE).add(LibItems.STEEL_CHESTPLATE.get());
        provider.tag(ItemTags.LEG_ARMOR_ENCHANTABLE).add(LibItems.STEEL_LEGGINGS.get());
        provider.tag(ItemTags.FOOT_ARMOR_ENCHANTABLE).add(LibItems.STEEL_BOOTS.get());
        // Only the scythe is marked as a sharp weapon, which opens damage enchantments such as
        // Sharpness to it; the rake is left out here and so cannot take them through this tag.
        provider.tag(ItemTags.SHARP_WEAPON_ENCHANTABLE).add(LibItems.SCYTHE.get());
        // Scythe and rake are not placed in any of the vanilla tool tags below, so each general
        // enchantment has to be granted one tag at a time: durability here, then vanishing and
        // mining loot on the next two lines.
        provider.tag(ItemTags.DURABILITY_ENCHANTABLE).add(LibItems.SCYTHE.get(), LibItems.RAKE.get());
        // Vanishing lets both tools carry the Curse of Vanishing, the same as vanilla tools.
        provider.tag(ItemTags.VANISHING_ENCHANTABLE).add(LibItems.SCYTHE.get(), LibItems.RAKE.get());
        // Mining loot lets both tools take Fortune; these tags alone do not give them Efficiency,
        // which depends on a different enchantable tag that neither tool joins here.
        provider.tag(ItemTags.MINING_LOOT_ENCHANTABLE).add(LibItems.SCYTHE.get(), LibItems.RAKE.get());
        // Cobbled cocoalith is registered as a block, so its item is taken with asItem(); as a
        // member of the stone tool materials tag it can replace cobblestone in stone tool recipes.
        provider.tag(ItemTags.STONE_TOOL_MATERIALS).add(LibBlocks.COBBLED_COCOALITH.get().asItem());

        // The steel tools need only their vanilla tool tags, because vanilla's enchantable tags
        // include these tool tags and pass that enchantability on to every member, unlike the
        // scythe and rake above.
        provider.tag(ItemTags.PICKAXES).add(LibItems.STEEL_PICKAXE.get());
        provider.tag(ItemTags.HOES).add(LibItems.STEEL_HOE.get());
        provider.tag(ItemTags.SWORDS).add(LibItems.STEEL_SWORD.get());
        provider.tag(ItemTags.AXES).add(LibItems.STEEL_AXE.get());
        provider.tag(ItemTags.SHOVELS).add(LibItems.STEEL_SHOVEL.get());

        // Each stairs entry comes from a block converted with asItem(). The list runs through 16
        // steel variants in plain and rusted or worn pairs, then 16 aluminium colors, then the
        // stone-like families: ruby, sapphire, reinforced concrete, cocoalith, salt, malachite,
        // limestone and radioactive crust, 72 entries in all. The slab list below repeats the same
        // families in the same order, so a new stair block usually needs a matching slab line.
        provider.tag(ItemTags.STAIRS).add(
                LibBlocks.SMOOTH_STEEL_STAIRS.get().asItem(),
                LibBlocks.RUSTED_SMOOTH_STEEL_STAIRS.get().asItem(),
                LibBlocks.STEEL_TREAD_STAIRS.get().asItem(),
                LibBlocks.RUSTED_STEEL_TREAD_STAIRS.get().asItem(),
                LibBlocks.HAZARD_STEEL_STAIRS.get().asItem(),
                LibBlocks.WORN_HAZARD_STEEL_STAIRS.get().asItem(),
                LibBlocks.TILED_STEEL_STAIRS.get().asItem(),
                LibBlocks.RUSTED_TILED_STEEL_STAIRS.get().asItem(),
                LibBlocks.STEEL_GRATING_STAIRS.get().asItem(),
                LibBlocks.RUSTED_STEEL_GRATING_STAIRS.get().asItem(),
                LibBlocks.STEEL_VENT_STAIRS.get().asItem(),
                LibBlocks.RUSTED_STEEL_VENT_STAIRS.get().asItem(),
                LibBlocks.STEEL_MESH_STAIRS.get().asItem(),
                LibBlocks.RUSTED_STEEL_MESH_STAIRS.get().asItem(),
                LibBlocks.STEEL_SHEETMETAL_STAIRS.get().asItem(),
                LibBlocks.RUSTED_STEEL_SHEETMETAL_STAIRS.get().asItem(),


                LibBlocks.WHITE_ALUMINIUM_STAIRS.get().asItem(),
                LibBlocks.LIGHT_GRAY_ALUMINIUM_STAIRS.get().asItem(),
                LibBlocks.GRAY_ALUMINIUM_STAIRS.get().asItem(),
                LibBlocks.BLACK_ALUMINIUM_STAIRS.get().asItem(),
                LibBlocks.BROWN_ALUMINIUM_STAIRS.get().asItem(),
                LibBlocks.RED_ALUMINIUM_STAIRS.get().asItem(),
                LibBlocks.ORANGE_ALUMINIUM_STAIRS.get().asItem(),
                LibBlocks.YELLOW_ALUMINIUM_STAIRS.get().asItem(),
                LibBlocks.LIME_ALUMINIUM_STAIRS.get().asItem(),
                LibBlocks.GREEN_ALUMINIUM_STAIRS.get().asItem(),
                LibBlocks.CYAN_ALUMINIUM_STAIRS.get().asItem(),
                LibBlocks.LIGHT_BLUE_ALUMINIUM_STAIRS.get().asItem(),
                LibBlocks.BLUE_ALUMINIUM_STAIRS.get().asItem(),
                LibBlocks.PURPLE_ALUMINIUM_STAIRS.get().asItem(),
                LibBlocks.MAGENTA_ALUMINIUM_STAIRS.get().asItem(),
                LibBlocks.PINK_ALUMINIUM_STAIRS.get().asItem(),



                LibBlocks.POLISHED_RUBY_STAIRS.get().asItem(),
                LibBlocks.RUBY_BRICK_STAIRS.get().asItem(),
                LibBlocks.CRACKED_RUBY_BRICK_STAIRS.get().asItem(),
                LibBlocks.RUBY_TILE_STAIRS.get().asItem(),

                LibBlocks.POLISHED_SAPPHIRE_STAIRS.get().asItem(),
                LibBlocks.SAPPHIRE_BRICK_STAIRS.get().asItem(),
                LibBlocks.CRACKED_SAPPHIRE_BRICK_STAIRS.get().asItem(),
                LibBlocks.SAPPHIRE_TILE_STAIRS.get().asItem(),

                LibBlocks.REINFORCED_CONCRETE_STAIRS.get().asItem(),
                LibBlocks.POLISHED_REINFORCED_CONCRETE_STAIRS.get().asItem(),
                LibBlocks.REINFORCED_CONCRETE_BRICK_STAIRS.get().asItem(),
                LibBlocks.CRACKED_REINFORCED_CONCRETE_BRICK_STAIRS.get().asItem(),
                LibBlocks.REINFORCED_CONCRETE_TILE_STAIRS.get().asItem(),

                LibBlocks.COCOALITH_STAIRS.get().asItem(),
                LibBlocks.COBBLED_COCOALITH_STAIRS.get().asItem(),
                LibBlocks.MOSSY_COBBLED_COCOALITH_STAIRS.get().asItem(),
                LibBlocks.SMOOTH_COCOALITH_STAIRS.get().asItem(),
                LibBlocks.COCOALITH_BRICK_STAIRS.get().asItem(),
                LibBlocks.CRACKED_COCOALITH_BRICK_STAIRS.get().asItem(),
                LibBlocks.MOSSY_COCOALITH_BRICK_STAIRS.get().asItem(),
                LibBlocks.COCOALITH_TILE_STAIRS.get().asItem(),

                LibBlocks.POLISHED_SALT_STAIRS.get().asItem(),
                LibBlocks.SMOOTH_SALT_STAIRS.get().asItem(),
                LibBlocks.SALT_BRICK_STAIRS.get().asItem(),
                LibBlocks.CRACKED_SALT_BRICK_STAIRS.get().asItem(),
                LibBlocks.SALT_TILE_STAIRS.get().asItem(),

                LibBlocks.POLISHED_MALACHITE_STAIRS.get().asItem(),
                LibBlocks.MALACHITE_BRICK_STAIRS.get().asItem(),
                LibBlocks.CRACKED_MALACHITE_BRICK_STAIRS.get().asItem(),
                LibBlocks.MALACHITE_TILE_STAIRS.get().asItem(),

                LibBlocks.LIMESTONE_STAIRS.get().asItem(),
                LibBlocks.POLISHED_LIMESTONE_STAIRS.get().asItem(),
                LibBlocks.LIMESTONE_BRICK_STAIRS.get().asItem(),
                LibBlocks.CRACKED_LIMESTONE_BRICK_STAIRS.get().asItem(),
                LibBlocks.LIMESTONE_TILE_STAIRS.get().asItem(),

                LibBlocks.RADIOACTIVE_CRUST_STAIRS.get().asItem(),
                LibBlocks.POLISHED_RADIOACTIVE_CRUST_STAIRS.get().asItem(),
                LibBlocks.RADIOACTIVE_CRUST_BRICK_STAIRS.get().asItem(),
                LibBlocks.CRACKED_RADIOACTIVE_CRUST_BRICK_STAIRS.get().asItem(),
                LibBlocks.RADIOACTIVE_CRUST_TILE_STAIRS.get().asItem()
        );

        // Mirrors the stairs list entry for entry, with 72 slabs across the same families and in
        // the same order. Keeping the two lists parallel makes a gap easy to spot, where a family
        // has a slab tagged but its stair missing, or the reverse.
        provider.tag(ItemTags.SLABS).add(
                LibBlocks.SMOOTH_STEEL_SLAB.get().asItem(),
                LibBlocks.RUSTED_SMOOTH_STEEL_SLAB.get().asItem(),
                LibBlocks.STEEL_TREAD_SLAB.get().asItem(),
                LibBlocks.RUSTED_STEEL_TREAD_SLAB.get().asItem(),
                LibBlocks.HAZARD_STEEL_SLAB.get().asItem(),
                LibBlocks.WORN_HAZARD_STEEL_SLAB.get().asItem(),
                LibBlocks.TILED_STEEL_SLAB.get().asItem(),
                LibBlocks.RUSTED_TILED_STEEL_SLAB.get().asItem(),
                LibBlocks.STEEL_GRATING_SLAB.get().asItem(),
                LibBlocks.RUSTED_STEEL_GRATING_SLAB.get().asItem(),
                LibBlocks.STEEL_VENT_SLAB.get().asItem(),
                LibBlocks.RUSTED_STEEL_VENT_SLAB.get().asItem(),
                LibBlocks.STEEL_MESH_SLAB.get().asItem(),
                LibBlocks.RUSTED_STEEL_MESH_SLAB.get().asItem(),
                LibBlocks.STEEL_SHEETMETAL_SLAB.get().asItem(),
                LibBlocks.RUSTED_STEEL_SHEETMETAL_SLAB.get().asItem(),


                LibBlocks.WHITE_ALUMINIUM_SLAB.get().asItem(),
                LibBlocks.LIGHT_GRAY_ALUMINIUM_SLAB.get().asItem(),
                LibBlocks.GRAY_ALUMINIUM_SLAB.get().asItem(),
                LibBlocks.BLACK_ALUMINIUM_SLAB.get().asItem(),
                LibBlocks.BROWN_ALUMINIUM_SLAB.get().asItem(),
                LibBlocks.RED_ALUMINIUM_SLAB.get().asItem(),
                LibBlocks.ORANGE_ALUMINIUM_SLAB.get().asItem(),
                LibBlocks.YELLOW_ALUMINIUM_SLAB.get().asItem(),
                LibBlocks.LIME_ALUMINIUM_SLAB.get().asItem(),
                LibBlocks.GREEN_ALUMINIUM_SLAB.get().asItem(),
                LibBlocks.CYAN_ALUMINIUM_SLAB.get().asItem(),
                LibBlocks.LIGHT_BLUE_ALUMINIUM_SLAB.get().asItem(),
                LibBlocks.BLUE_ALUMINIUM_SLAB.get().asItem(),
                LibBlocks.PURPLE_ALUMINIUM_SLAB.get().asItem(),
                LibBlocks.MAGENTA_ALUMINIUM_SLAB.get().asItem(),
                LibBlocks.PINK_ALUMINIUM_SLAB.get().asItem(),



                LibBlocks.POLISHED_RUBY_SLAB.get().asItem(),
                LibBlocks.RUBY_BRICK_SLAB.get().asItem(),
                LibBlocks.CRACKED_RUBY_BRICK_SLAB.get().asItem(),
                LibBlocks.RUBY_TILE_SLAB.get().asItem(),

                LibBlocks.POLISHED_SAPPHIRE_SLAB.get().asItem(),
                LibBlocks.SAPPHIRE_BRICK_SLAB.get().asItem(),
                LibBlocks.CRACKED_SAPPHIRE_BRICK_SLAB.get().asItem(),
                LibBlocks.SAPPHIRE_TILE_SLAB.get().asItem(),

                LibBlocks.REINFORCED_CONCRETE_SLAB.get().asItem(),
                LibBlocks.POLISHED_REINFORCED_CONCRETE_SLAB.get().asItem(),
                LibBlocks.REINFORCED_CONCRETE_BRICK_SLAB.get().asItem(),
                LibBlocks.CRACKED_REINFORCED_CONCRETE_BRICK_SLAB.get().asItem(),
                LibBlocks.REINFORCED_CONCRETE_TILE_SLAB.get().asItem(),

                LibBlocks.COCOALITH_SLAB.get().asItem(),
                LibBlocks.COBBLED_COCOALITH_SLAB.get().asItem(),
                LibBlocks.MOSSY_COBBLED_COCOALITH_SLAB.get().asItem(),
                LibBlocks.SMOOTH_COCOALITH_SLAB.get().asItem(),
                LibBlocks.COCOALITH_BRICK_SLAB.get().asItem(),
                LibBlocks.CRACKED_COCOALITH_BRICK_SLAB.get().asItem(),
                LibBlocks.MOSSY_COCOALITH_BRICK_SLAB.get().asItem(),
                LibBlocks.COCOALITH_TILE_SLAB.get().asItem(),

                LibBlocks.POLISHED_SALT_SLAB.get().asItem(),
                LibBlocks.SMOOTH_SALT_SLAB.get().asItem(),
                LibBlocks.SALT_BRICK_SLAB.get().asItem(),
                LibBlocks.CRACKED_SALT_BRICK_SLAB.get().asItem(),
                LibBlocks.SALT_TILE_SLAB.get().asItem(),

                LibBlocks.POLISHED_MALACHITE_SLAB.get().asItem(),
                LibBlocks.MALACHITE_BRICK_SLAB.get().asItem(),
                LibBlocks.CRACKED_MALACHITE_BRICK_SLAB.get().asItem(),
                LibBlocks.MALACHITE_TILE_SLAB.get().asItem(),

                LibBlocks.LIMESTONE_SLAB.get().asItem(),
                LibBlocks.POLISHED_LIMESTONE_SLAB.get().asItem(),
                LibBlocks.LIMESTONE_BRICK_SLAB.get().asItem(),
                LibBlocks.CRACKED_LIMESTONE_BRICK_SLAB.get().asItem(),
                LibBlocks.LIMESTONE_TILE_SLAB.get().asItem(),

                LibBlocks.RADIOACTIVE_CRUST_SLAB.get().asItem(),
                LibBlocks.POLISHED_RADIOACTIVE_CRUST_SLAB.get().asItem(),
                LibBlocks.RADIOACTIVE_CRUST_BRICK_SLAB.get().asItem(),
                LibBlocks.CRACKED_RADIOACTIVE_CRUST_BRICK_SLAB.get().asItem(),
                LibBlocks.RADIOACTIVE_CRUST_TILE_SLAB.get().asItem()
        );

        // The wall list starts at ruby, since the steel and aluminium families have no wall
        // entries, so its 40 walls cover only the eight stone-like families. Worked count: ruby 4,
        // sapphire 4, reinforced concrete 5, cocoalith 8, salt 5, malachite 4, limestone 5,
        // radioactive crust 5, which gives 40. The families keep the same order as in the stairs
        // and slabs lists.
        provider.tag(ItemTags.WALLS).add(
                LibBlocks.POLISHED_RUBY_WALL.get().asItem(),
                LibBlocks.RUBY_BRICK_WALL.get().asItem(),
                LibBlocks.CRACKED_RUBY_BRICK_WALL.get().asItem(),
                LibBlocks.RUBY_TILE_WALL.get().asItem(),

                LibBlocks.POLISHED_SAPPHIRE_WALL.get().asItem(),
                LibBlocks.SAPPHIRE_BRICK_WALL.get().asItem(),
                LibBlocks.CRACKED_SAPPHIRE_BRICK_WALL.get().asItem(),
                LibBlocks.SAPPHIRE_TILE_WALL.get().asItem(),

                LibBlocks.REINFORCED_CONCRETE_WALL.get().asItem(),
                LibBlocks.POLISHED_REINFORCED_CONCRETE_WALL.get().asItem(),
                LibBlocks.REINFORCED_CONCRETE_BRICK_WALL.get().asItem(),
                LibBlocks.CRACKED_REINFORCED_CONCRETE_BRICK_WALL.get().asItem(),
                LibBlocks.REINFORCED_CONCRETE_TILE_WALL.get().asItem(),

                LibBlocks.COCOALITH_WALL.get().asItem(),
                LibBlocks.COBBLED_COCOALITH_WALL.get().asItem(),
                LibBlocks.MOSSY_COBBLED_COCOALITH_WALL.get().asItem(),
                LibBlocks.SMOOTH_COCOALITH_WALL.get().asItem(),
                LibBlocks.COCOALITH_BRICK_WALL.get().asItem(),
                LibBlocks.CRACKED_COCOALITH_BRICK_WALL.get().asItem(),
                LibBlocks.MOSSY_COCOALITH_BRICK_WALL.get().asItem(),
                LibBlocks.COCOALITH_TILE_WALL.get().asItem(),

                LibBlocks.POLISHED_SALT_WALL.get().asItem(),
                LibBlocks.SMOOTH_SALT_WALL.get().asItem(),
                LibBlocks.SALT_BRICK_WALL.get().asItem(),
                LibBlocks.CRACKED_SALT_BRICK_WALL.get().asItem(),
                LibBlocks.SALT_TILE_WALL.get().asItem(),

                LibBlocks.POLISHED_MALACHITE_WALL.get().asItem(),
                LibBlocks.MALACHITE_BRICK_WALL.get().asItem(),
                LibBlocks.CRACKED_MALACHITE_BRICK_WALL.get().asItem(),
                LibBlocks.MALACHITE_TILE_WALL.get().asItem(),

                LibBlocks.LIMESTONE_WALL.get().asItem(),
                LibBlocks.POLISHED_LIMESTONE_WALL.get().asItem(),
                LibBlocks.LIMESTONE_BRICK_WALL.get().asItem(),
                LibBlocks.CRACKED_LIMESTONE_BRICK_WALL.get().asItem(),
                LibBlocks.LIMESTONE_TILE_WALL.get().asItem(),

                LibBlocks.RADIOACTIVE_CRUST_WALL.get().asItem(),
                LibBlocks.POLISHED_RADIOACTIVE_CRUST_WALL.get().asItem(),
                LibBlocks.RADIOACTIVE_CRUST_BRICK_WALL.get().asItem(),
                LibBlocks.CRACKED_RADIOACTIVE_CRUST_BRICK_WALL.get().asItem(),
                LibBlocks.RADIOACTIVE_CRUST_TILE_WALL.get().asItem()
        );

        // Clusters and buds use NeoForge's common tags from Tags.Items instead of vanilla
        // ItemTags, so any code or data that checks the shared cluster and bud tags also
        // recognizes the uranium forms.
        provider.tag(Tags.Items.CLUSTERS).add(LibBlocks.URANIUM_CLUSTER.get().asItem());
        // The three bud growth stages are added in one call. The fully grown cluster sits only in
        // the cluster tag above and is not listed here, so this file does not make it match a
        // check for buds.
        provider.tag(Tags.Items.BUDS).add(
                LibBlocks.SMALL_URANIUM_BUD.get().asItem(),
                LibBlocks.MEDIUM_URANIUM_BUD.get().asItem(),
                LibBlocks.LARGE_URANIUM_BUD.get().asItem()
        );
    }
}

/*
 * Builds tag keys that other code tests membership against, grouped into nested holders for entity
 * types, blocks and items. Each holder has two private factories: tag puts a name under the
 * csfoundation namespace, and cTag puts it under the shared c namespace, so cTag("ingots/steel")
 * yields c:ingots/steel. The keys are built once, in each holder's static initialiser, when that
 * holder is first touched. A key only names a tag; which entries belong to it comes from tag data,
 * not from this code.
 */
package net.soldanor.csfoundation.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class LibTags {
    /**
     * Unlike the block and item holders, keys here are built through TagKey.create with
     * Registries.ENTITY_TYPE; the result is the same kind of registry-bound key.
     */
    public static class Entities {
        /**
         * Resolves to csfoundation:bloodless; an entity type is a member only if tag data lists
         * it.
         */
        public static final TagKey<EntityType<?>> BLOODLESS = tag("bloodless");

        private static TagKey<EntityType<?>> tag(String name) {
            return TagKey.create(Registries.ENTITY_TYPE,
                ResourceLocation.fromNamespaceAndPath("csfoundation", name));
        }

        private static TagKey<EntityType<?>> cTag(String name) {
            return TagKey.create(Registries.ENTITY_TYPE,
                ResourceLocation.fromNamespaceAndPath("c", name));
        }
    }

    /**
     * Block tag keys, built through BlockTags.create, which binds each one to the block registry.
     */
    public static class Blocks {
        public static final TagKey<Block> NOT_REPLACEABLE = tag("not_replaceable");
        /**
         * This is the only block key in the shared c namespace, so tag data from other sources can
         * add entries to the same c:mushrooms tag.
         */
        public static final TagKey<Block> MUSHROOMS = cTag("mushrooms");
        /**
         * Tool keys come in NEEDS_ and INCORRECT_FOR_ pairs for platinum, titanium, knife and
         * hammer. An incorrect_for key has the shape a Tier takes as its first argument, as
         * LibToolTiers does with vanilla tags.
         */
        public static final TagKey<Block> NEEDS_PLATINUM_TOOL = tag("needs_platinum_tool");
        public static final TagKey<Block> INCORRECT_FOR_PLATINUM_TOOL = tag("incorrect_for_platinum_tool");
        public static final TagKey<Block> NEEDS_TITANIUM_TOOL = tag("needs_titanium_tool");
        public static final TagKey<Block> INCORRECT_FOR_TITANIUM_TOOL = tag("incorrect_for_titanium_tool");
        public static final TagKey<Block> NEEDS_KNIFE_TOOL = tag("needs_knife_tool");
        public static final TagKey<Block> INCORRECT_FOR_KNIFE_TOOL = tag("incorrect_for_knife_tool");
        public static final TagKey<Block> NEEDS_HAMMER_TOOL = tag("needs_hammer_tool");
        public static final TagKey<Block> INCORRECT_FOR_HAMMER_TOOL = tag("incorrect_for_hammer_tool");

        private static TagKey<Block> tag(String name) {
            return BlockTags.create(ResourceLocation.fromNamespaceAndPath("csfoundation", name));
        }

        private static TagKey<Block> cTag(String name) {
            return BlockTags.create(ResourceLocation.fromNamespaceAndPath("c", name));
        }
    }

    /**
     * Item tag keys, built through ItemTags.create. The first five use csfoundation, and every key
     * from PLATES onward follows a c:category/material scheme.
     */
    public static class Items {
        public static final TagKey<Item> CONFIGURATION_TOOLS = tag("configuration_tools");

        public static final TagKey<Item> LOCK_BYPASS = tag("lock_bypass");

        // Knife items
        public static final TagKey<Item> KNIVES = tag("knives");

        // Items that can cure BLEEDING
        public static final TagKey<Item> BLEEDING_CURES = tag("bleeding_cures");

        // Items that can cure RADIATION
        public static final TagKey<Item> RADIATION_CURES = tag("radiation_cures");

        // ── Common plates ────────────────────────────────────────────────────────
        public static final TagKey<Item> PLATES = cTag("plates");

        // ── Steel ───────────────────────────────────────────────────────────────
        public static final TagKey<Item> STORAGE_BLOCKS_STEEL = cTag("storage_blocks/steel");
        public static final TagKey<Item> GLASS_STEEL = cTag("glass/steel");
        public static final TagKey<Item> INGOTS_STEEL = cTag("ingots/steel");
        public static final TagKey<Item> NUGGETS_STEEL = cTag("nuggets/steel");
        public static final TagKey<Item> RAW_MATERIALS_STEEL = cTag("raw_materials/steel");
        /**
         * c:plates/steel is a separate key from the broader c:plates, and nothing here makes one
         * include the other. Steel also has glass and rod keys beside the usual block, ingot,
         * nugget and raw set.
         */
        public static final TagKey<Item> PLATES_STEEL = cTag("plates/steel");
        public static final TagKey<Item> RODS_STEEL = cTag("rods/steel");

        // ── Bauxite / Aluminium ──────────────────────────────────────────────────
        public static final TagKey<Item> ORES_BAUXITE = cTag("ores/bauxite");
        /**
         * Aluminium and bauxite use split names. The ore, raw-material and raw-block keys say
         * bauxite, while the ingot, nugget and storage-block keys say aluminium, so each stage
         * must use its own key.
         */
        public static final TagKey<Item> STORAGE_BLOCKS_ALUMINIUM = cTag("storage_blocks/aluminium");
        public static final TagKey<Item> STORAGE_BLOCKS_RAW_BAUXITE = cTag("storage_blocks/raw_bauxite");
        public static final TagKey<Item> INGOTS_ALUMINIUM = cTag("ingots/aluminium");
        public static final TagKey<Item> NUGGETS_ALUMINIUM = cTag("nuggets/aluminium");
        public static final TagKey<Item> RAW_MATERIALS_BAUXITE = cTag("raw_materials/bauxite");

        // ── Brass ────────────────────────────────────────────────────────────────
        public static final TagKey<Item> STORAGE_BLOCKS_BRASS = cTag("storage_blocks/brass");
        /**
         * Brass has no ore key but does have a raw-material key, c:raw_materials/brass.
         */
        public static final TagKey<Item> INGOTS_BRASS = cTag("ingots/brass");
        public static final TagKey<Item> NUGGETS_BRASS = cTag("nuggets/brass");
        public static final TagKey<Item> RAW_MATERIALS_BRASS = cTag("raw_materials/brass");
        public static final TagKey<Item> RODS_BRASS = cTag("rods/brass");

        // ── Lead ─────────────────────────────────────────────────────────────────
        public static final TagKey<Item> ORES_LEAD = cTag("ores/lead");
        public static final TagKey<Item> STORAGE_BLOCKS_LEAD = cTag("storage_blocks/lead");
        public static final TagKey<Item> STORAGE_BLOCKS_RAW_LEAD = cTag("storage_blocks/raw_lead");
        /**
         * Apart from steel, lead is the only material with a glass key, c:glass/lead.
         */
        public static final TagKey<Item> GLASS_LEAD = cTag("glass/lead");
        public static final TagKey<Item> INGOTS_LEAD = cTag("ingots/lead");
        public static final TagKey<Item> NUGGETS_LEAD = cTag("nuggets/lead");
        public static final TagKey<Item> RAW_MATERIALS_LEAD = cTag("raw_materials/lead");
        public static final TagKey<Item> RODS_LEAD = cTag("rods/lead");

        // ── Silver ───────────────────────────────────────────────────────────────
        public static final TagKey<Item> ORES_SILVER = cTag("ores/silver");
        public static final TagKey<Item> STORAGE_BLOCKS_SILVER = cTag("storage_blocks/silver");
        public static final TagKey<Item> STORAGE_BLOCKS_RAW_SILVER = cTag("storage_blocks/raw_silver");
        public static final TagKey<Item> INGOTS_SILVER = cTag("ingots/silver");
        public static final TagKey<Item> NUGGETS_SILVER = cTag("nuggets/silver");
        public static final TagKey<Item> RAW_MATERIALS_SILVER = cTag("raw_materials/silver");

        // ── Zinc ─────────────────────────────────────────────────────────────────
        public static final TagKey<Item> ORES_ZINC = cTag("ores/zinc");
        public static final TagKey<Item> STORAGE_BLOCKS_ZINC = cTag("storage_blocks/zinc");
        public static final TagKey<Item> STORAGE_BLOCKS_RAW_ZINC = cTag("storage_blocks/raw_zinc");
        public static final TagKey<Item> INGOTS_ZINC = cTag("ingots/zinc");
        public static final TagKey<Item> NUGGETS_ZINC = cTag("nuggets/zinc");
        public static final TagKey<Item> RAW_MATERIALS_ZINC = cTag("raw_materials/zinc");

        // ── Uranium ──────────────────────────────────────────────────────────────
        public static final TagKey<Item> ORES_URANIUM = cTag("ores/uranium");
        public static final TagKey<Item> STORAGE_BLOCKS_URANIUM = cTag("storage_blocks/uranium");
        public static final TagKey<Item> STORAGE_BLOCKS_RAW_URANIUM = cTag("storage_blocks/raw_uranium");
        public static final TagKey<Item> INGOTS_URANIUM = cTag("ingots/uranium");
        public static final TagKey<Item> NUGGETS_URANIUM = cTag("nuggets/uranium");
        public static final TagKey<Item> RAW_MATERIALS_URANIUM = cTag("raw_materials/uranium");
        /**
         * Uranium has both a raw-material key and a gems key, c:gems/uranium.
         */
        public static final TagKey<Item> GEMS_URANIUM = cTag("gems/uranium");

        // ── Tin ──────────────────────────────────────────────────────────────────
        public static final TagKey<Item> ORES_TIN = cTag("ores/tin");
        public static final TagKey<Item> STORAGE_BLOCKS_TIN = cTag("storage_blocks/tin");
        public static final TagKey<Item> STORAGE_BLOCKS_RAW_TIN = cTag("storage_blocks/raw_tin");
        public static final TagKey<Item> INGOTS_TIN = cTag("ingots/tin");
        public static final TagKey<Item> NUGGETS_TIN = cTag("nuggets/tin");
        public static final TagKey<Item> RAW_MATERIALS_TIN = cTag("raw_materials/tin");

        // ── Ruby / Sapphire ───────────────────────────────────────────────────────
        public static final TagKey<Item> ORES_RUBY = cTag("ores/ruby");
        public static final TagKey<Item> STORAGE_BLOCKS_RUBY = cTag("storage_blocks/ruby");
        public static final TagKey<Item> GEMS_RUBY = cTag("gems/ruby");

        /**
         * Sapphire mirrors ruby, with ore, storage-block and gem keys and no ingot, nugget or raw
         * form.
         */
        public static final TagKey<Item> ORES_SAPPHIRE = cTag("ores/sapphire");
        public static final TagKey<Item> STORAGE_BLOCKS_SAPPHIRE = cTag("storage_blocks/sapphire");
        public static final TagKey<Item> GEMS_SAPPHIRE = cTag("gems/sapphire");

        // ── Salt ─────────────────────────────────────────────────────────────────
        public static final TagKey<Item> STORAGE_BLOCKS_SALT = cTag("storage_blocks/salt");
        /**
         * Salt has only a storage-block key and a dust key, c:dusts/salt.
         */
        public static final TagKey<Item> DUSTS_SALT = cTag("dusts/salt");

        /**
         * Only the first five item keys go through this csfoundation factory.
         */
        private static TagKey<Item> tag(String name) {
            return ItemTags.create(ResourceLocation.fromNamespaceAndPath("csfoundation", name));
        }

        /**
         * Paths carry both a category and a material, so cTag("ores/tin") gives c:ores/tin.
         */
        private static TagKey<Item> cTag(String name) {
            return ItemTags.create(ResourceLocation.fromNamespaceAndPath("c", name));
        }
    }
}

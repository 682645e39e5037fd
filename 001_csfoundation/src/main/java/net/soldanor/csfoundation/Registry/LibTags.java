/*
 * Creates tag keys under the csfoundation namespace, split into block tags and item tags. The keys
 * register nothing; they only name tags whose members come from data.
 */
package net.soldanor.csfoundation.Registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class LibTags {

    public static class Blocks {
        /**
         * A key with no data behind it resolves to an empty tag, so membership checks on it return
         * false.
         */
        public static final TagKey<Block> NEEDS_PLATINUM_TOOL = tag("needs_platinum_tool");
        public static final TagKey<Block> NEEDS_TITANIUM_TOOL = tag("needs_titanium_tool");
        public static final TagKey<Block> NEEDS_KNIFE_TOOL = tag("needs_knife_tool");
        public static final TagKey<Block> NEEDS_HAMMER_TOOL = tag("needs_hammer_tool");

        private static TagKey<Block> tag(String name) {
            return BlockTags.create(new ResourceLocation("csfoundation", name));
        }
    }

    public static class Items {
        public static final TagKey<Item> CONFIGURATION_TOOLS = tag("configuration_tools");
        public static final TagKey<Item> LOCK_BYPASS = tag("lock_bypass");
        public static final TagKey<Item> KNIVES = tag("knives");
        public static final TagKey<Item> BLEEDING_CURES = tag("bleeding_cures");
        public static final TagKey<Item> RADIATION_CURES = tag("radiation_cures");

        /**
         * Each key's id is the namespace plus the given name, for example csfoundation:knives.
         */
        private static TagKey<Item> tag(String name) {
            return ItemTags.create(new ResourceLocation("csfoundation", name));
        }
    }
}

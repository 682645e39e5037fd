// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;

public class Tags {
    private static ResourceLocation c(String path) { return ResourceLocation.fromNamespaceAndPath("c", path); }
    public static class Blocks {
        public static final TagKey<Block> BUDS = tag("buds"), CLUSTERS = tag("clusters");
        public static final TagKey<Block> NEEDS_NETHERITE_TOOL = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("neoforge", "needs_netherite_tool"));
        private static TagKey<Block> tag(String name) { return TagKey.create(Registries.BLOCK, c(name)); }
    }
    public static class Items {
        public static final TagKey<Item> BUDS = tag("buds"), CLUSTERS = tag("clusters"), DUSTS = tag("dusts"), DUSTS_REDSTONE = tag("dusts/redstone"),
            FERTILIZERS = tag("fertilizers"), GEMS = tag("gems"), GLASS_BLOCKS = tag("glass_blocks"), GLASS_BLOCKS_COLORLESS = tag("glass_blocks/colorless"),
            GLASS_PANES_COLORLESS = tag("glass_panes/colorless"), INGOTS = tag("ingots"), NUGGETS = tag("nuggets"), ORES = tag("ores"),
            RAW_MATERIALS = tag("raw_materials"), RODS = tag("rods"), STORAGE_BLOCKS = tag("storage_blocks"), TOOLS_SHEAR = tag("tools/shear");
        private static TagKey<Item> tag(String name) { return TagKey.create(Registries.ITEM, c(name)); }
    }
    public static class Biomes {
        public static final TagKey<Biome> IS_AQUATIC = tag("is_aquatic"), IS_BEACH = tag("is_beach"), IS_DESERT = tag("is_desert"),
            IS_DRY_OVERWORLD = tag("is_dry/overworld"), IS_JUNGLE = tag("is_jungle");
        private static TagKey<Biome> tag(String name) { return TagKey.create(Registries.BIOME, c(name)); }
    }
}

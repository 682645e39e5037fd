/*
 * Assigns custom metal blocks to the vanilla block tags that set which tool mines them efficiently
 * and the minimum tool tier. Each metal method writes one list to the pickaxe tag and mostly the
 * same list to a tier tag. Brass, zinc and tin use the stone tier, while lead, silver and uranium
 * use the iron tier. The lists are repeated by hand, so a block added to the pickaxe list must be
 * added to the tier list separately.
 */
package net.soldanor.csfoundation.datagen.tags;

import net.soldanor.csfoundation.datagen.LibBlockTagGenerator;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.minecraft.tags.BlockTags;

/**
 * Tool requirement and mining tags for custom metal blocks.
 */
public final class LibMetalBlockTags {
    /**
     * Private constructor, so the class is used only through its static generate method.
     */
    private LibMetalBlockTags() {}

    /**
     * Calls each metal's method in turn. They all add to the same shared vanilla tags, so entries
     * accumulate on one builder per tag.
     */
    public static void generate(LibBlockTagGenerator provider) {
        brass(provider);
        lead(provider);
        silver(provider);
        zinc(provider);
        uranium(provider);
        tin(provider);
    }

    /**
     * Brass contributes just its storage block, at stone tier.
     */
    private static void brass(LibBlockTagGenerator provider) {
        provider.tag(BlockTags.MINEABLE_WITH_PICKAXE).add(
            LibBlocks.BRASS_BLOCK.get()
        );
        provider.tag(BlockTags.NEEDS_STONE_TOOL).add(
            LibBlocks.BRASS_BLOCK.get()
        );
    }

    private static void lead(LibBlockTagGenerator provider) {
        provider.tag(BlockTags.MINEABLE_WITH_PICKAXE).add(
            LibBlocks.DEEPSLATE_LEAD_ORE.get(),
            LibBlocks.LEAD_ORE.get(),
            LibBlocks.LEAD_BLOCK.get(),
            LibBlocks.RAW_LEAD_BLOCK.get(),
            LibBlocks.LEAD_GLASS.get(),
            LibBlocks.LEAD_LEVER.get()
        );
        // The lead lever is in the pickaxe list above but left out of this list, so no tier
        // requirement is set for it here.
        provider.tag(BlockTags.NEEDS_IRON_TOOL).add(
            LibBlocks.DEEPSLATE_LEAD_ORE.get(),
            LibBlocks.LEAD_ORE.get(),
            LibBlocks.LEAD_BLOCK.get(),
            LibBlocks.RAW_LEAD_BLOCK.get(),
            LibBlocks.LEAD_GLASS.get()
        );
    }

    private static void silver(LibBlockTagGenerator provider) {
        provider.tag(BlockTags.MINEABLE_WITH_PICKAXE).add(
            LibBlocks.DEEPSLATE_SILVER_ORE.get(),
            LibBlocks.SILVER_ORE.get(),
            LibBlocks.SILVER_BLOCK.get(),
            LibBlocks.RAW_SILVER_BLOCK.get()
        );
        provider.tag(BlockTags.NEEDS_IRON_TOOL).add(
            LibBlocks.DEEPSLATE_SILVER_ORE.get(),
            LibBlocks.SILVER_ORE.get(),
            LibBlocks.SILVER_BLOCK.get(),
            LibBlocks.RAW_SILVER_BLOCK.get()
        );
    }

    private static void zinc(LibBlockTagGenerator provider) {
        provider.tag(BlockTags.MINEABLE_WITH_PICKAXE).add(
            LibBlocks.DEEPSLATE_ZINC_ORE.get(),
            LibBlocks.ZINC_ORE.get(),
            LibBlocks.ZINC_BLOCK.get(),
            LibBlocks.RAW_ZINC_BLOCK.get()
        );
        provider.tag(BlockTags.NEEDS_STONE_TOOL).add(
            LibBlocks.DEEPSLATE_ZINC_ORE.get(),
            LibBlocks.ZINC_ORE.get(),
            LibBlocks.ZINC_BLOCK.get(),
            LibBlocks.RAW_ZINC_BLOCK.get()
        );
    }

    /**
     * Uranium lists its crystal block, cluster and three bud sizes alongside the ores and blocks,
     * all of them at iron tier.
     */
    private static void uranium(LibBlockTagGenerator provider) {
        provider.tag(BlockTags.MINEABLE_WITH_PICKAXE).add(
            LibBlocks.URANIUM_ORE.get(),
            LibBlocks.DEEPSLATE_URANIUM_ORE.get(),
            LibBlocks.URANIUM_BLOCK.get(),
            LibBlocks.RAW_URANIUM_BLOCK.get(),
            LibBlocks.URANIUM_CRYSTAL_BLOCK.get(),
            LibBlocks.URANIUM_CLUSTER.get(),
            LibBlocks.LARGE_URANIUM_BUD.get(),
            LibBlocks.MEDIUM_URANIUM_BUD.get(),
            LibBlocks.SMALL_URANIUM_BUD.get()
        );
        provider.tag(BlockTags.NEEDS_IRON_TOOL).add(
            LibBlocks.URANIUM_ORE.get(),
            LibBlocks.DEEPSLATE_URANIUM_ORE.get(),
            LibBlocks.URANIUM_BLOCK.get(),
            LibBlocks.RAW_URANIUM_BLOCK.get(),
            LibBlocks.URANIUM_CRYSTAL_BLOCK.get(),
            LibBlocks.URANIUM_CLUSTER.get(),
            LibBlocks.LARGE_URANIUM_BUD.get(),
            LibBlocks.MEDIUM_URANIUM_BUD.get(),
            LibBlocks.SMALL_URANIUM_BUD.get()
        );
        // Only the crystal block joins the crystal sound tag, not the cluster or the buds.
        provider.tag(BlockTags.CRYSTAL_SOUND_BLOCKS).add(
            LibBlocks.URANIUM_CRYSTAL_BLOCK.get()
        );
    }

    private static void tin(LibBlockTagGenerator provider) {
        provider.tag(BlockTags.MINEABLE_WITH_PICKAXE).add(
            LibBlocks.TIN_ORE.get(),
            LibBlocks.DEEPSLATE_TIN_ORE.get(),
            LibBlocks.TIN_BLOCK.get(),
            LibBlocks.RAW_TIN_BLOCK.get()
        );
        // Same blocks as the pickaxe list above, at stone tier. Order within a list does not
        // change which blocks belong to the tag.
        provider.tag(BlockTags.NEEDS_STONE_TOOL).add(
            LibBlocks.TIN_ORE.get(),
            LibBlocks.DEEPSLATE_TIN_ORE.get(),
            LibBlocks.TIN_BLOCK.get(),
            LibBlocks.RAW_TIN_BLOCK.get()
        );
    }
}

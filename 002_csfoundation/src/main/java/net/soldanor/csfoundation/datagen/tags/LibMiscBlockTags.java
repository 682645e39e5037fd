/*
 * Fills the remaining block tags. These are a custom mushroom group, several tool and tier tags
 * obtained with no entries, uranium cluster and bud groupings, crop tags for two plants, and a
 * list of vanilla blocks placed in the library's NOT_REPLACEABLE tag.
 */
package net.soldanor.csfoundation.datagen.tags;

import net.soldanor.csfoundation.datagen.LibBlockTagGenerator;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.soldanor.csfoundation.registry.LibTags;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.Tags;

/**
 * Miscellaneous block tags for custom blocks and features.
 */
public final class LibMiscBlockTags {
    private LibMiscBlockTags() {}

    /**
     * The annotation silences deprecation warnings for every reference inside this method.
     */
    @SuppressWarnings("deprecation")
    public static void generate(LibBlockTagGenerator provider) {
        // Mixes the vanilla mushrooms and fungi with the two acid mushroom blocks.
        provider.tag(LibTags.Blocks.MUSHROOMS).add(
            Blocks.RED_MUSHROOM,
            Blocks.BROWN_MUSHROOM,
            Blocks.WARPED_FUNGUS,
            Blocks.CRIMSON_FUNGUS,
            LibBlocks.ACID_MUSHROOM.get(),
            LibBlocks.WILD_ACID_MUSHROOM.get()
        );

        // These calls only obtain builders and add nothing, so within this method the five tags
        // get no members. The platinum tier tag comes from LibTags.
        provider.tag(BlockTags.MINEABLE_WITH_AXE);
        provider.tag(BlockTags.MINEABLE_WITH_HOE);
        provider.tag(BlockTags.NEEDS_DIAMOND_TOOL);
        provider.tag(Tags.Blocks.NEEDS_NETHERITE_TOOL);
        provider.tag(LibTags.Blocks.NEEDS_PLATINUM_TOOL);

        // The wither-immune tag is also touched without entries, while limestone is the one block
        // added to the geode-invalid tag.
        provider.tag(BlockTags.WITHER_IMMUNE);
        provider.tag(BlockTags.GEODE_INVALID_BLOCKS).add(LibBlocks.LIMESTONE.get());

        // LibMetalBlockTags gives the cluster and buds their pickaxe and iron-tier tags; here they
        // get the common grouping tags.
        provider.tag(Tags.Blocks.CLUSTERS).add(LibBlocks.URANIUM_CLUSTER.get());
        provider.tag(Tags.Blocks.BUDS).add(
            LibBlocks.SMALL_URANIUM_BUD.get(),
            LibBlocks.MEDIUM_URANIUM_BUD.get(),
            LibBlocks.LARGE_URANIUM_BUD.get()
        );
        // Only the smallest bud is added as an inside-step sound block.
        provider.tag(BlockTags.INSIDE_STEP_SOUND_BLOCKS).add(
            LibBlocks.SMALL_URANIUM_BUD.get()
        );

        cropTags(provider, LibBlocks.COTTON_CROP.get());
        // The acid mushroom gets the crop tags as well as the mushroom tag above.
        cropTags(provider, LibBlocks.ACID_MUSHROOM.get());

        // The entries fall into four groups: unbreakable base blocks, portal and gateway blocks,
        // command, piston and structure technical blocks, and invisible technical blocks.
        provider.tag(LibTags.Blocks.NOT_REPLACEABLE).add(
            Blocks.BEDROCK,
            Blocks.REINFORCED_DEEPSLATE,

            Blocks.END_PORTAL_FRAME,
            Blocks.END_PORTAL,
            Blocks.END_GATEWAY,
            Blocks.NETHER_PORTAL,

            Blocks.COMMAND_BLOCK,
            Blocks.CHAIN_COMMAND_BLOCK,
            Blocks.REPEATING_COMMAND_BLOCK,
            Blocks.MOVING_PISTON,
            Blocks.JIGSAW,
            Blocks.STRUCTURE_BLOCK,

            Blocks.STRUCTURE_VOID,
            Blocks.VOID_AIR,
            Blocks.BARRIER,
            Blocks.LIGHT
        );
    }

    /**
     * Adds one block to four vanilla crop-related tags, so each crop needs a single call to this
     * helper.
     */
    private static void cropTags(LibBlockTagGenerator provider, Block cropBlock) {
        provider.tag(BlockTags.SWORD_EFFICIENT).add(cropBlock);
        provider.tag(BlockTags.BEE_GROWABLES).add(cropBlock);
        provider.tag(BlockTags.MAINTAINS_FARMLAND).add(cropBlock);
        provider.tag(BlockTags.CROPS).add(cropBlock);
    }
}

/*
 * Places a platinum tool tier above netherite. Blocks tagged as needing platinum become incorrect
 * for all six vanilla tiers. The platinum tier's own incorrect set is netherite's set minus those
 * blocks.
 */
package net.soldanor.csfoundation.datagen.tags;

import net.soldanor.csfoundation.datagen.LibBlockTagGenerator;
import net.soldanor.csfoundation.registry.LibTags;
import net.minecraft.tags.BlockTags;
import net.neoforged.neoforge.common.Tags;

public final class LibToolTierBlockTags {
    private LibToolTierBlockTags() {}

    public static void generate(LibBlockTagGenerator provider) {
        // Diamond fails on both the netherite-tier and platinum-tier blocks.
        provider.tag(BlockTags.INCORRECT_FOR_DIAMOND_TOOL)
                .addTag(LibTags.Blocks.NEEDS_PLATINUM_TOOL)
                .addTag(Tags.Blocks.NEEDS_NETHERITE_TOOL);
        provider.tag(BlockTags.INCORRECT_FOR_NETHERITE_TOOL)
                .addTag(LibTags.Blocks.NEEDS_PLATINUM_TOOL);
        // Starts from netherite's incorrect set, which holds the platinum tag; the removal lets
        // platinum tools mine their own tier.
        provider.tag(LibTags.Blocks.INCORRECT_FOR_PLATINUM_TOOL)
                .remove(LibTags.Blocks.NEEDS_PLATINUM_TOOL)
                .addTag(BlockTags.INCORRECT_FOR_NETHERITE_TOOL);
        // The four lower tiers get both tags as well.
        provider.tag(BlockTags.INCORRECT_FOR_WOODEN_TOOL)
                .addTag(Tags.Blocks.NEEDS_NETHERITE_TOOL)
                .addTag(LibTags.Blocks.NEEDS_PLATINUM_TOOL);
        provider.tag(BlockTags.INCORRECT_FOR_STONE_TOOL)
                .addTag(Tags.Blocks.NEEDS_NETHERITE_TOOL)
                .addTag(LibTags.Blocks.NEEDS_PLATINUM_TOOL);
        provider.tag(BlockTags.INCORRECT_FOR_IRON_TOOL)
                .addTag(Tags.Blocks.NEEDS_NETHERITE_TOOL)
                .addTag(LibTags.Blocks.NEEDS_PLATINUM_TOOL);
        provider.tag(BlockTags.INCORRECT_FOR_GOLD_TOOL)
                .addTag(Tags.Blocks.NEEDS_NETHERITE_TOOL)
                .addTag(LibTags.Blocks.NEEDS_PLATINUM_TOOL);
    }
}

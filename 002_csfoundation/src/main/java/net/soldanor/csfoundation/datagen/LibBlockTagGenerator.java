/*
 * Produces the mod's block tag files by passing itself to seven helper classes, each of which
 * fills its own group of tags through the public tag method. addTags runs the helpers one after
 * another. The vanilla tags provider keeps one builder per tag key, so helpers that touch the same
 * tag add to its entries instead of replacing them.
 */
package net.soldanor.csfoundation.datagen;

import java.util.concurrent.CompletableFuture;

import net.soldanor.csfoundation.datagen.tags.LibAluminiumBlockTags;
import net.soldanor.csfoundation.datagen.tags.LibGemBlockTags;
import net.soldanor.csfoundation.datagen.tags.LibMetalBlockTags;
import net.soldanor.csfoundation.datagen.tags.LibMiscBlockTags;
import net.soldanor.csfoundation.datagen.tags.LibSteelBlockTags;
import net.soldanor.csfoundation.datagen.tags.LibStoneBlockTags;
import net.soldanor.csfoundation.datagen.tags.LibToolTierBlockTags;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.IntrinsicHolderTagsProvider;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class LibBlockTagGenerator extends BlockTagsProvider {
    public LibBlockTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "csfoundation", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider pProvider) {
        // Because builders merge per key, the order of these calls affects only the order in which
        // entries are listed inside a shared tag.
        LibMiscBlockTags.generate(this);
        LibToolTierBlockTags.generate(this);
        LibSteelBlockTags.generate(this);
        LibAluminiumBlockTags.generate(this);
        LibMetalBlockTags.generate(this);
        LibGemBlockTags.generate(this);
        LibStoneBlockTags.generate(this);
    }

    // Widened to public so the tag helper classes can add entries
    @Override
    public IntrinsicHolderTagsProvider.IntrinsicTagAppender<Block> tag(TagKey<Block> pTag) {
        // Repeated calls with the same key return the same appender, which is why entries from
        // different helpers accumulate.
        return super.tag(pTag);
    }
}

/*
 * Builds the item tag files for the csfoundation namespace by handing itself to three static tag
 * groups in turn. Block tags arrive as a future in the constructor so item tags can be built
 * against them. tag is re-declared public so those groups, which live in another package, can add
 * entries.
 */
package net.soldanor.csfoundation.datagen;

import java.util.concurrent.CompletableFuture;

import net.soldanor.csfoundation.datagen.tags.LibMaterialItemTags;
import net.soldanor.csfoundation.datagen.tags.LibMiscItemTags;
import net.soldanor.csfoundation.datagen.tags.LibVanillaItemTags;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.IntrinsicHolderTagsProvider;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class LibItemTagGenerator extends ItemTagsProvider {
    public LibItemTagGenerator(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pLookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> pBlockTags, @Nullable ExistingFileHelper existingFileHelper) {
        super(pOutput, pLookupProvider, pBlockTags, "csfoundation", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider pProvider) {
        // All three groups write into this one provider, so two groups adding to the same tag key
        // get the same appender and their entries end up in one tag file.
        LibVanillaItemTags.generate(this);
        LibMiscItemTags.generate(this);
        LibMaterialItemTags.generate(this);
    }

    /**
     * Overriding tag as public while passing the call straight to super changes only its access,
     * which lets the generate methods in the tags package reach it without being subclasses.
     */
    @Override
    public IntrinsicHolderTagsProvider.IntrinsicTagAppender<Item> tag(TagKey<Item> pTag) {
        return super.tag(pTag);
    }
}

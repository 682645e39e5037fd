/*
 * Registers the brass, zinc and tin recipe families, with one materialFamily builder per metal on
 * the shared provider, each ending in build with the same output. Each chain chooses which forms
 * its family has. Brass gets a rod and uses an amalgam item as its raw form, but has no ore tag or
 * raw storage block. Zinc and tin get an ore tag, a raw storage block and raw-block smelting. All
 * three pass identical smelting config arguments.
 */
package net.soldanor.csfoundation.datagen.recipe;

import net.soldanor.csfoundation.api.datagen.recipe.IRecipeGroup;
import net.soldanor.csfoundation.datagen.LibRecipeProvider;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.soldanor.csfoundation.registry.LibItems;
import net.soldanor.csfoundation.registry.LibTags;
import net.minecraft.data.recipes.RecipeOutput;

public final class LibSimpleMaterialRecipes implements IRecipeGroup {

    /**
     * Private, so the class is never instantiated; its entry point is the static generate method.
     */
    private LibSimpleMaterialRecipes() {}

    /**
     * Every chain ends in build(out, p), which receives the same provider and output that are
     * passed in here.
     */
    public static void generate(LibRecipeProvider p, RecipeOutput out) {
        // Brass (raw_material, smeltable)
        p.materialFamily(out, "brass", LibTags.Items.INGOTS_BRASS, LibItems.BRASS_INGOT.get())
         .withRaw(LibTags.Items.RAW_MATERIALS_BRASS, LibItems.COPPER_ZINC_AMALGAM.get())
         .withNugget(LibTags.Items.NUGGETS_BRASS, LibItems.BRASS_NUGGET.get())
         .withRod(LibTags.Items.RODS_BRASS, LibItems.BRASS_ROD.get())
         .withStorageBlock(LibTags.Items.STORAGE_BLOCKS_BRASS, LibBlocks.BRASS_BLOCK.get())
         .withSmeltingConfig(0.7f, 200, true, true, false, false)
         .build(out, p);

        // Zinc (ore, raw, smeltable)
        p.materialFamily(out, "zinc", LibTags.Items.INGOTS_ZINC, LibItems.ZINC_INGOT.get())
         .withOreTag(LibTags.Items.ORES_ZINC)
         .withRaw(LibTags.Items.RAW_MATERIALS_ZINC, LibItems.RAW_ZINC.get())
         .withNugget(LibTags.Items.NUGGETS_ZINC, LibItems.ZINC_NUGGET.get())
         .withStorageBlock(LibTags.Items.STORAGE_BLOCKS_ZINC, LibBlocks.ZINC_BLOCK.get())
         .withRawStorageBlock(LibTags.Items.STORAGE_BLOCKS_RAW_ZINC, LibBlocks.RAW_ZINC_BLOCK.get())
         .withRawStorageBlockSmelting()
         .withSmeltingConfig(0.7f, 200, true, true, false, false)
         .build(out, p);

        // Tin (ore, raw, smeltable)
        p.materialFamily(out, "tin", LibTags.Items.INGOTS_TIN, LibItems.TIN_INGOT.get())
         .withOreTag(LibTags.Items.ORES_TIN)
         .withRaw(LibTags.Items.RAW_MATERIALS_TIN, LibItems.RAW_TIN.get())
         .withNugget(LibTags.Items.NUGGETS_TIN, LibItems.TIN_NUGGET.get())
         .withStorageBlock(LibTags.Items.STORAGE_BLOCKS_TIN, LibBlocks.TIN_BLOCK.get())
         .withRawStorageBlock(LibTags.Items.STORAGE_BLOCKS_RAW_TIN, LibBlocks.RAW_TIN_BLOCK.get())
         .withRawStorageBlockSmelting()
         .withSmeltingConfig(0.7f, 200, true, true, false, false)
         .build(out, p);
    }
}

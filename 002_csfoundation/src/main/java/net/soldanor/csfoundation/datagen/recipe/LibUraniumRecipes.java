/*
 * Generates the uranium recipes. A material family chain covers the ingot, ore, raw form, nugget,
 * storage block and raw storage block. It is followed by a two-way conversion between uranium
 * crystals and the crystal block, with each direction saved under its own explicit id from p.id.
 */
package net.soldanor.csfoundation.datagen.recipe;

import net.soldanor.csfoundation.api.datagen.recipe.IRecipeGroup;
import net.soldanor.csfoundation.datagen.LibRecipeProvider;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.soldanor.csfoundation.registry.LibItems;
import net.soldanor.csfoundation.registry.LibTags;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;

/**
 * Uranium ore, raw, and uranium crystal block.
 */
public final class LibUraniumRecipes implements IRecipeGroup {

    private LibUraniumRecipes() {}

    /**
     * This family chain matches the zinc and tin chains, including raw-block smelting and the same
     * smelting config arguments.
     */
    public static void generate(LibRecipeProvider p, RecipeOutput out) {
        // Uranium (ore, raw, smeltable)
        p.materialFamily(out, "uranium", LibTags.Items.INGOTS_URANIUM, LibItems.URANIUM_INGOT.get())
         .withOreTag(LibTags.Items.ORES_URANIUM)
         .withRaw(LibTags.Items.RAW_MATERIALS_URANIUM, LibItems.RAW_URANIUM.get())
         .withNugget(LibTags.Items.NUGGETS_URANIUM, LibItems.URANIUM_NUGGET.get())
         .withStorageBlock(LibTags.Items.STORAGE_BLOCKS_URANIUM, LibBlocks.URANIUM_BLOCK.get())
         .withRawStorageBlock(LibTags.Items.STORAGE_BLOCKS_RAW_URANIUM, LibBlocks.RAW_URANIUM_BLOCK.get())
         .withRawStorageBlockSmelting()
         .withSmeltingConfig(0.7f, 200, true, true, false, false)
         .build(out, p);

        // Uranium crystal: block_from_uranium_crystal + uranium_from_uranium_crystal_block
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, LibBlocks.URANIUM_CRYSTAL_BLOCK.get(), 1)
            .pattern("##")
            .pattern("##")
            .define('#', LibTags.Items.GEMS_URANIUM)
            .unlockedBy("has_uranium_crystal", p.hasTag(LibTags.Items.GEMS_URANIUM))
            .save(out, p.id("uranium_crystal_block_from_uranium_crystal"));
        // Reverses the 2x2 block recipe above. Four items from the gem tag make one block, and one
        // block gives back four crystal items, so the round trip keeps the count at four. The
        // block recipe unlocks on any item in the gem tag, while this one unlocks when the player
        // holds the block.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, LibItems.URANIUM_CRYSTAL.get(), 4)
            .requires(LibBlocks.URANIUM_CRYSTAL_BLOCK)
            .unlockedBy("has_uranium_crystal", p.hasItem(LibBlocks.URANIUM_CRYSTAL_BLOCK))
            .save(out, p.id("uranium_from_uranium_crystal_block"));
    }
}

/*
 * Generates silver's recipes: a material family built from silver's tags and items, a simple bulb,
 * and eight copper bulb recipes. The bulb is made from a colorless glass pane above a silver
 * nugget. The copper bulb recipes cover each weathering stage of copper in plain and waxed form.
 * Each takes the bulb, three copper blocks of one stage and a redstone, and gives four copper
 * bulbs of that stage. LibItems.BULB links the parts: the bulb recipe outputs it and
 * copperBulbVariant consumes it.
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.Tags;

public final class LibSilverRecipes implements IRecipeGroup {

    private LibSilverRecipes() {
    }

    public static void generate(LibRecipeProvider provider, RecipeOutput output) {
        // Each with* call pairs a tag with the concrete item or block for the ingot, raw item,
        // nugget, storage block and raw storage block, and the ore only by tag.
        // withRawStorageBlockSmelting switches on raw-block smelting, and withSmeltingConfig
        // supplies 0.7F, 200 and four flags. build receives the output and provider again.
        provider.materialFamily(output, "silver", LibTags.Items.INGOTS_SILVER, LibItems.SILVER_INGOT.get())
                .withOreTag(LibTags.Items.ORES_SILVER)
                .withRaw(LibTags.Items.RAW_MATERIALS_SILVER, LibItems.RAW_SILVER.get())
                .withNugget(LibTags.Items.NUGGETS_SILVER, LibItems.SILVER_NUGGET.get())
                .withStorageBlock(LibTags.Items.STORAGE_BLOCKS_SILVER, LibBlocks.SILVER_BLOCK.get())
                .withRawStorageBlock(LibTags.Items.STORAGE_BLOCKS_RAW_SILVER, LibBlocks.RAW_SILVER_BLOCK.get())
                .withRawStorageBlockSmelting()
                .withSmeltingConfig(0.7F, 200, true, true, false, false)
                .build(output, provider);

        // No count is given, so one bulb results. The one-wide, two-tall pattern fits any column,
        // including the 2x2 inventory grid. The ingredient accepts any item in the silver nugget
        // tag, but the unlock checks only the mod's silver nugget item. save(output) without an id
        // lets the builder derive the id from the result item.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, LibItems.BULB.get())
                .define('X', Ingredient.of(Tags.Items.GLASS_PANES_COLORLESS))
                .define('$', Ingredient.of(LibTags.Items.NUGGETS_SILVER))
                .pattern("X")
                .pattern("$")
                .unlockedBy("has_silver_nugget", provider.hasItem(LibItems.SILVER_NUGGET.get()))
                .save(output);

        // Unwaxed stages from plain copper block to oxidized; each call has a different result
        // item, so the derived recipe ids stay distinct.
        copperBulbVariant(provider, output, Blocks.COPPER_BLOCK, Items.COPPER_BULB, 4);
        copperBulbVariant(provider, output, Blocks.EXPOSED_COPPER, Items.EXPOSED_COPPER_BULB, 4);
        copperBulbVariant(provider, output, Blocks.WEATHERED_COPPER, Items.WEATHERED_COPPER_BULB, 4);
        copperBulbVariant(provider, output, Blocks.OXIDIZED_COPPER, Items.OXIDIZED_COPPER_BULB, 4);

        // The same four stages in waxed form, each waxed block mapped to its waxed bulb.
        copperBulbVariant(provider, output, Blocks.WAXED_COPPER_BLOCK, Items.WAXED_COPPER_BULB, 4);
        copperBulbVariant(provider, output, Blocks.WAXED_EXPOSED_COPPER, Items.WAXED_EXPOSED_COPPER_BULB, 4);
        copperBulbVariant(provider, output, Blocks.WAXED_WEATHERED_COPPER, Items.WAXED_WEATHERED_COPPER_BULB, 4);
        copperBulbVariant(provider, output, Blocks.WAXED_OXIDIZED_COPPER, Items.WAXED_OXIDIZED_COPPER_BULB, 4);
    }

    // Copper bulb crafted from a bulb surrounded by three copper blocks with redstone below
    private static void copperBulbVariant(LibRecipeProvider provider, RecipeOutput output, Block stainedCopper,
            Item stainedBulb, int count) {
        // count is 4 at every call, so one bulb, three copper blocks and one redstone give four
        // bulbs. The id comes from stainedBulb, so each call needs its own bulb item; reusing one
        // would give two recipes with the same id.
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, stainedBulb, count)
                .define('#', LibItems.BULB.get())
                .define('$', stainedCopper)
                .define('%', Items.REDSTONE)
                .pattern(" $ ")
                .pattern("$#$")
                .pattern(" % ")
                .unlockedBy("has_bulb", provider.hasItem(LibItems.BULB.get()))
                .save(output);
    }
}

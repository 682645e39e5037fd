package net.soldanor.csfoundation.datagen.recipe;

import net.soldanor.csfoundation.api.datagen.recipe.IRecipeGroup;
import net.soldanor.csfoundation.datagen.LibRecipeProvider;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.soldanor.csfoundation.registry.LibItems;
import net.soldanor.csfoundation.registry.LibTags;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.common.Tags;

/**
 * Recipes for lead items, lead blocks, lead glass, and the lead lever.
 *
 * <p>Uses the provider's material family to generate the standard material
 * recipes (raw, nugget, rod, ingot, storage and raw storage blocks), then adds
 * shaped recipes for lead glass and the lead lever.
 */
public final class LibLeadRecipes implements IRecipeGroup {

    /**
     * Static-only recipe group; the private constructor keeps it from being instantiated.
     */
    private LibLeadRecipes() {}

    /**
     * Generates all recipes for the Lead material family and its decorative blocks.
     *
     * @param provider the active recipe provider
     * @param output   the recipe output sink
     */
    public static void generate(LibRecipeProvider provider, RecipeOutput output) {
        // Lead is the only family shown that adds a rod. The lever recipe below depends on the
        // RODS_LEAD tag.
        provider.materialFamily(output, "lead",
                        LibTags.Items.INGOTS_LEAD,
                        LibItems.LEAD_INGOT.get())
                .withOreTag(LibTags.Items.ORES_LEAD)
                .withRaw(LibTags.Items.RAW_MATERIALS_LEAD, LibItems.RAW_LEAD.get())
                .withNugget(LibTags.Items.NUGGETS_LEAD, LibItems.LEAD_NUGGET.get())
                .withRod(LibTags.Items.RODS_LEAD, LibItems.LEAD_ROD.get())
                .withStorageBlock(LibTags.Items.STORAGE_BLOCKS_LEAD, LibBlocks.LEAD_BLOCK.get())
                .withRawStorageBlock(LibTags.Items.STORAGE_BLOCKS_RAW_LEAD, LibBlocks.RAW_LEAD_BLOCK.get())
                .withRawStorageBlockSmelting()
                .withSmeltingConfig(0.7f, 200, true, true, false, false)
                .build(output, provider);

        // Eight colourless glass around one lead ingot gives eight lead glass. The ingredients
        // come from tags, so any item in those tags is accepted. No explicit id is given, so the
        // id comes from the result.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, LibBlocks.LEAD_GLASS.get(), 8)
                .define('X', Ingredient.of(Tags.Items.GLASS_BLOCKS_COLORLESS))
                .define('Y', Ingredient.of(LibTags.Items.INGOTS_LEAD))
                .pattern("XXX")
                .pattern("XYX")
                .pattern("XXX")
                .unlockedBy("has_lead_ingot", provider.hasItem(LibItems.LEAD_INGOT.get()))
                .save(output);

        // The lever is a 1x2 pattern, with the rod above the ingot. Its output count defaults to
        // one.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, LibBlocks.LEAD_LEVER.get())
                .define('X', Ingredient.of(LibTags.Items.INGOTS_LEAD))
                .define('Y', Ingredient.of(LibTags.Items.RODS_LEAD))
                .pattern("Y")
                .pattern("X")
                .unlockedBy("has_lead_ingot", provider.hasItem(LibItems.LEAD_INGOT.get()))
                .save(output);
    }
}

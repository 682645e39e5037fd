package net.soldanor.csfoundation.datagen.recipe;

import net.soldanor.csfoundation.api.datagen.recipe.IRecipeGroup;
import net.soldanor.csfoundation.datagen.LibRecipeProvider;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.soldanor.csfoundation.registry.LibItems;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.world.item.Items;

/**
 * Recipes for acid mushrooms, spores, and related acid items.
 *
 * <p>Covers three recipe paths:
 * <ul>
 *   <li>crafting acid bottles from wild acid mushrooms + a glass bottle</li>
 *   <li>extracting mushroom spores from the wild acid mushroom block</li>
 *   <li>smelting an acid bottle into a strong acid bottle</li>
 * </ul>
 */
public final class LibAcidRecipes implements IRecipeGroup {

    /**
     * Static-only recipe group; the private constructor keeps it from being instantiated.
     */
    private LibAcidRecipes() {}

    /**
     * Generates acid mushroom and acid item recipes.
     *
     * @param provider the active recipe provider
     * @param output   the recipe output sink
     */
    public static void generate(LibRecipeProvider provider, RecipeOutput output) {
        // crafting: wild acid mushrooms + glass bottle -> acid bottle
        ShapelessRecipeBuilder.shapeless(RecipeCategory.REDSTONE, LibItems.ACID_BOTTLE.get())
                .requires(LibBlocks.WILD_ACID_MUSHROOM.get(), 3)
                .requires(Items.GLASS_BOTTLE)
                .unlockedBy("has_acid_mushroom", provider.hasItem(LibBlocks.ACID_MUSHROOM.get()))
                .save(output);

        // Spores take a single wild acid mushroom block. No explicit id is given, so the recipe id
        // comes from the result item and must not clash with another spores recipe. Unlock is
        // keyed to the acid mushroom item, not the wild block used as input.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, LibItems.ACID_MUSHROOM_SPORES.get())
                .requires(LibBlocks.WILD_ACID_MUSHROOM.get())
                .unlockedBy("has_acid_mushroom", provider.hasItem(LibBlocks.ACID_MUSHROOM.get()))
                .save(output);

        // smelt acid bottle into strong acid bottle
        provider.buildSmeltingFamily(output,
                LibItems.ACID_BOTTLE.get(),
                LibItems.STRONG_ACID_BOTTLE.get(),
                0.35f, 600, "acid_bottle", true, false, false, true);
    }
}

package net.soldanor.csfoundation.api.datagen.recipe;

import net.minecraft.data.recipes.RecipeOutput;

/**
 * Groups recipes of similar type or source together.
 */
public interface IRecipeGroup {
    /**
     * A static interface method is not overridden. Implementations hide it with their own static
     * generate, and calls through IRecipeGroup reach this empty body.
     */
    static void generate(RecipeOutput consumer) {}
}

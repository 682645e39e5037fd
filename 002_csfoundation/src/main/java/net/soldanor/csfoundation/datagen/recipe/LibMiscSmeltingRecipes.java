/*
 * Produces the flesh-to-cooked-flesh recipes through the provider's buildSmeltingFamily, passing
 * 0.35F and 200 as numeric settings, the name "flesh" and four flags the helper interprets.
 */
package net.soldanor.csfoundation.datagen.recipe;

import net.soldanor.csfoundation.api.datagen.recipe.IRecipeGroup;
import net.soldanor.csfoundation.datagen.LibRecipeProvider;
import net.soldanor.csfoundation.registry.LibItems;
import net.minecraft.data.recipes.RecipeOutput;

public final class LibMiscSmeltingRecipes implements IRecipeGroup {

    private LibMiscSmeltingRecipes() {
    }

    public static void generate(LibRecipeProvider provider, RecipeOutput output) {
        provider.buildSmeltingFamily(output, LibItems.FLESH.get(), LibItems.COOKED_FLESH.get(), 0.35F, 200, "flesh", true, false, true, true);
    }
}

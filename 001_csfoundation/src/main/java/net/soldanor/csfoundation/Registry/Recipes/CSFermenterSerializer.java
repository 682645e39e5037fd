/*
 * Converts FermenterRecipe to and from JSON and a network buffer, using the alloying serializer's
 * layout with two flags, needsYeast and needsBottle, added after the crafting time. m_6178_ writes
 * the buffer fields and m_8005_ reads them in the same order, so any new field must go in the same
 * position in both.
 */
package net.soldanor.csfoundation.Registry.Recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;

public class CSFermenterSerializer implements RecipeSerializer<FermenterRecipe> {
    public static final CSFermenterSerializer INSTANCE = new CSFermenterSerializer();

    @Override
    public FermenterRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
        String group = GsonHelper.m_13851_(json, "group", "");
        JsonArray ingredientsJson = GsonHelper.m_13933_(json, "ingredients");
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        for (int i = 0; i < ingredientsJson.size(); i++) {
            ingredients.add(Ingredient.m_43917_(ingredientsJson.get(i)));
        }
        ItemStack result = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "result"));
        int craftingTime = GsonHelper.m_13824_(json, "craftingTime", 200);
        // Both flags are optional and default to false, just as craftingTime defaults to 200 and
        // group to an empty string.
        boolean needsYeast = GsonHelper.m_13855_(json, "needsYeast", false);
        boolean needsBottle = GsonHelper.m_13855_(json, "needsBottle", false);
        return new FermenterRecipe(recipeId, group, ingredients, result, craftingTime, needsYeast, needsBottle);
    }

    @Override
    public FermenterRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
        String group = buffer.m_130277_();
        int ingredientCount = buffer.m_130242_();
        // Pre-sized with Ingredient.f_43901_ so each index can be set; the loop replaces every
        // entry.
        NonNullList<Ingredient> ingredients = NonNullList.m_122780_(ingredientCount, Ingredient.f_43901_);
        for (int i = 0; i < ingredientCount; i++) {
            ingredients.set(i, Ingredient.m_43940_(buffer));
        }
        ItemStack result = buffer.m_130267_();
        int craftingTime = buffer.m_130242_();
        // Yeast is read before bottle to mirror the write order below. Swapping either side would
        // silently exchange the two flags.
        boolean needsYeast = buffer.readBoolean();
        boolean needsBottle = buffer.readBoolean();
        return new FermenterRecipe(recipeId, group, ingredients, result, craftingTime, needsYeast, needsBottle);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buffer, FermenterRecipe recipe) {
        // The recipe id is never written; m_8005_ receives it from its caller.
        buffer.m_130070_(recipe.m_6076_());
        buffer.m_130130_(recipe.m_7527_().size());
        for (Ingredient ingredient : recipe.m_7527_()) {
            ingredient.m_43923_(buffer);
        }
        buffer.m_130055_(recipe.m_8043_(null));
        buffer.m_130130_(recipe.getCraftingTime());
        buffer.writeBoolean(recipe.needsYeast());
        buffer.writeBoolean(recipe.needsBottle());
    }
}

/*
 * Converts AlloyingFurnaceRecipe to and from JSON and a network buffer. m_6178_ writes group,
 * ingredient count, each ingredient, result and crafting time in that order. m_8005_ must read the
 * same fields in the same order, or every later field comes from the wrong bytes.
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

public class CSAlloyingFurnaceSerializer implements RecipeSerializer<AlloyingFurnaceRecipe> {
    public static final CSAlloyingFurnaceSerializer INSTANCE = new CSAlloyingFurnaceSerializer();

    @Override
    public AlloyingFurnaceRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
        // In the JSON, only group and craftingTime have defaults here: an empty string and 200.
        String group = GsonHelper.m_13851_(json, "group", "");
        JsonArray ingredientsJson = GsonHelper.m_13933_(json, "ingredients");
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        for (int i = 0; i < ingredientsJson.size(); i++) {
            // Ingredients keep their JSON order, which is also the order written to the network.
            ingredients.add(Ingredient.m_43917_(ingredientsJson.get(i)));
        }
        ItemStack result = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "result"));
        int craftingTime = GsonHelper.m_13824_(json, "craftingTime", 200);
        return new AlloyingFurnaceRecipe(recipeId, group, ingredients, result, craftingTime);
    }

    @Override
    public AlloyingFurnaceRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
        String group = buffer.m_130277_();
        int ingredientCount = buffer.m_130242_();
        // The list is pre-filled to its fixed size with Ingredient.f_43901_ so that set(i) works;
        // the loop then overwrites every slot.
        NonNullList<Ingredient> ingredients = NonNullList.m_122780_(ingredientCount, Ingredient.f_43901_);
        for (int i = 0; i < ingredientCount; i++) {
            ingredients.set(i, Ingredient.m_43940_(buffer));
        }
        ItemStack result = buffer.m_130267_();
        int craftingTime = buffer.m_130242_();
        return new AlloyingFurnaceRecipe(recipeId, group, ingredients, result, craftingTime);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buffer, AlloyingFurnaceRecipe recipe) {
        buffer.m_130070_(recipe.m_6076_());
        buffer.m_130130_(recipe.m_7527_().size());
        for (Ingredient ingredient : recipe.m_7527_()) {
            ingredient.m_43923_(buffer);
        }
        // Passing null works because AlloyingFurnaceRecipe.m_8043_ ignores its argument and only
        // copies the stored result.
        buffer.m_130055_(recipe.m_8043_(null));
        buffer.m_130130_(recipe.getCraftingTime());
    }
}

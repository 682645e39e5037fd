// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class SimpleCookingRecipeBuilder implements RecipeBuilder {
    private final RecipeCategory category; private final String type, bookCategory; private final Item result; private final Ingredient ingredient;
    private final float experience; private final int cookingTime;
    private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
    @Nullable private String group;
    private SimpleCookingRecipeBuilder(RecipeCategory category, String type, String bookCategory, ItemLike result, Ingredient ingredient, float experience, int cookingTime) {
        this.category = category; this.type = type; this.bookCategory = bookCategory; this.result = result.asItem(); this.ingredient = ingredient; this.experience = experience; this.cookingTime = cookingTime;
    }
    private static String blockOrMisc(ItemLike result) { return result.asItem() instanceof BlockItem ? "blocks" : "misc"; }
    /**
     * Here smelting files a result under food whenever the recipe category is FOOD, whereas the
     * game picks the cooking book category from the result item itself, giving food when that item
     * is edible whatever the recipe category, else blocks or misc as below.
     */
    public static SimpleCookingRecipeBuilder smelting(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime) { return new SimpleCookingRecipeBuilder(category, "minecraft:smelting", category == RecipeCategory.FOOD ? "food" : blockOrMisc(result), result, ingredient, experience, cookingTime); }
    public static SimpleCookingRecipeBuilder blasting(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime) { return new SimpleCookingRecipeBuilder(category, "minecraft:blasting", blockOrMisc(result), result, ingredient, experience, cookingTime); }
    public static SimpleCookingRecipeBuilder smoking(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime) { return new SimpleCookingRecipeBuilder(category, "minecraft:smoking", "food", result, ingredient, experience, cookingTime); }
    public static SimpleCookingRecipeBuilder campfireCooking(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime) { return new SimpleCookingRecipeBuilder(category, "minecraft:campfire_cooking", "food", result, ingredient, experience, cookingTime); }
    @Override public SimpleCookingRecipeBuilder unlockedBy(String name, Criterion<?> criterion) { criteria.put(name, criterion); return this; }
    @Override public SimpleCookingRecipeBuilder group(@Nullable String groupName) { group = groupName; return this; }
    @Override public Item getResult() { return result; }
    @Override public void save(RecipeOutput out, ResourceLocation id) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type); o.addProperty("category", bookCategory);
        if (group != null && !group.isEmpty()) o.addProperty("group", group);
        o.addProperty("cookingtime", cookingTime); o.addProperty("experience", experience);
        o.add("ingredient", RecipeJson.ingredient(ingredient)); o.add("result", RecipeJson.result(result, 1));
        RecipeJson.save(out, id, o, category, criteria);
    }
}

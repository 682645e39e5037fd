// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class SingleItemRecipeBuilder implements RecipeBuilder {
    private final RecipeCategory category; private final String type; private final Ingredient ingredient; private final Item result; private final int count;
    private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
    @Nullable private String group;
    private SingleItemRecipeBuilder(RecipeCategory category, String type, Ingredient ingredient, ItemLike result, int count) { this.category = category; this.type = type; this.ingredient = ingredient; this.result = result.asItem(); this.count = count; }
    public static SingleItemRecipeBuilder stonecutting(Ingredient ingredient, RecipeCategory category, ItemLike result) { return stonecutting(ingredient, category, result, 1); }
    public static SingleItemRecipeBuilder stonecutting(Ingredient ingredient, RecipeCategory category, ItemLike result, int count) { return new SingleItemRecipeBuilder(category, "minecraft:stonecutting", ingredient, result, count); }
    @Override public SingleItemRecipeBuilder unlockedBy(String name, Criterion<?> criterion) { criteria.put(name, criterion); return this; }
    @Override public SingleItemRecipeBuilder group(@Nullable String groupName) { group = groupName; return this; }
    @Override public Item getResult() { return result; }
    @Override public void save(RecipeOutput out, ResourceLocation id) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        if (group != null && !group.isEmpty()) o.addProperty("group", group);
        o.add("ingredient", RecipeJson.ingredient(ingredient)); o.add("result", RecipeJson.result(result, count));
        RecipeJson.save(out, id, o, category, criteria);
    }
}

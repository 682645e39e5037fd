// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder implements RecipeBuilder {
    private final RecipeCategory category; private final Item result; private final int count;
    private final JsonArray ingredients = new JsonArray();
    private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
    @Nullable private String group;
    public ShapelessRecipeBuilder(RecipeCategory category, ItemLike result, int count) { this.category = category; this.result = result.asItem(); this.count = count; }
    public static ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result) { return shapeless(category, result, 1); }
    public static ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result, int count) { return new ShapelessRecipeBuilder(category, result, count); }
    public ShapelessRecipeBuilder requires(TagKey<Item> tag) { return add(RecipeJson.tag(tag), 1); }
    public ShapelessRecipeBuilder requires(ItemLike item) { return requires(item, 1); }
    public ShapelessRecipeBuilder requires(ItemLike item, int quantity) { return add(RecipeJson.item(item), quantity); }
    public ShapelessRecipeBuilder requires(Ingredient ingredient) { return requires(ingredient, 1); }
    public ShapelessRecipeBuilder requires(Ingredient ingredient, int quantity) { return add(RecipeJson.ingredient(ingredient), quantity); }
    private ShapelessRecipeBuilder add(JsonElement json, int quantity) { for (int i = 0; i < quantity; i++) ingredients.add(json.deepCopy()); return this; }
    @Override public ShapelessRecipeBuilder unlockedBy(String name, Criterion<?> criterion) { criteria.put(name, criterion); return this; }
    @Override public ShapelessRecipeBuilder group(@Nullable String groupName) { group = groupName; return this; }
    @Override public Item getResult() { return result; }
    @Override public void save(RecipeOutput out, ResourceLocation id) {
        // Throws here when there are no ingredients or more than nine, whereas the game's builder
        // saves any count and the limit is checked only when the recipe is parsed.
        if (ingredients.isEmpty() || ingredients.size() > 9) throw new IllegalStateException("Shapeless recipe " + id + " needs 1 to 9 ingredients");
        JsonObject o = new JsonObject();
        o.addProperty("type", "minecraft:crafting_shapeless"); o.addProperty("category", RecipeJson.craftingCategory(category));
        if (group != null && !group.isEmpty()) o.addProperty("group", group);
        o.add("ingredients", ingredients.deepCopy()); o.add("result", RecipeJson.result(result, count));
        RecipeJson.save(out, id, o, category, criteria);
    }
}

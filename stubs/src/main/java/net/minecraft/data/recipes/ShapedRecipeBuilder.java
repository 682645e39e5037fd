// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder implements RecipeBuilder {
    private final RecipeCategory category; private final Item result; private final int count;
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, JsonElement> key = new LinkedHashMap<>();
    private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
    @Nullable private String group; private boolean showNotification = true;
    public ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) { this.category = category; this.result = result.asItem(); this.count = count; }
    public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) { return shaped(category, result, 1); }
    public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result, int count) { return new ShapedRecipeBuilder(category, result, count); }
    public ShapedRecipeBuilder define(Character symbol, TagKey<Item> tag) { return define(symbol, RecipeJson.tag(tag)); }
    public ShapedRecipeBuilder define(Character symbol, ItemLike item) { return define(symbol, RecipeJson.item(item)); }
    public ShapedRecipeBuilder define(Character symbol, Ingredient ingredient) { return define(symbol, RecipeJson.ingredient(ingredient)); }
    private ShapedRecipeBuilder define(Character symbol, JsonElement json) {
        if (key.containsKey(symbol)) throw new IllegalArgumentException("Symbol '" + symbol + "' is already defined!");
        if (symbol == ' ') throw new IllegalArgumentException("Symbol ' ' (whitespace) is reserved and cannot be defined");
        key.put(symbol, json); return this;
    }
    public ShapedRecipeBuilder pattern(String pattern) {
        if (!rows.isEmpty() && pattern.length() != rows.get(0).length()) throw new IllegalArgumentException("Pattern must be the same width on every line!");
        rows.add(pattern); return this;
    }
    @Override public ShapedRecipeBuilder unlockedBy(String name, Criterion<?> criterion) { criteria.put(name, criterion); return this; }
    @Override public ShapedRecipeBuilder group(@Nullable String groupName) { group = groupName; return this; }
    public ShapedRecipeBuilder showNotification(boolean show) { showNotification = show; return this; }
    @Override public Item getResult() { return result; }
    @Override public void save(RecipeOutput out, ResourceLocation id) {
        if (rows.isEmpty()) throw new IllegalStateException("No pattern is defined for shaped recipe " + id + "!");
        Set<Character> unused = new HashSet<>(key.keySet());
        for (String row : rows) for (char c : row.toCharArray()) {
            if (c != ' ' && !key.containsKey(c)) throw new IllegalStateException("Pattern in recipe " + id + " uses undefined symbol '" + c + "'");
            unused.remove(c);
        }
        if (!unused.isEmpty()) throw new IllegalStateException("Ingredients are defined but not used in pattern for recipe " + id);
        JsonObject o = new JsonObject(), k = new JsonObject(); JsonArray p = new JsonArray();
        o.addProperty("type", "minecraft:crafting_shaped"); o.addProperty("category", RecipeJson.craftingCategory(category));
        if (group != null && !group.isEmpty()) o.addProperty("group", group);
        key.forEach((c, j) -> k.add(String.valueOf(c), j)); o.add("key", k);
        rows.forEach(p::add); o.add("pattern", p);
        // show_notification is written even when true, while the real recipe codec leaves the
        // field out at its default of true, so the output differs in that field.
        o.add("result", RecipeJson.result(result, count)); o.addProperty("show_notification", showNotification);
        RecipeJson.save(out, id, o, category, criteria);
    }
}

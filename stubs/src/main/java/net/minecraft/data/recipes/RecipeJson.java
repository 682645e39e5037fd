// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

final class RecipeJson {
    private RecipeJson() {}
    static String id(ItemLike item) { return BuiltInRegistries.ITEM.getKey(item.asItem()).toString(); }
    static JsonObject item(ItemLike item) { JsonObject o = new JsonObject(); o.addProperty("item", id(item)); return o; }
    static JsonObject tag(TagKey<Item> tag) { JsonObject o = new JsonObject(); o.addProperty("tag", tag.location().toString()); return o; }
    static JsonElement ingredient(Ingredient ingredient) {
        JsonArray a = new JsonArray();
        for (Ingredient.Value v : ingredient.getValues()) {
            if (v instanceof Ingredient.TagValue t) a.add(tag(t.tag()));
            else for (ItemStack s : v.getItems()) a.add(item(s.getItem()));
        }
        if (a.isEmpty()) throw new IllegalArgumentException("Recipe ingredient is empty");
        return a.size() == 1 ? a.get(0) : a;
    }
    static JsonObject result(Item item, int count) { JsonObject o = new JsonObject(); o.addProperty("count", count); o.addProperty("id", id(item)); return o; }
    static String craftingCategory(RecipeCategory c) {
        return switch (c) { case BUILDING_BLOCKS -> "building"; case TOOLS, COMBAT -> "equipment"; case REDSTONE -> "redstone"; default -> "misc"; };
    }
    static void save(RecipeOutput out, ResourceLocation id, JsonObject recipe, RecipeCategory category, Map<String, Criterion<?>> criteria) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        JsonObject adv = new JsonObject(), crit = new JsonObject(), unlocked = new JsonObject(), cond = new JsonObject(), rewards = new JsonObject();
        adv.addProperty("parent", "minecraft:recipes/root");
        unlocked.addProperty("trigger", "minecraft:recipe_unlocked"); cond.addProperty("recipe", id.toString()); unlocked.add("conditions", cond);
        crit.add("has_the_recipe", unlocked);
        JsonArray any = new JsonArray(); any.add("has_the_recipe");
        criteria.forEach((name, c) -> { crit.add(name, c.toJson()); any.add(name); });
        adv.add("criteria", crit);
        JsonArray req = new JsonArray(); req.add(any); adv.add("requirements", req);
        JsonArray recipes = new JsonArray(); recipes.add(id.toString()); rewards.add("recipes", recipes); adv.add("rewards", rewards);
        out.accept(id, recipe, ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "recipes/" + category.getFolderName() + "/" + id.getPath()), adv);
    }
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.data.recipes;

import javax.annotation.Nullable;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public interface RecipeBuilder {
    RecipeBuilder unlockedBy(String name, Criterion<?> criterion);
    RecipeBuilder group(@Nullable String groupName);
    Item getResult();
    void save(RecipeOutput recipeOutput, ResourceLocation id);
    default void save(RecipeOutput recipeOutput) { save(recipeOutput, getDefaultRecipeId(getResult())); }
    default void save(RecipeOutput recipeOutput, String id) {
        ResourceLocation def = getDefaultRecipeId(getResult()), rl = ResourceLocation.parse(id);
        if (rl.equals(def)) throw new IllegalStateException("Recipe " + id + " should remove its 'save' argument as it is equal to default one");
        save(recipeOutput, rl);
    }
    static ResourceLocation getDefaultRecipeId(ItemLike itemLike) { return BuiltInRegistries.ITEM.getKey(itemLike.asItem()); }
}

// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: only the members this project calls.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public interface RecipeOutput {
    /**
     * This takes recipe and advancement JSON already built, unlike the game, which passes a Recipe
     * object and an AdvancementHolder.
     */
    void accept(ResourceLocation id, JsonObject recipe, @Nullable ResourceLocation advancementId, @Nullable JsonObject advancement);
}

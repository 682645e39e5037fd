// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.item.crafting;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<SmeltingRecipe> SMELTING = register("smelting");

    static <T extends Recipe<?>> RecipeType<T> register(String id) { return Registry.register(BuiltInRegistries.RECIPE_TYPE, ResourceLocation.withDefaultNamespace(id), simpleNamed(id)); }
    static <T extends Recipe<?>> RecipeType<T> simple(ResourceLocation id) { return simpleNamed(id.toString()); }
    private static <T extends Recipe<?>> RecipeType<T> simpleNamed(String name) { return new RecipeType<T>() { @Override public String toString() { return name; } }; }
}

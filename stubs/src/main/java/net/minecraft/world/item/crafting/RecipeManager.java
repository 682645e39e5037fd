// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class RecipeManager {
    private final HolderLookup.Provider registries;
    private final Map<ResourceLocation, RecipeHolder<?>> byName = new LinkedHashMap<>();
    public RecipeManager(HolderLookup.Provider registries) { this.registries = registries; }
    public void replaceRecipes(Iterable<RecipeHolder<?>> recipes) { byName.clear(); for (RecipeHolder<?> r : recipes) { if (byName.put(r.id(), r) != null) throw new IllegalStateException("Duplicate recipe ignored with ID " + r.id()); } }
    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
        List<RecipeHolder<T>> list = new ArrayList<>();
        for (RecipeHolder<?> r : byName.values()) if (r.value().getType() == type) list.add((RecipeHolder<T>) r);
        return list;
    }
    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) { return getRecipeFor(type, input, level, (ResourceLocation) null); }
    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level, @Nullable ResourceLocation lastRecipe) {
        if (input.isEmpty()) return Optional.empty();
        List<RecipeHolder<T>> all = getAllRecipesFor(type);
        if (lastRecipe != null) for (RecipeHolder<T> r : all) if (r.id().equals(lastRecipe) && r.value().matches(input, level)) return Optional.of(r);
        for (RecipeHolder<T> r : all) if (r.value().matches(input, level)) return Optional.of(r);
        return Optional.empty();
    }
    public Optional<? extends RecipeHolder<?>> byKey(ResourceLocation id) { return Optional.ofNullable(byName.get(id)); }
    public Collection<RecipeHolder<?>> getRecipes() { return byName.values(); }
}

// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: only the members this project calls.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    protected final PackOutput.PathProvider recipePathProvider, advancementPathProvider;
    private final CompletableFuture<HolderLookup.Provider> registries;
    public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.recipePathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "recipe");
        this.advancementPathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "advancement");
        this.registries = registries;
    }
    @Override public final CompletableFuture<?> run(CachedOutput output) { return registries.thenCompose(r -> run(output, r)); }
    protected CompletableFuture<?> run(CachedOutput output, HolderLookup.Provider registries) {
        Set<ResourceLocation> seen = new HashSet<>(); List<CompletableFuture<?>> futures = new ArrayList<>();
        // Recipes and advancements arrive here as finished JSON and are saved as given, whereas
        // the real provider receives recipe objects and encodes them with the recipe codec.
        buildRecipes((id, recipe, advId, adv) -> {
            if (!seen.add(id)) throw new IllegalStateException("Duplicate recipe " + id);
            futures.add(DataProvider.saveStable(output, recipe, recipePathProvider.json(id)));
            if (advId != null && adv != null) futures.add(DataProvider.saveStable(output, adv, advancementPathProvider.json(advId)));
        }, registries);
        return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
    }
    protected void buildRecipes(RecipeOutput recipeOutput, HolderLookup.Provider holderLookup) { buildRecipes(recipeOutput); }
    protected void buildRecipes(RecipeOutput recipeOutput) {}
    protected static Criterion<InventoryChangeTrigger.TriggerInstance> has(ItemLike itemLike) { return inventoryTrigger(ItemPredicate.Builder.item().of(itemLike)); }
    protected static Criterion<InventoryChangeTrigger.TriggerInstance> has(TagKey<Item> tag) { return inventoryTrigger(ItemPredicate.Builder.item().of(tag)); }
    protected static Criterion<InventoryChangeTrigger.TriggerInstance> inventoryTrigger(ItemPredicate.Builder... items) { return InventoryChangeTrigger.TriggerInstance.hasItems(items); }
    @Override public String getName() { return "Recipes"; }
}

/*
 * Generates every csfoundation recipe by passing this provider and the shared recipe output to one
 * static generate method per material group. The builder routines live in LibBaseRecipeProvider;
 * this class re-declares them as public so the recipe classes in another package can call them,
 * and fixes the recipe id namespace through id. Control runs from buildRecipes into each generate
 * method, back into the public delegates here, and on into the base routines, which write to the
 * output they are given.
 */
package net.soldanor.csfoundation.datagen;

import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.soldanor.csfoundation.api.datagen.recipe.LibBaseRecipeProvider;
import net.soldanor.csfoundation.api.datagen.recipe.MaterialRecipeBuilder;
import net.soldanor.csfoundation.api.datagen.recipe.StoneFamily;
import net.soldanor.csfoundation.datagen.recipe.LibAcidRecipes;
import net.soldanor.csfoundation.datagen.recipe.LibAluminiumRecipes;
import net.soldanor.csfoundation.datagen.recipe.LibCocoalithRecipes;
import net.soldanor.csfoundation.datagen.recipe.LibGemRecipes;
import net.soldanor.csfoundation.datagen.recipe.LibLeadRecipes;
import net.soldanor.csfoundation.datagen.recipe.LibLimestoneRecipes;
import net.soldanor.csfoundation.datagen.recipe.LibMalachiteRecipes;
import net.soldanor.csfoundation.datagen.recipe.LibMiscSmeltingRecipes;
import net.soldanor.csfoundation.datagen.recipe.LibRadioactiveCrustRecipes;
import net.soldanor.csfoundation.datagen.recipe.LibReinforcedConcreteRecipes;
import net.soldanor.csfoundation.datagen.recipe.LibSaltRecipes;
import net.soldanor.csfoundation.datagen.recipe.LibSilverRecipes;
import net.soldanor.csfoundation.datagen.recipe.LibSimpleMaterialRecipes;
import net.soldanor.csfoundation.datagen.recipe.LibSteelDecorativeRecipes;
import net.soldanor.csfoundation.datagen.recipe.LibSteelFixtureRecipes;
import net.soldanor.csfoundation.datagen.recipe.LibSteelRecipes;
import net.soldanor.csfoundation.datagen.recipe.LibUraniumRecipes;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

/**
 * Recipe builder routines are in {@link LibBaseRecipeProvider}.
 * This class registers all recipes using that base infrastructure.
 */
public class LibRecipeProvider extends LibBaseRecipeProvider {

    /**
     * pRegistries is passed through unchanged, and this class keeps no state of its own, so the
     * recipe classes act only through the methods here and the output handed to them.
     */
    public LibRecipeProvider(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pRegistries) {
        super(pOutput, pRegistries);
    }

    /**
     * Every id made through this method lands in the csfoundation namespace, so id("steel_block")
     * gives csfoundation:steel_block; it is public so the recipe classes can name their recipes
     * through it.
     */
    @Override
    public ResourceLocation id(String pPath) {
        return ResourceLocation.fromNamespaceAndPath("csfoundation", pPath);
    }

    /**
     * Every group writes into the same output under the same namespace, so two groups that picked
     * the same path would produce the same recipe id; the call order only sets which group writes
     * first.
     */
    @Override
    protected void buildRecipes(RecipeOutput pOutput) {
        LibSteelRecipes.generate(this, pOutput);
        LibSteelDecorativeRecipes.generate(this, pOutput);
        LibSteelFixtureRecipes.generate(this, pOutput);
        LibAluminiumRecipes.generate(this, pOutput);
        LibSimpleMaterialRecipes.generate(this, pOutput);

        LibLeadRecipes.generate(this, pOutput);
        LibSilverRecipes.generate(this, pOutput);
        LibUraniumRecipes.generate(this, pOutput);
        LibGemRecipes.generate(this, pOutput);
        LibReinforcedConcreteRecipes.generate(this, pOutput);
        LibCocoalithRecipes.generate(this, pOutput);
        LibSaltRecipes.generate(this, pOutput);
        LibMalachiteRecipes.generate(this, pOutput);
        LibLimestoneRecipes.generate(this, pOutput);
        LibRadioactiveCrustRecipes.generate(this, pOutput);
        LibAcidRecipes.generate(this, pOutput);
        LibMiscSmeltingRecipes.generate(this, pOutput);
    }

    // Public delegates to the base builder routines.

    @Override public void stonecutter(RecipeOutput out, ItemLike ingredient, ItemLike result, int qty, ResourceLocation rid) { super.stonecutter(out, ingredient, result, qty, rid); }
    /**
     * Each delegate forwards its arguments unchanged and differs from the base routine only in
     * access, so changes to recipe behaviour belong in the base class, and any new base routine
     * the recipe classes need has to be exposed here the same way.
     */
    @Override public void buildSmoothStage(RecipeOutput out, Block baseBlock, Block smoothBlock, String smoothId) { super.buildSmoothStage(out, baseBlock, smoothBlock, smoothId); }
    @Override public void buildCraftingRecipes(RecipeOutput out, Block source, Block stairs, Block slab, Block wall, String base) { super.buildCraftingRecipes(out, source, stairs, slab, wall, base); }
    @Override public void buildStoneFamily(RecipeOutput out, StoneFamily family, String familyName) { super.buildStoneFamily(out, family, familyName); }
    @Override public void buildSealedDoorLike(RecipeOutput out, Block sealed, Block unsealed, ItemLike materialInput, String familyName) { super.buildSealedDoorLike(out, sealed, unsealed, materialInput, familyName); }
    /**
     * The dyes come in as map keys, so each dye appears at most once and maps to exactly one
     * result block, while bases is a plain array of source blocks.
     */
    @Override public void buildDyeableBlockSet(RecipeOutput out, Map<ItemLike, Block> dyeToResult, Block[] bases, String baseName) { super.buildDyeableBlockSet(out, dyeToResult, bases, baseName); }
    /**
     * materialFamily is the only delegate that returns a value, handing the MaterialRecipeBuilder
     * back so the caller can keep building on it; ingotFallback is passed alongside ingotTag to
     * the base.
     */
    @Override public MaterialRecipeBuilder materialFamily(RecipeOutput out, String name, TagKey<Item> ingotTag, ItemLike ingotFallback) { return super.materialFamily(out, name, ingotTag, ingotFallback); }
}

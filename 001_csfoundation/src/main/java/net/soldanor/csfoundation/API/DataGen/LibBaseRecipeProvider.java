package net.soldanor.csfoundation.API.DataGen;

import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SingleItemRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

/**
 * Shared datagen helpers.
 *
 * Provides metal set stonecutter families (base/slab/stairs from source and from base)
 * and rusting/cleaning recipes. Subclasses supply the namespace and the block instances.
 */
public abstract class LibBaseRecipeProvider extends RecipeProvider {

    public LibBaseRecipeProvider(PackOutput pOutput) {
        super(pOutput);
    }

    /** Build a resource location with the mod's namespace and the given path. */
    protected abstract ResourceLocation id(String path);

    /** No recipes by default; subclasses add their own. */
    @Override
    protected void m_245200_(Consumer<FinishedRecipe> pWriter) {
    }

    // ── Metal sets ────────────────────────────────────────────────────────────

    /** Stonecutter recipe; skipped when the ingredient or the result is missing. */
    protected void stonecutter(Consumer<FinishedRecipe> pWriter,
                               ItemLike ingredient, ItemLike result, int count,
                               ResourceLocation recipeId) {
        // A null item means the set has no such block; the recipe is skipped without error.
        if (ingredient != null && result != null) {
            // The unlock criterion is holding the ingredient.
            SingleItemRecipeBuilder.m_246944_(Ingredient.m_43929_(ingredient),
                            RecipeCategory.BUILDING_BLOCKS, result, count)
                    .m_126132_("has_ingredient", m_125977_(ingredient))
                    .m_126140_(pWriter, recipeId);
        }
    }

    /**
     * Stonecutter recipes for a full metal set (base, slab and stairs).
     *
     * @param sourceIngredient  Item used as the input
     * @param baseBlock         The base metal block
     * @param slabBlock         The slab (2x baseFromSource from source, 2 from base)
     * @param stairsBlock       The stairs (2x baseFromSource from source, 1 from base)
     * @param recipePrefix      Prefix for recipe IDs (e.g., "lead")
     * @param baseFromSource    How many base blocks the source ingredient produces
     */
    protected void buildMetalSet(Consumer<FinishedRecipe> pWriter,
                                  ItemLike sourceIngredient,
                                  Block baseBlock, Block stairsBlock, Block slabBlock,
                                  String recipePrefix, int baseFromSource) {
        // Recipe ids come from the prefix, so two sets with the same prefix would produce
        // duplicate ids.
        stonecutter(pWriter, sourceIngredient, baseBlock,   baseFromSource,
                id(recipePrefix + "_from_source_sc"));
        // Slabs from source give twice the base count, e.g. baseFromSource 4 gives 8 slabs,
        // matching 2 slabs per base block.
        stonecutter(pWriter, sourceIngredient, slabBlock,   baseFromSource * 2,
                id(recipePrefix + "_slab_from_source_sc"));
        // Stairs from source also give twice the base count, while stairs from a base block give
        // 1; cutting straight from source yields more stairs.
        stonecutter(pWriter, sourceIngredient, stairsBlock, baseFromSource * 2,
                id(recipePrefix + "_stairs_from_source_sc"));

        // Base-to-variant conversions (2 slabs or 1 stairs per base block)
        stonecutter(pWriter, baseBlock, slabBlock,   2, id(recipePrefix + "_slab_from_base_sc"));
        // A null slab or stairs drops only its own recipes; the rest of the set is still written.
        stonecutter(pWriter, baseBlock, stairsBlock, 1, id(recipePrefix + "_stairs_from_base_sc"));
    }

    /**
     * Simplified metal set — only stonecutter from source to a single output block.
     */
    protected void buildSingleMetalSet(Consumer<FinishedRecipe> pWriter,
                                        ItemLike sourceIngredient,
                                        Block outputBlock, String recipePrefix, int count) {
        // Uses the same id suffix as the base recipe in buildMetalSet, so one prefix must not be
        // used for both.
        stonecutter(pWriter, sourceIngredient, outputBlock, count,
                id(recipePrefix + "_from_source_sc"));
    }

    // ── Rusting/Cleaning ──────────────────────────────────────────────────────

    /** Shapeless cleaning recipe: rusted block + sponge → clean block. Skipped if any item is missing. */
    protected void cleaningRecipe(Consumer<FinishedRecipe> pWriter,
                                   ItemLike rustedBlock, ItemLike cleanBlock, ItemLike sponge,
                                   String prefix) {
        // Every item is checked, so a partial set leaves out only the recipes whose items are
        // missing.
        if (rustedBlock != null && cleanBlock != null && sponge != null) {
            // One rusted block becomes one clean block; the sponge is an ingredient and is used up
            // like any other.
            ShapelessRecipeBuilder.m_246517_(RecipeCategory.BUILDING_BLOCKS, cleanBlock, 1)
                    .m_126209_(rustedBlock)
                    .m_126209_(sponge)
                    .m_126132_("has_rusted", m_125977_(rustedBlock))
                    .m_126140_(pWriter, id(prefix + "_from_cleaning"));
        }
    }

    /** Full cleaning set: each rusted variant + sponge → its clean variant. */
    protected void buildCleaningSet(Consumer<FinishedRecipe> pWriter,
                                     ItemLike rustedBase,  ItemLike rustedStairs,  ItemLike rustedSlab,
                                     ItemLike cleanBase,   ItemLike cleanStairs,   ItemLike cleanSlab,
                                     ItemLike sponge, String prefix) {
        // The base recipe uses the bare prefix and the variants add "_stairs" or "_slab", which
        // keeps ids distinct.
        cleaningRecipe(pWriter, rustedBase,   cleanBase,   sponge, prefix);
        cleaningRecipe(pWriter, rustedStairs, cleanStairs, sponge, prefix + "_stairs");
        cleaningRecipe(pWriter, rustedSlab,   cleanSlab,   sponge, prefix + "_slab");
    }

    /** Shapeless rusting recipe: clean block + water → rusted block. Skipped if any item is missing. */
    protected void rustingRecipe(Consumer<FinishedRecipe> pWriter,
                                  ItemLike cleanBlock, ItemLike rustedBlock, ItemLike waterBucket,
                                  String prefix) {
        // The recipe unlocks from holding the clean block, not the water bucket.
        if (cleanBlock != null && rustedBlock != null && waterBucket != null) {
            // The recipe id ends in "_rusting", so it does not clash with the bulk id
            // "_bulk_rusting".
            ShapelessRecipeBuilder.m_246517_(RecipeCategory.BUILDING_BLOCKS, rustedBlock, 1)
                    .m_126209_(cleanBlock)
                    .m_126209_(waterBucket)
                    .m_126132_("has_clean", m_125977_(cleanBlock))
                    .m_126140_(pWriter, id(prefix + "_rusting"));
        }
    }

    /** 8-count shaped bulk rusting: ### / #$# / ### → 8x rusted block. Skipped if any item is missing. */
    protected void bulkRustingRecipe(Consumer<FinishedRecipe> pWriter,
                                      ItemLike cleanBlock, ItemLike rustedBlock, ItemLike waterBucket,
                                      String prefix) {
        // Eight clean blocks around one water bucket give 8 rusted blocks, one per clean block
        // used.
        if (cleanBlock != null && rustedBlock != null && waterBucket != null) {
            ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, rustedBlock, 8)
                    .m_126130_("###")
                    .m_126130_("#$#")
                    .m_126130_("###")
                    .m_126127_('#', cleanBlock)
                    .m_126127_('$', waterBucket)
                    .m_126132_("has_clean", m_125977_(cleanBlock))
                    .m_126140_(pWriter, id(prefix + "_bulk_rusting"));
        }
    }

    /** Full bulk rusting set: all shapes rusted from their clean equivalents. */
    protected void buildRustingSet(Consumer<FinishedRecipe> pWriter,
                                    ItemLike cleanBase,   ItemLike cleanStairs,   ItemLike cleanSlab,
                                    ItemLike rustedBase,  ItemLike rustedStairs,  ItemLike rustedSlab,
                                    ItemLike waterBucket, String prefix) {
        // Only bulk recipes are made here; single rustingRecipe calls have to be added separately.
        bulkRustingRecipe(pWriter, cleanBase,   rustedBase,   waterBucket, prefix);
        bulkRustingRecipe(pWriter, cleanStairs, rustedStairs, waterBucket, prefix + "_stairs");
        bulkRustingRecipe(pWriter, cleanSlab,   rustedSlab,   waterBucket, prefix + "_slab");
    }
}

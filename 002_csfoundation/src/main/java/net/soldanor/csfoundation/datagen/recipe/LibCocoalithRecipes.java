/*
 * Builds one StoneFamily that describes the cocoalith base block and its cobbled, mossy, smooth,
 * brick, cracked, tile and pillar variants. It then hands that family to the provider in a single
 * call, which emits the recipes. The family is built completely before it is passed on, and
 * nothing else is shared.
 */
package net.soldanor.csfoundation.datagen.recipe;

import net.soldanor.csfoundation.api.datagen.recipe.IRecipeGroup;
import net.soldanor.csfoundation.api.datagen.recipe.StoneFamily;
import net.soldanor.csfoundation.datagen.LibRecipeProvider;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.minecraft.data.recipes.RecipeOutput;

/**
 * Recipes for the cocoalith stone family.
 *
 * <p>Describes the family with a {@link StoneFamily} and passes it to the
 * provider to generate its recipes.
 */
public final class LibCocoalithRecipes implements IRecipeGroup {

    /**
     * Not instantiated, because generate is static.
     */
    private LibCocoalithRecipes() {}

    /**
     * Generates all recipes for the Cocoalith stone family.
     *
     * @param provider the active recipe provider
     * @param output   the recipe output sink
     */
    public static void generate(LibRecipeProvider provider, RecipeOutput output) {
        // The base block goes to the constructor and each call fills one variant slot. Unlike the
        // gem families there is no noBaseWall call, and the tile wall is the only wall given.
        // build() comes after every slot is set.
        StoneFamily cocoalithFamily = new StoneFamily.Builder(LibBlocks.COCOALITH.get())
                .baseStairs(LibBlocks.COCOALITH_STAIRS.get())
                .baseSlab(LibBlocks.COCOALITH_SLAB.get())
                .cobbled(LibBlocks.COBBLED_COCOALITH.get())
                .cobbledStairs(LibBlocks.COBBLED_COCOALITH_STAIRS.get())
                .cobbledSlab(LibBlocks.COBBLED_COCOALITH_SLAB.get())
                .mossyCobbled(LibBlocks.MOSSY_COBBLED_COCOALITH.get())
                .mossyCobbledStairs(LibBlocks.MOSSY_COBBLED_COCOALITH_STAIRS.get())
                .mossyCobbledSlab(LibBlocks.MOSSY_COBBLED_COCOALITH_SLAB.get())
                .chiseled(LibBlocks.CHISELED_COCOALITH.get())
                .smooth(LibBlocks.SMOOTH_COCOALITH.get())
                .smoothStairs(LibBlocks.SMOOTH_COCOALITH_STAIRS.get())
                .smoothSlab(LibBlocks.SMOOTH_COCOALITH_SLAB.get())
                .bricks(LibBlocks.COCOALITH_BRICKS.get())
                .brickStairs(LibBlocks.COCOALITH_BRICK_STAIRS.get())
                .brickSlab(LibBlocks.COCOALITH_BRICK_SLAB.get())
                .crackedBricks(LibBlocks.CRACKED_COCOALITH_BRICKS.get())
                .crackedBrickStairs(LibBlocks.CRACKED_COCOALITH_BRICK_STAIRS.get())
                .crackedBrickSlab(LibBlocks.CRACKED_COCOALITH_BRICK_SLAB.get())
                .mossyBricks(LibBlocks.MOSSY_COCOALITH_BRICKS.get())
                .mossyBrickStairs(LibBlocks.MOSSY_COCOALITH_BRICK_STAIRS.get())
                .mossyBrickSlab(LibBlocks.MOSSY_COCOALITH_BRICK_SLAB.get())
                .tile(LibBlocks.COCOALITH_TILES.get())
                .tileStairs(LibBlocks.COCOALITH_TILE_STAIRS.get())
                .tileSlab(LibBlocks.COCOALITH_TILE_SLAB.get())
                .tileWall(LibBlocks.COCOALITH_TILE_WALL.get())
                .pillar(LibBlocks.COCOALITH_PILLAR.get())
                .build();

        // Every cocoalith recipe comes from this single call, so the builder chain above is the
        // only place that decides which variants get recipes.
        provider.buildStoneFamily(output, cocoalithFamily, "cocoalith");
    }
}

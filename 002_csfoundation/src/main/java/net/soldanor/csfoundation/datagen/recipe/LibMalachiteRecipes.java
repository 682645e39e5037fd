/*
 * Assembles the malachite family as a StoneFamily and passes it, with the output and the name
 * "malachite", to the provider's buildStoneFamily. The family holds the malachite block and its
 * stairs, slab and wall, plus a chiseled block. It also holds polished, brick, cracked-brick and
 * tile sets, each with full block, stairs, slab and wall, and a pillar. Nothing is stored between
 * calls.
 */
package net.soldanor.csfoundation.datagen.recipe;

import net.soldanor.csfoundation.api.datagen.recipe.IRecipeGroup;
import net.soldanor.csfoundation.api.datagen.recipe.StoneFamily;
import net.soldanor.csfoundation.datagen.LibRecipeProvider;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.minecraft.data.recipes.RecipeOutput;

/**
 * {@linkplain IRecipeGroup Recipe group} for Malachite material family.
 */
public final class LibMalachiteRecipes implements IRecipeGroup {

    /**
     * Private constructor: the class is only a holder for the static generate.
     */
    private LibMalachiteRecipes() {
    }

    public static void generate(LibRecipeProvider provider, RecipeOutput output) {
        // Every slot the builder offers for this family is filled, apart from the smooth set that
        // the salt group uses.
        var family = new StoneFamily.Builder(LibBlocks.MALACHITE.get())
                .baseStairs(LibBlocks.MALACHITE_STAIRS.get())
                .baseSlab(LibBlocks.MALACHITE_SLAB.get())
                .baseWall(LibBlocks.MALACHITE_WALL.get())

                .chiseled(LibBlocks.CHISELED_MALACHITE.get())

                .polished(LibBlocks.POLISHED_MALACHITE.get())
                .polishedStairs(LibBlocks.POLISHED_MALACHITE_STAIRS.get())
                .polishedSlab(LibBlocks.POLISHED_MALACHITE_SLAB.get())
                .polishedWall(LibBlocks.POLISHED_MALACHITE_WALL.get())

                .bricks(LibBlocks.MALACHITE_BRICKS.get())
                .brickStairs(LibBlocks.MALACHITE_BRICK_STAIRS.get())
                .brickSlab(LibBlocks.MALACHITE_BRICK_SLAB.get())
                .brickWall(LibBlocks.MALACHITE_BRICK_WALL.get())

                .crackedBricks(LibBlocks.CRACKED_MALACHITE_BRICKS.get())
                .crackedBrickStairs(LibBlocks.CRACKED_MALACHITE_BRICK_STAIRS.get())
                .crackedBrickSlab(LibBlocks.CRACKED_MALACHITE_BRICK_SLAB.get())
                .crackedBrickWall(LibBlocks.CRACKED_MALACHITE_BRICK_WALL.get())

                .tile(LibBlocks.MALACHITE_TILES.get())
                .tileStairs(LibBlocks.MALACHITE_TILE_STAIRS.get())
                .tileSlab(LibBlocks.MALACHITE_TILE_SLAB.get())
                .tileWall(LibBlocks.MALACHITE_TILE_WALL.get())

                .pillar(LibBlocks.MALACHITE_PILLAR.get())
                .build();

        // Only the complete family is handed over, together with the name that identifies it to
        // the provider.
        provider.buildStoneFamily(output, family, "malachite");
    }
}

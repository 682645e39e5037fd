/*
 * Describes the limestone family as a StoneFamily and hands it to the provider. The family has the
 * limestone block with its stairs, slab and wall, one chiseled block, and polished, brick,
 * cracked-brick and tile sets that each have a full block plus stairs, slab and wall. It also has
 * a pillar. The finished family goes to buildStoneFamily with the output and the name "limestone";
 * the class keeps no state.
 */
package net.soldanor.csfoundation.datagen.recipe;

import net.soldanor.csfoundation.api.datagen.recipe.IRecipeGroup;
import net.soldanor.csfoundation.api.datagen.recipe.StoneFamily;
import net.soldanor.csfoundation.datagen.LibRecipeProvider;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.minecraft.data.recipes.RecipeOutput;

/**
 * {@linkplain IRecipeGroup Recipe group} for Limestone material family.
 */
public final class LibLimestoneRecipes implements IRecipeGroup {

    /**
     * Private, so the class is never instantiated and callers go through the static generate.
     */
    private LibLimestoneRecipes() {
    }

    public static void generate(LibRecipeProvider provider, RecipeOutput output) {
        // The .get() calls run only when generate executes, not when the class loads, so every
        // block is read at generation time.
        var family = new StoneFamily.Builder(LibBlocks.LIMESTONE.get())
                .baseStairs(LibBlocks.LIMESTONE_STAIRS.get())
                .baseSlab(LibBlocks.LIMESTONE_SLAB.get())
                .baseWall(LibBlocks.LIMESTONE_WALL.get())

                .chiseled(LibBlocks.CHISELED_LIMESTONE.get())

                .polished(LibBlocks.POLISHED_LIMESTONE.get())
                .polishedStairs(LibBlocks.POLISHED_LIMESTONE_STAIRS.get())
                .polishedSlab(LibBlocks.POLISHED_LIMESTONE_SLAB.get())
                .polishedWall(LibBlocks.POLISHED_LIMESTONE_WALL.get())

                .bricks(LibBlocks.LIMESTONE_BRICKS.get())
                .brickStairs(LibBlocks.LIMESTONE_BRICK_STAIRS.get())
                .brickSlab(LibBlocks.LIMESTONE_BRICK_SLAB.get())
                .brickWall(LibBlocks.LIMESTONE_BRICK_WALL.get())

                .crackedBricks(LibBlocks.CRACKED_LIMESTONE_BRICKS.get())
                .crackedBrickStairs(LibBlocks.CRACKED_LIMESTONE_BRICK_STAIRS.get())
                .crackedBrickSlab(LibBlocks.CRACKED_LIMESTONE_BRICK_SLAB.get())
                .crackedBrickWall(LibBlocks.CRACKED_LIMESTONE_BRICK_WALL.get())

                .tile(LibBlocks.LIMESTONE_TILES.get())
                .tileStairs(LibBlocks.LIMESTONE_TILE_STAIRS.get())
                .tileSlab(LibBlocks.LIMESTONE_TILE_SLAB.get())
                .tileWall(LibBlocks.LIMESTONE_TILE_WALL.get())

                .pillar(LibBlocks.LIMESTONE_PILLAR.get())
                .build();

        // The family is complete before this call; the string identifies the family to the
        // provider.
        provider.buildStoneFamily(output, family, "limestone");
    }
}

/*
 * Builds the radioactive crust family and gives it to the provider's buildStoneFamily under the
 * name "radioactive_crust". Slots follow the same layout as the limestone and malachite groups.
 * That layout is a base block with stairs, slab and wall, a chiseled block, four sets (polished,
 * brick, cracked brick, tile) each with block, stairs, slab and wall, and a pillar. The class is
 * stateless and only reached through generate.
 */
package net.soldanor.csfoundation.datagen.recipe;

import net.soldanor.csfoundation.api.datagen.recipe.IRecipeGroup;
import net.soldanor.csfoundation.api.datagen.recipe.StoneFamily;
import net.soldanor.csfoundation.datagen.LibRecipeProvider;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.minecraft.data.recipes.RecipeOutput;

/**
 * {@linkplain IRecipeGroup Recipe group} for Radioactive crust material family.
 */
public final class LibRadioactiveCrustRecipes implements IRecipeGroup {

    /**
     * Private to stop instantiation; generate is static.
     */
    private LibRadioactiveCrustRecipes() {
    }

    /**
     * Takes the provider that turns the family into recipes and the output those recipes are
     * written to.
     */
    public static void generate(LibRecipeProvider provider, RecipeOutput output) {
        // Block suppliers are resolved with .get() at call time, so generate must run when the
        // registered blocks can be read.
        var family = new StoneFamily.Builder(LibBlocks.RADIOACTIVE_CRUST.get())
                .baseStairs(LibBlocks.RADIOACTIVE_CRUST_STAIRS.get())
                .baseSlab(LibBlocks.RADIOACTIVE_CRUST_SLAB.get())
                .baseWall(LibBlocks.RADIOACTIVE_CRUST_WALL.get())

                .chiseled(LibBlocks.CHISELED_RADIOACTIVE_CRUST.get())

                .polished(LibBlocks.POLISHED_RADIOACTIVE_CRUST.get())
                .polishedStairs(LibBlocks.POLISHED_RADIOACTIVE_CRUST_STAIRS.get())
                .polishedSlab(LibBlocks.POLISHED_RADIOACTIVE_CRUST_SLAB.get())
                .polishedWall(LibBlocks.POLISHED_RADIOACTIVE_CRUST_WALL.get())

                .bricks(LibBlocks.RADIOACTIVE_CRUST_BRICKS.get())
                .brickStairs(LibBlocks.RADIOACTIVE_CRUST_BRICK_STAIRS.get())
                .brickSlab(LibBlocks.RADIOACTIVE_CRUST_BRICK_SLAB.get())
                .brickWall(LibBlocks.RADIOACTIVE_CRUST_BRICK_WALL.get())

                .crackedBricks(LibBlocks.CRACKED_RADIOACTIVE_CRUST_BRICKS.get())
                .crackedBrickStairs(LibBlocks.CRACKED_RADIOACTIVE_CRUST_BRICK_STAIRS.get())
                .crackedBrickSlab(LibBlocks.CRACKED_RADIOACTIVE_CRUST_BRICK_SLAB.get())
                .crackedBrickWall(LibBlocks.CRACKED_RADIOACTIVE_CRUST_BRICK_WALL.get())

                .tile(LibBlocks.RADIOACTIVE_CRUST_TILES.get())
                .tileStairs(LibBlocks.RADIOACTIVE_CRUST_TILE_STAIRS.get())
                .tileSlab(LibBlocks.RADIOACTIVE_CRUST_TILE_SLAB.get())
                .tileWall(LibBlocks.RADIOACTIVE_CRUST_TILE_WALL.get())

                .pillar(LibBlocks.RADIOACTIVE_CRUST_PILLAR.get())
                .build();

        // The name argument uses the underscore form of the material, matching the other groups'
        // lowercase names.
        provider.buildStoneFamily(output, family, "radioactive_crust");
    }
}

/*
 * Describes the reinforced concrete family and passes it, with the output and the name
 * "reinforced_concrete", to the provider's buildStoneFamily. The slot layout matches the other
 * stone groups: a base block with stairs, slab and wall, a chiseled block, polished, brick,
 * cracked-brick and tile sets of four blocks each, and a pillar. The class carries no fields and
 * is used only through its static generate.
 */
package net.soldanor.csfoundation.datagen.recipe;

import net.soldanor.csfoundation.api.datagen.recipe.IRecipeGroup;
import net.soldanor.csfoundation.api.datagen.recipe.StoneFamily;
import net.soldanor.csfoundation.datagen.LibRecipeProvider;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.minecraft.data.recipes.RecipeOutput;

/**
 * {@linkplain IRecipeGroup Recipe group} for Reinforced concrete material family.
 */
public final class LibReinforcedConcreteRecipes implements IRecipeGroup {

    /**
     * Private so no instance exists; only the static method is meant to be called.
     */
    private LibReinforcedConcreteRecipes() {
    }

    public static void generate(LibRecipeProvider provider, RecipeOutput output) {
        // Two slots take blocks whose names do not follow the pattern: chiseled gets
        // REINFORCED_CONCRETE_CHISELED and the pillar slot gets REINFORCED_CONCRETE_CINDERBLOCK.
        // The provider sees them only as the chiseled and pillar members.
        var family = new StoneFamily.Builder(LibBlocks.REINFORCED_CONCRETE.get())
                .baseStairs(LibBlocks.REINFORCED_CONCRETE_STAIRS.get())
                .baseSlab(LibBlocks.REINFORCED_CONCRETE_SLAB.get())
                .baseWall(LibBlocks.REINFORCED_CONCRETE_WALL.get())

                .chiseled(LibBlocks.REINFORCED_CONCRETE_CHISELED.get())

                .polished(LibBlocks.POLISHED_REINFORCED_CONCRETE.get())
                .polishedStairs(LibBlocks.POLISHED_REINFORCED_CONCRETE_STAIRS.get())
                .polishedSlab(LibBlocks.POLISHED_REINFORCED_CONCRETE_SLAB.get())
                .polishedWall(LibBlocks.POLISHED_REINFORCED_CONCRETE_WALL.get())

                .bricks(LibBlocks.REINFORCED_CONCRETE_BRICKS.get())
                .brickStairs(LibBlocks.REINFORCED_CONCRETE_BRICK_STAIRS.get())
                .brickSlab(LibBlocks.REINFORCED_CONCRETE_BRICK_SLAB.get())
                .brickWall(LibBlocks.REINFORCED_CONCRETE_BRICK_WALL.get())

                .crackedBricks(LibBlocks.CRACKED_REINFORCED_CONCRETE_BRICKS.get())
                .crackedBrickStairs(LibBlocks.CRACKED_REINFORCED_CONCRETE_BRICK_STAIRS.get())
                .crackedBrickSlab(LibBlocks.CRACKED_REINFORCED_CONCRETE_BRICK_SLAB.get())
                .crackedBrickWall(LibBlocks.CRACKED_REINFORCED_CONCRETE_BRICK_WALL.get())

                .tile(LibBlocks.REINFORCED_CONCRETE_TILES.get())
                .tileStairs(LibBlocks.REINFORCED_CONCRETE_TILE_STAIRS.get())
                .tileSlab(LibBlocks.REINFORCED_CONCRETE_TILE_SLAB.get())
                .tileWall(LibBlocks.REINFORCED_CONCRETE_TILE_WALL.get())

                .pillar(LibBlocks.REINFORCED_CONCRETE_CINDERBLOCK.get())
                .build();

        // The complete family goes to the provider here with the output and the family name.
        provider.buildStoneFamily(output, family, "reinforced_concrete");
    }
}

/*
 * Generates ruby recipes and then sapphire recipes, in the same two steps for each gem. The first
 * step is a material family chain over the gem item, its ore tag and its storage block. The second
 * is a StoneFamily whose base is that same storage block, so the one block feeds both the material
 * recipes and the decorative variants. Unlike the aluminium and lead families, no raw, nugget or
 * raw storage entries are set.
 */
package net.soldanor.csfoundation.datagen.recipe;

import net.soldanor.csfoundation.api.datagen.recipe.IRecipeGroup;
import net.soldanor.csfoundation.api.datagen.recipe.StoneFamily;
import net.soldanor.csfoundation.datagen.LibRecipeProvider;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.soldanor.csfoundation.registry.LibItems;
import net.soldanor.csfoundation.registry.LibTags;
import net.minecraft.data.recipes.RecipeOutput;

/**
 * Recipes for the Ruby and Sapphire gem families.
 *
 * <p>Each gem gets the provider's material family recipes and a
 * {@link StoneFamily} for its decorative block variants.
 */
public final class LibGemRecipes implements IRecipeGroup {

    /**
     * Not instantiated, because generate is static.
     */
    private LibGemRecipes() {}

    /**
     * Generates all recipes for the Ruby and Sapphire content.
     *
     * @param provider the active recipe provider
     * @param output   the recipe output sink
     */
    public static void generate(LibRecipeProvider provider, RecipeOutput output) {
        // The chain sets only the ore tag, the storage block and a smelting config whose values
        // match the aluminium and lead families.
        provider.materialFamily(output, "ruby",
                        LibTags.Items.GEMS_RUBY,
                        LibItems.RUBY.get())
                .withOreTag(LibTags.Items.ORES_RUBY)
                .withStorageBlock(LibTags.Items.STORAGE_BLOCKS_RUBY, LibBlocks.RUBY_BLOCK.get())
                .withSmeltingConfig(0.7f, 200, true, true, false, false)
                .build(output, provider);

        // The base is RUBY_BLOCK, the storage block registered just above. noBaseWall is set,
        // while the polished, brick, cracked brick and tile variants each list stairs, a slab and
        // a wall.
        StoneFamily rubyFamily = new StoneFamily.Builder(LibBlocks.RUBY_BLOCK.get())
                .noBaseWall()
                .chiseled(LibBlocks.CHISELED_RUBY.get())
                .polished(LibBlocks.POLISHED_RUBY.get())
                .polishedStairs(LibBlocks.POLISHED_RUBY_STAIRS.get())
                .polishedSlab(LibBlocks.POLISHED_RUBY_SLAB.get())
                .polishedWall(LibBlocks.POLISHED_RUBY_WALL.get())
                .bricks(LibBlocks.RUBY_BRICKS.get())
                .brickStairs(LibBlocks.RUBY_BRICK_STAIRS.get())
                .brickSlab(LibBlocks.RUBY_BRICK_SLAB.get())
                .brickWall(LibBlocks.RUBY_BRICK_WALL.get())
                .crackedBricks(LibBlocks.CRACKED_RUBY_BRICKS.get())
                .crackedBrickStairs(LibBlocks.CRACKED_RUBY_BRICK_STAIRS.get())
                .crackedBrickSlab(LibBlocks.CRACKED_RUBY_BRICK_SLAB.get())
                .crackedBrickWall(LibBlocks.CRACKED_RUBY_BRICK_WALL.get())
                .tile(LibBlocks.RUBY_TILES.get())
                .tileStairs(LibBlocks.RUBY_TILE_STAIRS.get())
                .tileSlab(LibBlocks.RUBY_TILE_SLAB.get())
                .tileWall(LibBlocks.RUBY_TILE_WALL.get())
                .pillar(LibBlocks.RUBY_PILLAR.get())
                .build();

        // Runs after the ruby material family, with the name ruby.
        provider.buildStoneFamily(output, rubyFamily, "ruby");

        // Repeats the ruby chain with the sapphire tags, item and block, keeping the same smelting
        // config values.
        provider.materialFamily(output, "sapphire",
                        LibTags.Items.GEMS_SAPPHIRE,
                        LibItems.SAPPHIRE.get())
                .withOreTag(LibTags.Items.ORES_SAPPHIRE)
                .withStorageBlock(LibTags.Items.STORAGE_BLOCKS_SAPPHIRE, LibBlocks.SAPPHIRE_BLOCK.get())
                .withSmeltingConfig(0.7f, 200, true, true, false, false)
                .build(output, provider);

        // Uses the same variant set as ruby, with SAPPHIRE_BLOCK as the base and no base wall.
        StoneFamily sapphireFamily = new StoneFamily.Builder(LibBlocks.SAPPHIRE_BLOCK.get())
                .noBaseWall()
                .chiseled(LibBlocks.CHISELED_SAPPHIRE.get())
                .polished(LibBlocks.POLISHED_SAPPHIRE.get())
                .polishedStairs(LibBlocks.POLISHED_SAPPHIRE_STAIRS.get())
                .polishedSlab(LibBlocks.POLISHED_SAPPHIRE_SLAB.get())
                .polishedWall(LibBlocks.POLISHED_SAPPHIRE_WALL.get())
                .bricks(LibBlocks.SAPPHIRE_BRICKS.get())
                .brickStairs(LibBlocks.SAPPHIRE_BRICK_STAIRS.get())
                .brickSlab(LibBlocks.SAPPHIRE_BRICK_SLAB.get())
                .brickWall(LibBlocks.SAPPHIRE_BRICK_WALL.get())
                .crackedBricks(LibBlocks.CRACKED_SAPPHIRE_BRICKS.get())
                .crackedBrickStairs(LibBlocks.CRACKED_SAPPHIRE_BRICK_STAIRS.get())
                .crackedBrickSlab(LibBlocks.CRACKED_SAPPHIRE_BRICK_SLAB.get())
                .crackedBrickWall(LibBlocks.CRACKED_SAPPHIRE_BRICK_WALL.get())
                .tile(LibBlocks.SAPPHIRE_TILES.get())
                .tileStairs(LibBlocks.SAPPHIRE_TILE_STAIRS.get())
                .tileSlab(LibBlocks.SAPPHIRE_TILE_SLAB.get())
                .tileWall(LibBlocks.SAPPHIRE_TILE_WALL.get())
                .pillar(LibBlocks.SAPPHIRE_PILLAR.get())
                .build();

        // Passes the sapphire family with the name sapphire.
        provider.buildStoneFamily(output, sapphireFamily, "sapphire");
    }
}

/*
 * Writes salt's recipes in two parts and saves both to the same output. First it saves two
 * explicit recipes that convert between salt dust and the salt block. Then it builds a StoneFamily
 * on the salt block and passes it to buildStoneFamily as "salt". The family differs from the other
 * stone groups: it sets no base stairs or slab, calls noBaseWall, and adds a smooth set beside the
 * polished, brick, cracked-brick and tile sets.
 */
package net.soldanor.csfoundation.datagen.recipe;

import net.soldanor.csfoundation.api.datagen.recipe.IRecipeGroup;
import net.soldanor.csfoundation.api.datagen.recipe.StoneFamily;
import net.soldanor.csfoundation.datagen.LibRecipeProvider;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.soldanor.csfoundation.registry.LibItems;
import net.soldanor.csfoundation.registry.LibTags;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;

/**
 * {@linkplain IRecipeGroup Recipe group} for Salt material family.
 */
public final class LibSaltRecipes implements IRecipeGroup {

    /**
     * Private; the class only exposes the static generate.
     */
    private LibSaltRecipes() {
    }

    public static void generate(LibRecipeProvider provider, RecipeOutput output) {
        // Four items from the salt dust tag in a 2x2 square make one salt block. Any tagged dust
        // is accepted and the recipe unlocks once the player holds one. The id is given through
        // provider.id.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, LibBlocks.SALT_BLOCK.get(), 1)
                .pattern("##")
                .pattern("##")
                .define('#', LibTags.Items.DUSTS_SALT)
                .unlockedBy("has_salt", provider.hasTag(LibTags.Items.DUSTS_SALT))
                .save(output, provider.id("salt_block_from_salt"));

        // Inverse of the recipe above: one item from the salt storage block tag yields four salt,
        // so 4 salt gives 1 block, which gives 4 salt with nothing lost. Because the input is the
        // tag, any block in that tag is accepted.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, LibItems.SALT.get(), 4)
                .requires(LibTags.Items.STORAGE_BLOCKS_SALT)
                .unlockedBy("has_salt_block", provider.hasTag(LibTags.Items.STORAGE_BLOCKS_SALT))
                .save(output, provider.id("salt_from_salt_block"));

        // The salt block serves as both the storage block and the family base. noBaseWall is
        // called and no base stairs or slab are given, while smooth adds a block, stairs, slab and
        // wall.
        var family = new StoneFamily.Builder(LibBlocks.SALT_BLOCK.get())
                .noBaseWall()

                .polished(LibBlocks.POLISHED_SALT.get())
                .polishedStairs(LibBlocks.POLISHED_SALT_STAIRS.get())
                .polishedSlab(LibBlocks.POLISHED_SALT_SLAB.get())
                .polishedWall(LibBlocks.POLISHED_SALT_WALL.get())

                .chiseled(LibBlocks.CHISELED_SALT.get())

                .smooth(LibBlocks.SMOOTH_SALT.get())
                .smoothStairs(LibBlocks.SMOOTH_SALT_STAIRS.get())
                .smoothSlab(LibBlocks.SMOOTH_SALT_SLAB.get())
                .smoothWall(LibBlocks.SMOOTH_SALT_WALL.get())

                .bricks(LibBlocks.SALT_BRICKS.get())
                .brickStairs(LibBlocks.SALT_BRICK_STAIRS.get())
                .brickSlab(LibBlocks.SALT_BRICK_SLAB.get())
                .brickWall(LibBlocks.SALT_BRICK_WALL.get())

                .crackedBricks(LibBlocks.CRACKED_SALT_BRICKS.get())
                .crackedBrickStairs(LibBlocks.CRACKED_SALT_BRICK_STAIRS.get())
                .crackedBrickSlab(LibBlocks.CRACKED_SALT_BRICK_SLAB.get())
                .crackedBrickWall(LibBlocks.CRACKED_SALT_BRICK_WALL.get())

                .tile(LibBlocks.SALT_TILES.get())
                .tileStairs(LibBlocks.SALT_TILE_STAIRS.get())
                .tileSlab(LibBlocks.SALT_TILE_SLAB.get())
                .tileWall(LibBlocks.SALT_TILE_WALL.get())

                .pillar(LibBlocks.SALT_PILLAR.get())
                .build();

        // Called after the two explicit recipes; they use their own ids through provider.id.
        provider.buildStoneFamily(output, family, "salt");
    }
}

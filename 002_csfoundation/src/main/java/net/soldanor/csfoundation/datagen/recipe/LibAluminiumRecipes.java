/*
 * Writes the aluminium recipes to the output through the shared provider, in four stages. First it
 * adds bauxite to bauxite sand and back, then the material family chain, then stairs, slab and
 * stonecutter recipes for each coloured block, and last the dye recolour set. The colouredBlocks
 * array is used by both the stair/slab loop and the final dye call. Stairs and slabs are looked up
 * by name in the block registry rather than referenced directly, so a colour that lacks either one
 * gets no recipes for them.
 */
package net.soldanor.csfoundation.datagen.recipe;

import java.util.LinkedHashMap;
import java.util.Map;

import net.soldanor.csfoundation.api.datagen.recipe.IRecipeGroup;
import net.soldanor.csfoundation.datagen.LibRecipeProvider;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.soldanor.csfoundation.registry.LibItems;
import net.soldanor.csfoundation.registry.LibTags;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Recipes for the Aluminium material family.
 *
 * <p>Covers:
 * <ul>
 *   <li>4 bauxite items -> bauxite sand</li>
 *   <li>bauxite sand -> 4 bauxite items</li>
 *   <li>the standard material family recipes</li>
 *   <li>coloured aluminium block variants: stairs, slabs, stonecutter, dye recolour</li>
 * </ul>
 */
public final class LibAluminiumRecipes implements IRecipeGroup {

    /**
     * Never instantiated, because generate is static and takes everything it needs as arguments.
     */
    private LibAluminiumRecipes() {}

    /**
     * Generates all recipes for the Aluminium material family.
     *
     * <p>Covers bauxite processing, the standard material family,
     * coloured block stair/slab crafting and stonecutter recipes, and the dye
     * recolour recipes for all 16 colour variants.
     *
     * @param provider the active recipe provider
     * @param output   the recipe output sink
     */
    public static void generate(LibRecipeProvider provider, RecipeOutput output) {
        // bauxite <-> bauxite sand
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, LibBlocks.BAUXITE_SAND.get(), 1)
                .pattern("##")
                .pattern("##")
                .define('#', LibTags.Items.RAW_MATERIALS_BAUXITE)
                .unlockedBy("has_bauxite", provider.hasTag(LibTags.Items.RAW_MATERIALS_BAUXITE))
                .save(output, provider.id("bauxite_sand_from_bauxite"));

        // Reverses the 2x2 recipe above. One bauxite sand gives back 4 bauxite, the same number
        // the four-slot pattern uses, so converting back and forth neither gains nor loses
        // bauxite.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, LibItems.BAUXITE.get(), 4)
                .requires(LibBlocks.BAUXITE_SAND.get())
                .unlockedBy("has_bauxite_sand", provider.hasItem(LibBlocks.BAUXITE_SAND.asItem()))
                .save(output, provider.id("bauxite_from_bauxite_sand"));

        // standard material family
        provider.materialFamily(output, "aluminium",
                        LibTags.Items.INGOTS_ALUMINIUM,
                        LibItems.ALUMINIUM_INGOT.get())
                .withOreTag(LibTags.Items.ORES_BAUXITE)
                .withRaw(LibTags.Items.RAW_MATERIALS_BAUXITE, LibItems.BAUXITE.get())
                .withNugget(LibTags.Items.NUGGETS_ALUMINIUM, LibItems.ALUMINIUM_NUGGET.get())
                .withStorageBlock(LibTags.Items.STORAGE_BLOCKS_ALUMINIUM,
                        LibBlocks.WHITE_ALUMINIUM_BLOCK.get())
                .withRawStorageBlock(LibTags.Items.STORAGE_BLOCKS_RAW_BAUXITE,
                        LibBlocks.BAUXITE_BLOCK.get())
                .withRawStorageBlockSmelting()
                .withSmeltingConfig(0.7f, 200, true, true, false, false)
                .build(output, provider);

        // coloured block stairs and slabs
        Block[] colouredBlocks = {
                LibBlocks.WHITE_ALUMINIUM_BLOCK.get(),
                LibBlocks.LIGHT_GRAY_ALUMINIUM_BLOCK.get(),
                LibBlocks.GRAY_ALUMINIUM_BLOCK.get(),
                LibBlocks.BLACK_ALUMINIUM_BLOCK.get(),
                LibBlocks.BROWN_ALUMINIUM_BLOCK.get(),
                LibBlocks.RED_ALUMINIUM_BLOCK.get(),
                LibBlocks.ORANGE_ALUMINIUM_BLOCK.get(),
                LibBlocks.YELLOW_ALUMINIUM_BLOCK.get(),
                LibBlocks.LIME_ALUMINIUM_BLOCK.get(),
                LibBlocks.GREEN_ALUMINIUM_BLOCK.get(),
                LibBlocks.CYAN_ALUMINIUM_BLOCK.get(),
                LibBlocks.LIGHT_BLUE_ALUMINIUM_BLOCK.get(),
                LibBlocks.BLUE_ALUMINIUM_BLOCK.get(),
                LibBlocks.PURPLE_ALUMINIUM_BLOCK.get(),
                LibBlocks.MAGENTA_ALUMINIUM_BLOCK.get(),
                LibBlocks.PINK_ALUMINIUM_BLOCK.get(),
        };

        // Each colour is handled on its own, in array order. Adding a colour means editing this
        // array and the dye map below.
        for (Block block : colouredBlocks) {
            // Only the path of the registry id is kept, so the namespace is dropped and the
            // lookups below always use csfoundation.
            String baseName = BuiltInRegistries.BLOCK.getKey(block).getPath();
            // String.replace removes every "_block", not only a suffix. For example,
            // red_aluminium_block becomes red_aluminium_stairs, while a path with no "_block" is
            // kept whole, giving path_stairs.
            String stairName = baseName.replace("_block", "") + "_stairs";
            String slabName = baseName.replace("_block", "") + "_slab";

            Block stairs = BuiltInRegistries.BLOCK.get(
                    ResourceLocation.fromNamespaceAndPath("csfoundation", stairName));
            Block slab = BuiltInRegistries.BLOCK.get(
                    ResourceLocation.fromNamespaceAndPath("csfoundation", slabName));

            // unregistered names resolve to air; skip colours without stairs and slab
            if (stairs != Blocks.AIR && slab != Blocks.AIR) {
                // Gets the full path, still ending in "_block", as its name, and the fourth
                // argument is null here.
                provider.buildCraftingRecipes(output, block, stairs, slab, null, baseName);
                // The ids keep the "_block" part, so red_aluminium_block gives
                // red_aluminium_block_stairs_stonecutter, which is distinct for each colour. One
                // block cuts into 1 stairs.
                provider.stonecutter(output, block, stairs, 1,
                        provider.id(baseName + "_stairs_stonecutter"));
                // One block cuts into 2 slabs.
                provider.stonecutter(output, block, slab, 2,
                        provider.id(baseName + "_slab_stonecutter"));
            }
        }

        // dye recolour recipes
        Map<ItemLike, Block> dyeToResult = new LinkedHashMap<>();
        // LinkedHashMap keeps insertion order, so the map iterates in the same colour order as
        // colouredBlocks. A repeated put for the same dye would replace that dye's block.
        dyeToResult.put(Items.WHITE_DYE,       LibBlocks.WHITE_ALUMINIUM_BLOCK.get());
        dyeToResult.put(Items.LIGHT_GRAY_DYE,  LibBlocks.LIGHT_GRAY_ALUMINIUM_BLOCK.get());
        dyeToResult.put(Items.GRAY_DYE,        LibBlocks.GRAY_ALUMINIUM_BLOCK.get());
        dyeToResult.put(Items.BLACK_DYE,       LibBlocks.BLACK_ALUMINIUM_BLOCK.get());
        dyeToResult.put(Items.BROWN_DYE,       LibBlocks.BROWN_ALUMINIUM_BLOCK.get());
        dyeToResult.put(Items.RED_DYE,         LibBlocks.RED_ALUMINIUM_BLOCK.get());
        dyeToResult.put(Items.ORANGE_DYE,      LibBlocks.ORANGE_ALUMINIUM_BLOCK.get());
        dyeToResult.put(Items.YELLOW_DYE,      LibBlocks.YELLOW_ALUMINIUM_BLOCK.get());
        dyeToResult.put(Items.LIME_DYE,        LibBlocks.LIME_ALUMINIUM_BLOCK.get());
        dyeToResult.put(Items.GREEN_DYE,       LibBlocks.GREEN_ALUMINIUM_BLOCK.get());
        dyeToResult.put(Items.CYAN_DYE,        LibBlocks.CYAN_ALUMINIUM_BLOCK.get());
        dyeToResult.put(Items.LIGHT_BLUE_DYE,  LibBlocks.LIGHT_BLUE_ALUMINIUM_BLOCK.get());
        dyeToResult.put(Items.BLUE_DYE,        LibBlocks.BLUE_ALUMINIUM_BLOCK.get());
        dyeToResult.put(Items.PURPLE_DYE,      LibBlocks.PURPLE_ALUMINIUM_BLOCK.get());
        dyeToResult.put(Items.MAGENTA_DYE,     LibBlocks.MAGENTA_ALUMINIUM_BLOCK.get());
        dyeToResult.put(Items.PINK_DYE,        LibBlocks.PINK_ALUMINIUM_BLOCK.get());
        // White dye maps to WHITE_ALUMINIUM_BLOCK, which is also the storage block in the material
        // family above.
        provider.buildDyeableBlockSet(output, dyeToResult, colouredBlocks, "aluminium");
    }
}

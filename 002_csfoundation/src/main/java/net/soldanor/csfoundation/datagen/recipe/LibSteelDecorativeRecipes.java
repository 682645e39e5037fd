/*
 * Declares the decorative block sets for steel and rusted steel, with one DecorativeSetBuilder per
 * set. Each builder gets its name, the base block, three stonecutter output counts and two craft
 * output counts. It then gets one variant per block family and ends in build with the shared
 * output and provider. The five numbers in each set's comment match the three stonecutter counts
 * and the two craftOutputs arguments, in that order.
 */
package net.soldanor.csfoundation.datagen.recipe;

import net.soldanor.csfoundation.api.datagen.recipe.DecorativeSetBuilder;
import net.soldanor.csfoundation.api.datagen.recipe.IRecipeGroup;
import net.soldanor.csfoundation.datagen.LibRecipeProvider;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.minecraft.data.recipes.RecipeOutput;

public final class LibSteelDecorativeRecipes implements IRecipeGroup {

    /**
     * Private constructor; only the static generate method is used.
     */
    private LibSteelDecorativeRecipes() {}

    /**
     * Both sets pass the same counts: stonecutter 4, 4 and 8, then craft 4 and 6. Changing one
     * set's numbers does not change the other. Each variant passes its full block, then its stairs
     * and slab, and every call passes null as the fourth argument. Bolted and pillar blocks also
     * pass null for stairs and slab. The base block is listed again as the first variant. Steel
     * has eleven variants and rusted steel has nine, because it has no hazard or worn hazard
     * variants.
     */
    public static void generate(LibRecipeProvider p, RecipeOutput out) {
        // steel (4, 4, 8, 4, 6)
        new DecorativeSetBuilder("steel")
            .baseBlock(LibBlocks.SMOOTH_STEEL.get())
            .stonecutterVariantCount(4).stonecutterStairsCount(4).stonecutterSlabCount(8)
            .craftOutputs(4, 6)
            .addVariant(LibBlocks.SMOOTH_STEEL.get(), LibBlocks.SMOOTH_STEEL_STAIRS.get(), LibBlocks.SMOOTH_STEEL_SLAB.get(), null)
            .addVariant(LibBlocks.STEEL_TREAD.get(), LibBlocks.STEEL_TREAD_STAIRS.get(), LibBlocks.STEEL_TREAD_SLAB.get(), null)
            .addVariant(LibBlocks.HAZARD_STEEL.get(), LibBlocks.HAZARD_STEEL_STAIRS.get(), LibBlocks.HAZARD_STEEL_SLAB.get(), null)
            .addVariant(LibBlocks.WORN_HAZARD_STEEL.get(), LibBlocks.WORN_HAZARD_STEEL_STAIRS.get(), LibBlocks.WORN_HAZARD_STEEL_SLAB.get(), null)
            .addVariant(LibBlocks.TILED_STEEL.get(), LibBlocks.TILED_STEEL_STAIRS.get(), LibBlocks.TILED_STEEL_SLAB.get(), null)
            .addVariant(LibBlocks.STEEL_GRATING.get(), LibBlocks.STEEL_GRATING_STAIRS.get(), LibBlocks.STEEL_GRATING_SLAB.get(), null)
            .addVariant(LibBlocks.STEEL_VENT.get(), LibBlocks.STEEL_VENT_STAIRS.get(), LibBlocks.STEEL_VENT_SLAB.get(), null)
            .addVariant(LibBlocks.BOLTED_STEEL.get(), null, null, null)
            .addVariant(LibBlocks.STEEL_MESH.get(), LibBlocks.STEEL_MESH_STAIRS.get(), LibBlocks.STEEL_MESH_SLAB.get(), null)
            .addVariant(LibBlocks.STEEL_SHEETMETAL.get(), LibBlocks.STEEL_SHEETMETAL_STAIRS.get(), LibBlocks.STEEL_SHEETMETAL_SLAB.get(), null)
            .addVariant(LibBlocks.STEEL_PILLAR.get(), null, null, null)
            .build(out, p);

        // rusted_steel (4, 4, 8, 4, 6)
        new DecorativeSetBuilder("rusted_steel")
            .baseBlock(LibBlocks.RUSTED_SMOOTH_STEEL.get())
            .stonecutterVariantCount(4).stonecutterStairsCount(4).stonecutterSlabCount(8)
            .craftOutputs(4, 6)
            .addVariant(LibBlocks.RUSTED_SMOOTH_STEEL.get(), LibBlocks.RUSTED_SMOOTH_STEEL_STAIRS.get(), LibBlocks.RUSTED_SMOOTH_STEEL_SLAB.get(), null)
            .addVariant(LibBlocks.RUSTED_STEEL_TREAD.get(), LibBlocks.RUSTED_STEEL_TREAD_STAIRS.get(), LibBlocks.RUSTED_STEEL_TREAD_SLAB.get(), null)
            .addVariant(LibBlocks.RUSTED_TILED_STEEL.get(), LibBlocks.RUSTED_TILED_STEEL_STAIRS.get(), LibBlocks.RUSTED_TILED_STEEL_SLAB.get(), null)
            .addVariant(LibBlocks.RUSTED_STEEL_GRATING.get(), LibBlocks.RUSTED_STEEL_GRATING_STAIRS.get(), LibBlocks.RUSTED_STEEL_GRATING_SLAB.get(), null)
            .addVariant(LibBlocks.RUSTED_STEEL_VENT.get(), LibBlocks.RUSTED_STEEL_VENT_STAIRS.get(), LibBlocks.RUSTED_STEEL_VENT_SLAB.get(), null)
            .addVariant(LibBlocks.RUSTED_BOLTED_STEEL.get(), null, null, null)
            .addVariant(LibBlocks.RUSTED_STEEL_MESH.get(), LibBlocks.RUSTED_STEEL_MESH_STAIRS.get(), LibBlocks.RUSTED_STEEL_MESH_SLAB.get(), null)
            .addVariant(LibBlocks.RUSTED_STEEL_SHEETMETAL.get(), LibBlocks.RUSTED_STEEL_SHEETMETAL_STAIRS.get(), LibBlocks.RUSTED_STEEL_SHEETMETAL_SLAB.get(), null)
            .addVariant(LibBlocks.RUSTED_STEEL_PILLAR.get(), null, null, null)
            .build(out, p);
    }
}

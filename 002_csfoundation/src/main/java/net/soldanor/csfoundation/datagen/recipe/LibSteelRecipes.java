/*
 * Generates the steel recipes. A smooth-stage recipe turns the steel block into smooth steel, and
 * then the full steel material family follows. The family chain adds a nugget, a rod, a storage
 * block, an iron-coal amalgam as the raw form, five tools, four armor pieces, and the door and
 * trapdoor, then builds into the shared output.
 */
package net.soldanor.csfoundation.datagen.recipe;

import net.soldanor.csfoundation.api.datagen.recipe.IRecipeGroup;
import net.soldanor.csfoundation.datagen.LibRecipeProvider;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.soldanor.csfoundation.registry.LibItems;
import net.soldanor.csfoundation.registry.LibTags;
import net.minecraft.data.recipes.RecipeOutput;

public final class LibSteelRecipes implements IRecipeGroup {

    private LibSteelRecipes() {}

    /**
     * Unlike zinc, tin and uranium, steel sets no ore tag and no raw storage block, but its
     * smelting config arguments match theirs exactly. The smooth-stage input is the same block
     * that is passed to withStorageBlock.
     */
    public static void generate(LibRecipeProvider p, RecipeOutput out) {
        // Smooth steel: steel_block → smooth_steel.
        p.buildSmoothStage(out, LibBlocks.STEEL_BLOCK.get(), LibBlocks.SMOOTH_STEEL.get(), "steel");

        // Steel — full material family with raw materials (iron+coal amalgam) + tools + armor + doors.
        p.materialFamily(out, "steel", LibTags.Items.INGOTS_STEEL, LibItems.STEEL_INGOT.get())
         .withNugget(LibTags.Items.NUGGETS_STEEL, LibItems.STEEL_NUGGET.get())
         .withRod(LibTags.Items.RODS_STEEL, LibItems.STEEL_ROD.get())
         .withStorageBlock(LibTags.Items.STORAGE_BLOCKS_STEEL, LibBlocks.STEEL_BLOCK.get())
         .withRaw(LibTags.Items.RAW_MATERIALS_STEEL, LibItems.IRON_COAL_AMALGAM.get())
         .withTools(
             LibItems.STEEL_PICKAXE.get(),
             LibItems.STEEL_AXE.get(),
             LibItems.STEEL_SHOVEL.get(),
             LibItems.STEEL_SWORD.get(),
             LibItems.STEEL_HOE.get())
         .withArmor(
             LibItems.STEEL_HELMET.get(),
             LibItems.STEEL_CHESTPLATE.get(),
             LibItems.STEEL_LEGGINGS.get(),
             LibItems.STEEL_BOOTS.get())
         .withDoors(LibBlocks.STEEL_DOOR.get(), LibBlocks.STEEL_TRAPDOOR.get())
         .withSmeltingConfig(0.7f, 200, true, true, false, false)
         .build(out, p);
    }
}

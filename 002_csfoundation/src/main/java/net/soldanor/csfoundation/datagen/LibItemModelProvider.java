/*
 * Declares the item models for the library's items, block items and equipment during data
 * generation. The constructor fixes the namespace to csfoundation, and registerModels makes one
 * helper call per entry, choosing the helper by the kind of model wanted: plain item, held tool,
 * trimmable armor, flat block icon or trapdoor. All of these helpers are inherited from
 * LibBaseItemModelProvider, so this class holds only the list of entries and which helper each one
 * gets.
 */
package net.soldanor.csfoundation.datagen;

import net.soldanor.csfoundation.api.datagen.LibBaseItemModelProvider;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.soldanor.csfoundation.registry.LibItems;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class LibItemModelProvider extends LibBaseItemModelProvider {

    public LibItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        // The namespace given here is the one the model files are written under, so it has to be
        // the namespace the items are registered in for the game to find their models.
        super(output, "csfoundation", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // Misc
        basicItem(LibItems.ANCIENT_UPGRADE_TEMPLATE.get());
        // Calling .get() unwraps the registry handle into the Item instance that basicItem takes;
        // the handle is only bound after registration, which has already run by the time data
        // generation calls registerModels.
        basicItem(LibItems.COTTON.get());
        basicItem(LibItems.COTTON_BANDAGE.get());
        basicItem(LibItems.ACID_MUSHROOM_SPORES.get());

        basicItem(LibItems.ACID_BOTTLE.get());
        basicItem(LibItems.STRONG_ACID_BOTTLE.get());

        basicItem(LibItems.FLESH.get());
        basicItem(LibItems.COOKED_FLESH.get());
        // DETERMINATION is passed as the registry handle itself, unlike STEEL_ROD further down, so
        // handheldItem is called through two overloads, one for handles and one for Items.
        handheldItem(LibItems.DETERMINATION);

        // Steel
        basicItem(LibItems.STEEL_INGOT.get());
        basicItem(LibItems.STEEL_NUGGET.get());
        basicItem(LibItems.IRON_COAL_AMALGAM.get());
        basicItem(LibItems.STEEL_PLATE.get());
        handheldItem(LibItems.STEEL_ROD.get());

        // Aluminium Stuffs

        basicItem(LibItems.ALUMINIUM_INGOT.get());
        basicItem(LibItems.ALUMINIUM_NUGGET.get());
        basicItem(LibItems.BAUXITE.get());

        //Brass Stuff
        basicItem(LibItems.BRASS_INGOT.get());
        basicItem(LibItems.BRASS_NUGGET.get());
        basicItem(LibItems.COPPER_ZINC_AMALGAM.get());
        basicItem(LibItems.BRASS_ROD.get());

        // Lead Stuffs

        basicItem(LibItems.LEAD_INGOT.get());
        basicItem(LibItems.LEAD_NUGGET.get());
        basicItem(LibItems.RAW_LEAD.get());
        handheldItem(LibItems.LEAD_ROD.get());

        // Silver Stuffs

        basicItem(LibItems.SILVER_INGOT.get());
        basicItem(LibItems.SILVER_NUGGET.get());
        basicItem(LibItems.RAW_SILVER.get());
        basicItem(LibItems.BULB.get());

        // Zinc Stuff
        basicItem(LibItems.ZINC_INGOT.get());
        basicItem(LibItems.ZINC_NUGGET.get());
        basicItem(LibItems.RAW_ZINC.get());

        // Uranium Stuff
        basicItem(LibItems.URANIUM_INGOT.get());
        basicItem(LibItems.URANIUM_NUGGET.get());
        basicItem(LibItems.RAW_URANIUM.get());
        basicItem(LibItems.URANIUM_CRYSTAL.get());

        // Tin Stuff
        basicItem(LibItems.TIN_INGOT.get());
        basicItem(LibItems.TIN_NUGGET.get());
        basicItem(LibItems.RAW_TIN.get());

        // Gems

        basicItem(LibItems.RUBY.get());
        basicItem(LibItems.SAPPHIRE.get());
        basicItem(LibItems.SALT.get());

        // Tools / Armor
        trimmedArmorItem(LibItems.STEEL_HELMET);
        trimmedArmorItem(LibItems.STEEL_CHESTPLATE);
        trimmedArmorItem(LibItems.STEEL_LEGGINGS);
        trimmedArmorItem(LibItems.STEEL_BOOTS);

        handheldItem(LibItems.STEEL_SWORD);
        handheldItem(LibItems.STEEL_PICKAXE);
        handheldItem(LibItems.STEEL_AXE);
        handheldItem(LibItems.STEEL_HOE);
        handheldItem(LibItems.STEEL_SHOVEL);

        // Spawn eggs
        basicItem(LibItems.RADIOACTIVE_ZOMBIE_SPAWN_EGG.get());
        basicItem(LibItems.RADIOACTIVE_DROWNED_SPAWN_EGG.get());
        basicItem(LibItems.RADIOACTIVE_PIGLIN_SPAWN_EGG.get());
        basicItem(LibItems.RADIOACTIVE_SKELETON_SPAWN_EGG.get());

        // ---- Steel door and trapdoor items ----

        basic2DBlockItem(LibBlocks.STEEL_DOOR);
        basic2DBlockItem(LibBlocks.STEEL_SEALED_DOOR);
        trapdoorItem(LibBlocks.STEEL_TRAPDOOR);
        trapdoorItem(LibBlocks.STEEL_SEALED_TRAPDOOR);

        basic2DBlockItem(LibBlocks.RUSTED_STEEL_DOOR);
        basic2DBlockItem(LibBlocks.RUSTED_STEEL_SEALED_DOOR);
        trapdoorItem(LibBlocks.RUSTED_STEEL_TRAPDOOR);
        trapdoorItem(LibBlocks.RUSTED_STEEL_SEALED_TRAPDOOR);
    }
}

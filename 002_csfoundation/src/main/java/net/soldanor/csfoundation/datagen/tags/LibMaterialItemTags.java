/*
 * Builds the item tags for the library's metals, gems and salt, all through the one
 * LibItemTagGenerator passed into generate. Each material method passes its items to small
 * helpers. Every helper does the same two steps: it adds the item to a material-specific sub-tag,
 * then adds that sub-tag as a child of a broader family tag such as ingots, ores or storage
 * blocks. Many materials feed the same family tag, so the output relies on repeated tag calls for
 * one key reaching the same builder. That way each family tag lists every sub-tag handed to it. No
 * material method reads what another wrote, so they can run in any order relative to each other.
 */
package net.soldanor.csfoundation.datagen.tags;

import net.soldanor.csfoundation.datagen.LibItemTagGenerator;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.soldanor.csfoundation.registry.LibItems;
import net.soldanor.csfoundation.registry.LibTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.Tags;

/**
 * Item tags for custom metals, gems, salt, and their components.
 */
public final class LibMaterialItemTags {
    /**
     * Private constructor, so the class cannot be instantiated from outside and is used only
     * through its static methods.
     */
    private LibMaterialItemTags() {}

    /**
     * Entry point for the item tag pass. A material's tags are generated only if its register
     * method is called from here.
     */
    public static void generate(LibItemTagGenerator provider) {
        registerSteel(provider);
        registerAluminium(provider);
        registerBrass(provider);
        registerLead(provider);
        registerSilver(provider);
        registerZinc(provider);
        registerUranium(provider);
        registerTin(provider);
        registerRuby(provider);
        registerSapphire(provider);
        registerSalt(provider);
    }

    /**
     * Steel has no ore entries. Its raw-material tag holds the iron-coal amalgam item, and it is
     * the only material given a plate tag.
     */
    private static void registerSteel(LibItemTagGenerator provider) {
        registerIngotNugget(provider, LibTags.Items.INGOTS_STEEL,
            LibItems.STEEL_INGOT.get(), LibTags.Items.NUGGETS_STEEL, LibItems.STEEL_NUGGET.get());
        registerStorageBlock(provider, LibTags.Items.STORAGE_BLOCKS_STEEL,
            LibBlocks.STEEL_BLOCK.get());
        registerGlass(provider, LibTags.Items.GLASS_STEEL,
            LibBlocks.STEEL_GLASS.get());
        registerRawMaterial(provider, LibTags.Items.RAW_MATERIALS_STEEL,
            LibItems.IRON_COAL_AMALGAM.get());
        registerPlate(provider, LibTags.Items.PLATES_STEEL,
            LibItems.STEEL_PLATE.get());
        registerRod(provider, LibTags.Items.RODS_STEEL,
            LibItems.STEEL_ROD.get());
    }

    /**
     * Aluminium is split across two names. The ore, raw block and raw material tags use bauxite,
     * while the ingot, nugget and storage tags use aluminium, with the white aluminium block as
     * its storage block.
     */
    private static void registerAluminium(LibItemTagGenerator provider) {
        registerOre(provider, LibTags.Items.ORES_BAUXITE,
            LibBlocks.BAUXITE_ORE.get().asItem(), LibBlocks.DEEPSLATE_BAUXITE_ORE.get().asItem());
        registerRawStorage(provider, LibTags.Items.STORAGE_BLOCKS_RAW_BAUXITE,
            LibBlocks.BAUXITE_BLOCK.get());
        registerIngotNugget(provider, LibTags.Items.INGOTS_ALUMINIUM,
            LibItems.ALUMINIUM_INGOT.get(), LibTags.Items.NUGGETS_ALUMINIUM, LibItems.ALUMINIUM_NUGGET.get());
        registerRawMaterial(provider, LibTags.Items.RAW_MATERIALS_BAUXITE,
            LibItems.BAUXITE.get());
        registerStorageBlock(provider, LibTags.Items.STORAGE_BLOCKS_ALUMINIUM,
            LibBlocks.WHITE_ALUMINIUM_BLOCK.get());
    }

    /**
     * Like steel, brass comes from an amalgam item rather than an ore, so it gets only ingot,
     * nugget, storage, raw-material and rod tags.
     */
    private static void registerBrass(LibItemTagGenerator provider) {
        registerIngotNugget(provider, LibTags.Items.INGOTS_BRASS,
            LibItems.BRASS_INGOT.get(), LibTags.Items.NUGGETS_BRASS, LibItems.BRASS_NUGGET.get());
        registerStorageBlock(provider, LibTags.Items.STORAGE_BLOCKS_BRASS,
            LibBlocks.BRASS_BLOCK.get());
        registerRawMaterial(provider, LibTags.Items.RAW_MATERIALS_BRASS,
            LibItems.COPPER_ZINC_AMALGAM.get());
        registerRod(provider, LibTags.Items.RODS_BRASS,
            LibItems.BRASS_ROD.get());
    }

    /**
     * Lead gets the widest set here: both ores, raw block, ingot and nugget, storage block, glass,
     * raw material and rod.
     */
    private static void registerLead(LibItemTagGenerator provider) {
        registerOre(provider, LibTags.Items.ORES_LEAD,
            LibBlocks.LEAD_ORE.get().asItem(), LibBlocks.DEEPSLATE_LEAD_ORE.get().asItem());
        registerRawStorage(provider, LibTags.Items.STORAGE_BLOCKS_RAW_LEAD,
            LibBlocks.RAW_LEAD_BLOCK.get());
        registerIngotNugget(provider, LibTags.Items.INGOTS_LEAD,
            LibItems.LEAD_INGOT.get(), LibTags.Items.NUGGETS_LEAD, LibItems.LEAD_NUGGET.get());
        registerStorageBlock(provider, LibTags.Items.STORAGE_BLOCKS_LEAD,
            LibBlocks.LEAD_BLOCK.get());
        registerGlass(provider, LibTags.Items.GLASS_LEAD,
            LibBlocks.LEAD_GLASS.get());
        registerRawMaterial(provider, LibTags.Items.RAW_MATERIALS_LEAD,
            LibItems.RAW_LEAD.get());
        registerRod(provider, LibTags.Items.RODS_LEAD,
            LibItems.LEAD_ROD.get());
    }

    /**
     * Silver, zinc and tin share one plain pattern: both ore variants, raw block, ingot and
     * nugget, storage block and raw item.
     */
    private static void registerSilver(LibItemTagGenerator provider) {
        registerOre(provider, LibTags.Items.ORES_SILVER,
            LibBlocks.SILVER_ORE.get().asItem(), LibBlocks.DEEPSLATE_SILVER_ORE.get().asItem());
        registerRawStorage(provider, LibTags.Items.STORAGE_BLOCKS_RAW_SILVER,
            LibBlocks.RAW_SILVER_BLOCK.get());
        registerIngotNugget(provider, LibTags.Items.INGOTS_SILVER,
            LibItems.SILVER_INGOT.get(), LibTags.Items.NUGGETS_SILVER, LibItems.SILVER_NUGGET.get());
        registerStorageBlock(provider, LibTags.Items.STORAGE_BLOCKS_SILVER,
            LibBlocks.SILVER_BLOCK.get());
        registerRawMaterial(provider, LibTags.Items.RAW_MATERIALS_SILVER,
            LibItems.RAW_SILVER.get());
    }

    private static void registerZinc(LibItemTagGenerator provider) {
        registerOre(provider, LibTags.Items.ORES_ZINC,
            LibBlocks.ZINC_ORE.get().asItem(), LibBlocks.DEEPSLATE_ZINC_ORE.get().asItem());
        registerRawStorage(provider, LibTags.Items.STORAGE_BLOCKS_RAW_ZINC,
            LibBlocks.RAW_ZINC_BLOCK.get());
        registerIngotNugget(provider, LibTags.Items.INGOTS_ZINC,
            LibItems.ZINC_INGOT.get(), LibTags.Items.NUGGETS_ZINC, LibItems.ZINC_NUGGET.get());
        registerStorageBlock(provider, LibTags.Items.STORAGE_BLOCKS_ZINC,
            LibBlocks.ZINC_BLOCK.get());
        registerRawMaterial(provider, LibTags.Items.RAW_MATERIALS_ZINC,
            LibItems.RAW_ZINC.get());
    }

    private static void registerUranium(LibItemTagGenerator provider) {
        registerOre(provider, LibTags.Items.ORES_URANIUM,
            LibBlocks.URANIUM_ORE.get().asItem(), LibBlocks.DEEPSLATE_URANIUM_ORE.get().asItem());
        registerRawStorage(provider, LibTags.Items.STORAGE_BLOCKS_RAW_URANIUM,
            LibBlocks.RAW_URANIUM_BLOCK.get());
        registerIngotNugget(provider, LibTags.Items.INGOTS_URANIUM,
            LibItems.URANIUM_INGOT.get(), LibTags.Items.NUGGETS_URANIUM, LibItems.URANIUM_NUGGET.get());
        registerStorageBlock(provider, LibTags.Items.STORAGE_BLOCKS_URANIUM,
            LibBlocks.URANIUM_BLOCK.get());
        // The uranium crystal is tagged twice, as a raw material here and as a gem below. It is
        // therefore reachable through both the raw-materials and the gems family tags.
        registerRawMaterial(provider, LibTags.Items.RAW_MATERIALS_URANIUM,
            LibItems.URANIUM_CRYSTAL.get());
        // This second call on the same sub-tag adds raw uranium beside the crystal, so the uranium
        // raw-materials tag ends up holding two items.
        registerRawMaterial(provider, LibTags.Items.RAW_MATERIALS_URANIUM,
            LibItems.RAW_URANIUM.get());
        registerGem(provider, LibTags.Items.GEMS_URANIUM,
            LibItems.URANIUM_CRYSTAL.get());
    }

    private static void registerTin(LibItemTagGenerator provider) {
        registerOre(provider, LibTags.Items.ORES_TIN,
            LibBlocks.TIN_ORE.get().asItem(), LibBlocks.DEEPSLATE_TIN_ORE.get().asItem());
        registerRawStorage(provider, LibTags.Items.STORAGE_BLOCKS_RAW_TIN,
            LibBlocks.RAW_TIN_BLOCK.get());
        registerIngotNugget(provider, LibTags.Items.INGOTS_TIN,
            LibItems.TIN_INGOT.get(), LibTags.Items.NUGGETS_TIN, LibItems.TIN_NUGGET.get());
        registerStorageBlock(provider, LibTags.Items.STORAGE_BLOCKS_TIN,
            LibBlocks.TIN_BLOCK.get());
        registerRawMaterial(provider, LibTags.Items.RAW_MATERIALS_TIN,
            LibItems.RAW_TIN.get());
    }

    /**
     * Gem materials have no ingots, nuggets or raw blocks, only ores, the gem item and a storage
     * block. Sapphire below has the same shape.
     */
    private static void registerRuby(LibItemTagGenerator provider) {
        registerOre(provider, LibTags.Items.ORES_RUBY,
            LibBlocks.RUBY_ORE.get().asItem(), LibBlocks.DEEPSLATE_RUBY_ORE.get().asItem());
        registerGem(provider, LibTags.Items.GEMS_RUBY,
            LibItems.RUBY.get());
        registerStorageBlock(provider, LibTags.Items.STORAGE_BLOCKS_RUBY,
            LibBlocks.RUBY_BLOCK.get());
    }

    private static void registerSapphire(LibItemTagGenerator provider) {
        registerOre(provider, LibTags.Items.ORES_SAPPHIRE,
            LibBlocks.SAPPHIRE_ORE.get().asItem(), LibBlocks.DEEPSLATE_SAPPHIRE_ORE.get().asItem());
        registerGem(provider, LibTags.Items.GEMS_SAPPHIRE,
            LibItems.SAPPHIRE.get());
        registerStorageBlock(provider, LibTags.Items.STORAGE_BLOCKS_SAPPHIRE,
            LibBlocks.SAPPHIRE_BLOCK.get());
    }

    /**
     * Salt has neither ore nor ingot. Its item is tagged as a dust and its block as a storage
     * block.
     */
    private static void registerSalt(LibItemTagGenerator provider) {
        registerStorageBlock(provider, LibTags.Items.STORAGE_BLOCKS_SALT,
            LibBlocks.SALT_BLOCK.get());
        registerDust(provider, LibTags.Items.DUSTS_SALT,
            LibItems.SALT.get());
    }

    /**
     * Takes varargs so the stone and deepslate ore items go in one call. Callers convert blocks
     * with asItem first, because this helper takes items.
     */
    private static void registerOre(LibItemTagGenerator provider, TagKey<Item> oreTag, Item... ores) {
        provider.tag(oreTag).add(ores);
        // Adds the sub-tag as a reference rather than copying its items, so anything added to
        // oreTag is also covered by the common ores tag.
        provider.tag(Tags.Items.ORES).addTag(oreTag);
    }

    private static void registerRawMaterial(LibItemTagGenerator provider, TagKey<Item> materialTag, Item material) {
        provider.tag(materialTag).add(material);
        provider.tag(Tags.Items.RAW_MATERIALS).addTag(materialTag);
    }

    private static void registerIngotNugget(
        LibItemTagGenerator provider,
        TagKey<Item> ingotTag, Item ingot,
        TagKey<Item> nuggetTag, Item nugget
    ) {
        // The ingot and nugget each go to their own sub-tag and then to their own family tag. A
        // metal must supply both to use this helper.
        provider.tag(ingotTag).add(ingot);
        provider.tag(nuggetTag).add(nugget);
        provider.tag(Tags.Items.INGOTS).addTag(ingotTag);
        provider.tag(Tags.Items.NUGGETS).addTag(nuggetTag);
    }

    /**
     * Takes a Block and converts it to its item, because an item tag can hold only items, not
     * placed blocks.
     */
    private static void registerStorageBlock(LibItemTagGenerator provider, TagKey<Item> storageTag, Block block) {
        provider.tag(storageTag).add(block.asItem());
        provider.tag(Tags.Items.STORAGE_BLOCKS).addTag(storageTag);
    }

    /**
     * Does exactly the steps of registerStorageBlock, so raw ore blocks land in the same common
     * storage-blocks tag as the refined blocks.
     */
    private static void registerRawStorage(LibItemTagGenerator provider, TagKey<Item> rawStorageTag, Block rawBlock) {
        provider.tag(rawStorageTag).add(rawBlock.asItem());
        provider.tag(Tags.Items.STORAGE_BLOCKS).addTag(rawStorageTag);
    }

    private static void registerGlass(LibItemTagGenerator provider, TagKey<Item> glassTag, Block glassBlock) {
        provider.tag(glassTag).add(glassBlock.asItem());
        // Glass goes under the common glass-blocks family, not under storage blocks.
        provider.tag(Tags.Items.GLASS_BLOCKS).addTag(glassTag);
    }

    private static void registerPlate(LibItemTagGenerator provider, TagKey<Item> plateTag, Item plate) {
        provider.tag(plateTag).add(plate);
        // Plates are parented to the library's own PLATES tag from LibTags. The other helpers use
        // NeoForge's common Tags instead.
        provider.tag(LibTags.Items.PLATES).addTag(plateTag);
    }

    private static void registerRod(LibItemTagGenerator provider, TagKey<Item> rodTag, Item rod) {
        provider.tag(rodTag).add(rod);
        // Rods for steel, brass and lead all collect under the common rods tag.
        provider.tag(Tags.Items.RODS).addTag(rodTag);
    }

    private static void registerDust(LibItemTagGenerator provider, TagKey<Item> dustTag, Item dust) {
        provider.tag(dustTag).add(dust);
        provider.tag(Tags.Items.DUSTS).addTag(dustTag);
    }

    /**
     * Used for ruby, sapphire and the uranium crystal, so all three appear under the common gems
     * tag.
     */
    private static void registerGem(LibItemTagGenerator provider, TagKey<Item> gemTag, Item gem) {
        provider.tag(gemTag).add(gem);
        provider.tag(Tags.Items.GEMS).addTag(gemTag);
    }
}

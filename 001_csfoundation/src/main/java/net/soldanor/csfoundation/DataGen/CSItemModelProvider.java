/*
 * Generates item model JSON for the csfoundation namespace during data generation. The framework
 * calls registerModels, which walks the item and block registry objects and hands each one to a
 * helper that picks a parent model and texture layers. Plain items go through the inherited
 * basicItem and tools through handheldItem. Spawn eggs reuse the vanilla spawn egg template, and
 * block items either point at the block's own model or draw a flat texture. Armor goes through
 * trimmedArmorItem, which reads the static trimMaterials table to write one trim variant model per
 * material plus a matching override on the base armor model. Parents resolved by
 * withExistingParent must exist, or be tracked as generated, in the ExistingFileHelper given to
 * the constructor.
 */
package net.soldanor.csfoundation.DataGen;

import java.util.LinkedHashMap;
import java.util.function.Supplier;

import net.soldanor.csfoundation.Registry.LibBlocks;
import net.soldanor.csfoundation.Registry.LibItems;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraft.world.item.armortrim.TrimMaterials;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

/**
 * Builders from getBuilder and withExistingParent are kept per output path, so asking twice for
 * the same name returns the same builder and adds to it rather than writing a second file;
 * trimmedArmorItem relies on this to pile several overrides onto one armor model.
 */
public class CSItemModelProvider extends ItemModelProvider {

    /**
     * Pairs each trim material key with the trim_type predicate value its override tests.
     * LinkedHashMap keeps insertion order, so overrides are written from 0.1 up to 1.0. The map is
     * static and filled once by the block below, and every trimmedArmorItem call reads it.
     */
    private static LinkedHashMap<ResourceKey<TrimMaterial>, Float> trimMaterials = new LinkedHashMap<>();

    static {
        // Values rise by 0.1 per entry in insertion order: the first key gets 0.1 and the tenth
        // gets 1.0. An entry appended later would be written after the 1.0 override.
        trimMaterials.put(TrimMaterials.f_265905_, 0.1F);
        trimMaterials.put(TrimMaterials.f_266000_, 0.2F);
        trimMaterials.put(TrimMaterials.f_265896_, 0.3F);
        trimMaterials.put(TrimMaterials.f_265870_, 0.4F);
        trimMaterials.put(TrimMaterials.f_265969_, 0.5F);
        trimMaterials.put(TrimMaterials.f_265937_, 0.6F);
        trimMaterials.put(TrimMaterials.f_266071_, 0.7F);
        trimMaterials.put(TrimMaterials.f_266027_, 0.8F);
        trimMaterials.put(TrimMaterials.f_265981_, 0.9F);
        trimMaterials.put(TrimMaterials.f_265872_, 1.0F);
    }

    /**
     * The mod id passed up becomes the namespace modLoc builds and the namespace models are
     * written under. The helper is what parent and texture existence checks consult.
     */
    public CSItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "csfoundation", existingFileHelper);
    }

    /**
     * Every call below registers one model path. basicItem, handheldItem and the others differ
     * only in the parent and the texture location they choose. Each .get() needs the registry
     * object filled when this runs, otherwise it throws instead of returning an item.
     */
    @Override
    protected void registerModels() {
        // CRYSTALS
        this.basicItem(LibItems.AMBER_CRYSTAL.get());
        this.basicItem(LibItems.AMBER.get());
        this.basicItem(LibItems.BLOODSTONE_CRYSTAL.get());
        this.basicItem(LibItems.BLOODSTONE.get());
        this.basicItem(LibItems.CITRINE_CRYSTAL.get());
        this.basicItem(LibItems.CITRINE.get());
        this.basicItem(LibItems.FLUORITE_CRYSTAL.get());
        this.basicItem(LibItems.FLUORITE.get());
        this.basicItem(LibItems.JASPER_CRYSTAL.get());
        this.basicItem(LibItems.JASPER.get());
        this.basicItem(LibItems.ONYX_CRYSTAL.get());
        this.basicItem(LibItems.ONYX.get());
        this.basicItem(LibItems.ROSE_QUARTZ_CRYSTAL.get());
        this.basicItem(LibItems.ROSE_QUARTZ.get());
        this.basicItem(LibItems.MALACHITE_CRYSTAL.get());
        this.basicItem(LibItems.MALACHITE.get());
        this.basicItem(LibItems.JADE_CRYSTAL.get()); 
        this.basicItem(LibItems.JADE.get());
        this.basicItem(LibItems.SAPPHIRE_CRYSTAL.get()); 
        this.basicItem(LibItems.SAPPHIRE.get());
        this.basicItem(LibItems.RUBY_CRYSTAL.get()); 
        this.basicItem(LibItems.RUBY.get());

        this.basicItem(LibItems.BLACK_DIAMOND_CRYSTAL.get());
        this.basicItem(LibItems.BLACK_DIAMOND.get());

        this.basicItem(LibItems.TOPAZ_CRYSTAL.get());
        this.basicItem(LibItems.TOPAZ.get());
        
        this.basicItem(LibItems.OPAL_CRYSTAL.get());
        this.basicItem(LibItems.OPAL.get());
        
        this.basicItem(LibItems.INFERNIUM_CRYSTAL.get());

        // MINERALS
        this.basicItem(LibItems.RAW_PLATINUM.get()); 
        this.basicItem(LibItems.INGOT_PLATINUM.get());
        this.basicItem(LibItems.NUGGET_PLATINUM.get());

        this.basicItem(LibItems.RAW_COBALT.get()); 
        this.basicItem(LibItems.INGOT_COBALT.get());
        this.basicItem(LibItems.NUGGET_COBALT.get());

        this.basicItem(LibItems.RAW_NICKEL.get()); 
        this.basicItem(LibItems.INGOT_NICKEL.get());
        this.basicItem(LibItems.NUGGET_NICKEL.get());

        this.basicItem(LibItems.RAW_LEAD.get()); 
        this.basicItem(LibItems.INGOT_LEAD.get());
        this.basicItem(LibItems.NUGGET_LEAD.get());

        this.basicItem(LibItems.RAW_TIN.get()); 
        this.basicItem(LibItems.INGOT_TIN.get());
        this.basicItem(LibItems.NUGGET_TIN.get());

        this.basicItem(LibItems.RAW_SILVER.get()); 
        this.basicItem(LibItems.INGOT_SILVER.get());
        this.basicItem(LibItems.NUGGET_SILVER.get());

        this.basicItem(LibItems.BAUXITE.get());
        this.basicItem(LibItems.INGOT_ALUMINIUM.get());
        this.basicItem(LibItems.ALUMINIUM_SHEET.get());        
        this.basicItem(LibItems.NUGGET_ALUMINIUM.get());

        this.basicItem(LibItems.RAW_MAGNESIUM.get()); 
        this.basicItem(LibItems.INGOT_MAGNESIUM.get());
        this.basicItem(LibItems.NUGGET_MAGNESIUM.get());

        this.basicItem(LibItems.RAW_ZINC.get()); 
        this.basicItem(LibItems.INGOT_ZINC.get());
        this.basicItem(LibItems.NUGGET_ZINC.get());

        this.basicItem(LibItems.RAW_URANIUM.get()); 
        this.basicItem(LibItems.INGOT_URANIUM.get());
        this.basicItem(LibItems.NUGGET_URANIUM.get());

        this.basicItem(LibItems.INGOT_BRASS.get());
        this.basicItem(LibItems.NUGGET_BRASS.get());

        this.basicItem(LibItems.INGOT_ROSE_GOLD.get());
        this.basicItem(LibItems.NUGGET_ROSE_GOLD.get());

        this.basicItem(LibItems.RAW_SULFUR.get());
        this.basicItem(LibItems.POTASSIUM.get());

        this.basicItem(LibItems.IMPURE_TITANIUM.get());
        this.basicItem(LibItems.INGOT_TITANIUM.get());
        this.basicItem(LibItems.NUGGET_TITANIUM.get());

        this.basicItem(LibItems.INGOT_TITANIUM_ALLOY.get());
        this.basicItem(LibItems.NUGGET_TITANIUM_ALLOY.get());

        this.basicItem(LibItems.INGOT_STEEL.get());
        this.basicItem(LibItems.NUGGET_STEEL.get());

        this.basicItem(LibItems.INGOT_RADIUM.get());
        this.basicItem(LibItems.NUGGET_RADIUM.get());
        this.basicItem(LibItems.RAW_RADIUM.get());

        this.basicItem(LibItems.INGOT_POLONIUM.get());
        this.basicItem(LibItems.NUGGET_POLONIUM.get());
        this.basicItem(LibItems.RAW_POLONIUM.get());

        this.basicItem(LibItems.INGOT_LITHIUM.get());
        this.basicItem(LibItems.NUGGET_LITHIUM.get());
        this.basicItem(LibItems.RAW_LITHIUM.get());
        
        this.basicItem(LibItems.DUST_IRON.get());
        this.basicItem(LibItems.DUST_COAL.get());
        this.basicItem(LibItems.DUST_STEEL.get());
        this.basicItem(LibItems.DUST_GOLD.get());
        this.basicItem(LibItems.DUST_COPPER.get());
        this.basicItem(LibItems.DUST_NICKEL.get());
        this.basicItem(LibItems.DUST_ZINC.get());
        this.basicItem(LibItems.DUST_POTASSIUM.get());
        this.basicItem(LibItems.DUST_SULFUR.get());
        this.basicItem(LibItems.DUST_BRASS.get());
        this.basicItem(LibItems.DUST_ROSE_GOLD.get());
        this.basicItem(LibItems.DUST_THORIUM.get());
        this.basicItem(LibItems.DUST_ARSENIC.get());
        this.basicItem(LibItems.DUST_SILVER.get());
        this.basicItem(LibItems.DUST_BAUXITE.get());

        this.basicItem(LibItems.STEEL_SHEET.get());
        this.basicItem(LibItems.BRASS_SHEET.get());
        this.basicItem(LibItems.ANCIENT_UPGRADE_TEMPLATE.get());

        this.basicItem(LibItems.COPPER_WIRE.get());
        this.basicItem(LibItems.GOLD_WIRE.get());
        this.basicItem(LibItems.IRON_BULB.get());
        this.basicItem(LibItems.SILVER_BULB.get());

        // Unlike basicItem, these helpers take the RegistryObject itself, because they read its
        // registry id to name the model and find the texture.
        this.handheldItem(LibItems.NETHERITE_ROD);
        this.handheldItem(LibItems.IRON_ROD);
        this.handheldItem(LibItems.COPPER_ROD);
        this.handheldItem(LibItems.STEEL_ROD);
        this.handheldItem(LibItems.PLATINUM_ROD);
        this.handheldItem(LibItems.TITANIUM_ROD);

        this.basicItem(LibItems.STEEL_UPGRADE_KIT.get());
        this.basicItem(LibItems.SCRAP_UPGRADE_KIT.get());
        this.basicItem(LibItems.PLATINUM_UPGRADE_KIT.get());
        this.basicItem(LibItems.TITANIUM_UPGRADE_KIT.get());

        this.basicItem(LibItems.SAND_PAPER.get());
        this.basicItem(LibItems.SPONGE.get());

        this.basicItem(LibItems.MAGNESIUM_N_STEEL.get());

        this.basicItem(LibItems.COPPER_PLATE.get());
        this.basicItem(LibItems.IRON_PLATE.get());
        this.basicItem(LibItems.GOLD_PLATE.get()); 
        this.basicItem(LibItems.ALUMINIUM_PLATE.get());
        this.basicItem(LibItems.BRASS_PLATE.get());
        this.basicItem(LibItems.STEEL_PLATE.get());
        this.basicItem(LibItems.ZINC_PLATE.get());

        this.basicItem(LibItems.REFINED_BATTERY.get()); 
        this.basicItem(LibItems.MAKESHIFT_BATTERY.get());

        this.basicItem(LibItems.MAKESHIFT_CIRCUIT_BOARD.get()); 
        this.basicItem(LibItems.REFINED_CIRCUIT_BOARD.get());

        this.basicItem(LibItems.VALVE_TRAIN.get());
        this.basicItem(LibItems.STEEL_BLADE.get());
        this.basicItem(LibItems.ELECTRON_GUN.get());
        this.basicItem(LibItems.RGB_COMPONENT.get());
        this.basicItem(LibItems.MONITOR.get());

        this.basicItem(LibItems.YEAST.get());
        this.basicItem(LibItems.FERMENTING_AGENT.get());
        this.basicItem(LibItems.ALCOHOL_BOTTLE.get());
        this.basicItem(LibItems.BIOFUEL.get());

        this.basicItem(LibItems.BEAKER.get());
        this.basicItem(LibItems.BEAKER_WATER.get());
        this.basicItem(LibItems.BEAKER_BATTERY_ACID.get());

        this.basicItem(LibItems.BRASS_TANK.get());
        this.basicItem(LibItems.TANK_WATER.get());
        this.basicItem(LibItems.TANK_STEAM.get());

        this.basicItem(LibItems.TANK_OXYGEN.get());
        this.basicItem(LibItems.TANK_HYDROGEN.get());

        this.basicItem(LibItems.RING.get());
        this.basicItem(LibItems.INFERNIUM_CRYSTAL_RING.get());
        
        this.basicItem(LibItems.COTTON_BANDAGE.get());

        this.basicItem(LibItems.FLESH.get()); 
        this.basicItem(LibItems.COOKED_FLESH.get()); 

        this.basicItem(LibItems.RADIOACTIVE_FLESH.get());
        this.basicItem(LibItems.RADIOACTIVE_CARROT.get());
        this.basicItem(LibItems.RADIOACTIVE_POTATO.get());

        this.handheldItem(LibItems.RADIOACTIVE_BONE);

        this.handheldItem(LibItems.PLATINUM_SWORD);
        this.handheldItem(LibItems.PLATINUM_PICKAXE);
        this.handheldItem(LibItems.PLATINUM_AXE);
        this.handheldItem(LibItems.PLATINUM_HOE);
        this.handheldItem(LibItems.PLATINUM_SHOVEL);

        this.handheldItem(LibItems.STEEL_SWORD);
        this.handheldItem(LibItems.STEEL_PICKAXE);
        this.handheldItem(LibItems.STEEL_AXE);
        this.handheldItem(LibItems.STEEL_HOE);
        this.handheldItem(LibItems.STEEL_SHOVEL);
        this.handheldItem(LibItems.STEEL_SHEARS);

        this.handheldItem(LibItems.TITANIUM_SWORD);
        this.handheldItem(LibItems.TITANIUM_PICKAXE);
        this.handheldItem(LibItems.TITANIUM_AXE);
        this.handheldItem(LibItems.TITANIUM_HOE);
        this.handheldItem(LibItems.TITANIUM_SHOVEL);

        this.handheldItem(LibItems.BLACK_DIAMOND_SWORD);
        this.handheldItem(LibItems.BLACK_DIAMOND_PICKAXE);
        this.handheldItem(LibItems.BLACK_DIAMOND_AXE);
        this.handheldItem(LibItems.BLACK_DIAMOND_HOE);
        this.handheldItem(LibItems.BLACK_DIAMOND_SHOVEL);

        this.handheldItem(LibItems.OPAL_SWORD);
        this.handheldItem(LibItems.OPAL_PICKAXE);
        this.handheldItem(LibItems.OPAL_AXE);
        this.handheldItem(LibItems.OPAL_HOE);
        this.handheldItem(LibItems.OPAL_SHOVEL);

        this.handheldItem(LibItems.CRUDE_HAMMER);
        this.handheldItem(LibItems.CRUDE_PLIERS);
        this.handheldItem(LibItems.CRUDE_SAW);

        this.handheldItem(LibItems.REFINED_HAMMER);
        this.handheldItem(LibItems.REFINED_PLIERS);
        this.handheldItem(LibItems.REFINED_SAW);

        this.handheldItem(LibItems.ULTRA_HAMMER);
        this.handheldItem(LibItems.ULTRA_PLIERS);
        this.handheldItem(LibItems.ULTRA_SAW);

        this.handheldItem(LibItems.DETERMINATION);

        this.handheldItem(LibItems.ALUMINIUM_KNIFE);
        this.handheldItem(LibItems.BRASS_KNIFE);
        this.handheldItem(LibItems.PLATINUM_KNIFE);
        this.handheldItem(LibItems.TITANIUM_KNIFE);
        this.handheldItem(LibItems.STEEL_KNIFE);
        this.handheldItem(LibItems.ROSE_GOLD_KNIFE);
        this.handheldItem(LibItems.TIN_KNIFE);
        this.handheldItem(LibItems.SILVER_KNIFE);
        this.handheldItem(LibItems.NICKEL_KNIFE);
        this.handheldItem(LibItems.ZINC_KNIFE);
        this.handheldItem(LibItems.URANIUM_DAGGER);
        this.handheldItem(LibItems.COBALT_KNIFE);
        this.handheldItem(LibItems.LITHIUM_KNIFE);
        this.handheldItem(LibItems.MALACHITE_KNIFE);
        this.handheldItem(LibItems.URANIUM_DAGGER);
        this.handheldItem(LibItems.OBSIDIAN_KNIFE);
        this.handheldItem(LibItems.AMBER_KNIFE);
        this.handheldItem(LibItems.BLACK_DIAMOND_KNIFE);
        this.handheldItem(LibItems.BLOODSTONE_KNIFE);
        this.handheldItem(LibItems.CITRINE_KNIFE);
        this.handheldItem(LibItems.FLUORITE_KNIFE);
        this.handheldItem(LibItems.JADE_KNIFE);
        this.handheldItem(LibItems.JASPER_KNIFE);
        this.handheldItem(LibItems.ONYX_KNIFE);
        this.handheldItem(LibItems.ROSE_QUARTZ_KNIFE);
        this.handheldItem(LibItems.RUBY_KNIFE);
        this.handheldItem(LibItems.SAPPHIRE_KNIFE);
        this.handheldItem(LibItems.TOPAZ_KNIFE);
        this.handheldItem(LibItems.STONE_KNIFE);
        this.handheldItem(LibItems.IRON_KNIFE);
        this.handheldItem(LibItems.GOLD_KNIFE);
        this.handheldItem(LibItems.DIAMOND_KNIFE);
        this.handheldItem(LibItems.NETHERITE_KNIFE);

        this.basicItem(LibItems.COTTON.get());

        // Each call writes ten trim variant models and ten overrides, one per trimMaterials entry,
        // so these twenty armor pieces produce two hundred trim models.
        this.trimmedArmorItem(LibItems.PLATINUM_HELMET);
        this.trimmedArmorItem(LibItems.PLATINUM_CHESTPLATE);
        this.trimmedArmorItem(LibItems.PLATINUM_LEGGINGS);
        this.trimmedArmorItem(LibItems.PLATINUM_BOOTS);

        this.trimmedArmorItem(LibItems.TITANIUM_HELMET);
        this.trimmedArmorItem(LibItems.TITANIUM_CHESTPLATE);
        this.trimmedArmorItem(LibItems.TITANIUM_LEGGINGS);
        this.trimmedArmorItem(LibItems.TITANIUM_BOOTS);

        this.trimmedArmorItem(LibItems.STEEL_HELMET);
        this.trimmedArmorItem(LibItems.STEEL_CHESTPLATE);
        this.trimmedArmorItem(LibItems.STEEL_LEGGINGS);
        this.trimmedArmorItem(LibItems.STEEL_BOOTS);

        this.trimmedArmorItem(LibItems.BLACK_DIAMOND_HELMET);
        this.trimmedArmorItem(LibItems.BLACK_DIAMOND_CHESTPLATE);
        this.trimmedArmorItem(LibItems.BLACK_DIAMOND_LEGGINGS);
        this.trimmedArmorItem(LibItems.BLACK_DIAMOND_BOOTS);

        this.trimmedArmorItem(LibItems.OPAL_HELMET);
        this.trimmedArmorItem(LibItems.OPAL_CHESTPLATE);
        this.trimmedArmorItem(LibItems.OPAL_LEGGINGS);
        this.trimmedArmorItem(LibItems.OPAL_BOOTS);

        // Spawn eggs get no texture layer here. The vanilla template_spawn_egg parent supplies the
        // rendering, and only the model name comes from the egg's registry id through m_135815_.
        this.withExistingParent(LibItems.RADIOACTIVE_ZOMBIE_SPAWN_EGG.getId().m_135815_(),
                mcLoc("item/template_spawn_egg"));
        this.withExistingParent(LibItems.RADIOACTIVE_DROWNED_SPAWN_EGG.getId().m_135815_(),
                mcLoc("item/template_spawn_egg"));
        this.withExistingParent(LibItems.RADIOACTIVE_PIGLIN_SPAWN_EGG.getId().m_135815_(),
                mcLoc("item/template_spawn_egg"));
        this.withExistingParent(LibItems.RADIOACTIVE_SKELETON_SPAWN_EGG.getId().m_135815_(),
                mcLoc("item/template_spawn_egg"));

        // These block items reuse the block's own model as parent, so each block model must
        // already exist or be tracked as generated before this runs.
        this.evenSimplerBlockItem(LibBlocks.FERMENTER);
        this.evenSimplerBlockItem(LibBlocks.ALLOYING_FURNACE);
        this.evenSimplerBlockItem(LibBlocks.STEEL_PILLAR);
        this.evenSimplerBlockItem(LibBlocks.RUSTED_STEEL_PILLAR);
        this.evenSimplerBlockItem(LibBlocks.GOLD_SPOOL);
        this.evenSimplerBlockItem(LibBlocks.COPPER_SPOOL);
        this.evenSimplerBlockItem(LibBlocks.REINFORCED_CONCRETE_CINDERBLOCK);
        // ACID_MUSHROOM is drawn as a flat item using the texture from the block folder rather
        // than the block's model.
        this.simpleBlockItemBlockTexture(LibBlocks.ACID_MUSHROOM);

        // The door gets a flat handheld model from an item texture, while the trapdoors point at
        // their _bottom block model.
        this.simpleBlockItem(LibBlocks.STEEL_DOOR);
        this.trapdoorItem(LibBlocks.STEEL_TRAPDOOR);
        this.trapdoorItem(LibBlocks.STEEL_SEALED_TRAPDOOR);
    }

    /**
     * Names the item model after the key that f_256975_.m_7981_ gives for the block, and parents
     * it on that block's _bottom model under the mod namespace. The parent lookup fails if that
     * model is neither present nor tracked as generated.
     */
    public void trapdoorItem(Supplier<Block> block) {
        this.withExistingParent(
                BuiltInRegistries.f_256975_.m_7981_(block.get()).m_135815_(),
                modLoc("block/" + BuiltInRegistries.f_256975_.m_7981_(block.get()).m_135815_() + "_bottom"));
    }

    // Handheld parent with the item texture, like handheldItem
    private ItemModelBuilder simpleBlockItem(RegistryObject<Block> item) {
        // Both model name and texture path come from the block's registry id. The texture must
        // therefore live at csfoundation:item/<name>, not under block/, and the texture check
        // fails generation if it is missing.
        return this.withExistingParent(item.getId().m_135815_(),
                ResourceLocation.parse("item/handheld"))
                .texture("layer0",
                        ResourceLocation.fromNamespaceAndPath("csfoundation", "item/" + item.getId().m_135815_()));
    }

    /**
     * Writes, for one armor item, a trim variant model per trim material and an override on the
     * item's base model that swaps to that variant when trim_type reaches the entry's value. With
     * registry path p, material path m and a HEAD slot, the variant is csfoundation:item/p_m_trim.
     * It layers csfoundation:item/p under minecraft:trims/items/helmet_trim_m.
     */
    private void trimmedArmorItem(RegistryObject<Item> itemDeferredHolder) {
        final String MOD_ID = "csfoundation";
        // Anything that is not an ArmorItem falls through silently: no base model and no trim
        // models are written for it.
        if (itemDeferredHolder.get() instanceof ArmorItem armorItem) {
            // Each loop turn handles one material, in the map's insertion order, and adds to the
            // same base builder.
            trimMaterials.entrySet().forEach(entry -> {
                ResourceKey<TrimMaterial> trimMaterial = entry.getKey();
                float trimValue = entry.getValue();

                // Maps the value from m_40402_ to the word used in vanilla trim texture names.
                // This is computed inside the loop, though it depends only on the item.
                final String armorType = switch (armorItem.m_40402_()) {
                    case HEAD -> "helmet";
                    case CHEST -> "chestplate";
                    case LEGS -> "leggings";
                    case FEET -> "boots";
                    // Any other value yields an empty type, which makes the trim path start with
                    // trims/items/_trim_.
                    default -> "";
                };

                // armorItemPath is the base texture and currentTrimName the variant model path.
                // Both share the item folder, so the variant for material m sits beside the base
                // as item/<id>_m_trim.
                String armorItemPath = "item/" + itemDeferredHolder.getId().m_135815_();
                String trimPath = "trims/items/" + armorType + "_trim_" + trimMaterial.m_135782_().m_135815_();
                String currentTrimName = armorItemPath + "_" + trimMaterial.m_135782_().m_135815_() + "_trim";

                ResourceLocation armorItemResLoc = new ResourceLocation(MOD_ID, armorItemPath);
                // No namespace is given, so this resolves in the minecraft namespace and points at
                // vanilla trim overlay textures.
                ResourceLocation trimResLoc = new ResourceLocation(trimPath);
                ResourceLocation trimNameResLoc = new ResourceLocation(MOD_ID, currentTrimName);

                // Marks the trim overlay as a known texture so the existence check inside
                // texture("layer1", ...) does not reject it during generation.
                this.existingFileHelper.trackGenerated(trimResLoc, PackType.CLIENT_RESOURCES, ".png", "textures");

                // The variant model uses item/generated with the armor texture as layer0 and the
                // trim overlay as layer1, so the overlay is drawn over the base.
                this.getBuilder(currentTrimName)
                        .parent(new ModelFile.UncheckedModelFile("item/generated"))
                        .texture("layer0", armorItemResLoc)
                        .texture("layer1", trimResLoc);

                // This runs once per material but returns the same builder each time. Each turn
                // appends one override, so the base model ends with ten overrides in ascending
                // threshold order. Parent and layer0 are reset to identical values each turn. The
                // override's model location must equal currentTrimName in the mod namespace, or it
                // would point at a model that was never built.
                this.withExistingParent(itemDeferredHolder.getId().m_135815_(), mcLoc("item/generated"))
                        .override()
                        .model(new ModelFile.UncheckedModelFile(trimNameResLoc))
                        .predicate(mcLoc("trim_type"), trimValue)
                        .end()
                        .texture("layer0", new ResourceLocation(MOD_ID, "item/" + itemDeferredHolder.getId().m_135815_()));
            });
        }
    }

    /**
     * Writes a block item model whose only content is a parent pointing at the block's model of
     * the same name, with no texture layers of its own.
     */
    public void evenSimplerBlockItem(Supplier<Block> block) {
        // The explicit csfoundation: prefix names the same namespace modLoc would use, so the
        // output still lands at item/<name> in the mod namespace like the other models.
        this.withExistingParent(
                "csfoundation:" + BuiltInRegistries.f_256975_.m_7981_(block.get()).m_135815_(),
                modLoc("block/" + BuiltInRegistries.f_256975_.m_7981_(block.get()).m_135815_()));
    }

    /**
     * Gives the same shape basicItem gives: item/generated parent with layer0 at the mod's item
     * texture named by the registry id.
     */
    private ItemModelBuilder simpleItem(RegistryObject<Item> item) {
        return this.withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/generated"))
                .texture("layer0",
                        new ResourceLocation("csfoundation", "item/" + item.getId().m_135815_()));
    }

    /**
     * Uses vanilla item/handheld as parent, which holds the item like a tool in hand. The texture
     * is read from csfoundation:item/<id>, so a missing texture file fails the existence check at
     * generation time.
     */
    private ItemModelBuilder handheldItem(RegistryObject<Item> item) {
        return this.withExistingParent(item.getId().m_135815_(),
                ResourceLocation.parse("item/handheld"))
                .texture("layer0",
                        ResourceLocation.fromNamespaceAndPath("csfoundation", "item/" + item.getId().m_135815_()));
    }

    /**
     * Builds a flat item/generated model for a block, but reads layer0 from the mod's block
     * texture folder. This suits blocks whose item should look like their block sprite rather than
     * a 3D block model.
     */
    private ItemModelBuilder simpleBlockItemBlockTexture(RegistryObject<Block> item) {
        return this.withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/generated"))
                .texture("layer0",
                        new ResourceLocation("csfoundation", "block/" + item.getId().m_135815_()));
    }
}

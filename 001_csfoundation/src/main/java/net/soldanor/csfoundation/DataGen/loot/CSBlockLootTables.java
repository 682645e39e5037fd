/*
 * Sets up the block loot tables for the mod's blocks during data generation by subclassing
 * BlockLootSubProvider. The overridden m_245660_ gives each block a table in one of two ways. It
 * either passes the block alone to the inherited m_245724_, or it passes the block and a lambda
 * that returns a LootTable.Builder to m_246481_. Most ore and stone lambdas call the protected
 * helpers below, which put one LootItem entry through m_246108_ and then m_247502_ and differ only
 * in the count and bonus functions on that entry, while the cotton helper builds its own table
 * with a block-state condition. getKnownBlocks hands the base class every entry of
 * LibBlocks.BLOCKS as the set of blocks it expects tables for.
 */
package net.soldanor.csfoundation.DataGen.loot;

import java.util.Set;

import net.soldanor.csfoundation.Blocks.Plants.CottonPlant;
import net.soldanor.csfoundation.Registry.LibBlocks;
import net.soldanor.csfoundation.Registry.LibItems;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.registries.RegistryObject;

public class CSBlockLootTables extends BlockLootSubProvider {

    /**
     * Both arguments go straight to the superclass: an empty immutable set from Set.of() and a
     * value read from FeatureFlags.f_244280_ through m_247355_; this class keeps no fields of its
     * own.
     */
    public CSBlockLootTables() {
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }

    /**
     * Each call below names exactly one block. m_245724_ gets only the block, so its table is
     * whatever that inherited method builds from the block alone. m_246481_ pairs the block with a
     * lambda whose LootTable.Builder is used for that block, so giving a block custom drops means
     * moving it from the first form to the second.
     */
    @Override
    protected void m_245660_() {
        // Stuff Which drops themselves
        m_245724_(LibBlocks.FERMENTER.get());
        m_245724_(LibBlocks.ALLOYING_FURNACE.get());
        m_245724_(LibBlocks.AMBER_GLASS.get());
        m_245724_(LibBlocks.BLOCK_AMBER.get());
        m_245724_(LibBlocks.BLOCK_AMBER_CRYSTAL.get());
        m_245724_(LibBlocks.BLOCK_PLATINUM.get());
        m_245724_(LibBlocks.BLOCK_RAW_PLATINUM.get());
        // TITANIUM_DEBRIS is handled only here; no ore-style table is registered for it further
        // down.
        m_245724_(LibBlocks.TITANIUM_DEBRIS.get());
        m_245724_(LibBlocks.BLOCK_TITANIUM.get());
        m_245724_(LibBlocks.BLOCK_TITANIUM_ALLOY.get());
        m_245724_(LibBlocks.BLOCK_COBALT.get());
        m_245724_(LibBlocks.BLOCK_RAW_COBALT.get());
        m_245724_(LibBlocks.BLOCK_LEAD.get());
        m_245724_(LibBlocks.LEAD_GLASS.get());
        m_245724_(LibBlocks.BLOCK_RAW_LEAD.get());
        m_245724_(LibBlocks.BLOCK_NICKEL.get());
        m_245724_(LibBlocks.BLOCK_RAW_NICKEL.get());
        m_245724_(LibBlocks.BLOCK_TIN.get());
        m_245724_(LibBlocks.BLOCK_RAW_TIN.get());
        m_245724_(LibBlocks.BLOCK_SILVER.get());
        m_245724_(LibBlocks.BLOCK_RAW_SILVER.get());
        m_245724_(LibBlocks.BLOCK_URANIUM.get());
        m_245724_(LibBlocks.BLOCK_RAW_URANIUM.get());
        m_245724_(LibBlocks.BLOCK_ALUMINIUM.get());
        m_245724_(LibBlocks.BLOCK_BAUXITE.get());
        m_245724_(LibBlocks.BLOCK_MAGNESIUM.get());
        m_245724_(LibBlocks.BLOCK_RAW_MAGNESIUM.get());
        m_245724_(LibBlocks.BLOCK_ZINC.get());
        m_245724_(LibBlocks.BLOCK_RAW_ZINC.get());
        m_245724_(LibBlocks.BAG_SULFUR.get());
        m_245724_(LibBlocks.BAG_POTASSIUM.get());
        m_245724_(LibBlocks.BLOCK_RAW_SULFUR.get());
        m_245724_(LibBlocks.BLOCK_POTASSIUM.get());
        m_245724_(LibBlocks.STEEL_LANTERN.get());
        m_245724_(LibBlocks.STEEL_SOUL_LANTERN.get());
        m_245724_(LibBlocks.BRASS_LANTERN.get());
        m_245724_(LibBlocks.BRASS_SOUL_LANTERN.get());
        m_245724_(LibBlocks.STEEL_MODERN_LAMP.get());
        m_245724_(LibBlocks.STEEL_FLORESCENT_LAMP.get());
        m_245724_(LibBlocks.STEEL_RUSTIC_LAMP.get());
        m_245724_(LibBlocks.BLOCK_BRASS.get());
        m_245724_(LibBlocks.BRASS_TILED.get());
        m_245724_(LibBlocks.BLOCK_ROSE_GOLD.get());
        m_245724_(LibBlocks.ROSE_GOLD_TILED.get());
        m_245724_(LibBlocks.BLOCK_RADIUM.get());
        m_245724_(LibBlocks.BLOCK_RAW_RADIUM.get());
        m_245724_(LibBlocks.BLOCK_POLONIUM.get());
        m_245724_(LibBlocks.BLOCK_RAW_POLONIUM.get());
        m_245724_(LibBlocks.BLOCK_LITHIUM.get());
        m_245724_(LibBlocks.BLOCK_RAW_LITHIUM.get());

        // Gem storage blocks and their crystal forms come in pairs; BLOCK_OPAL is left out of this
        // list because it gets its own table further down, while BLOCK_OPAL_CRYSTAL is included.
        m_245724_(LibBlocks.BLOCK_BLOODSTONE.get());
        m_245724_(LibBlocks.BLOCK_BLOODSTONE_CRYSTAL.get());
        m_245724_(LibBlocks.BLOCK_CITRINE.get());
        m_245724_(LibBlocks.BLOCK_CITRINE_CRYSTAL.get());
        m_245724_(LibBlocks.BLOCK_FLUORITE.get());
        m_245724_(LibBlocks.BLOCK_FLUORITE_CRYSTAL.get());
        m_245724_(LibBlocks.BLOCK_JASPER.get());
        m_245724_(LibBlocks.BLOCK_JASPER_CRYSTAL.get());
        m_245724_(LibBlocks.BLOCK_ONYX.get());
        m_245724_(LibBlocks.BLOCK_ONYX_CRYSTAL.get());
        m_245724_(LibBlocks.BLOCK_ROSE_QUARTZ.get());
        m_245724_(LibBlocks.BLOCK_ROSE_QUARTZ_CRYSTAL.get());
        m_245724_(LibBlocks.BLOCK_MALACHITE.get());
        m_245724_(LibBlocks.BLOCK_MALACHITE_CRYSTAL.get());
        m_245724_(LibBlocks.BLOCK_JADE.get());
        m_245724_(LibBlocks.BLOCK_JADE_CRYSTAL.get());
        m_245724_(LibBlocks.BLOCK_SAPPHIRE.get());
        m_245724_(LibBlocks.BLOCK_SAPPHIRE_CRYSTAL.get());
        m_245724_(LibBlocks.BLOCK_RUBY.get());
        m_245724_(LibBlocks.BLOCK_RUBY_CRYSTAL.get());
        m_245724_(LibBlocks.BLOCK_BLACK_DIAMOND.get());
        m_245724_(LibBlocks.BLOCK_BLACK_DIAMOND_CRYSTAL.get());
        m_245724_(LibBlocks.BLOCK_TOPAZ.get());
        m_245724_(LibBlocks.BLOCK_TOPAZ_CRYSTAL.get());
        m_245724_(LibBlocks.BLOCK_OPAL_CRYSTAL.get());
        m_245724_(LibBlocks.BAG_ARSENIC.get());
        m_245724_(LibBlocks.MILK_SAND.get());
        m_245724_(LibBlocks.MILK_GLASS.get());
        m_245724_(LibBlocks.COPPER_SPOOL.get());
        m_245724_(LibBlocks.GOLD_SPOOL.get());

        // Ores
        m_246481_(LibBlocks.CITRINE_ORE.get(), (block) -> createCommonGemOreDrops(LibBlocks.CITRINE_ORE.get(), LibItems.CITRINE.get()));
        // Bloodstone and black diamond ores use createRareGemOreDrops, so they skip the 2-to-5
        // base count and keep only the bonus function; the other gem ores in this block use
        // createCommonGemOreDrops.
        m_246481_(LibBlocks.BLOODSTONE_ORE.get(), (block) -> createRareGemOreDrops(LibBlocks.BLOODSTONE_ORE.get(), LibItems.BLOODSTONE.get()));
        m_246481_(LibBlocks.FLUORITE_ORE.get(), (block) -> createCommonGemOreDrops(LibBlocks.FLUORITE_ORE.get(), LibItems.FLUORITE.get()));
        m_246481_(LibBlocks.JASPER_ORE.get(), (block) -> createCommonGemOreDrops(LibBlocks.JASPER_ORE.get(), LibItems.JASPER.get()));
        m_246481_(LibBlocks.ONYX_ORE.get(), (block) -> createCommonGemOreDrops(LibBlocks.ONYX_ORE.get(), LibItems.ONYX.get()));
        m_246481_(LibBlocks.ROSE_QUARTZ_ORE.get(), (block) -> createCommonGemOreDrops(LibBlocks.ROSE_QUARTZ_ORE.get(), LibItems.ROSE_QUARTZ.get()));
        m_246481_(LibBlocks.DEEPSLATE_MALACHITE_ORE.get(), (block) -> createCommonGemOreDrops(LibBlocks.DEEPSLATE_MALACHITE_ORE.get(), LibItems.MALACHITE.get()));
        m_246481_(LibBlocks.DEEPSLATE_JADE_ORE.get(), (block) -> createCommonGemOreDrops(LibBlocks.DEEPSLATE_JADE_ORE.get(), LibItems.JADE.get()));
        m_246481_(LibBlocks.DEEPSLATE_SAPPHIRE_ORE.get(), (block) -> createCommonGemOreDrops(LibBlocks.DEEPSLATE_SAPPHIRE_ORE.get(), LibItems.SAPPHIRE.get()));
        m_246481_(LibBlocks.DEEPSLATE_RUBY_ORE.get(), (block) -> createCommonGemOreDrops(LibBlocks.DEEPSLATE_RUBY_ORE.get(), LibItems.RUBY.get()));
        m_246481_(LibBlocks.DEEPSLATE_BLACK_DIAMOND_ORE.get(), (block) -> createRareGemOreDrops(LibBlocks.DEEPSLATE_BLACK_DIAMOND_ORE.get(), LibItems.BLACK_DIAMOND.get()));
        m_246481_(LibBlocks.DEEPSLATE_TOPAZ_ORE.get(), (block) -> createCommonGemOreDrops(LibBlocks.DEEPSLATE_TOPAZ_ORE.get(), LibItems.TOPAZ.get()));
        // Thorium and quartz ore reuse the gem helper with a non-gem drop, DUST_THORIUM here and
        // Items.f_42692_ from Minecraft's Items class on the next line, so both get the same
        // 2-to-5 base count plus bonus.
        m_246481_(LibBlocks.THORIUM_ORE.get(), (block) -> createCommonGemOreDrops(LibBlocks.THORIUM_ORE.get(), LibItems.DUST_THORIUM.get()));
        m_246481_(LibBlocks.QUARTZ_ORE.get(), (block) -> createCommonGemOreDrops(LibBlocks.QUARTZ_ORE.get(), Items.f_42692_));
        // The deepslate and nether amber ores both map to LibItems.AMBER with identical helper
        // calls; only the source block differs.
        m_246481_(LibBlocks.DEEPSLATE_AMBER_ORE.get(), (block) -> createCommonGemOreDrops(LibBlocks.DEEPSLATE_AMBER_ORE.get(), LibItems.AMBER.get()));
        m_246481_(LibBlocks.NETHER_AMBER_ORE.get(), (block) -> createCommonGemOreDrops(LibBlocks.NETHER_AMBER_ORE.get(), LibItems.AMBER.get()));
        // Both platinum ores go through createRareMetalOreDrops, so any change to platinum yield
        // belongs in that helper's entry.
        m_246481_(LibBlocks.DEEPSLATE_PLATINUM_ORE.get(), (block) -> createRareMetalOreDrops(LibBlocks.DEEPSLATE_PLATINUM_ORE.get(), LibItems.RAW_PLATINUM.get()));
        m_246481_(LibBlocks.PLATINUM_ORE.get(), (block) -> createRareMetalOreDrops(LibBlocks.PLATINUM_ORE.get(), LibItems.RAW_PLATINUM.get()));
        // Ores without the DEEPSLATE_ prefix use CreateCommonOreDrops, and the deepslate nickel,
        // tin, silver, uranium, bauxite, magnesium, zinc, potassium and sulfur ores use
        // createDeepslateDoubles; DEEPSLATE_LEAD_ORE and DEEPSLATE_RADIUM_ORE use
        // CreateCommonOreDrops like the plain ores.
        m_246481_(LibBlocks.COBALT_ORE.get(), (block) -> CreateCommonOreDrops(LibBlocks.COBALT_ORE.get(), LibItems.RAW_COBALT.get()));
        m_246481_(LibBlocks.DEEPSLATE_LEAD_ORE.get(), (block) -> CreateCommonOreDrops(LibBlocks.DEEPSLATE_LEAD_ORE.get(), LibItems.RAW_LEAD.get()));
        m_246481_(LibBlocks.LEAD_ORE.get(), (block) -> CreateCommonOreDrops(LibBlocks.LEAD_ORE.get(), LibItems.RAW_LEAD.get()));
        m_246481_(LibBlocks.DEEPSLATE_NICKEL_ORE.get(), (block) -> createDeepslateDoubles(LibBlocks.DEEPSLATE_NICKEL_ORE.get(), LibItems.RAW_NICKEL.get()));
        m_246481_(LibBlocks.NICKEL_ORE.get(), (block) -> CreateCommonOreDrops(LibBlocks.NICKEL_ORE.get(), LibItems.RAW_NICKEL.get()));
        m_246481_(LibBlocks.DEEPSLATE_TIN_ORE.get(), (block) -> createDeepslateDoubles(LibBlocks.DEEPSLATE_TIN_ORE.get(), LibItems.RAW_TIN.get()));
        m_246481_(LibBlocks.TIN_ORE.get(), (block) -> CreateCommonOreDrops(LibBlocks.TIN_ORE.get(), LibItems.RAW_TIN.get()));
        m_246481_(LibBlocks.DEEPSLATE_SILVER_ORE.get(), (block) -> createDeepslateDoubles(LibBlocks.DEEPSLATE_SILVER_ORE.get(), LibItems.RAW_SILVER.get()));
        m_246481_(LibBlocks.SILVER_ORE.get(), (block) -> CreateCommonOreDrops(LibBlocks.SILVER_ORE.get(), LibItems.RAW_SILVER.get()));
        m_246481_(LibBlocks.DEEPSLATE_URANIUM_ORE.get(), (block) -> createDeepslateDoubles(LibBlocks.DEEPSLATE_URANIUM_ORE.get(), LibItems.RAW_URANIUM.get()));
        m_246481_(LibBlocks.URANIUM_ORE.get(), (block) -> CreateCommonOreDrops(LibBlocks.URANIUM_ORE.get(), LibItems.RAW_URANIUM.get()));
        m_246481_(LibBlocks.DEEPSLATE_BAUXITE_ORE.get(), (block) -> createDeepslateDoubles(LibBlocks.DEEPSLATE_BAUXITE_ORE.get(), LibItems.BAUXITE.get()));
        m_246481_(LibBlocks.BAUXITE_ORE.get(), (block) -> CreateCommonOreDrops(LibBlocks.BAUXITE_ORE.get(), LibItems.BAUXITE.get()));
        m_246481_(LibBlocks.DEEPSLATE_MAGNESIUM_ORE.get(), (block) -> createDeepslateDoubles(LibBlocks.DEEPSLATE_MAGNESIUM_ORE.get(), LibItems.RAW_MAGNESIUM.get()));
        m_246481_(LibBlocks.MAGNESIUM_ORE.get(), (block) -> CreateCommonOreDrops(LibBlocks.MAGNESIUM_ORE.get(), LibItems.RAW_MAGNESIUM.get()));
        m_246481_(LibBlocks.DEEPSLATE_ZINC_ORE.get(), (block) -> createDeepslateDoubles(LibBlocks.DEEPSLATE_ZINC_ORE.get(), LibItems.RAW_ZINC.get()));
        m_246481_(LibBlocks.ZINC_ORE.get(), (block) -> CreateCommonOreDrops(LibBlocks.ZINC_ORE.get(), LibItems.RAW_ZINC.get()));
        // Potassium appears only as a deepslate ore here, and its table drops LibItems.POTASSIUM
        // rather than a RAW_ item.
        m_246481_(LibBlocks.DEEPSLATE_POTASSIUM_ORE.get(), (block) -> createDeepslateDoubles(LibBlocks.DEEPSLATE_POTASSIUM_ORE.get(), LibItems.POTASSIUM.get()));
        m_246481_(LibBlocks.DEEPSLATE_SULFUR_ORE.get(), (block) -> createDeepslateDoubles(LibBlocks.DEEPSLATE_SULFUR_ORE.get(), LibItems.RAW_SULFUR.get()));
        m_246481_(LibBlocks.SULFUR_ORE.get(), (block) -> CreateCommonOreDrops(LibBlocks.SULFUR_ORE.get(), LibItems.RAW_SULFUR.get()));
        // Arsenic ore yields DUST_ARSENIC through the common ore helper, so its count is the
        // entry's own count with only the bonus function applied.
        m_246481_(LibBlocks.ARSENIC_ORE.get(), (block) -> CreateCommonOreDrops(LibBlocks.ARSENIC_ORE.get(), LibItems.DUST_ARSENIC.get()));
        m_246481_(LibBlocks.DEEPSLATE_RADIUM_ORE.get(), (block) -> CreateCommonOreDrops(LibBlocks.DEEPSLATE_RADIUM_ORE.get(), LibItems.RAW_RADIUM.get()));
        m_246481_(LibBlocks.POLONIUM_ORE.get(), (block) -> CreateCommonOreDrops(LibBlocks.POLONIUM_ORE.get(), LibItems.RAW_POLONIUM.get()));
        m_246481_(LibBlocks.LITHIUM_ORE.get(), (block) -> CreateCommonOreDrops(LibBlocks.LITHIUM_ORE.get(), LibItems.RAW_LITHIUM.get()));
        // BLOCK_OPAL yields loose OPAL items through createOpalDrops instead of itself. OPAL_ORE
        // on the next line goes through the inherited m_246109_ with OPAL_CRYSTAL, the only call
        // to that helper in this method.
        m_246481_(LibBlocks.BLOCK_OPAL.get(), (block) -> createOpalDrops(LibBlocks.BLOCK_OPAL.get(), LibItems.OPAL.get()));
        m_246481_(LibBlocks.OPAL_ORE.get(), (block) -> m_246109_(LibBlocks.OPAL_ORE.get(), LibItems.OPAL_CRYSTAL.get()));

        // steel stuff
        m_245724_(LibBlocks.BLOCK_STEEL.get());
        m_245724_(LibBlocks.RUSTED_BLOCK_STEEL.get());

        m_245724_(LibBlocks.STEEL_SMOOTH.get());
        m_245724_(LibBlocks.RUSTED_STEEL_SMOOTH.get());

        m_245724_(LibBlocks.STEEL_THREADED.get());
        m_245724_(LibBlocks.RUSTED_STEEL_THREADED.get());

        m_245724_(LibBlocks.STEEL_HAZARD.get());
        m_245724_(LibBlocks.STEEL_WORN_HAZARD.get());

        m_245724_(LibBlocks.STEEL_TILED.get());
        m_245724_(LibBlocks.RUSTED_STEEL_TILED.get());

        m_245724_(LibBlocks.STEEL_GRATING.get());
        m_245724_(LibBlocks.STEEL_GRATING_STAIRS.get());
        // Slabs are routed through m_246481_ with the inherited m_247233_, while full blocks and
        // stairs use m_245724_. Each slab line passes the same slab block to both the registration
        // and the helper.
        m_246481_(LibBlocks.STEEL_GRATING_SLAB.get(), (block) -> this.m_247233_(LibBlocks.STEEL_GRATING_SLAB.get()));

        m_245724_(LibBlocks.RUSTED_STEEL_GRATING.get());
        m_245724_(LibBlocks.RUSTED_STEEL_GRATING_STAIRS.get());
        m_246481_(LibBlocks.RUSTED_STEEL_GRATING_SLAB.get(), (block) -> this.m_247233_(LibBlocks.RUSTED_STEEL_GRATING_SLAB.get()));

        m_245724_(LibBlocks.STEEL_VENT.get());
        m_245724_(LibBlocks.RUSTED_STEEL_VENT.get());

        m_245724_(LibBlocks.STEEL_BOLTED.get());
        m_245724_(LibBlocks.RUSTED_STEEL_BOLTED.get());

        m_245724_(LibBlocks.STEEL_MESH.get());
        m_245724_(LibBlocks.RUSTED_STEEL_MESH.get());

        m_245724_(LibBlocks.STEEL_GLASS.get());

        m_245724_(LibBlocks.STEEL_PILLAR.get());
        m_245724_(LibBlocks.RUSTED_STEEL_PILLAR.get());

        m_245724_(LibBlocks.STEEL_CASING.get());

        m_245724_(LibBlocks.STEEL_TRAPDOOR.get());
        m_245724_(LibBlocks.STEEL_SEALED_TRAPDOOR.get());

        m_245724_(LibBlocks.REINFORCED_CONCRETE.get());
        m_245724_(LibBlocks.REINFORCED_CONCRETE_CHISELED.get());
        m_245724_(LibBlocks.REINFORCED_CONCRETE_CINDERBLOCK.get());
        m_245724_(LibBlocks.REINFORCED_CONCRETE_POWDER.get());
        m_245724_(LibBlocks.REINFORCED_CONCRETE_STAIRS.get());
        m_246481_(LibBlocks.REINFORCED_CONCRETE_SLAB.get(), (block) -> this.m_247233_(LibBlocks.REINFORCED_CONCRETE_SLAB.get()));

        m_245724_(LibBlocks.REINFORCED_CONCRETE_BRICKS.get());
        m_246481_(LibBlocks.REINFORCED_CONCRETE_BRICK_SLAB.get(), (block) -> this.m_247233_(LibBlocks.REINFORCED_CONCRETE_BRICK_SLAB.get()));
        m_245724_(LibBlocks.REINFORCED_CONCRETE_BRICK_STAIRS.get());

        m_245724_(LibBlocks.REINFORCED_CONCRETE_POLISHED.get());
        m_246481_(LibBlocks.REINFORCED_CONCRETE_POLISHED_SLAB.get(), (block) -> this.m_247233_(LibBlocks.REINFORCED_CONCRETE_POLISHED_SLAB.get()));
        m_245724_(LibBlocks.REINFORCED_CONCRETE_POLISHED_STAIRS.get());

        // cocoalith stuff
        m_246481_(LibBlocks.COCOALITH.get(), (block) -> this.createStoneDrops(LibBlocks.COCOALITH.get(), LibBlocks.COBBLED_COCOALITH.get()));
        // COCOALITH on the line above yields COBBLED_COCOALITH through createStoneDrops. The
        // remaining cocoalith blocks follow the same split as the steel and concrete groups: full
        // block and stairs through m_245724_, slab through m_247233_.
        m_246481_(LibBlocks.COCOALITH_SLAB.get(), (block) -> this.m_247233_(LibBlocks.COCOALITH_SLAB.get()));
        m_245724_(LibBlocks.COCOALITH_STAIRS.get());

        m_245724_(LibBlocks.COCOALITH_BRICKS.get());
        m_246481_(LibBlocks.COCOALITH_BRICK_SLAB.get(), (block) -> this.m_247233_(LibBlocks.COCOALITH_BRICK_SLAB.get()));
        m_245724_(LibBlocks.COCOALITH_BRICK_STAIRS.get());

        m_245724_(LibBlocks.CRACKED_COCOALITH_BRICKS.get());
        m_246481_(LibBlocks.CRACKED_COCOALITH_BRICK_SLAB.get(), (block) -> this.m_247233_(LibBlocks.CRACKED_COCOALITH_BRICK_SLAB.get()));
        m_245724_(LibBlocks.CRACKED_COCOALITH_BRICK_STAIRS.get());

        m_245724_(LibBlocks.MOSSY_COCOALITH_BRICKS.get());
        m_246481_(LibBlocks.MOSSY_COCOALITH_BRICK_SLAB.get(), (block) -> this.m_247233_(LibBlocks.MOSSY_COCOALITH_BRICK_SLAB.get()));
        m_245724_(LibBlocks.MOSSY_COCOALITH_BRICK_STAIRS.get());

        m_245724_(LibBlocks.MOSSY_COBBLED_COCOALITH.get());
        m_246481_(LibBlocks.MOSSY_COBBLED_COCOALITH_SLAB.get(), (block) -> this.m_247233_(LibBlocks.MOSSY_COBBLED_COCOALITH_SLAB.get()));
        m_245724_(LibBlocks.MOSSY_COBBLED_COCOALITH_STAIRS.get());

        m_245724_(LibBlocks.COBBLED_COCOALITH.get());
        m_246481_(LibBlocks.COBBLED_COCOALITH_SLAB.get(), (block) -> this.m_247233_(LibBlocks.COBBLED_COCOALITH_SLAB.get()));
        m_245724_(LibBlocks.COBBLED_COCOALITH_STAIRS.get());

        m_245724_(LibBlocks.SMOOTH_COCOALITH.get());
        m_246481_(LibBlocks.SMOOTH_COCOALITH_SLAB.get(), (block) -> this.m_247233_(LibBlocks.SMOOTH_COCOALITH_SLAB.get()));
        m_245724_(LibBlocks.SMOOTH_COCOALITH_STAIRS.get());

        // The steel door uses the inherited m_247398_; it is the only block in this method handled
        // by that helper.
        m_246481_(LibBlocks.STEEL_DOOR.get(), (block) -> this.m_247398_(LibBlocks.STEEL_DOOR.get()));

        // sheetmetal stuff
        m_245724_(LibBlocks.ALUMINIUM_SHEETMETAL.get());
        // Each sheetmetal metal repeats the same triple (block and stairs through m_245724_, slab
        // through m_247233_), so adding a metal means adding all three lines.
        m_245724_(LibBlocks.ALUMINIUM_SHEETMETAL_STAIRS.get());
        m_246481_(LibBlocks.ALUMINIUM_SHEETMETAL_SLAB.get(), (block) -> this.m_247233_(LibBlocks.ALUMINIUM_SHEETMETAL_SLAB.get()));

        m_245724_(LibBlocks.BRASS_SHEETMETAL.get());
        m_245724_(LibBlocks.BRASS_SHEETMETAL_STAIRS.get());
        m_246481_(LibBlocks.BRASS_SHEETMETAL_SLAB.get(), (block) -> this.m_247233_(LibBlocks.BRASS_SHEETMETAL_SLAB.get()));

        m_245724_(LibBlocks.NICKEL_SHEETMETAL.get());
        m_245724_(LibBlocks.NICKEL_SHEETMETAL_STAIRS.get());
        m_246481_(LibBlocks.NICKEL_SHEETMETAL_SLAB.get(), (block) -> this.m_247233_(LibBlocks.NICKEL_SHEETMETAL_SLAB.get()));

        m_245724_(LibBlocks.PLATINUM_SHEETMETAL.get());
        m_245724_(LibBlocks.PLATINUM_SHEETMETAL_STAIRS.get());
        m_246481_(LibBlocks.PLATINUM_SHEETMETAL_SLAB.get(), (block) -> this.m_247233_(LibBlocks.PLATINUM_SHEETMETAL_SLAB.get()));

        m_245724_(LibBlocks.ROSE_GOLD_SHEETMETAL.get());
        m_245724_(LibBlocks.ROSE_GOLD_SHEETMETAL_STAIRS.get());
        m_246481_(LibBlocks.ROSE_GOLD_SHEETMETAL_SLAB.get(), (block) -> this.m_247233_(LibBlocks.ROSE_GOLD_SHEETMETAL_SLAB.get()));

        m_245724_(LibBlocks.SILVER_SHEETMETAL.get());
        m_245724_(LibBlocks.SILVER_SHEETMETAL_STAIRS.get());
        m_246481_(LibBlocks.SILVER_SHEETMETAL_SLAB.get(), (block) -> this.m_247233_(LibBlocks.SILVER_SHEETMETAL_SLAB.get()));

        m_245724_(LibBlocks.STEEL_SHEETMETAL.get());
        m_245724_(LibBlocks.STEEL_SHEETMETAL_STAIRS.get());
        m_246481_(LibBlocks.STEEL_SHEETMETAL_SLAB.get(), (block) -> this.m_247233_(LibBlocks.STEEL_SHEETMETAL_SLAB.get()));

        m_245724_(LibBlocks.RUSTED_STEEL_SHEETMETAL.get());
        m_245724_(LibBlocks.RUSTED_STEEL_SHEETMETAL_STAIRS.get());
        m_246481_(LibBlocks.RUSTED_STEEL_SHEETMETAL_SLAB.get(), (block) -> this.m_247233_(LibBlocks.RUSTED_STEEL_SHEETMETAL_SLAB.get()));

        m_245724_(LibBlocks.IRON_SHEETMETAL.get());
        m_245724_(LibBlocks.IRON_SHEETMETAL_STAIRS.get());
        m_246481_(LibBlocks.IRON_SHEETMETAL_SLAB.get(), (block) -> this.m_247233_(LibBlocks.IRON_SHEETMETAL_SLAB.get()));

        m_245724_(LibBlocks.RUSTED_IRON_SHEETMETAL.get());
        m_245724_(LibBlocks.RUSTED_IRON_SHEETMETAL_STAIRS.get());
        m_246481_(LibBlocks.RUSTED_IRON_SHEETMETAL_SLAB.get(), (block) -> this.m_247233_(LibBlocks.RUSTED_IRON_SHEETMETAL_SLAB.get()));

        m_245724_(LibBlocks.TIN_SHEETMETAL.get());
        m_245724_(LibBlocks.TIN_SHEETMETAL_STAIRS.get());
        m_246481_(LibBlocks.TIN_SHEETMETAL_SLAB.get(), (block) -> this.m_247233_(LibBlocks.TIN_SHEETMETAL_SLAB.get()));

        m_245724_(LibBlocks.ZINC_SHEETMETAL.get());
        m_245724_(LibBlocks.ZINC_SHEETMETAL_STAIRS.get());
        m_246481_(LibBlocks.ZINC_SHEETMETAL_SLAB.get(), (block) -> this.m_247233_(LibBlocks.ZINC_SHEETMETAL_SLAB.get()));

        m_245724_(LibBlocks.GOLD_SHEETMETAL.get());
        m_245724_(LibBlocks.GOLD_SHEETMETAL_STAIRS.get());
        m_246481_(LibBlocks.GOLD_SHEETMETAL_SLAB.get(), (block) -> this.m_247233_(LibBlocks.GOLD_SHEETMETAL_SLAB.get()));

        m_245724_(LibBlocks.NETHERITE_SHEETMETAL.get());
        m_245724_(LibBlocks.NETHERITE_SHEETMETAL_STAIRS.get());
        m_246481_(LibBlocks.NETHERITE_SHEETMETAL_SLAB.get(), (block) -> this.m_247233_(LibBlocks.NETHERITE_SHEETMETAL_SLAB.get()));

        m_245724_(LibBlocks.TITANIUM_SHEETMETAL.get());
        m_245724_(LibBlocks.TITANIUM_SHEETMETAL_STAIRS.get());
        m_246481_(LibBlocks.TITANIUM_SHEETMETAL_SLAB.get(), (block) -> this.m_247233_(LibBlocks.TITANIUM_SHEETMETAL_SLAB.get()));

        m_245724_(LibBlocks.TITANIUM_ALLOY_SHEETMETAL.get());
        m_245724_(LibBlocks.TITANIUM_ALLOY_SHEETMETAL_STAIRS.get());
        m_246481_(LibBlocks.TITANIUM_ALLOY_SHEETMETAL_SLAB.get(), (block) -> this.m_247233_(LibBlocks.TITANIUM_ALLOY_SHEETMETAL_SLAB.get()));

        // The cotton crop's table comes from the static createCottonBushDrops with COTTON as the
        // item; its only condition is on the crop's CottonPlant.AGE state.
        m_246481_(LibBlocks.COTTON_CROP.get(), (block) -> createCottonBushDrops(LibBlocks.COTTON_CROP.get(), LibItems.COTTON.get()));
        m_245724_(LibBlocks.ACID_MUSHROOM.get());

    }

    /**
     * Builds one LootItem entry for item whose count is set from UniformGenerator 2.0 to 5.0, then
     * passes it to ApplyBonusCount's m_79939_ factory with Enchantments.f_44987_. The entry goes
     * into m_246108_ and that result into m_247502_, both given the ore block. The count the bonus
     * step starts from therefore lies between 2 and 5.
     */
    protected LootTable.Builder createCommonGemOreDrops(Block pBlock, Item item) {

        // The count function is added before ApplyBonusCount because entry functions run in the
        // order added; reversed, the 2-to-5 set would overwrite whatever the bonus had produced.
        return m_247502_(
                pBlock,
                this.m_246108_(
                        pBlock,
                        LootItem.m_79579_(item)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 5.0F)))
                                .m_79078_(ApplyBonusCount.m_79939_(Enchantments.f_44987_))));

    }

    /**
     * Same pipeline as createCommonGemOreDrops but without the count function, so the bonus step
     * starts from the entry's own count instead of a 2-to-5 roll.
     */
    protected LootTable.Builder createRareGemOreDrops(Block pBlock, Item item) {

        return m_247502_(
                pBlock,
                this.m_246108_(
                        pBlock,
                        LootItem.m_79579_(item)
                                .m_79078_(ApplyBonusCount.m_79939_(Enchantments.f_44987_))));

    }

    /**
     * The entry carries neither a count nor a bonus function, so the drop quantity is whatever the
     * bare LootItem entry gives after the m_246108_ and m_247502_ wrapping.
     */
    protected LootTable.Builder createRareMetalOreDrops(Block pBlock, Item item) {

        return m_247502_(
                pBlock,
                this.m_246108_(
                        pBlock,
                        LootItem.m_79579_(item)));

    }

    /**
     * Attaches only ApplyBonusCount built with m_79915_, the same factory createDeepslateDoubles
     * uses. The gem helpers use the separate m_79939_ factory, so editing one group's bonus leaves
     * the other untouched.
     */
    protected LootTable.Builder CreateCommonOreDrops(Block pBlock, Item item) {

        return m_247502_(
                pBlock,
                this.m_246108_(
                        pBlock,
                        LootItem.m_79579_(item)
                                .m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_))));

    }

    /**
     * Takes a Block as the drop, which LootItem.m_79579_ accepts because a Block can stand in as
     * an item. No function is attached, so the table has the same shape as createRareMetalOreDrops
     * with a block in place of an item.
     */
    protected LootTable.Builder createStoneDrops(Block pBlock, Block item) {

        return m_247502_(
                pBlock,
                this.m_246108_(
                        pBlock,
                        LootItem.m_79579_(item)));

    }

    /**
     * Sets a base count from UniformGenerator 1.0 to 2.0 and then applies the m_79915_ bonus.
     * Compared with CreateCommonOreDrops, which has the same bonus, the bonus step here starts
     * from a roll between 1 and 2 instead of the entry's own count.
     */
    protected LootTable.Builder createDeepslateDoubles(Block pBlock, Item item) {

        return m_247502_(
                pBlock,
                this.m_246108_(
                        pBlock,
                        LootItem.m_79579_(item)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F)))
                                .m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_))));

    }

    /**
     * Sets the count from UniformGenerator 7.0 to 9.0 and attaches no bonus function to the entry,
     * so BLOCK_OPAL's base yield always falls in that range.
     */
    protected LootTable.Builder createOpalDrops(Block pBlock, Item item) {

        return m_247502_(
                pBlock,
                this.m_246108_(
                        pBlock,
                        LootItem.m_79579_(item)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(7.0F, 9.0F)))));

    }

    /**
     * Builds the table directly with LootTable.m_79147_ and one pool from LootPool.m_79043_, not
     * with the m_247502_ and m_246108_ wrapping the other helpers use; being static, it needs no
     * instance. The condition is added with m_79080_ to the whole pool, so any state whose
     * CottonPlant.AGE is not 3 yields nothing. The check is tied to pCottonBush, so that must be
     * the same block the table is registered for.
     */
    protected static LootTable.Builder createCottonBushDrops(Block pCottonBush, Item pItem) {
        // Drops only when the crop is fully grown (age 3)
        return LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(pItem))
                .m_79080_(LootItemBlockStatePropertyCondition.m_81769_(pCottonBush)
                        .m_81784_(StatePropertiesPredicate.Builder.m_67693_().m_67694_(CottonPlant.AGE, 3))));

    }

    /**
     * Supplies every entry of LibBlocks.BLOCKS, resolved with RegistryObject::get, as the blocks
     * the base provider expects tables for. The method reference to the stream's iterator makes
     * the return value an Iterable whose iterator() rebuilds the stream on each call, so it can be
     * walked more than once. get() only runs during that walk, so the register's entries must
     * already be bound by then.
     */
    @Override
    protected Iterable<Block> getKnownBlocks() {
        // Only return blocks registered in the mod's block register
        return LibBlocks.BLOCKS.getEntries().stream().map(RegistryObject::get)::iterator;
    }

}

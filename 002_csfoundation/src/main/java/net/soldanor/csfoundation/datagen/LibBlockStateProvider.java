/*
 * Generates the blockstate and block model files for the mod's blocks during data generation.
 * registerStatesAndModels is the only entry point. Each call in it maps one registered block, or a
 * related group of blocks, to its models. It does this either through helpers inherited from
 * LibBaseBlockStateProvider or through NeoForge's own BlockStateProvider methods. Paths built with
 * modLoc resolve in the "csfoundation" namespace passed to the superclass, so they must match
 * texture files under that mod's assets.
 */
package net.soldanor.csfoundation.datagen;

import net.soldanor.csfoundation.api.datagen.LibBaseBlockStateProvider;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class LibBlockStateProvider extends LibBaseBlockStateProvider {

    /**
     * The mod id given to super sets the namespace that modLoc uses. The literal "csfoundation" in
     * the blockFamily and blockStoneFamily calls below is the same id written out again, so
     * renaming the mod means changing every occurrence.
     */
    public LibBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "csfoundation", exFileHelper);
    }

    /**
     * Called by the provider when data generation runs. A block that is given no state here gets
     * no blockstate file from this provider.
     */
    @Override
    protected void registerStatesAndModels() {
        // The inherited helpers such as blockWithItem and blockFamily take the registry holder
        // itself. The NeoForge methods further down need the Block, hence the .get() calls there.
        // Data generation runs after registration, so resolving the holders here is allowed.
        this.blockWithItem(LibBlocks.STEEL_BLOCK);
        this.blockWithItem(LibBlocks.RUSTED_STEEL_BLOCK);
        this.blockFamily(LibBlocks.SMOOTH_STEEL, "csfoundation");
        this.blockFamily(LibBlocks.RUSTED_SMOOTH_STEEL, "csfoundation");
        this.blockFamily(LibBlocks.STEEL_TREAD, "csfoundation");
        this.blockFamily(LibBlocks.RUSTED_STEEL_TREAD, "csfoundation");
        this.blockFamily(LibBlocks.HAZARD_STEEL, "csfoundation");
        this.blockFamily(LibBlocks.WORN_HAZARD_STEEL, "csfoundation");
        this.blockFamily(LibBlocks.TILED_STEEL, "csfoundation");
        this.blockFamily(LibBlocks.RUSTED_TILED_STEEL, "csfoundation");
        this.blockFamily(LibBlocks.STEEL_GRATING, "csfoundation");
        this.blockFamily(LibBlocks.RUSTED_STEEL_GRATING, "csfoundation");
        this.blockFamily(LibBlocks.STEEL_VENT, "csfoundation");
        this.blockFamily(LibBlocks.RUSTED_STEEL_VENT, "csfoundation");
        this.blockWithItem(LibBlocks.BOLTED_STEEL);
        this.blockWithItem(LibBlocks.RUSTED_BOLTED_STEEL);
        // "cutout_mipped" lets the mesh texture's fully transparent pixels show through while
        // keeping mipmapping. The other families in this group are called without a render type
        // argument.
        this.blockFamily(LibBlocks.STEEL_MESH, "csfoundation", "cutout_mipped");
        this.blockFamily(LibBlocks.RUSTED_STEEL_MESH, "csfoundation", "cutout_mipped");
        this.blockFamily(LibBlocks.STEEL_SHEETMETAL, "csfoundation");
        this.blockFamily(LibBlocks.RUSTED_STEEL_SHEETMETAL, "csfoundation");

        // Built inline rather than through blockWithItem. blockTexture gives "block/<registry
        // path>" in the block's namespace, and its getPath() is reused as the model name, so the
        // model is written at the same path as the texture it puts on all six faces. The
        // "translucent" render type lets partly transparent glass blend with what is behind it.
        // simpleBlockWithItem then writes a single-variant blockstate and an item model parented
        // to this block model.
        simpleBlockWithItem(LibBlocks.STEEL_GLASS.get(), models()
                .cubeAll(blockTexture(LibBlocks.STEEL_GLASS.get()).getPath(),blockTexture(LibBlocks.STEEL_GLASS.get()))
                .renderType("translucent"));
        // Side texture first, end texture second. Every pillar and the cinderblock further down
        // follow this same argument order.
        pillarBlockHorizontal(LibBlocks.STEEL_PILLAR.get(), modLoc("block/steel_pillar"), modLoc("block/steel_pillar_top"));
        pillarBlockHorizontal(LibBlocks.RUSTED_STEEL_PILLAR.get(), modLoc("block/rusted_steel_pillar"), modLoc("block/rusted_steel_pillar_top"));

        // The plain door and the sealed door share one bottom texture and differ only in their top
        // texture and render type. "cutout" skips fully transparent pixels, while "solid" draws
        // every pixel opaque.
        doorBlockWithRenderType(LibBlocks.STEEL_DOOR.get(),
                modLoc("block/steel_door_bottom"),
                modLoc("block/steel_door_top"), "cutout");
        doorBlockWithRenderType(LibBlocks.STEEL_SEALED_DOOR.get(),
                modLoc("block/steel_door_bottom"),
                modLoc("block/steel_sealed_door_top"), "solid");
        // true is NeoForge's orientable flag, which makes the trapdoor model turn with the
        // direction it faces when placed. Its cutout/solid split matches the doors.
        trapdoorBlockWithRenderType(LibBlocks.STEEL_TRAPDOOR.get(),
                modLoc("block/steel_trapdoor"), true, "cutout");
        trapdoorBlockWithRenderType(LibBlocks.STEEL_SEALED_TRAPDOOR.get(),
                modLoc("block/steel_sealed_trapdoor"), true, "solid");
        // The rusted set mirrors the steel set above. The rusted door and the rusted sealed door
        // again share one bottom texture.
        doorBlockWithRenderType(LibBlocks.RUSTED_STEEL_DOOR.get(),
                modLoc("block/rusted_steel_door_bottom"),
                modLoc("block/rusted_steel_door_top"), "cutout");
        doorBlockWithRenderType(LibBlocks.RUSTED_STEEL_SEALED_DOOR.get(),
                modLoc("block/rusted_steel_door_bottom"),
                modLoc("block/rusted_steel_sealed_door_top"), "solid");
        trapdoorBlockWithRenderType(LibBlocks.RUSTED_STEEL_TRAPDOOR.get(),
                modLoc("block/rusted_steel_trapdoor"), true, "cutout");
        trapdoorBlockWithRenderType(LibBlocks.RUSTED_STEEL_SEALED_TRAPDOOR.get(),
                modLoc("block/rusted_steel_sealed_trapdoor"), true, "solid");

        // All three lamps go through a single registerLamp call, not one call each.
        registerLamp(LibBlocks.MODERN_STEEL_LAMP, LibBlocks.RUSTIC_STEEL_LAMP, LibBlocks.FLUORESCENT_STEEL_LAMP);

        registerLantern(LibBlocks.STEEL_LANTERN);
        registerLantern(LibBlocks.STEEL_SOUL_LANTERN);

        networkRelayBlockWithItem(LibBlocks.NETWORK_RELAY_INPUT);
        networkRelayBlockWithItem(LibBlocks.NETWORK_RELAY_OUTPUT);

        this.blockWithItem(LibBlocks.BAUXITE_ORE);
        this.blockWithItem(LibBlocks.DEEPSLATE_BAUXITE_ORE);
        this.blockFamily(LibBlocks.WHITE_ALUMINIUM_BLOCK, "csfoundation");
        this.blockFamily(LibBlocks.LIGHT_GRAY_ALUMINIUM_BLOCK, "csfoundation");
        this.blockFamily(LibBlocks.GRAY_ALUMINIUM_BLOCK, "csfoundation");
        this.blockFamily(LibBlocks.BLACK_ALUMINIUM_BLOCK, "csfoundation");
        this.blockFamily(LibBlocks.BROWN_ALUMINIUM_BLOCK, "csfoundation");
        this.blockFamily(LibBlocks.RED_ALUMINIUM_BLOCK, "csfoundation");
        this.blockFamily(LibBlocks.ORANGE_ALUMINIUM_BLOCK, "csfoundation");
        this.blockFamily(LibBlocks.YELLOW_ALUMINIUM_BLOCK, "csfoundation");
        this.blockFamily(LibBlocks.LIME_ALUMINIUM_BLOCK, "csfoundation");
        this.blockFamily(LibBlocks.GREEN_ALUMINIUM_BLOCK, "csfoundation");
        this.blockFamily(LibBlocks.CYAN_ALUMINIUM_BLOCK, "csfoundation");
        this.blockFamily(LibBlocks.LIGHT_BLUE_ALUMINIUM_BLOCK, "csfoundation");
        this.blockFamily(LibBlocks.BLUE_ALUMINIUM_BLOCK, "csfoundation");
        this.blockFamily(LibBlocks.PURPLE_ALUMINIUM_BLOCK, "csfoundation");
        this.blockFamily(LibBlocks.MAGENTA_ALUMINIUM_BLOCK, "csfoundation");
        this.blockFamily(LibBlocks.PINK_ALUMINIUM_BLOCK, "csfoundation");
        this.blockWithItem(LibBlocks.BAUXITE_BLOCK);
        this.blockWithItem(LibBlocks.BAUXITE_SAND);
        this.blockWithItem(LibBlocks.BRASS_BLOCK);

        this.blockWithItem(LibBlocks.DEEPSLATE_LEAD_ORE);
        this.blockWithItem(LibBlocks.LEAD_ORE);
        this.blockWithItem(LibBlocks.LEAD_BLOCK);
        this.blockWithItem(LibBlocks.RAW_LEAD_BLOCK);
        // Uses the blockWithItem overload that takes a render type. It gives lead glass the same
        // "translucent" setting that the steel glass above sets by hand.
        this.blockWithItem(LibBlocks.LEAD_GLASS, "translucent");
        leverBlockWithItem(LibBlocks.LEAD_LEVER);

        this.blockWithItem(LibBlocks.DEEPSLATE_SILVER_ORE);
        this.blockWithItem(LibBlocks.SILVER_ORE);
        this.blockWithItem(LibBlocks.SILVER_BLOCK);
        this.blockWithItem(LibBlocks.RAW_SILVER_BLOCK);

        this.blockWithItem(LibBlocks.DEEPSLATE_ZINC_ORE);
        this.blockWithItem(LibBlocks.ZINC_ORE);
        this.blockWithItem(LibBlocks.ZINC_BLOCK);
        this.blockWithItem(LibBlocks.RAW_ZINC_BLOCK);

        this.blockWithItem(LibBlocks.URANIUM_ORE);
        this.blockWithItem(LibBlocks.DEEPSLATE_URANIUM_ORE);
        this.blockWithItem(LibBlocks.URANIUM_BLOCK);
        this.blockWithItem(LibBlocks.RAW_URANIUM_BLOCK);
        this.blockWithItem(LibBlocks.URANIUM_CRYSTAL_BLOCK);
        // The cluster and each bud size get their own explicit model name together with the cutout
        // render type, so the three buds do not share a model.
        clusterBlock(LibBlocks.URANIUM_CLUSTER, "uranium_cluster", "cutout");
        budBlock(LibBlocks.LARGE_URANIUM_BUD, "large_uranium_bud", "cutout");
        budBlock(LibBlocks.MEDIUM_URANIUM_BUD, "medium_uranium_bud", "cutout");
        budBlock(LibBlocks.SMALL_URANIUM_BUD, "small_uranium_bud", "cutout");

        this.blockWithItem(LibBlocks.TIN_ORE);
        this.blockWithItem(LibBlocks.DEEPSLATE_TIN_ORE);
        this.blockWithItem(LibBlocks.TIN_BLOCK);
        this.blockWithItem(LibBlocks.RAW_TIN_BLOCK);

        this.blockWithItem(LibBlocks.RUBY_ORE);
        this.blockWithItem(LibBlocks.DEEPSLATE_RUBY_ORE);
        this.blockWithItem(LibBlocks.RUBY_BLOCK);
        // The chiseled variant is registered as a single block through blockWithItem, while its
        // neighbours go through blockStoneFamily. The same split repeats for sapphire, reinforced
        // concrete, cocoalith, salt, malachite, limestone and radioactive crust.
        this.blockWithItem(LibBlocks.CHISELED_RUBY);
        this.blockStoneFamily(LibBlocks.POLISHED_RUBY, "csfoundation");
        this.blockStoneFamily(LibBlocks.RUBY_BRICKS, "csfoundation");
        this.blockStoneFamily(LibBlocks.CRACKED_RUBY_BRICKS, "csfoundation");
        this.blockStoneFamily(LibBlocks.RUBY_TILES, "csfoundation");
        pillarBlockHorizontal(LibBlocks.RUBY_PILLAR.get(), modLoc("block/ruby_pillar"), modLoc("block/ruby_pillar_top"));

        this.blockWithItem(LibBlocks.SAPPHIRE_ORE);
        this.blockWithItem(LibBlocks.DEEPSLATE_SAPPHIRE_ORE);
        this.blockWithItem(LibBlocks.SAPPHIRE_BLOCK);
        this.blockWithItem(LibBlocks.CHISELED_SAPPHIRE);
        this.blockStoneFamily(LibBlocks.POLISHED_SAPPHIRE, "csfoundation");
        this.blockStoneFamily(LibBlocks.SAPPHIRE_BRICKS, "csfoundation");
        this.blockStoneFamily(LibBlocks.CRACKED_SAPPHIRE_BRICKS, "csfoundation");
        this.blockStoneFamily(LibBlocks.SAPPHIRE_TILES, "csfoundation");
        pillarBlockHorizontal(LibBlocks.SAPPHIRE_PILLAR.get(), modLoc("block/sapphire_pillar"), modLoc("block/sapphire_pillar_top"));

        this.blockStoneFamily(LibBlocks.REINFORCED_CONCRETE, "csfoundation");
        this.blockWithItem(LibBlocks.REINFORCED_CONCRETE_CHISELED);
        this.blockStoneFamily(LibBlocks.POLISHED_REINFORCED_CONCRETE, "csfoundation");
        this.blockStoneFamily(LibBlocks.REINFORCED_CONCRETE_BRICKS, "csfoundation");
        this.blockStoneFamily(LibBlocks.CRACKED_REINFORCED_CONCRETE_BRICKS, "csfoundation");
        this.blockStoneFamily(LibBlocks.REINFORCED_CONCRETE_TILES, "csfoundation");
        pillarBlockHorizontal(LibBlocks.REINFORCED_CONCRETE_CINDERBLOCK.get(), modLoc("block/reinforced_concrete_cinderblock"), modLoc("block/reinforced_concrete_cinderblock_top"));
        this.blockWithItem(LibBlocks.REINFORCED_CONCRETE_POWDER);

        this.blockStoneFamily(LibBlocks.COCOALITH, "csfoundation");
        this.blockStoneFamily(LibBlocks.COBBLED_COCOALITH, "csfoundation");
        this.blockStoneFamily(LibBlocks.MOSSY_COBBLED_COCOALITH, "csfoundation");
        this.blockWithItem(LibBlocks.CHISELED_COCOALITH);
        this.blockStoneFamily(LibBlocks.SMOOTH_COCOALITH, "csfoundation");
        this.blockStoneFamily(LibBlocks.COCOALITH_BRICKS, "csfoundation");
        this.blockStoneFamily(LibBlocks.CRACKED_COCOALITH_BRICKS, "csfoundation");
        this.blockStoneFamily(LibBlocks.MOSSY_COCOALITH_BRICKS, "csfoundation");
        this.blockStoneFamily(LibBlocks.COCOALITH_TILES, "csfoundation");
        pillarBlockHorizontal(LibBlocks.COCOALITH_PILLAR.get(), modLoc("block/cocoalith_pillar"), modLoc("block/cocoalith_pillar_top"));

        this.blockStoneFamily(LibBlocks.POLISHED_SALT, "csfoundation");
        this.blockWithItem(LibBlocks.CHISELED_SALT);
        this.blockStoneFamily(LibBlocks.SMOOTH_SALT, "csfoundation");
        this.blockStoneFamily(LibBlocks.SALT_BRICKS, "csfoundation");
        this.blockStoneFamily(LibBlocks.CRACKED_SALT_BRICKS, "csfoundation");
        this.blockStoneFamily(LibBlocks.SALT_TILES, "csfoundation");
        pillarBlockHorizontal(LibBlocks.SALT_PILLAR.get(), modLoc("block/salt_pillar"), modLoc("block/salt_pillar_top"));
        blockWithItem(LibBlocks.SALT_BLOCK);

        this.blockStoneFamily(LibBlocks.MALACHITE, "csfoundation");
        this.blockWithItem(LibBlocks.CHISELED_MALACHITE);
        this.blockStoneFamily(LibBlocks.POLISHED_MALACHITE, "csfoundation");
        this.blockStoneFamily(LibBlocks.MALACHITE_BRICKS, "csfoundation");
        this.blockStoneFamily(LibBlocks.CRACKED_MALACHITE_BRICKS, "csfoundation");
        this.blockStoneFamily(LibBlocks.MALACHITE_TILES, "csfoundation");
        pillarBlockHorizontal(LibBlocks.MALACHITE_PILLAR.get(), modLoc("block/malachite_pillar"), modLoc("block/malachite_pillar_top"));

        this.blockStoneFamily(LibBlocks.LIMESTONE, "csfoundation");
        this.blockWithItem(LibBlocks.CHISELED_LIMESTONE);
        this.blockStoneFamily(LibBlocks.POLISHED_LIMESTONE, "csfoundation");
        this.blockStoneFamily(LibBlocks.LIMESTONE_BRICKS, "csfoundation");
        this.blockStoneFamily(LibBlocks.CRACKED_LIMESTONE_BRICKS, "csfoundation");
        this.blockStoneFamily(LibBlocks.LIMESTONE_TILES, "csfoundation");
        pillarBlockHorizontal(LibBlocks.LIMESTONE_PILLAR.get(), modLoc("block/limestone_pillar"), modLoc("block/limestone_pillar_top"));

        this.blockStoneFamily(LibBlocks.RADIOACTIVE_CRUST, "csfoundation");
        this.blockWithItem(LibBlocks.CHISELED_RADIOACTIVE_CRUST);
        this.blockStoneFamily(LibBlocks.POLISHED_RADIOACTIVE_CRUST, "csfoundation");
        this.blockStoneFamily(LibBlocks.RADIOACTIVE_CRUST_BRICKS, "csfoundation");
        this.blockStoneFamily(LibBlocks.CRACKED_RADIOACTIVE_CRUST_BRICKS, "csfoundation");
        this.blockStoneFamily(LibBlocks.RADIOACTIVE_CRUST_TILES, "csfoundation");
        pillarBlockHorizontal(LibBlocks.RADIOACTIVE_CRUST_PILLAR.get(), modLoc("block/radioactive_crust_pillar"), modLoc("block/radioactive_crust_pillar_top"));

        // BlockStateProperties.AGE_3 is the vanilla age property with values 0 to 3, so the helper
        // works over four growth states. The shorter overload is used here; the acid mushroom
        // below passes CropModelType.CROSS explicitly instead.
        registerCropBlock(LibBlocks.COTTON_CROP, BlockStateProperties.AGE_3, "cotton_stage", "cutout");
        registerCropBlock(LibBlocks.ACID_MUSHROOM, BlockStateProperties.AGE_3, "acid_mushroom_stage", "cutout", CropModelType.CROSS);
        // The wild mushroom goes through crossBlockWithItem as one block rather than as a staged
        // crop. It keeps the same cutout render type as its crop form.
        crossBlockWithItem(LibBlocks.WILD_ACID_MUSHROOM, "cutout");

    }
}

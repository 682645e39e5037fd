/*
 * Generates the blockstate, block model and item model JSON for the csfoundation blocks during
 * data generation. registerStatesAndModels is the entry point the Forge data generator calls, and
 * it makes one call per block, grouped by material, either to helpers inherited from
 * LibBaseBlockStateProvider or to the Forge model builders. Glass, mesh, door, trapdoor, crop and
 * mushroom models are built inline so each can carry a render type. The cotton crop goes through
 * makeCottonCrop, which hands every block state to cottonStates to pick a per-stage model.
 */
package net.soldanor.csfoundation.DataGen;

import java.util.function.Function;

import net.soldanor.csfoundation.API.DataGen.LibBaseBlockStateProvider;
import net.soldanor.csfoundation.Blocks.Plants.BushBlocks;
import net.soldanor.csfoundation.Blocks.Plants.CottonPlant;
import net.soldanor.csfoundation.Registry.LibBlocks;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.generators.BlockModelBuilder;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.common.data.ExistingFileHelper;

public class CSBlockStateProvider extends LibBaseBlockStateProvider
{
    /**
     * Fixes the mod id to csfoundation for the parent provider. The model builders use the
     * ExistingFileHelper to check that each referenced texture exists, so a misspelled texture
     * path makes data generation fail instead of writing a model that points at nothing.
     */
    public CSBlockStateProvider(final PackOutput output,final ExistingFileHelper exFileHelper)
    {
        super(output, "csfoundation", exFileHelper);
    }

    /**
     * Runs once per data generation pass. blockWithItem and blockFamily take the LibBlocks
     * registry objects themselves, while the Forge builder calls need the resolved block from
     * get(), so the blocks must already be registered when this runs. A block left out here gets
     * no generated blockstate file.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    protected void registerStatesAndModels()
    {
        // The second argument is the base name handed to the inherited helper; only the alloying
        // furnace uses the light variant.
        customHorizontalBlock(LibBlocks.FERMENTER.get(), "fermenter");
        customHorizontalLightBlock(LibBlocks.ALLOYING_FURNACE.get(), "alloying_furnace");


//-------------------------------- GEMSTONE BLOCKS & THEIR CRYSTALS --------------------------------
        blockWithItem(LibBlocks.BLOCK_AMBER);
        // Each gemstone storage block is listed next to its crystal block, and both go through the
        // same blockWithItem call.
        blockWithItem(LibBlocks.BLOCK_AMBER_CRYSTAL);

        blockWithItem(LibBlocks.BLOCK_BLOODSTONE);
        blockWithItem(LibBlocks.BLOCK_BLOODSTONE_CRYSTAL);

        blockWithItem(LibBlocks.BLOCK_CITRINE);
        blockWithItem(LibBlocks.BLOCK_CITRINE_CRYSTAL);

        blockWithItem(LibBlocks.BLOCK_FLUORITE);
        blockWithItem(LibBlocks.BLOCK_FLUORITE_CRYSTAL);

        blockWithItem(LibBlocks.BLOCK_JASPER);
        blockWithItem(LibBlocks.BLOCK_JASPER_CRYSTAL);

        blockWithItem(LibBlocks.BLOCK_ONYX);
        blockWithItem(LibBlocks.BLOCK_ONYX_CRYSTAL);

        blockWithItem(LibBlocks.BLOCK_ROSE_QUARTZ);
        blockWithItem(LibBlocks.BLOCK_ROSE_QUARTZ_CRYSTAL);

        blockWithItem(LibBlocks.BLOCK_MALACHITE);
        blockWithItem(LibBlocks.BLOCK_MALACHITE_CRYSTAL);

        blockWithItem(LibBlocks.BLOCK_JADE);
        blockWithItem(LibBlocks.BLOCK_JADE_CRYSTAL);

        blockWithItem(LibBlocks.BLOCK_RUBY);
        blockWithItem(LibBlocks.BLOCK_RUBY_CRYSTAL);

        blockWithItem(LibBlocks.BLOCK_SAPPHIRE);
        blockWithItem(LibBlocks.BLOCK_SAPPHIRE_CRYSTAL);

        blockWithItem(LibBlocks.BLOCK_BLACK_DIAMOND);
        blockWithItem(LibBlocks.BLOCK_BLACK_DIAMOND_CRYSTAL);

        blockWithItem(LibBlocks.BLOCK_TOPAZ);
        blockWithItem(LibBlocks.BLOCK_TOPAZ_CRYSTAL);



//--------------------------------------------- GLASSES --------------------------------------------
        simpleBlockWithItem(LibBlocks.AMBER_GLASS.get(),
                models().cubeAll(blockTexture(LibBlocks.AMBER_GLASS.get()).m_135815_(), blockTexture(LibBlocks.AMBER_GLASS.get()))
                        .renderType("translucent"));

        // Metal storage blocks follow, each next to its raw or ore-derived block where one exists.
        blockWithItem(LibBlocks.BLOCK_PLATINUM);
        blockWithItem(LibBlocks.BLOCK_RAW_PLATINUM);

        blockWithItem(LibBlocks.BLOCK_TITANIUM_ALLOY);
        blockWithItem(LibBlocks.BLOCK_TITANIUM);

        blockWithItem(LibBlocks.BLOCK_COBALT);
        blockWithItem(LibBlocks.BLOCK_RAW_COBALT);


        blockWithItem(LibBlocks.BLOCK_LEAD);
        // Glass is built inline rather than through blockWithItem so it can carry the translucent
        // render type; without it, partially transparent pixels would render as solid. cubeAll
        // puts the one texture on all six faces, and the model is named from the block's texture
        // location through m_135815_, which keeps the model and texture names in step.
        simpleBlockWithItem(LibBlocks.LEAD_GLASS.get(),
                models().cubeAll(blockTexture(LibBlocks.LEAD_GLASS.get()).m_135815_(), blockTexture(LibBlocks.LEAD_GLASS.get()))
                        .renderType("translucent"));
        blockWithItem(LibBlocks.BLOCK_RAW_LEAD);


        blockWithItem(LibBlocks.BLOCK_NICKEL);
        blockWithItem(LibBlocks.BLOCK_RAW_NICKEL);


        blockWithItem(LibBlocks.BLOCK_TIN);
        blockWithItem(LibBlocks.BLOCK_RAW_TIN);

        blockWithItem(LibBlocks.BLOCK_SILVER);
        blockWithItem(LibBlocks.BLOCK_RAW_SILVER);

        blockWithItem(LibBlocks.BLOCK_URANIUM);
        blockWithItem(LibBlocks.BLOCK_RAW_URANIUM);


        blockWithItem(LibBlocks.BLOCK_ALUMINIUM);
        blockWithItem(LibBlocks.BLOCK_BAUXITE);

        blockWithItem(LibBlocks.BLOCK_MAGNESIUM);
        blockWithItem(LibBlocks.BLOCK_RAW_MAGNESIUM);

        blockWithItem(LibBlocks.BLOCK_ZINC);
        blockWithItem(LibBlocks.BLOCK_RAW_ZINC);


        blockWithItem(LibBlocks.BLOCK_BRASS);
        blockWithItem(LibBlocks.BRASS_TILED);


        blockWithItem(LibBlocks.BLOCK_ROSE_GOLD);
        blockWithItem(LibBlocks.ROSE_GOLD_TILED);


        blockWithItem(LibBlocks.MILK_SAND);
        // Same inline translucent cube pattern as the amber and lead glass.
        simpleBlockWithItem(LibBlocks.MILK_GLASS.get(),
                models().cubeAll(blockTexture(LibBlocks.MILK_GLASS.get()).m_135815_(), blockTexture(LibBlocks.MILK_GLASS.get()))
                        .renderType("translucent"));


        blockWithItem(LibBlocks.BLOCK_OPAL);
        blockWithItem(LibBlocks.BLOCK_OPAL_CRYSTAL);


        blockWithItem(LibBlocks.BLOCK_RADIUM);
        blockWithItem(LibBlocks.BLOCK_RAW_RADIUM);


        blockWithItem(LibBlocks.BLOCK_LITHIUM);
        blockWithItem(LibBlocks.BLOCK_RAW_LITHIUM);


        blockWithItem(LibBlocks.BLOCK_POLONIUM);
        blockWithItem(LibBlocks.BLOCK_RAW_POLONIUM);


        blockWithItem(LibBlocks.COBALT_ORE);
        blockWithItem(LibBlocks.THORIUM_ORE);


        blockWithItem(LibBlocks.QUARTZ_ORE);

        blockWithItem(LibBlocks.BLOODSTONE_ORE);
        blockWithItem(LibBlocks.CITRINE_ORE);
        blockWithItem(LibBlocks.FLUORITE_ORE);
        blockWithItem(LibBlocks.JASPER_ORE);
        blockWithItem(LibBlocks.ONYX_ORE);
        blockWithItem(LibBlocks.ROSE_QUARTZ_ORE);

        blockWithItem(LibBlocks.DEEPSLATE_MALACHITE_ORE);
        blockWithItem(LibBlocks.DEEPSLATE_JADE_ORE);
        blockWithItem(LibBlocks.DEEPSLATE_RUBY_ORE);
        blockWithItem(LibBlocks.DEEPSLATE_SAPPHIRE_ORE);
        blockWithItem(LibBlocks.DEEPSLATE_BLACK_DIAMOND_ORE);
        blockWithItem(LibBlocks.DEEPSLATE_TOPAZ_ORE);


        blockWithItem(LibBlocks.LEAD_ORE);
        blockWithItem(LibBlocks.DEEPSLATE_LEAD_ORE);

        blockWithItem(LibBlocks.NICKEL_ORE);
        blockWithItem(LibBlocks.DEEPSLATE_NICKEL_ORE);

        blockWithItem(LibBlocks.TIN_ORE);
        blockWithItem(LibBlocks.DEEPSLATE_TIN_ORE);

        blockWithItem(LibBlocks.SILVER_ORE);
        blockWithItem(LibBlocks.DEEPSLATE_SILVER_ORE);

        blockWithItem(LibBlocks.URANIUM_ORE);
        blockWithItem(LibBlocks.DEEPSLATE_URANIUM_ORE);

        blockWithItem(LibBlocks.BAUXITE_ORE);
        blockWithItem(LibBlocks.DEEPSLATE_BAUXITE_ORE);

        blockWithItem(LibBlocks.MAGNESIUM_ORE);
        blockWithItem(LibBlocks.DEEPSLATE_MAGNESIUM_ORE);

        blockWithItem(LibBlocks.ZINC_ORE);
        blockWithItem(LibBlocks.DEEPSLATE_ZINC_ORE);

        blockWithItem(LibBlocks.TITANIUM_DEBRIS);

        blockWithItem(LibBlocks.DEEPSLATE_AMBER_ORE);
        blockWithItem(LibBlocks.NETHER_AMBER_ORE);

        blockWithItem(LibBlocks.DEEPSLATE_PLATINUM_ORE);
        blockWithItem(LibBlocks.PLATINUM_ORE);

        blockWithItem(LibBlocks.DEEPSLATE_POTASSIUM_ORE);
        blockWithItem(LibBlocks.DEEPSLATE_SULFUR_ORE);
        blockWithItem(LibBlocks.SULFUR_ORE);

        blockWithItem(LibBlocks.BLOCK_RAW_SULFUR);
        blockWithItem(LibBlocks.BLOCK_POTASSIUM);

        blockWithItem(LibBlocks.ARSENIC_ORE);

        blockWithItem(LibBlocks.OPAL_ORE);

        blockWithItem(LibBlocks.DEEPSLATE_RADIUM_ORE);
        blockWithItem(LibBlocks.LITHIUM_ORE);
        blockWithItem(LibBlocks.POLONIUM_ORE);



//------------------------------------------- METAL BLOCKS------------------------------------------
        blockWithItem(LibBlocks.BLOCK_STEEL);
        // Each steel variant and its rusted counterpart is a separate block with its own
        // blockWithItem call.
        blockWithItem(LibBlocks.RUSTED_BLOCK_STEEL);
        blockWithItem(LibBlocks.STEEL_SMOOTH);
        blockWithItem(LibBlocks.RUSTED_STEEL_SMOOTH);
        blockWithItem(LibBlocks.STEEL_THREADED);
        blockWithItem(LibBlocks.RUSTED_STEEL_THREADED);
        blockWithItem(LibBlocks.STEEL_HAZARD);
        blockWithItem(LibBlocks.STEEL_WORN_HAZARD);
        blockWithItem(LibBlocks.STEEL_TILED);
        blockWithItem(LibBlocks.RUSTED_STEEL_TILED);

        // The cast requires the registered block to be a RotatedPillarBlock; any other block type
        // throws ClassCastException while generating. The two paths use the same plain-then-_top
        // order as the spool axisBlock calls below.
        pillarBlockHorizontal((RotatedPillarBlock) LibBlocks.STEEL_PILLAR.get(),
                modLoc("block/steel_pillar"),
                modLoc("block/steel_pillar_top"));

        pillarBlockHorizontal((RotatedPillarBlock) LibBlocks.RUSTED_STEEL_PILLAR.get(),
                modLoc("block/rusted_steel_pillar"),
                modLoc("block/rusted_steel_pillar_top"));

        // The namespace is passed explicitly to blockFamily for every family in this method.
        blockFamily(LibBlocks.STEEL_GRATING, "csfoundation");
        blockFamily(LibBlocks.RUSTED_STEEL_GRATING, "csfoundation");

        blockWithItem(LibBlocks.STEEL_VENT);
        blockWithItem(LibBlocks.RUSTED_STEEL_VENT);

        blockWithItem(LibBlocks.STEEL_BOLTED);
        blockWithItem(LibBlocks.RUSTED_STEEL_BOLTED);

        // cutout_mipped drops fully transparent pixels instead of blending them, which suits the
        // holes in a mesh, and it keeps mipmapping for distant viewing.
        simpleBlockWithItem(LibBlocks.STEEL_MESH.get(),
                models().cubeAll(blockTexture(LibBlocks.STEEL_MESH.get()).m_135815_(), blockTexture(LibBlocks.STEEL_MESH.get()))
                        .renderType("cutout_mipped"));
        simpleBlockWithItem(LibBlocks.RUSTED_STEEL_MESH.get(),
                models().cubeAll(blockTexture(LibBlocks.RUSTED_STEEL_MESH.get()).m_135815_(), blockTexture(LibBlocks.RUSTED_STEEL_MESH.get()))
                        .renderType("cutout_mipped"));

        // Steel glass uses translucent, like the other glass blocks, so its alpha is blended
        // rather than cut.
        simpleBlockWithItem(LibBlocks.STEEL_GLASS.get(),
                models().cubeAll(blockTexture(LibBlocks.STEEL_GLASS.get()).m_135815_(), blockTexture(LibBlocks.STEEL_GLASS.get()))
                        .renderType("translucent"));

        blockWithItem(LibBlocks.STEEL_CASING);

        // axisBlock writes a variant for each axis value, with the side texture on the four faces
        // around the axis and the top texture on both ends, so a spool placed sideways still shows
        // its ends at the caps.
        axisBlock((RotatedPillarBlock) LibBlocks.COPPER_SPOOL.get(), modLoc("block/copper_spool_side"), modLoc("block/copper_spool_top"));
        axisBlock((RotatedPillarBlock) LibBlocks.GOLD_SPOOL.get(), modLoc("block/gold_spool_side"), modLoc("block/gold_spool_top"));



//--------------------------------------------- CONCRETES ------------------------------------------
        blockFamily(LibBlocks.REINFORCED_CONCRETE, "csfoundation");
        blockWithItem(LibBlocks.REINFORCED_CONCRETE_CHISELED);
        // The cinderblock reuses the horizontal pillar helper with the same plain-then-_top
        // texture pair as the steel pillars.
        pillarBlockHorizontal((RotatedPillarBlock) LibBlocks.REINFORCED_CONCRETE_CINDERBLOCK.get(),
                modLoc("block/reinforced_concrete_cinderblock"),
                modLoc("block/reinforced_concrete_cinderblock_top"));
        blockWithItem(LibBlocks.REINFORCED_CONCRETE_POWDER);
        // Bricks and polished concrete are full families, unlike the chiseled block and the powder
        // above.
        blockFamily(LibBlocks.REINFORCED_CONCRETE_BRICKS, "csfoundation");
        blockFamily(LibBlocks.REINFORCED_CONCRETE_POLISHED, "csfoundation");



//--------------------------------------------- COCOALITH ------------------------------------------
        blockFamily(LibBlocks.COCOALITH, "csfoundation");
        // Every cocoalith variant is registered as a family, so each gets the same set of shapes
        // from blockFamily.
        blockFamily(LibBlocks.COCOALITH_BRICKS, "csfoundation");
        blockFamily(LibBlocks.CRACKED_COCOALITH_BRICKS, "csfoundation");
        blockFamily(LibBlocks.MOSSY_COCOALITH_BRICKS, "csfoundation");
        blockFamily(LibBlocks.MOSSY_COBBLED_COCOALITH, "csfoundation");
        blockFamily(LibBlocks.COBBLED_COCOALITH, "csfoundation");
        blockFamily(LibBlocks.SMOOTH_COCOALITH, "csfoundation");




//-------------------------------------------- FUNCTIONAL ------------------------------------------
        doorBlockWithRenderType((DoorBlock)LibBlocks.STEEL_DOOR.get(), modLoc("block/steel_door_bottom"), modLoc("block/steel_door_top"), "cutout");
        // The true argument builds an orientable trapdoor whose model turns with its facing. The
        // door and both trapdoors use cutout, so the see-through parts of their textures render as
        // gaps.
        trapdoorBlockWithRenderType((TrapDoorBlock)LibBlocks.STEEL_TRAPDOOR.get(), modLoc("block/steel_trapdoor"), true, "cutout");
        trapdoorBlockWithRenderType((TrapDoorBlock)LibBlocks.STEEL_SEALED_TRAPDOOR.get(), modLoc("block/steel_trapdoor2"), true, "cutout");




//--------------------------------------------- SHEETMETAL -----------------------------------------
        blockFamily(LibBlocks.ALUMINIUM_SHEETMETAL, "csfoundation");
        // Every sheetmetal material, including the vanilla-metal ones, goes through blockFamily
        // with the same namespace.
        blockFamily(LibBlocks.BRASS_SHEETMETAL, "csfoundation");
        blockFamily(LibBlocks.NICKEL_SHEETMETAL, "csfoundation");
        blockFamily(LibBlocks.PLATINUM_SHEETMETAL, "csfoundation");
        blockFamily(LibBlocks.ROSE_GOLD_SHEETMETAL, "csfoundation");
        blockFamily(LibBlocks.SILVER_SHEETMETAL, "csfoundation");
        blockFamily(LibBlocks.STEEL_SHEETMETAL, "csfoundation");
        blockFamily(LibBlocks.RUSTED_STEEL_SHEETMETAL, "csfoundation");
        blockFamily(LibBlocks.IRON_SHEETMETAL, "csfoundation");
        blockFamily(LibBlocks.RUSTED_IRON_SHEETMETAL, "csfoundation");
        blockFamily(LibBlocks.TIN_SHEETMETAL, "csfoundation");
        blockFamily(LibBlocks.ZINC_SHEETMETAL, "csfoundation");
        blockFamily(LibBlocks.GOLD_SHEETMETAL, "csfoundation");
        blockFamily(LibBlocks.NETHERITE_SHEETMETAL, "csfoundation");
        blockFamily(LibBlocks.TITANIUM_SHEETMETAL, "csfoundation");
        blockFamily(LibBlocks.TITANIUM_ALLOY_SHEETMETAL, "csfoundation");


 //---------------------------------------------- CROPS -------------------------------------------
         makeCottonCrop((BushBlocks) LibBlocks.COTTON_CROP.get(), "cotton_stage", "cotton_stage" );

//----------------------------------------------- ACID --------------------------------------------
         simpleBlockWithItem(LibBlocks.ACID_MUSHROOM.get(),
                 models().cross(blockTexture(LibBlocks.ACID_MUSHROOM.get()).m_135815_(), blockTexture(LibBlocks.ACID_MUSHROOM.get())).renderType("cutout"));
    }

    /**
     * Builds one variant for each possible block state of the crop and leaves the model choice to
     * cottonStates. The block passed in must also be a CottonPlant, because cottonStates casts to
     * it to reach the age property; the cotton call above passes the same base name for model and
     * texture, so the two stay matched at every stage.
     */
    public void makeCottonCrop(BushBlocks block, String modelName, String textureName) {
        // The lambda captures the block and both names, so forAllStates only has to supply the
        // state it is visiting.
        Function<BlockState, ConfiguredModel[]> function = state -> cottonStates(state, block, modelName, textureName);

        getVariantBuilder(block)
                .forAllStates(function);
    }

    /**
     * Returns a one-element array, so each state maps to exactly one model with no random
     * alternatives.
     */
    private ConfiguredModel[] cottonStates(BlockState state, BushBlocks block, String modelName, String textureName) {
        ConfiguredModel[] models = new ConfiguredModel[1];
        // The result of m_61143_ for the age property is appended to both names. If it yields 3,
        // the model is cotton_stage3 and the texture is csfoundation:block/cotton_stage3, so one
        // texture file is needed for each age value. Cutout keeps the empty space around the plant
        // from being drawn.
        models[0] = new ConfiguredModel(models().crop(modelName + state.m_61143_(((CottonPlant)block).getAgeProperty()),
                modLoc("block/" + textureName + state.m_61143_(((CottonPlant)block).getAgeProperty())))
                .renderType("cutout"));
        return models;
    }
}

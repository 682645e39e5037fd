/*
 * Builds blockstate files, block models and item models during data generation for cubes, pillars,
 * stair, slab and wall families, doors, crops, lamps, lanterns, levers, layers, clusters, panes
 * and multi-face splatters. A subclass passes its mod id to the constructor and calls these
 * protected helpers from its own generation override, using blocks that are already registered.
 * Most helpers resolve the DeferredBlock, take its registry path as the model name, create models
 * through models() or reference hand-written ones with UncheckedModelFile, then map each state to
 * a model and rotation and often add an item model. Family helpers find stairs, slabs and walls by
 * registry lookups of derived names.
 */
package net.soldanor.csfoundation.api.datagen;

import javax.annotation.Nullable;

import net.soldanor.csfoundation.api.blocks.CenteredDoorBlock;
import net.soldanor.csfoundation.api.blocks.LayerBlock;
import net.soldanor.csfoundation.api.blocks.RandomizedVariantBlock;
import net.soldanor.csfoundation.api.blocks.RotatableBlock;
import net.soldanor.csfoundation.api.blocks.SplatterBlock;
import net.soldanor.csfoundation.api.blocks.ToggleableLanternBlock;
import net.soldanor.csfoundation.client.blocks.NetworkRelayLoaderBuilder;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.neoforged.neoforge.client.model.generators.BlockModelBuilder;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ConfiguredModel;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredBlock;

import org.jetbrains.annotations.NotNull;

/**
 * Provides high-level block state model datagen methods.
 * Use this file as a base for all of your block state providers.
 */
public abstract class LibBaseBlockStateProvider extends BlockStateProvider {

    /**
     * The modId given to the superclass is the namespace that modLoc and un-namespaced model names
     * resolve to throughout this class.
     */
    protected LibBaseBlockStateProvider(PackOutput output, String modId, ExistingFileHelper exFileHelper) {
        super(output, modId, exFileHelper);
    }

    /**
     * Returns only the path of the block's registry key, so a block registered as mymod:oak_table
     * gives oak_table; helpers use it as the model file name, which is written under this
     * provider's namespace whatever the block's own namespace is.
     */
    protected String name(Block block) {
        return key(block).getPath();
    }

    /**
     * Looks the block up in the built-in block registry; registerCropBlock uses the namespace of
     * this key to place stage textures beside the block.
     */
    protected ResourceLocation key(Block block) {
        return BuiltInRegistries.BLOCK.getKey(block);
    }

    /**
     * Keeps the namespace and appends the suffix to the path, so mymod:block/lamp with _on becomes
     * mymod:block/lamp_on.
     */
    protected ResourceLocation extend(ResourceLocation rl, String suffix) {
        return ResourceLocation.fromNamespaceAndPath(rl.getNamespace(), rl.getPath() + suffix);
    }

    /**
     * Checks if a block exists in the BuiltInRegistries by its resource location
     */
    private boolean blockExists(String modid, String name) {
        // The family helpers use this to choose between a plural and a singular sibling name; only
        // the exact namespace and path given are checked.
        return BuiltInRegistries.BLOCK.containsKey(ResourceLocation.fromNamespaceAndPath(modid, name));
    }

    /** Simple cube-all block with item  */
    protected void blockWithItem(DeferredBlock<Block> blockSupplier) {
        // Delegates with the solid render type, as the other overloads without a render type do.
        blockWithItem(blockSupplier, "solid");
    }

    /** Simple cube-all block with item and custom render type  */
    protected void blockWithItem(DeferredBlock<Block> blockSupplier, String renderType) {
        // get() resolves the deferred registration, so this can only run once blocks are
        // registered.
        var block = blockSupplier.get();

        // The model is named after the block path and textured with blockTexture, which points at
        // block/<path> in the block's own namespace; the render type string is written into the
        // model JSON.
        var model =
                models().cubeAll(name(block), blockTexture(block)).renderType(renderType);

        // Writes a single-variant blockstate plus an item model that uses the same block model.
        simpleBlockWithItem(block, model);
    }

    /** Simple cube-all block without item */
    protected void blockNoItem(DeferredBlock<Block> blockSupplier) {
        blockNoItem(blockSupplier, "solid");
    }

    /** Simple cube-all block without item and custom render type  */
    protected void blockNoItem(DeferredBlock<Block> blockSupplier, String renderType) {
        var block = blockSupplier.get();

        var model =
                models().cubeAll(name(block), blockTexture(block)).renderType(renderType);

        // Only the blockstate and block model are written here; if the block has an item, its item
        // model has to come from elsewhere.
        simpleBlock(block, model);
    }

    /** Cube-all block with specific texture path with item */
    protected void complicatedBlock(DeferredBlock<Block> blockSupplier, String texturePath) {
        // The path is placed under block/ in this provider's namespace, so texturePath ore_dense
        // gives <modId>:block/ore_dense even when the block is registered under another namespace.
        complicatedBlock(blockSupplier, modLoc("block/" + texturePath), "solid");
    }

    /** Cube-all block with specific texture path and item and render type */
    protected void complicatedBlock(DeferredBlock<Block> blockSupplier, String texturePath, String renderType) {
        complicatedBlock(blockSupplier, modLoc("block/" + texturePath), renderType);
    }

    /** Cube-all block with specific texture and item */
    protected void complicatedBlock(DeferredBlock<Block> blockSupplier, ResourceLocation texture) {
        complicatedBlock(blockSupplier, texture, "solid");
    }

    /** Cube-all block with specific texture and item and custom render type*/
    protected void complicatedBlock(DeferredBlock<Block> blockSupplier, ResourceLocation texture, String renderType) {
        // The string and shorter overloads all end here; the texture location is used exactly as
        // given, with no block/ prefix added.
        var block = blockSupplier.get();

        var model = models().cubeAll(name(block), texture).renderType(renderType);

        simpleBlockWithItem(block, model);
    }

    /** Cube-all block with specific texture, particle texture, and item */
    protected void complicatedBlock(
            DeferredBlock<Block> blockSupplier,
            ResourceLocation texture,
            ResourceLocation particleTexture,
            String renderType) {
        var block = blockSupplier.get();

        // The particle texture is set after cubeAll, replacing the one the cube-all parent would
        // otherwise take from the all texture.
        var model = models().cubeAll(name(block), texture).texture("particle", particleTexture).renderType(renderType);

        simpleBlockWithItem(block, model);
    }

    /** Cube-all block with specific texture and nothing else */
    protected void complicatedBlockNoItem(DeferredBlock<Block> blockSupplier, String texturePath) {
        // Same namespace rule as complicatedBlock: the path is resolved under block/ in this
        // provider's namespace.
        complicatedBlockNoItem(blockSupplier, modLoc("block/" + texturePath), "solid");
    }

    /** Cube-all block with specific texture and render type */
    protected void complicatedBlockNoItem(DeferredBlock<Block> blockSupplier, String texturePath, String renderType) {
        complicatedBlockNoItem(blockSupplier, modLoc("block/" + texturePath), renderType);
    }

    /** Cube-all block with specific texture */
    protected void complicatedBlockNoItem(DeferredBlock<Block> blockSupplier, ResourceLocation texture) {
        complicatedBlockNoItem(blockSupplier, texture, "solid");
    }

    /** Cube-all block with specific texture and render type */
    protected void complicatedBlockNoItem(DeferredBlock<Block> blockSupplier, ResourceLocation texture, String renderType) {
        var block = blockSupplier.get();

        var model = models().cubeAll(name(block), texture).renderType(renderType);

        // Unlike complicatedBlock, no item model is written.
        simpleBlock(block, model);
    }

    /** Cube-all block with specific texture, particle texture, and render type*/
    protected void complicatedBlockNoItem(
            DeferredBlock<Block> blockSupplier,
            ResourceLocation texture,
            ResourceLocation particleTexture,
            String renderType) {
        var block = blockSupplier.get();

        var model = models().cubeAll(name(block), texture).texture("particle", particleTexture).renderType(renderType);

        // Blockstate only; the particle override works as in the matching complicatedBlock
        // overload.
        simpleBlock(block, model);
    }

    /** Directional block with item*/
    protected void directionalBlockWithItem(DeferredBlock<Block> blockSupplier) {
        directionalBlockWithItem(blockSupplier, "solid");
    }

    /** Directional block with item and render type */
    protected void directionalBlockWithItem(DeferredBlock<Block> blockSupplier, String renderType) {
        // directionalBlock expects the six-way FACING property and writes one rotated entry of the
        // same model per direction.
        var block = blockSupplier.get();

        var model =
                models().cubeAll(name(block), blockTexture(block)).renderType(renderType);

        directionalBlock(block, model);
        // The item uses the unrotated model.
        simpleBlockItem(block, model);
    }

    /** Horizontal block with item*/
    protected void horizontalBlockWithItem(DeferredBlock<Block> blockSupplier) {
        horizontalBlockWithItem(blockSupplier, "solid");
    }

    /** Horizontal block with item and render type  */
    protected void horizontalBlockWithItem(DeferredBlock<Block> blockSupplier, String renderType) {
        // horizontalBlock expects HORIZONTAL_FACING; getValue throws for a state that lacks it.
        var block = blockSupplier.get();

        var model =
                models().cubeAll(name(block), blockTexture(block)).renderType(renderType);

        horizontalBlock(block, model);
        // The item uses the unrotated model.
        simpleBlockItem(block, model);
    }

    /** Finds a WallBlock by searching for block variations with the same base name */
    private void wallFromBase(DeferredBlock<Block> baseBlockSupplier, String modid, String renderType) {
        Block base = baseBlockSupplier.get();
        String baseName = name(base);

        // A trailing _block is dropped before the suffix is added, so copper_block looks for
        // copper_wall.
        String stripped =
                baseName.endsWith("_block") ? baseName.substring(0, baseName.length() - "_block".length()) : baseName;

        String wallName = stripped + "_wall";

        // For a plural base such as stone_bricks the first guess is stone_bricks_wall; when that
        // is not registered the trailing s is dropped from the full base name, giving
        // stone_brick_wall. The singular guess is not checked itself; the instanceof test below
        // handles a miss.
        if (baseName.endsWith("s")) {
            String singular = baseName.substring(0, baseName.length() - 1);
            if (!blockExists(modid, wallName)) {
                wallName = singular + "_wall";
            }
        }

        // For a missing key the block registry returns its default entry, air, rather than null,
        // so a wrongly guessed name just fails the instanceof test and no wall files are written,
        // without any error.
        Block wall = BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath(modid, wallName));

        if (wall instanceof WallBlock wallBlock) {
            // The wall reuses the base block's texture rather than one named after the wall.
            ResourceLocation texture = blockTexture(base);

            // A null render type falls back to solid before it is written into the four models.
            String effectiveRenderType = renderType != null ? renderType : "solid";

            // Four models are written with suffixes that keep their file names apart: the
            // inventory model for the item and the post, low side and tall side pieces that the
            // wall's multipart blockstate combines by connection.
            ModelFile wallInventory =
                    models().wallInventory(wallName, texture).renderType(effectiveRenderType);
            ModelFile wallPost =
                    models().wallPost(wallName + "_post", texture).renderType(effectiveRenderType);
            ModelFile wallSide =
                    models().wallSide(wallName + "_side", texture).renderType(effectiveRenderType);
            ModelFile wallSideTall = models()
                    .wallSideTall(wallName + "_side_tall", texture)
                    .renderType(effectiveRenderType);

            wallBlock(wallBlock, wallPost, wallSide, wallSideTall);
            simpleBlockItem(wallBlock, wallInventory);
        }
    }

    /** Stone block family (base + stairs + slab + wall) */
    protected void blockStoneFamily(DeferredBlock<Block> baseBlockSupplier, String modid) {
        blockStoneFamily(baseBlockSupplier, modid, "solid");
    }

    protected void blockStoneFamily(DeferredBlock<Block> baseBlockSupplier, String modid, String renderType) {
        // A stone family is blockFamily plus a wall, all textured from the base block.
        blockFamily(baseBlockSupplier, modid, renderType);
        wallFromBase(baseBlockSupplier, modid, renderType);
    }

    /** Standard block family (base + stairs + slab) */
    protected void blockFamily(DeferredBlock<Block> baseBlockSupplier, String modid) {
        blockFamily(baseBlockSupplier, modid, "solid");
    }

    /** Standard block family (base + stairs + slab) with custom render type */
    protected void blockFamily(DeferredBlock<Block> baseBlockSupplier, String modid, String renderType) {
        // The base block is generated first; stairs and slab are then found by name from the same
        // base, and each is skipped without error when no block of the right type is registered
        // under that name.
        blockWithItem(baseBlockSupplier, renderType);
        stairsFromBase(baseBlockSupplier, modid, renderType);
        slabFromBase(baseBlockSupplier, modid, renderType);
    }

    /** Finds a StairBlock by searching for block variations with the same base name */
    private void stairsFromBase(DeferredBlock<Block> baseBlockSupplier, String modid, String renderType) {
        Block base = baseBlockSupplier.get();
        String baseName = name(base);

        // Same name derivation as wallFromBase: copper_block gives copper_stairs, and bricks tries
        // bricks_stairs, then brick_stairs.
        String stripped =
                baseName.endsWith("_block") ? baseName.substring(0, baseName.length() - "_block".length()) : baseName;

        String stairsName = stripped + "_stairs";

        // Handle plural variations (e.g. bricks -> brick_stairs)
        if (baseName.endsWith("s")) {
            String singular = baseName.substring(0, baseName.length() - 1);
            if (!blockExists(modid, stairsName)) {
                stairsName = singular + "_stairs";
            }
        }

        // One texture serves bottom, top and sides of all three stair models.
        ResourceLocation texture = blockTexture(base);

        // A missing name yields air, not null, so the instanceof test below is what skips absent
        // stairs.
        Block stairs = BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath(modid, stairsName));

        if (stairs instanceof StairBlock stairBlock) {
            // The straight, inner-corner and outer-corner models get distinct names; stairsBlock
            // then maps facing, half and shape to them with rotations, and the item shows the
            // straight model.
            ModelFile stairsModel = models()
                    .stairs(stairsName, texture, texture, texture)
                    .renderType(renderType);
            ModelFile innerModel = models()
                    .stairsInner(stairsName + "_inner", texture, texture, texture)
                    .renderType(renderType);
            ModelFile outerModel = models()
                    .stairsOuter(stairsName + "_outer", texture, texture, texture)
                    .renderType(renderType);

            stairsBlock(stairBlock, stairsModel, innerModel, outerModel);
            simpleBlockItem(stairBlock, stairsModel);
        }
    }

    /** Finds a SlabBlock by searching for block variations with the same base name */
    private void slabFromBase(DeferredBlock<Block> baseBlockSupplier, String modid, String renderType) {
        Block base = baseBlockSupplier.get();
        String baseName = name(base);

        // copper_block gives copper_slab, and bricks tries bricks_slab, then brick_slab.
        String stripped =
                baseName.endsWith("_block") ? baseName.substring(0, baseName.length() - "_block".length()) : baseName;

        String slabName = stripped + "_slab";

        // Handle plural variations (e.g. bricks -> brick_slab)
        if (baseName.endsWith("s")) {
            String singular = baseName.substring(0, baseName.length() - 1);
            if (!blockExists(modid, slabName)) {
                slabName = singular + "_slab";
            }
        }

        ResourceLocation texture = blockTexture(base);

        Block slab = BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath(modid, slabName));

        if (slab instanceof SlabBlock slabBlock) {
            // The double slab is a plain cube named <slab>_double; slabBlock takes the bottom, top
            // and double models in that order, and the item shows the bottom slab.
            ModelFile doubleSlabModel = models()
                    .cubeAll(slabName + "_double", texture)
                    .renderType(renderType);
            ModelFile slabModel = models()
                    .slab(slabName, texture, texture, texture)
                    .renderType(renderType);
            ModelFile topModel = models()
                    .slabTop(slabName + "_top", texture, texture, texture)
                    .renderType(renderType);

            slabBlock(slabBlock, slabModel, topModel, doubleSlabModel);
            simpleBlockItem(slabBlock, slabModel);
        }
    }

    /** Shortcut for models().cubeColumnHorizontal with side and end textures */
    protected void pillarBlockHorizontal(RotatedPillarBlock block, ResourceLocation side, ResourceLocation end) {
        // The vertical column model serves the item and Y-axis states, and axisBlock uses the
        // horizontal model for X and Z; the block needs the AXIS property, which
        // RotatedPillarBlock provides.
        var column = models().cubeColumn(name(block), side, end);

        axisBlock(block, column, models().cubeColumnHorizontal(name(block) + "_horizontal", side, end));

        simpleBlockItem(block, column);
    }

    /** Custom block with specific model path */
    protected void customBlock(DeferredBlock<Block> blockSupplier, String modelName) {
        var block = blockSupplier.get();
        // UncheckedModelFile only records the location <modId>:block/<modelName>; the generator
        // does not verify that the model exists, so a misspelled name is not caught here. No item
        // model is written.
        var model = new ModelFile.UncheckedModelFile(modLoc("block/" + modelName));
        simpleBlock(block, model);
    }

    /** Custom block with inventory item using a base generated */
    protected void customBlockWith2DItem(DeferredBlock<Block> blockSupplier, String modelName) {
        var block = blockSupplier.get();
        String blockName = name(block);
        // The blockstate points at the hand-made model, while the item is a flat generated sprite
        // whose texture is block/<block path>, not the model name.
        var model = new ModelFile.UncheckedModelFile(modLoc("block/" + modelName));
        simpleBlock(block, model);
        itemModels()
                .withExistingParent(blockName, mcLoc("item/generated"))
                .texture("layer0", modLoc("block/" + blockName));
    }

    /** Custom directional block with specific model path */
    protected void customDirectionalBlock(DeferredBlock<Block> blockSupplier, String modelName) {
        var block = blockSupplier.get();
        var model = new ModelFile.UncheckedModelFile(modLoc("block/" + modelName));
        // The block needs FACING; nothing is written for the item.
        directionalBlock(block, model);
    }

    /** Custom horizontal block with specific model path */
    protected void customHorizontalBlock(DeferredBlock<Block> blockSupplier, String modelName) {
        var block = blockSupplier.get();
        var model = new ModelFile.UncheckedModelFile(modLoc("block/" + modelName));
        // The block needs HORIZONTAL_FACING; nothing is written for the item.
        horizontalBlock(block, model);
    }

    /** Custom horizontal block with LIT light state */
    protected void customHorizontalLightBlock(DeferredBlock<Block> blockSupplier, String modelName) {
        var block = blockSupplier.get();

        // States with LIT true use <modelName>_on and the rest use <modelName>; the block needs
        // both LIT and HORIZONTAL_FACING, because getValue throws for a property the state lacks.
        var modelOn = new ModelFile.UncheckedModelFile(modLoc("block/" + modelName + "_on"));

        var modelOff = new ModelFile.UncheckedModelFile(modLoc("block/" + modelName));

        horizontalBlock(block, state -> state.getValue(BlockStateProperties.LIT) ? modelOn : modelOff);
    }

    /** Custom rotated block with two different models (normal and rotated) */
    protected void customRotatedBlock(
            DeferredBlock<Block> blockSupplier, String normalModel, String rotatedModel) {
        var block = blockSupplier.get();

        var normal = new ModelFile.UncheckedModelFile(modLoc("block/" + normalModel));

        var rotated = new ModelFile.UncheckedModelFile(modLoc("block/" + rotatedModel));

        // Every state needs RotatableBlock's FACING and ROTATED. ROTATED picks the model and
        // FACING sets the yaw through toYRot, which gives south 0, west 90, north 180 and east
        // 270; with no offset the model's south side turns toward FACING, so a west-facing rotated
        // state shows rotatedModel turned 90 degrees.
        getVariantBuilder(block).forAllStates(state -> {
            Direction facing = state.getValue(RotatableBlock.FACING);
            boolean isRotated = state.getValue(RotatableBlock.ROTATED);

            return ConfiguredModel.builder()
                    .modelFile(isRotated ? rotated : normal)
                    .rotationY((int) facing.toYRot())
                    .build();
        });
    }

    /** Block with different top, bottom, and side textures */
    protected void blockWithDifferentSides(
            DeferredBlock<Block> blockSupplier, String topTexture, String bottomTexture, String sideTexture) {
        // The particle falls back to the side texture.
        blockWithDifferentSides(blockSupplier, topTexture, bottomTexture, sideTexture, sideTexture);
    }

    /** Block with different top, bottom, side, and particle textures */
    protected void blockWithDifferentSides(
            DeferredBlock<Block> blockSupplier,
            String topTexture,
            String bottomTexture,
            String sideTexture,
            String particleTexture) {
        var block = blockSupplier.get();

        // cube takes down, up, north, south, east, west in that order, so bottomTexture comes
        // before topTexture and the four sides share sideTexture. No render type is set.
        var model = models()
                .cube(
                        name(block),
                        modLoc("block/" + bottomTexture),
                        modLoc("block/" + topTexture),
                        modLoc("block/" + sideTexture),
                        modLoc("block/" + sideTexture),
                        modLoc("block/" + sideTexture),
                        modLoc("block/" + sideTexture))
                .texture("particle", modLoc("block/" + particleTexture));

        simpleBlockWithItem(block, model);
    }

    /** Directional block with specific textures on each side */
    protected void directionalBlockWithConfiguredSides(
            DeferredBlock<Block> blockSupplier,
            String topTex,
            String bottomTex,
            String frontTex,
            String backTex,
            String leftTex,
            String rightTex,
            String particleTex) {
        var block = blockSupplier.get();

        // In cube's down, up, north, south, east, west order, frontTex lands on north, backTex on
        // south, leftTex on east and rightTex on west of the unrotated model, which
        // directionalBlock then turns per FACING; no item model is written.
        var model = models()
                .cube(
                        name(block),
                        modLoc("block/" + bottomTex),
                        modLoc("block/" + topTex),
                        modLoc("block/" + frontTex),
                        modLoc("block/" + backTex),
                        modLoc("block/" + leftTex),
                        modLoc("block/" + rightTex))
                .texture("particle", modLoc("block/" + particleTex));

        directionalBlock(block, model);
    }

    /** Horizontal block with specific textures on each side */
    protected void horizontalBlockWithConfiguredSides(
            DeferredBlock<Block> blockSupplier,
            String topTex,
            String bottomTex,
            String frontTex,
            String backTex,
            String leftTex,
            String rightTex,
            String particleTex) {
        var block = blockSupplier.get();

        // Same face slots as the directional variant; horizontalBlock turns the model so its north
        // face, frontTex, points along HORIZONTAL_FACING.
        var model = models()
                .cube(
                        name(block),
                        modLoc("block/" + bottomTex),
                        modLoc("block/" + topTex),
                        modLoc("block/" + frontTex),
                        modLoc("block/" + backTex),
                        modLoc("block/" + leftTex),
                        modLoc("block/" + rightTex))
                .texture("particle", modLoc("block/" + particleTex));

        horizontalBlock(block, model);
    }

    /** Multi-stage block with numbered models based on an IntegerProperty */
    protected void multiStateBlock(
            DeferredBlock<Block> blockSupplier, String baseModelName, IntegerProperty stateProperty) {
        var block = blockSupplier.get();

        // One model per property value: the first is baseModelName itself and later ones get
        // 1-based suffixes, so a property with values 0 to 3 yields models base, base2, base3 and
        // base4.
        int count = stateProperty.getPossibleValues().size();
        ModelFile[] models = new ModelFile[count];

        for (int i = 0; i < count; i++) {
            String modelName = baseModelName + (i == 0 ? "" : (i + 1));
            models[i] = new ModelFile.UncheckedModelFile(modLoc("block/" + modelName));
        }

        // The array is indexed by the raw property value, so the property's values must run from 0
        // upward without gaps.
        getVariantBuilder(block).forAllStates(state -> {
            Direction facing = state.getValue(BlockStateProperties.HORIZONTAL_FACING);
            int stateValue = state.getValue(stateProperty);

            // Adding 180 makes the model's north side face HORIZONTAL_FACING: north gives
            // (180+180)%360 = 0 and south gives 180.
            return ConfiguredModel.builder()
                    .modelFile(models[stateValue])
                    .rotationY((((int) facing.toYRot()) + 180) % 360)
                    .build();
        });
    }

    // This registers a randomized variant block with one model per variant
    protected void registerRandomizedVariantBlocks(String baseName, DeferredBlock<Block> blockSupplier) {
        var block = blockSupplier.get();

        // Blocks that are not a RandomizedVariantBlock get three models.
        int maxVariants = block instanceof RandomizedVariantBlock r ? r.getMaxVariants() : 3;

        ModelFile[] models = new ModelFile[maxVariants];
        for (int i = 0; i < maxVariants; i++) {
            // Model names are zero-based, baseName0, baseName1 and so on, all hand-written files
            // under block/ in this provider's namespace.
            models[i] = new ModelFile.UncheckedModelFile(modLoc("block/" + baseName + i));
        }

        getVariantBuilder(block).forAllStates(state -> {
            Direction facing = state.getValue(BlockStateProperties.HORIZONTAL_FACING);
            int variant = state.getValue(RandomizedVariantBlock.VARIANT);

            // A VARIANT value past the last model is clamped, so with three models variant 5 uses
            // baseName2. No 180 offset is added, so the model's south side follows
            // HORIZONTAL_FACING, unlike the templated method below.
            return ConfiguredModel.builder()
                    .modelFile(models[Math.min(variant, models.length - 1)])
                    .rotationY((int) facing.toYRot())
                    .build();
        });
    }

    /** This registers a randomized variant block by using a single template model with multiple textures. */
    protected void registerTemplatedRandomizedVariants(
            String templateName, String textureBase, DeferredBlock<Block> blockSupplier) {
        var block = blockSupplier.get();
        String blockId = name(block);

        int maxVariants = block instanceof RandomizedVariantBlock r ? r.getMaxVariants() : 3;

        ModelFile[] models = new ModelFile[maxVariants];
        for (int i = 0; i < maxVariants; i++) {
            // Each variant becomes a generated child model <block>_<i> of
            // block/template_<templateName>, filling the texture variable named templateName and
            // the particle with textureBase<i>; the template has to use #<templateName> for its
            // faces.
            models[i] = models()
                    .withExistingParent(blockId + "_" + i, modLoc("block/template_" + templateName))
                    .texture(templateName, modLoc("block/" + textureBase + i))
                    .texture("particle", modLoc("block/" + textureBase + i));
        }

        getVariantBuilder(block).forAllStates(state -> {
            Direction facing = state.getValue(BlockStateProperties.HORIZONTAL_FACING);
            int variant = state.getValue(RandomizedVariantBlock.VARIANT);

            // Here 180 is added, so the model's north side faces HORIZONTAL_FACING.
            return ConfiguredModel.builder()
                    .modelFile(models[Math.min(variant, models.length - 1)])
                    .rotationY((((int) facing.toYRot()) + 180) % 360)
                    .build();
        });
    }

    /** Registers a lamp using the LIT boolean property, LIT property is turned into _on model, while non lit blocks are turned into _off models*/
    @SafeVarargs
    protected final void registerLamp(DeferredBlock<Block>... blocks) {
        // @SafeVarargs is only allowed on final, static or private methods, which is why the
        // varargs helpers are final. Each block is handled on its own.
        for (var blockSupplier : blocks) {
            var block = blockSupplier.get();

            String blockId = name(block);

            // Texture names run opposite to model names: the unlit model <id> uses texture
            // <id>_off, while the lit model <id>_on uses the plain <id> texture.
            var offModel = models().cubeAll(blockId, modLoc("block/" + blockId + "_off"));

            var onModel = models().cubeAll(blockId + "_on", modLoc("block/" + blockId));

            getVariantBuilder(block).forAllStates(state -> {
                var builder = ConfiguredModel.builder()
                        .modelFile(state.getValue(BlockStateProperties.LIT) ? onModel : offModel);

                // Yaw is added only when the block has HORIZONTAL_FACING, so lamps without facing
                // still work; with it, no offset is added and the model's south side follows the
                // facing. LIT must be present.
                if (state.hasProperty(BlockStateProperties.HORIZONTAL_FACING)) {
                    builder.rotationY(
                            (int) state.getValue(BlockStateProperties.HORIZONTAL_FACING).toYRot());
                }

                return builder.build();
            });

            // The item shows the lit model.
            simpleBlockItem(block, onModel);
        }
    }

    /**
     * Multi-face splatter block models
     */
    @SafeVarargs
    protected final void registerMultiFaceSplatters(DeferredBlock<Block>... blocks) {
        for (var blockSupplier : blocks) {
            var block = blockSupplier.get();
            String blockId = name(block);

            // One hand-written model named after the block is reused for every face.
            var model = new ModelFile.UncheckedModelFile(modLoc("block/" + blockId));

            // A multipart blockstate lets several faces show at once, each part applying when its
            // face flag is true. UP uses the model unrotated, DOWN flips it with X 180, and the
            // four sides tip it with X 90 then turn it with Y 0, 180, 270 or 90 for north, south,
            // west and east. No item model is written.
            getMultipartBuilder(block)
                    .part()
                    .modelFile(model)
                    .addModel()
                    .condition(SplatterBlock.UP, true)
                    .end()
                    .part()
                    .modelFile(model)
                    .rotationX(180)
                    .addModel()
                    .condition(SplatterBlock.DOWN, true)
                    .end()
                    .part()
                    .modelFile(model)
                    .rotationX(90)
                    .addModel()
                    .condition(SplatterBlock.NORTH, true)
                    .end()
                    .part()
                    .modelFile(model)
                    .rotationX(90)
                    .rotationY(180)
                    .addModel()
                    .condition(SplatterBlock.SOUTH, true)
                    .end()
                    .part()
                    .modelFile(model)
                    .rotationX(90)
                    .rotationY(270)
                    .addModel()
                    .condition(SplatterBlock.WEST, true)
                    .end()
                    .part()
                    .modelFile(model)
                    .rotationX(90)
                    .rotationY(90)
                    .addModel()
                    .condition(SplatterBlock.EAST, true)
                    .end();
        }
    }

    /**
     * Multi-face splatter block models using a template model with multiple textures
     */
    @SafeVarargs
    protected final void registerTemplatedMultiFaceSplatters(
            String templateName, DeferredBlock<Block>... blocks) {
        for (var blockSupplier : blocks) {
            var block = blockSupplier.get();
            String blockId = name(block);

            // Each block gets a generated child of block/template_<templateName> named after the
            // block, with block/<id> in the splatter and particle variables, so the template has
            // to use #splatter.
            var model = models()
                    .withExistingParent(blockId, modLoc("block/template_" + templateName))
                    .texture("splatter", modLoc("block/" + blockId))
                    .texture("particle", modLoc("block/" + blockId));

            // Same six face parts and rotations as registerMultiFaceSplatters.
            getMultipartBuilder(block)
                    .part()
                    .modelFile(model)
                    .addModel()
                    .condition(SplatterBlock.UP, true)
                    .end()
                    .part()
                    .modelFile(model)
                    .rotationX(180)
                    .addModel()
                    .condition(SplatterBlock.DOWN, true)
                    .end()
                    .part()
                    .modelFile(model)
                    .rotationX(90)
                    .addModel()
                    .condition(SplatterBlock.NORTH, true)
                    .end()
                    .part()
                    .modelFile(model)
                    .rotationX(90)
                    .rotationY(180)
                    .addModel()
                    .condition(SplatterBlock.SOUTH, true)
                    .end()
                    .part()
                    .modelFile(model)
                    .rotationX(90)
                    .rotationY(270)
                    .addModel()
                    .condition(SplatterBlock.WEST, true)
                    .end()
                    .part()
                    .modelFile(model)
                    .rotationX(90)
                    .rotationY(90)
                    .addModel()
                    .condition(SplatterBlock.EAST, true)
                    .end();
        }
    }

    /** Registers a CenteredDoorBlock using our template centered door block models.*/
    protected void registerCenteredDoor(
            DeferredBlock<Block> blockSupplier,
            ResourceLocation bottomTex,
            ResourceLocation topTex,
            @Nullable ResourceLocation renderType) {
        // A null render type becomes minecraft:solid and hinge flipping is off.
        registerCenteredDoor(blockSupplier, bottomTex, topTex, renderType != null ? renderType : mcLoc("solid"), false);
    }

    /** Registers a CenteredDoorBlock using our template centered door block models.*/
    protected void registerCenteredDoor(
            DeferredBlock<Block> blockSupplier,
            ResourceLocation bottomTex,
            ResourceLocation topTex,
            @NotNull ResourceLocation renderType,
            boolean hingeFlip) {
        var block = blockSupplier.get();
        // Same value as name(block).
        String base = key(block).getPath();

        // Closed and open halves share two templates from this provider's namespace and differ
        // only in the texture set on the centered_door and particle variables.
        ModelFile bottomClosed = models()
                .withExistingParent(base + "_bottom", modLoc("block/template_centered_door"))
                .texture("centered_door", bottomTex)
                .texture("particle", bottomTex)
                .renderType(renderType);

        ModelFile bottomOpen = models()
                .withExistingParent(base + "_bottom_open", modLoc("block/template_centered_door_open"))
                .texture("centered_door", bottomTex)
                .texture("particle", bottomTex)
                .renderType(renderType);

        ModelFile topClosed = models()
                .withExistingParent(base + "_top", modLoc("block/template_centered_door"))
                .texture("centered_door", topTex)
                .texture("particle", topTex)
                .renderType(renderType);

        ModelFile topOpen = models()
                .withExistingParent(base + "_top_open", modLoc("block/template_centered_door_open"))
                .texture("centered_door", topTex)
                .texture("particle", topTex)
                .renderType(renderType);

        // These are only needed when hingeFlip is true
        ModelFile bottomClosedFlipped = hingeFlip
                ? models()
                .withExistingParent(base + "_bottom_flipped", modLoc("block/template_centered_door_flipped"))
                .texture("centered_door", bottomTex)
                .texture("particle", bottomTex)
                .renderType(renderType)
                : bottomClosed;
        // When hingeFlip is false each flipped name aliases its unflipped model, so no extra files
        // are written and the state lookup below can pick a flipped model without checking
        // hingeFlip again.
        ModelFile bottomOpenFlipped = hingeFlip
                ? models()
                .withExistingParent(
                        base + "_bottom_open_flipped", modLoc("block/template_centered_door_open_flipped"))
                .texture("centered_door", bottomTex)
                .texture("particle", bottomTex)
                .renderType(renderType)
                : bottomOpen;
        ModelFile topClosedFlipped = hingeFlip
                ? models()
                .withExistingParent(base + "_top_flipped", modLoc("block/template_centered_door_flipped"))
                .texture("centered_door", topTex)
                .texture("particle", topTex)
                .renderType(renderType)
                : topClosed;
        ModelFile topOpenFlipped = hingeFlip
                ? models()
                .withExistingParent(base + "_top_open_flipped", modLoc("block/template_centered_door_open_flipped"))
                .texture("centered_door", topTex)
                .texture("particle", topTex)
                .renderType(renderType)
                : topOpen;

        getVariantBuilder(block).forAllStates(state -> {
            Direction facing = state.getValue(CenteredDoorBlock.FACING);
            boolean open = state.getValue(CenteredDoorBlock.OPEN);
            DoorHingeSide hinge = state.getValue(CenteredDoorBlock.HINGE);
            DoubleBlockHalf half = state.getValue(CenteredDoorBlock.HALF);

            // Flipped models apply only to left-hinged states when hingeFlip is on, but the
            // 180-degree turn below applies to every left-hinged state. For facing north, toYRot
            // 180 stays 180 with a right hinge and becomes (180+180)%360 = 0 with a left hinge.
            boolean flipped = hingeFlip && hinge == DoorHingeSide.LEFT;
            int yRot = (int) facing.toYRot();
            if (hinge == DoorHingeSide.LEFT) {
                yRot = (yRot + 180) % 360;
            }

            // LOWER picks from the bottom models and UPPER from the top ones; within each, open
            // chooses the open model and flipped its flipped form, so a lower, open, flipped state
            // gets bottomOpenFlipped. The switch covers both halves, so no default branch is
            // needed.
            ModelFile model =
                    switch (half) {
                        case LOWER:
                            yield open ? flipped ? bottomOpenFlipped : bottomOpen : flipped ? bottomClosedFlipped : bottomClosed;
                        case UPPER:
                            yield open ? flipped ? topOpenFlipped : topOpen : flipped ? topClosedFlipped : topClosed;
                    };

            return ConfiguredModel.builder()
                    .modelFile(model)
                    .rotationY(yRot)
                    .build();
        });
    }

    /** Registers crop models. Texture base should correspond to texture name and live in the "block" folder. */
    protected void registerCropBlock(
            DeferredBlock<Block> blockSupplier,
            IntegerProperty ageProperty,
            String textureBase,
            String renderType) {
        // Defaults to CropModelType.CROP.
        registerCropBlock(blockSupplier, ageProperty, textureBase, renderType, CropModelType.CROP);
    }

    /** Registers crop models. Texture base should correspond to texture name and live in the "block" folder. */
    protected void registerCropBlock(
            DeferredBlock<Block> blockSupplier,
            IntegerProperty ageProperty,
            String textureBase,
            String renderType,
            CropModelType modelType) {
        var block = blockSupplier.get();
        // Stage textures come from the block's own registry namespace rather than this provider's.
        String modId = key(block).getNamespace();

        // One model per age value; models are named <textureBase>_stage<i> and textured with
        // block/<textureBase><i>, so an age property of 0 to 7 gives stage0 to stage7 models
        // reading textures base0 to base7. Model names follow textureBase, not the block name.
        int maxStages = ageProperty.getPossibleValues().size();
        ModelFile[] models = new ModelFile[maxStages];

        for (int i = 0; i < maxStages; i++) {
            ResourceLocation texture =
                    ResourceLocation.fromNamespaceAndPath(modId, "block/" + textureBase + i);

            // The vanilla crop parent reads its texture from the crop variable and the cross
            // parent from cross, so the variable has to match the chosen parent.
            String textureVariable = modelType == CropModelType.CROSS ? "cross" : "crop";

            models[i] = models()
                    .withExistingParent(textureBase + "_stage" + i, ResourceLocation.fromNamespaceAndPath("minecraft", modelType.parent))
                    .texture(textureVariable, texture)
                    .renderType(renderType);
        }

        getVariantBuilder(block).forAllStates(state -> {
            int age = state.getValue(ageProperty);
            // Ages past the last model clamp to it; the array is indexed by the raw age, so ages
            // must start at 0. No rotation or item model is written.
            int modelIndex = Math.min(age, maxStages - 1);

            return ConfiguredModel.builder()
                    .modelFile(models[modelIndex])
                    .build();
        });
    }

    /**
     * Chooses which vanilla parent model crop stages inherit from; parent holds that model's path
     * inside the minecraft namespace.
     */
    @SuppressWarnings("SpellCheckingInspection")
    public enum CropModelType {
        CROP("block/crop"),
        CROSS("block/cross");

        public final String parent;

        CropModelType(String parent) {
            this.parent = parent;
        }
    }

    protected void layerBlock(DeferredBlock<Block> blockSupplier) {
        // Textures every layer with the block's own block/<path> texture.
        layerBlock(blockSupplier, blockTexture(blockSupplier.get()));
    }

    /** Lantern block with hanging and lit states, switching between the base and _on models and textures.*/
    protected void registerLantern(DeferredBlock<Block> blockSupplier) {
        var block = blockSupplier.get();
        String blockId = name(block);

        // Unlit states use block/<id> and lit states block/<id>_on, both under this provider's
        // namespace.
        ResourceLocation offTex = modLoc("block/" + blockId);
        ResourceLocation onTex = modLoc("block/" + blockId + "_on");

        // Four generated children fill the lantern texture variable of two templates: hanging and
        // standing, each lit and unlit; the standing unlit model takes the plain block name.
        ModelFile offHanging = models()
                .withExistingParent(blockId + "_hanging", modLoc("block/template_hanging_lantern"))
                .texture("lantern", offTex);

        ModelFile onHanging = models()
                .withExistingParent(blockId + "_hanging_on", modLoc("block/template_hanging_lantern"))
                .texture("lantern", onTex);

        ModelFile offNormal = models()
                .withExistingParent(blockId, modLoc("block/template_lantern"))
                .texture("lantern", offTex);

        ModelFile onNormal = models()
                .withExistingParent(blockId + "_on", modLoc("block/template_lantern"))
                .texture("lantern", onTex);

        // HANGING picks the template and LIT the texture; no rotation is applied, and both
        // properties must be present.
        getVariantBuilder(block).forAllStates(state -> {
            boolean hanging = state.getValue(ToggleableLanternBlock.HANGING);
            boolean lit = state.getValue(ToggleableLanternBlock.LIT);

            ModelFile model =
                    hanging
                            ? (lit ? onHanging : offHanging)
                            : (lit ? onNormal : offNormal);

            return ConfiguredModel.builder().modelFile(model).build();
        });

        // The item uses a flat generated model with the item texture.
        itemModels()
                .withExistingParent(blockId, mcLoc("item/generated"))
                .texture("layer0", modLoc("item/" + blockId));
    }

    /** Registers a lever block that supports the powered property */
    protected void leverBlockWithItem(DeferredBlock<Block> blockSupplier) {
        var block = blockSupplier.get();
        String blockId = name(block);

        // Both models are hand-written: <id> for unpowered and <id>_on for powered states, which
        // must also have ATTACH_FACE and HORIZONTAL_FACING.
        ModelFile offModel = new ModelFile.UncheckedModelFile(modLoc("block/" + blockId));

        ModelFile onModel = new ModelFile.UncheckedModelFile(modLoc("block/" + blockId + "_on"));

        getVariantBuilder(block).forAllStates(state -> {
            AttachFace face = state.getValue(BlockStateProperties.ATTACH_FACE);
            Direction facing = state.getValue(BlockStateProperties.HORIZONTAL_FACING);
            boolean powered = state.getValue(BlockStateProperties.POWERED);

            ModelFile model = powered ? onModel : offModel;

            ConfiguredModel.Builder<?> builder = ConfiguredModel.builder().modelFile(model);

            int yRot = (int) facing.toYRot();

            // Floor and wall levers add 180 to the yaw, so facing north (180) gives 0 and facing
            // east (270) gives 90; wall levers are also tipped 90 degrees about X.
            switch (face) {
                case FLOOR -> builder.rotationY((yRot + 180) % 360);

                case WALL -> builder.rotationX(90).rotationY((yRot + 180) % 360);

                // Ceiling levers are flipped over and keep the facing yaw. Yaw 90 gives 90, and
                // yaw 0 gives 0.
                case CEILING -> builder.rotationX(180).rotationY(yRot);
            }

            return builder.build();
        });

        // The item is a flat sprite from item/<id>, a texture separate from the block models.
        itemModels()
                .withExistingParent(blockId, mcLoc("item/generated"))
                .texture("layer0", modLoc("item/" + blockId));
    }

    /**
     * Writes one model per layer count and maps LAYERS to it, textured with the given location.
     */
    protected void layerBlock(DeferredBlock<Block> blockSupplier, ResourceLocation texture) {
        var block = blockSupplier.get();
        String blockId = name(block);

        // Index i holds the model for i+1 layers, so LAYERS must run from 1 to 8.
        ModelFile[] layerModels = new ModelFile[8];

        for (int layer = 1; layer <= 8; layer++) {
            // Each layer adds two pixels: layer 3 gives height 6 and model <id>_height6, and layer
            // 8 reaches 16.
            int height = layer * 2;

            if (layer == 8) {
                // A full stack is an ordinary cube-all, so it renders as a whole block.
                layerModels[layer - 1] = models().cubeAll(blockId + "_height" + height, texture);
            } else {
                // Partial layers are a single box from the floor up to the layer height on the
                // vanilla thin_block parent; only the bottom and top faces get a cullface, so the
                // side faces are never culled by neighbours.
                layerModels[layer - 1] = models()
                        .withExistingParent(blockId + "_height" + height, ResourceLocation.fromNamespaceAndPath("minecraft", "block/thin_block"))
                        .texture("particle", texture)
                        .texture("texture", texture)
                        .element()
                        .from(0, 0, 0)
                        .to(16, height, 16)
                        .allFaces((dir, face) -> face.texture("#texture")
                                .cullface(dir == Direction.DOWN || dir == Direction.UP ? dir : null))
                        .end();
            }
        }

        getVariantBuilder(block).forAllStates(state -> {
            int layer = state.getValue(LayerBlock.LAYERS);

            return ConfiguredModel.builder()
                    .modelFile(layerModels[layer - 1])
                    .build();
        });

        // The item shows the single-layer model.
        simpleBlockItem(block, layerModels[0]);
    }

    /**
     * Maps a two-high block to hand-written half models by facing and half, with an item parented
     * to a separate inventory model.
     */
    protected void tallHorizontalBlock(DeferredBlock<Block> blockSupplier) {
        var block = blockSupplier.get();
        String blockId = name(block);

        // The state needs HORIZONTAL_FACING and DOUBLE_BLOCK_HALF.
        ModelFile bottomModel = new ModelFile.UncheckedModelFile(modLoc("block/" + blockId + "_bottom"));

        ModelFile topModel = new ModelFile.UncheckedModelFile(modLoc("block/" + blockId + "_top"));

        getVariantBuilder(block).forAllStates(state -> {
            Direction facing = state.getValue(BlockStateProperties.HORIZONTAL_FACING);

            DoubleBlockHalf half = state.getValue(BlockStateProperties.DOUBLE_BLOCK_HALF);

            ModelFile model = half == DoubleBlockHalf.UPPER ? topModel : bottomModel;

            // Using the opposite direction's yaw equals adding 180, so facing north gives south's
            // 0 and the model's north side faces HORIZONTAL_FACING.
            return ConfiguredModel.builder()
                    .modelFile(model)
                    .rotationY((int) facing.getOpposite().toYRot())
                    .build();
        });

        // The item model is an empty child of item/<id>_inventory in this provider's namespace,
        // which has to exist as a hand-written item model.
        itemModels().withExistingParent(blockId, modLoc("item/" + blockId + "_inventory"));
    }

    /**
     * Registers a directional cluster facing any of the six directions.
     */
    protected void clusterBlock(
            DeferredBlock<Block> blockSupplier, String textureName, String renderType) {
        var block = blockSupplier.get();
        String path = name(block);

        // A child of the vanilla amethyst cluster model with the cross and particle variables set
        // to block/<textureName>.
        ModelFile model = models()
                .withExistingParent(path, mcLoc("block/amethyst_cluster"))
                .texture("cross", modLoc("block/" + textureName))
                .texture("particle", modLoc("block/" + textureName))
                .renderType(renderType);

        getVariantBuilder(block).forAllStates(state -> {
            var facing = state.getValue(AmethystClusterBlock.FACING);
            int rotX, rotY;

            // UP uses the model unrotated and DOWN flips it with X 180; the sides tip it with X 90
            // and turn it with Y 0, 180, 270 for north, south, west, and the default branch,
            // reached only by EAST, uses Y 90.
            switch (facing) {
                case DOWN -> {
                    rotX = 180;
                    rotY = 0;
                }
                case UP -> {
                    rotX = 0;
                    rotY = 0;
                }
                case NORTH -> {
                    rotX = 90;
                    rotY = 0;
                }
                case SOUTH -> {
                    rotX = 90;
                    rotY = 180;
                }
                case WEST -> {
                    rotX = 90;
                    rotY = 270;
                }
                default -> {
                    rotX = 90;
                    rotY = 90;
                }
            }

            return ConfiguredModel.builder()
                    .modelFile(model)
                    .rotationX(rotX)
                    .rotationY(rotY)
                    .build();
        });

        // The item is a flat sprite reusing the block texture.
        itemModels().withExistingParent(path, mcLoc("item/generated")).texture("layer0", modLoc("block/" + textureName));
    }

    /**
     * Same as clusterBlock but parented to the vanilla small amethyst bud model, so every bud
     * registered here has the small bud's shape; the rotation table and flat item are identical.
     */
    protected void budBlock(
            DeferredBlock<Block> blockSupplier, String textureName, String renderType) {
        var block = blockSupplier.get();
        String path = name(block);

        ModelFile model = models()
                .withExistingParent(path, mcLoc("block/small_amethyst_bud"))
                .texture("cross", modLoc("block/" + textureName))
                .texture("particle", modLoc("block/" + textureName))
                .renderType(renderType);

        getVariantBuilder(block).forAllStates(state -> {
            var facing = state.getValue(AmethystClusterBlock.FACING);
            int rotX, rotY;

            switch (facing) {
                case DOWN -> {
                    rotX = 180;
                    rotY = 0;
                }
                case UP -> {
                    rotX = 0;
                    rotY = 0;
                }
                case NORTH -> {
                    rotX = 90;
                    rotY = 0;
                }
                case SOUTH -> {
                    rotX = 90;
                    rotY = 180;
                }
                case WEST -> {
                    rotX = 90;
                    rotY = 270;
                }
                default -> {
                    rotX = 90;
                    rotY = 90;
                }
            }

            return ConfiguredModel.builder()
                    .modelFile(model)
                    .rotationX(rotX)
                    .rotationY(rotY)
                    .build();
        });

        itemModels().withExistingParent(path, mcLoc("item/generated")).texture("layer0", modLoc("block/" + textureName));
    }

    /**
     * Registers a builder for the custom "network_relay" model loader.
     * Assumes a base texture.
     */
    protected void networkRelayBlockWithItem(DeferredBlock<Block> blockSupplier) {
        var block = blockSupplier.get();
        String blockId = name(block);
        ResourceLocation texture = blockTexture(block);
        // baseModel is built by hand to match the <id>_base cube written next, so the two names
        // have to change together.
        ResourceLocation baseModel = modLoc("block/" + blockId + "_base");

        // The plain cube is written with cutout_mipped; only its location is passed on.
        models().cubeAll(blockId + "_base", texture).renderType("cutout_mipped");

        // The block model <id> has no geometry of its own here: it sets the particle texture and
        // names the loader <modId>:network_relay with the base model location, and both the
        // blockstate and the item use it.
        var loaderModel = (BlockModelBuilder)
                models().getBuilder(blockId)
                        .texture("particle", texture)
                        .customLoader((parent, helper) -> {
                            return new NetworkRelayLoaderBuilder(modLoc("network_relay"), parent, helper)
                                    .baseModel(baseModel);
                        })
                        .end();

        simpleBlock(block, loaderModel);
        simpleBlockItem(block, loaderModel);
    }

    /** Registers a glass pane block and an item generated from a given texture and render type. */
    protected void paneWithItem(
            DeferredBlock<Block> blockSupplier,
            ResourceLocation texture,
            String renderType,
            String modId) {
        // The cast throws ClassCastException for a block that is not an IronBarsBlock, which
        // paneBlock requires.
        var block = (IronBarsBlock) blockSupplier.get();
        String blockId = name(block);

        // Post and side pieces use the texture for both pane and edge, while the no-side pieces
        // only set pane; the parents are the vanilla glass pane templates in the minecraft
        // namespace.
        ModelFile post = models()
                .withExistingParent(blockId + "_post", mcLoc("block/template_glass_pane_post"))
                .texture("pane", texture)
                .texture("edge", texture)
                .renderType(renderType);

        ModelFile side = models()
                .withExistingParent(blockId + "_side", mcLoc("block/template_glass_pane_side"))
                .texture("pane", texture)
                .texture("edge", texture)
                .renderType(renderType);

        ModelFile sideAlt = models()
                .withExistingParent(blockId + "_side_alt", mcLoc("block/template_glass_pane_side_alt"))
                .texture("pane", texture)
                .texture("edge", texture)
                .renderType(renderType);

        ModelFile noSide = models()
                .withExistingParent(blockId + "_noside", mcLoc("block/template_glass_pane_noside"))
                .texture("pane", texture)
                .renderType(renderType);

        ModelFile noSideAlt = models()
                .withExistingParent(blockId + "_noside_alt", mcLoc("block/template_glass_pane_noside_alt"))
                .texture("pane", texture)
                .renderType(renderType);

        // paneBlock combines the five models into a multipart blockstate by connection.
        paneBlock(block, post, side, sideAlt, noSide, noSideAlt);

        // Derive texture path for item model; remove "_pane" for cleaner naming if needed
        String texturePath = blockId.replace("_pane", "");

        // replace removes every _pane in the path, so blue_glass_pane takes the texture
        // block/blue_glass in the namespace given by modId; item/generated parsed without a
        // namespace resolves to minecraft, and the item also gets the render type.
        itemModels()
                .withExistingParent(blockId, ResourceLocation.parse("item/generated"))
                .texture("layer0", ResourceLocation.fromNamespaceAndPath(modId, "block/" + texturePath))
                .renderType(renderType);
    }

    /**
     * Textures the wall with the base block's texture; wallBlock writes the post and side models
     * and the blockstate, and the inventory model is written separately for the item. The cast
     * requires a WallBlock.
     */
    protected void wallWithItem(DeferredBlock<Block> wallSupplier, DeferredBlock<Block> baseSupplier) {
        var block = (WallBlock) wallSupplier.get();
        String blockId = name(block);
        ResourceLocation texture = blockTexture(baseSupplier.get());

        wallBlock(block, texture);
        // The inventory model name and the item's parent both resolve in this provider's
        // namespace, so they point at the same file.
        models().wallInventory(blockId + "_inventory", texture);
        itemModels().withExistingParent(blockId, modLoc("block/" + blockId + "_inventory"));
    }

    /** Block with horizontal facing and a LIT state. Lit states use {modelName}_on; the item uses the base model. */
    protected void litBlock(DeferredBlock<Block> block, String modelName) {
        var modelOn = new ModelFile.UncheckedModelFile(modLoc("block/" + modelName + "_on"));
        var modelOff = new ModelFile.UncheckedModelFile(modLoc("block/" + modelName));

        // Same state mapping as customHorizontalLightBlock, plus an item that shows the unlit
        // model; the block needs LIT and HORIZONTAL_FACING.
        horizontalBlock(block.get(), state -> state.getValue(BlockStateProperties.LIT) ? modelOn : modelOff);
        simpleBlockItem(block.get(), modelOff);
    }

    /** Directional block with preconfigured side and end textures. */
    protected void storageBlock(
            DeferredBlock<Block> blockSupplier, String sideTex, String topTex, String bottomTex) {
        var block = blockSupplier.get();
        String blockId = name(block);

        ResourceLocation side = modLoc("block/" + sideTex);
        ResourceLocation top = modLoc("block/" + topTex);
        ResourceLocation bottom = modLoc("block/" + bottomTex);

        // The four sides share sideTex, which also supplies the particle; in cube's order bottom
        // is down and top is up before directionalBlock rotates the model per FACING. No render
        // type is set.
        ModelFile model = models()
                .cube(blockId, bottom, top, side, side, side, side)
                .texture("particle", side);
        directionalBlock(block, model);
        simpleBlockItem(block, model);
    }

    /**
     * Registers a block using a cross model without a "block/%block%_cross" pattern.
     */
    protected void crossBlockWithItem(DeferredBlock<Block> blockSupplier, String renderType) {
        var block = blockSupplier.get();
        String blockName = name(block);
        // The cross model and the flat item both use block/<block path>, so the texture file must
        // be named exactly after the block.
        ModelFile model =
                models().cross(blockName, modLoc("block/" + blockName)).renderType(renderType);

        simpleBlock(block, model);
        itemModels()
                .withExistingParent(blockName, mcLoc("item/generated"))
                .texture("layer0", modLoc("block/" + blockName));
    }

    /** Creates BlockState variants for crops with separate textures for the bottom and top. */
    protected void tallCrossBlock(DeferredBlock<Block> block, String renderType) {
        String baseName = name(block.get());

        // Each half gets a cross model named and textured <name>_bottom or <name>_top.
        var bottomModel = models()
                .cross(baseName + "_bottom", modLoc("block/" + baseName + "_bottom"))
                .renderType(renderType);

        var topModel = models().cross(baseName + "_top", modLoc("block/" + baseName + "_top"))
                .renderType(renderType);

        getVariantBuilder(block.get()).forAllStates(state -> {
            DoubleBlockHalf half = state.getValue(BlockStateProperties.DOUBLE_BLOCK_HALF);

            // LOWER shows the bottom model and UPPER the top; DOUBLE_BLOCK_HALF must be present.
            return ConfiguredModel.builder()
                    .modelFile(half == DoubleBlockHalf.LOWER ? bottomModel : topModel)
                    .build();
        });

        // The flat item uses the top half's texture.
        itemModels()
                .withExistingParent(baseName, mcLoc("item/generated"))
                .texture("layer0", modLoc("block/" + baseName + "_top"));
    }
}

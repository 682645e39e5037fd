/*
 * Provides reusable block-state and model generation helpers for a mod's data generation:
 * subclasses call these methods to write blockstate files, block models and item models. Most
 * helpers read the block from a Supplier inside the call, pick a model (a generated cube, an
 * unchecked hand-made model, or one parented to a template) and hand it to a variant or multipart
 * builder. The family helpers find related stairs and slabs by looking up derived names in the
 * registry. They generate those only when the lookup yields the matching block type.
 */
package net.soldanor.csfoundation.API.DataGen;

import java.util.function.Supplier;

import net.soldanor.csfoundation.API.Blocks.RandomizedVariantBlock;
import net.soldanor.csfoundation.API.Blocks.RotatableBlock;
import net.soldanor.csfoundation.API.Blocks.SplatterBlock;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class LibBaseBlockStateProvider extends BlockStateProvider {

    protected LibBaseBlockStateProvider(PackOutput output, String modId, ExistingFileHelper exFileHelper) {
        super(output, modId, exFileHelper);
    }

    /**
     * Uses the same accessor that extend passes as the path, and serves throughout as the model
     * name and as the stem for derived names such as base + "_stairs".
     */
    protected String name(Block block) {
        return key(block).m_135815_();
    }

    /**
     * Every name-based helper below goes through this registry lookup.
     */
    protected ResourceLocation key(Block block) {
        return BuiltInRegistries.f_256975_.m_7981_(block);
    }

    /**
     * Keeps rl's namespace and appends suffix to its path, e.g. path "oak_log" with suffix "_top"
     * gives "oak_log_top" in the same namespace.
     */
    protected ResourceLocation extend(ResourceLocation rl, String suffix) {
        return ResourceLocation.fromNamespaceAndPath(rl.m_135827_(), rl.m_135815_() + suffix);
    }

    /**
     * Calls the supplier twice, so both calls must yield the same block; one cube model with one
     * texture on all faces serves both the blockstate and the item.
     */
    protected void blockWithItem(Supplier<Block> blockSupplier) {
        simpleBlockWithItem(blockSupplier.get(), cubeAll(blockSupplier.get()));
    }

    /**
     * Builds the cube model explicitly so the given render type string is recorded in it; the
     * model is named after the block.
     */
    protected void blockWithItem(Supplier<Block> blockSupplier, String renderType) {
        Block block = blockSupplier.get();
        ModelFile model = models().cubeAll(name(block), blockTexture(block)).renderType(renderType);
        simpleBlockWithItem(block, model);
    }

    /**
     * One model serves both the blockstate, which rotates it per facing, and the item model.
     */
    protected void directionalBlockWithItem(Supplier<Block> blockSupplier) {
        Block block = blockSupplier.get();
        ModelFile model = cubeAll(block);
        directionalBlock(block, model);
        simpleBlockItem(block, model);
    }

    /**
     * Render-type variant, building its model the same way as the render-type blockWithItem.
     */
    protected void directionalBlockWithItem(Supplier<Block> blockSupplier, String renderType) {
        Block block = blockSupplier.get();
        ModelFile model = models().cubeAll(name(block), blockTexture(block)).renderType(renderType);
        directionalBlock(block, model);
        simpleBlockItem(block, model);
    }

    /**
     * Horizontal counterpart of directionalBlockWithItem, with the same shared model for block and
     * item.
     */
    protected void horizontalBlockWithItem(Supplier<Block> blockSupplier) {
        Block block = blockSupplier.get();
        ModelFile model = cubeAll(block);
        horizontalBlock(block, model);
        simpleBlockItem(block, model);
    }

    protected void horizontalBlockWithItem(Supplier<Block> blockSupplier, String renderType) {
        Block block = blockSupplier.get();
        ModelFile model = models().cubeAll(name(block), blockTexture(block)).renderType(renderType);
        horizontalBlock(block, model);
        simpleBlockItem(block, model);
    }

    /** Run call for stairs from base blocks, textured with the base block's texture.
     * Does need the modid string for looking up the stairs block; nothing is generated if it isn't there
     */
    protected void stairsFromBase(Supplier<Block> baseBlockSupplier, String modid) {
        Block base = baseBlockSupplier.get();
        String baseName = name(base);
        // The stairs are found by name in modid, e.g. base "stone" gives modid:stone_stairs; all
        // stair faces use the base block's texture.
        Block stairs = BuiltInRegistries.f_256975_.m_7745_(
                ResourceLocation.fromNamespaceAndPath(modid, baseName + "_stairs"));
        if (stairs instanceof StairBlock stairBlock) {
            stairsBlock(stairBlock, blockTexture(base));
            // The item gets a stairs model with the same name and textures as the blockstate.
            simpleBlockItem(stairBlock, models().stairs(baseName + "_stairs", blockTexture(base), blockTexture(base), blockTexture(base)));
        }
    }

    /**
     * Slab counterpart of stairsFromBase: looks up modid:<base>_slab and generates nothing unless
     * it is a SlabBlock.
     */
    protected void slabFromBase(Supplier<Block> baseBlockSupplier, String modid) {
        Block base = baseBlockSupplier.get();
        String baseName = name(base);
        Block slab = BuiltInRegistries.f_256975_.m_7745_(ResourceLocation.fromNamespaceAndPath(modid, baseName + "_slab"));
        if (slab instanceof SlabBlock slabBlock) {
            // The base block's texture location is passed both as the double-slab argument and as
            // the face texture.
            slabBlock(slabBlock, blockTexture(base), blockTexture(base));
            simpleBlockItem(slabBlock, models().slab(baseName + "_slab", blockTexture(base), blockTexture(base), blockTexture(base)));
        }
    }

    /**
     * Generates the base cube with its item, then its stairs and slab when registered, falling
     * back to a singular stem for names ending in "s".
     */
    protected void blockFamily(Supplier<Block> baseBlockSupplier, String modid) {
        Block base = baseBlockSupplier.get();
        String baseName = name(base);
        blockWithItem(baseBlockSupplier);
        String stairsName = baseName + "_stairs";
        String slabName = baseName + "_slab";
        // For base "bricks", if modid:bricks_stairs is not registered the name becomes
        // brick_stairs; the slab is checked separately, so the two can end up with different
        // stems.
        if(baseName.endsWith("s")) {
            String singular = baseName.substring(0, baseName.length() - 1);
            if(!blockExists(modid,stairsName)) {
                stairsName = singular + "_stairs";
            }
            if(!blockExists(modid, slabName)) {
                slabName = singular + "_slab";
            }
        }
        // If the chosen name does not resolve to a StairBlock, stairs are skipped silently; the
        // slab below works the same way.
        Block stairs = BuiltInRegistries.f_256975_.m_7745_(ResourceLocation.fromNamespaceAndPath(modid, stairsName));
        if (stairs instanceof StairBlock stairBlock) {
            stairsBlock(stairBlock, blockTexture(base));
            simpleBlockItem(stairBlock, models().stairs(stairsName, blockTexture(base), blockTexture(base), blockTexture(base)));
        }
        Block slab = BuiltInRegistries.f_256975_.m_7745_(ResourceLocation.fromNamespaceAndPath(modid, slabName));
        if (slab instanceof SlabBlock slabBlock) {
            slabBlock(slabBlock, blockTexture(base), blockTexture(base));
            simpleBlockItem(slabBlock, models().slab(slabName, blockTexture(base), blockTexture(base), blockTexture(base)));
        }
    }

    /**
     * Only an existence check, used to choose between plural and singular names.
     */
    private boolean blockExists(String modid, String name) {
        return BuiltInRegistries.f_256975_.m_7804_(ResourceLocation.fromNamespaceAndPath(modid, name));
    }
    /**
     * Writes a vertical column model named after the block and a second one with the _horizontal
     * suffix, both with the same side and end textures; axisBlock picks between them per axis.
     */
    protected void pillarBlockHorizontal(RotatedPillarBlock block, ResourceLocation side, ResourceLocation end) {
        axisBlock(block, models().cubeColumn(name(block), side, end), models().cubeColumnHorizontal(name(block) + "_horizontal", side, end));
    }

    /**
     * Unchecked model reference: nothing checks that block/<modelName> exists, so that model must
     * be supplied as a hand-made resource; no item model is written.
     */
    protected void customBlock(Block block, String modelName) {
        ModelFile model = new ModelFile.UncheckedModelFile(modLoc("block/" + modelName));
        simpleBlock(block, model);
    }

    /**
     * Directional version of customBlock; the hand-made model is rotated per facing and no item
     * model is written.
     */
    protected void customDirectionalBlock(Block block, String modelName) {
        ModelFile model = new ModelFile.UncheckedModelFile(modLoc("block/" + modelName));
        directionalBlock(block, model);
    }

    /**
     * Horizontal version of customBlock, also without an item model.
     */
    protected void customHorizontalBlock(Block block, String modelName) {
        ModelFile model = new ModelFile.UncheckedModelFile(modLoc("block/" + modelName));
        horizontalBlock(block, model);
    }

    /**
     * Expects two hand-made models, <modelName> and <modelName>_on, and picks one per state from
     * the boolean property read there.
     */
    protected void customHorizontalLightBlock(Block block, String modelName) {
        ModelFile modelOn = new ModelFile.UncheckedModelFile(modLoc("block/" + modelName + "_on"));
        ModelFile modelOff = new ModelFile.UncheckedModelFile(modLoc("block/" + modelName));
        horizontalBlock(block, state -> state.m_61143_(BlockStateProperties.f_61443_) ? modelOn : modelOff);
    }

    protected void customRotatedBlock(Block block, String normalModel, String rotatedModel) {
        ModelFile normal = new ModelFile.UncheckedModelFile(modLoc("block/" + normalModel));
        ModelFile rotated = new ModelFile.UncheckedModelFile(modLoc("block/" + rotatedModel));

        // Every state must carry FACING and ROTATED; ROTATED picks the model, and the facing's
        // m_122435_ value cast to int is used directly as Y rotation, without the +180 offset used
        // further down.
        getVariantBuilder(block).forAllStates(state -> {
            Direction facing = state.m_61143_(RotatableBlock.FACING);
            boolean isRotated = state.m_61143_(RotatableBlock.ROTATED);

            return ConfiguredModel.builder()
                    .modelFile(isRotated ? rotated : normal)
                    .rotationY((int) facing.m_122435_())
                    .build();
        });
    }

    /**
     * Builds a cube with separate bottom and top textures and one side texture on all four sides,
     * the side texture doubling as particle; names are relative to the mod's block folder.
     */
    protected void blockWithDifferentSides(Supplier<Block> blockSupplier, String topTexture, String bottomTexture, String sideTexture) {
        Block block = blockSupplier.get();
        ModelFile model = models().cube(name(block),
                modLoc("block/" + bottomTexture),
                modLoc("block/" + topTexture),
                modLoc("block/" + sideTexture),
                modLoc("block/" + sideTexture),
                modLoc("block/" + sideTexture),
                modLoc("block/" + sideTexture)
        ).texture("particle", modLoc("block/" + sideTexture));

        simpleBlockWithItem(block, model);
    }

    /**
     * Same layout, but takes the block directly and an explicit particle texture.
     */
    protected void blockWithDifferentSides(Block block, String topTexture, String bottomTexture, String sideTexture, String particleTexture) {
        ModelFile model = models().cube(name(block),
                modLoc("block/" + bottomTexture),
                modLoc("block/" + topTexture),
                modLoc("block/" + sideTexture),
                modLoc("block/" + sideTexture),
                modLoc("block/" + sideTexture),
                modLoc("block/" + sideTexture)
        ).texture("particle", modLoc("block/" + particleTexture));

        simpleBlockWithItem(block, model);
    }

    protected void horizontalBlockWithConfiguredSides(Block block, String topTex, String bottomTex,
                                                      String frontTex, String backTex,
                                                      String leftTex, String rightTex,
                                                      String particleTex) {
        // Arguments fill the cube's down, up, north, south, east and west slots in that order, so
        // front is north, back south, left east and right west before horizontalBlock rotates the
        // model per facing.
        ModelFile model = models()
                .cube(name(block),
                        modLoc("block/" + bottomTex),
                        modLoc("block/" + topTex),
                        modLoc("block/" + frontTex),
                        modLoc("block/" + backTex),
                        modLoc("block/" + leftTex),
                        modLoc("block/" + rightTex)
                )
                .texture("particle", modLoc("block/" + particleTex));

        horizontalBlock(block, model);
    }

    /**
     * Model names: value 0 uses baseModelName and value i uses baseModelName + (i + 1), so "lamp"
     * with three values gives lamp, lamp2, lamp3 and no lamp1.
     */
    protected void multiStateBlock(Block block, String baseModelName, IntegerProperty stateProperty) {

        // The array is sized from the property's value collection and state values index it
        // directly, so values must run from 0 to count - 1.
        int count = stateProperty.m_6908_().size();
        ModelFile[] models = new ModelFile[count];

        for (int i = 0; i < count; i++) {
            // state 0 should map to the base model
            String modelName = baseModelName + (i == 0 ? "" : (i + 1));
            models[i] = new ModelFile.UncheckedModelFile(modLoc("block/" + modelName));
        }

        getVariantBuilder(block).forAllStates(state -> {

            // Every state must also carry the f_61374_ facing property.
            Direction facing = state.m_61143_(BlockStateProperties.f_61374_);
            int stateValue = state.m_61143_(stateProperty);

            // Y rotation is the facing value plus 180, wrapped at 360: 90 becomes 270, and 270
            // becomes 450 % 360 = 90.
            return ConfiguredModel.builder()
                    .modelFile(models[stateValue])
                    .rotationY((((int) facing.m_122435_()) + 180) % 360)
                    .build();
        });
    }

    /**
     * Expects hand-made models baseName0 up to baseName(maxVariants - 1); the facing value is used
     * as rotation without offset.
     */
    protected void registerRandomizedVariantBlocks(String baseName, Supplier<Block> blockSupplier) {
        Block block = blockSupplier.get();

        // 需要确定 `block` 的最大变体数，假设它定义了最大变体数的概念
        int maxVariants = block instanceof RandomizedVariantBlock r
                ? r.getMaxVariants()
                : 3;

        ModelFile[] models = new ModelFile[maxVariants];

        // 为每个变体创建模型文件
        for (int i = 0; i < maxVariants; i++) {
            models[i] = new ModelFile.UncheckedModelFile(modLoc("block/" + baseName + i));
        }

        getVariantBuilder(block).forAllStates(state -> {
            Direction facing = state.m_61143_(BlockStateProperties.f_61374_);
            int variant = state.m_61143_(RandomizedVariantBlock.VARIANT);

            // The variant is clamped to the last model, so with three models a VARIANT of 5 uses
            // index 2.
            return ConfiguredModel.builder()
                    .modelFile(models[Math.min(variant, maxVariants - 1)])
                    .rotationY((int) facing.m_122435_())
                    .build();
        });
    }

    /**
     * Generates each variant model instead of expecting hand-made ones: block "moss", template
     * "rug" and textureBase "moss_" give model moss_0 parented to block/template_rug, with its rug
     * and particle textures set to block/moss_0.
     */
    protected void registerTemplatedRandomizedVariants(String templateName, String textureBase, Supplier<Block> blockSupplier) {
        Block block = blockSupplier.get();
        String blockId = name(block);
        int maxVariants = block instanceof RandomizedVariantBlock r
                ? r.getMaxVariants()
                : 3;

        ModelFile[] models = new ModelFile[maxVariants];

        for (int i = 0; i < maxVariants; i++) {
            models[i] = models()
                    // <- created once per variant
                    .withExistingParent(blockId + "_" + i, modLoc("block/template_" + templateName))
                    .texture(templateName, modLoc("block/" + textureBase + i))
                    .texture("particle", modLoc("block/" + textureBase + i));
        }

        getVariantBuilder(block).forAllStates(state -> {
            Direction facing = state.m_61143_(BlockStateProperties.f_61374_);
            int variant = state.m_61143_(RandomizedVariantBlock.VARIANT);

            // Same clamping as above, but with the +180 wrapped rotation used by multiStateBlock.
            return ConfiguredModel.builder()
                    .modelFile(models[Math.min(variant, maxVariants - 1)])
                    .rotationY((((int) facing.m_122435_()) + 180) % 360)
                    .build();
        });
    }

    /**
     * Each block gets a multipart blockstate with one part per face flag, so any mix of the six
     * flags shows at once, all drawn from one model rotated into place.
     */
    protected void registerMultiFaceSplatters(Supplier<Block>... blocks) {
        for (Supplier<Block> blockSupplier : blocks) {
            Block block = blockSupplier.get();
            String blockId = name(block);

            // One model reference shared by all orientations
            ModelFile model = new ModelFile.UncheckedModelFile(modLoc("block/" + blockId));

            // UP uses the unrotated model; DOWN flips it 180 on X, and the sides tip it 90 on X,
            // then turn it on Y by 0, 180, 270 and 90 for north, south, west and east.
            getMultipartBuilder(block)
                    .part().modelFile(model).addModel()
                    .condition(SplatterBlock.UP, true).end() // Floor

                    .part().modelFile(model).rotationX(180).addModel()
                    .condition(SplatterBlock.DOWN, true).end() // Ceiling

                    .part().modelFile(model).rotationX(90).addModel()
                    .condition(SplatterBlock.NORTH, true).end() // North

                    .part().modelFile(model).rotationX(90).rotationY(180).addModel()
                    .condition(SplatterBlock.SOUTH, true).end() // South

                    .part().modelFile(model).rotationX(90).rotationY(270).addModel()
                    .condition(SplatterBlock.WEST, true).end() // West

                    .part().modelFile(model).rotationX(90).rotationY(90).addModel()
                    .condition(SplatterBlock.EAST, true).end(); // East
        }
    }

    /**
     * Same six-part layout, but the shared model is generated per block: named blockId, parented
     * to block/template_<templateName>, with splatter and particle textures both block/<blockId>.
     */
    protected void registerTemplatedMultiFaceSplatters(String templateName, Supplier<Block>... blocks) {
        for (Supplier<Block> blockSupplier : blocks) {
            Block block = blockSupplier.get();
            String blockId = name(block);

            ModelFile model = models().withExistingParent(blockId, modLoc("block/template_" + templateName))
                    .texture("splatter", modLoc("block/" + blockId))
                    .texture("particle", modLoc("block/" + blockId));

            getMultipartBuilder(block)
                    .part().modelFile(model).addModel().condition(SplatterBlock.UP, true).end()
                    .part().modelFile(model).rotationX(180).addModel().condition(SplatterBlock.DOWN, true).end()
                    .part().modelFile(model).rotationX(90).addModel().condition(SplatterBlock.NORTH, true).end()
                    .part().modelFile(model).rotationX(90).rotationY(180).addModel().condition(SplatterBlock.SOUTH, true).end()
                    .part().modelFile(model).rotationX(90).rotationY(270).addModel().condition(SplatterBlock.WEST, true).end()
                    .part().modelFile(model).rotationX(90).rotationY(90).addModel().condition(SplatterBlock.EAST, true).end();
        }
    }
}

// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.client.model.generators;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.block.state.properties.StairsShape;
import net.minecraft.world.level.block.state.properties.WallSide;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * Holds only some of NeoForge's helpers; methods such as logBlock, fenceBlock, buttonBlock and
 * signBlock are absent here.
 */
public abstract class BlockStateProvider implements DataProvider {
    private static final int DEFAULT_ANGLE_OFFSET = 180;
    protected final Map<Block, IGeneratedBlockState> registeredBlocks = new LinkedHashMap<>();
    private final PackOutput output; private final String modid;
    private final BlockModelProvider blockModels; private final ItemModelProvider itemModels;
    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.output = output; this.modid = modid;
        this.blockModels = new BlockModelProvider(output, modid, exFileHelper) { @Override protected void registerModels() {} };
        this.itemModels = new ItemModelProvider(output, modid, blockModels.existingFileHelper) { @Override protected void registerModels() {} };
    }
    @Override public CompletableFuture<?> run(CachedOutput cache) {
        models().clear(); itemModels().clear(); registeredBlocks.clear();
        registerStatesAndModels();
        List<CompletableFuture<?>> futures = new ArrayList<>();
        futures.add(models().generateAll(cache)); futures.add(itemModels().generateAll(cache));
        PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "blockstates");
        registeredBlocks.forEach((block, state) -> futures.add(DataProvider.saveStable(cache, state.toJson(), paths.json(key(block)))));
        return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
    }
    protected abstract void registerStatesAndModels();
    @Override public String getName() { return "Block States: " + modid; }
    public VariantBlockStateBuilder getVariantBuilder(Block b) {
        IGeneratedBlockState s = registeredBlocks.computeIfAbsent(b, VariantBlockStateBuilder::new);
        if (s instanceof VariantBlockStateBuilder v) return v;
        throw new IllegalStateException("Block " + b + " already has a multipart blockstate");
    }
    public MultiPartBlockStateBuilder getMultipartBuilder(Block b) {
        IGeneratedBlockState s = registeredBlocks.computeIfAbsent(b, MultiPartBlockStateBuilder::new);
        if (s instanceof MultiPartBlockStateBuilder m) return m;
        throw new IllegalStateException("Block " + b + " already has a variant blockstate");
    }
    public BlockModelProvider models() { return blockModels; }
    public ItemModelProvider itemModels() { return itemModels; }
    public ResourceLocation modLoc(String name) { return ResourceLocation.fromNamespaceAndPath(modid, name); }
    public ResourceLocation mcLoc(String name) { return ResourceLocation.fromNamespaceAndPath("minecraft", name); }
    private ResourceLocation key(Block block) { return BuiltInRegistries.BLOCK.getKey(block); }
    private String name(Block block) { return key(block).getPath(); }
    public ResourceLocation blockTexture(Block block) { ResourceLocation n = key(block); return ResourceLocation.fromNamespaceAndPath(n.getNamespace(), ModelProvider.BLOCK_FOLDER + "/" + n.getPath()); }
    public ModelFile cubeAll(Block block) { return models().cubeAll(name(block), blockTexture(block)); }
    public void simpleBlock(Block block) { simpleBlock(block, cubeAll(block)); }
    public void simpleBlock(Block block, ModelFile model) { simpleBlock(block, new ConfiguredModel(model)); }
    public void simpleBlock(Block block, ConfiguredModel... models) { getVariantBuilder(block).partialState().setModels(models); }
    public void simpleBlockItem(Block block, ModelFile model) { itemModels().getBuilder(key(block).getPath()).parent(model); }
    public void simpleBlockWithItem(Block block, ModelFile model) { simpleBlock(block, model); simpleBlockItem(block, model); }
    public void axisBlock(RotatedPillarBlock block, ModelFile vertical, ModelFile horizontal) {
        getVariantBuilder(block)
            .partialState().with(RotatedPillarBlock.AXIS, Direction.Axis.Y).modelForState().modelFile(vertical).addModel()
            .partialState().with(RotatedPillarBlock.AXIS, Direction.Axis.Z).modelForState().modelFile(horizontal).rotationX(90).addModel()
            .partialState().with(RotatedPillarBlock.AXIS, Direction.Axis.X).modelForState().modelFile(horizontal).rotationX(90).rotationY(90).addModel();
    }
    public void horizontalBlock(Block block, ModelFile model) { horizontalBlock(block, model, DEFAULT_ANGLE_OFFSET); }
    public void horizontalBlock(Block block, ModelFile model, int angleOffset) { horizontalBlock(block, s -> model, angleOffset); }
    public void horizontalBlock(Block block, Function<BlockState, ModelFile> modelFunc) { horizontalBlock(block, modelFunc, DEFAULT_ANGLE_OFFSET); }
    public void horizontalBlock(Block block, Function<BlockState, ModelFile> modelFunc, int angleOffset) {
        getVariantBuilder(block).forAllStates(s -> ConfiguredModel.builder().modelFile(modelFunc.apply(s)).rotationY(((int) s.getValue(BlockStateProperties.HORIZONTAL_FACING).toYRot() + angleOffset) % 360).build());
    }
    public void directionalBlock(Block block, ModelFile model) { directionalBlock(block, model, DEFAULT_ANGLE_OFFSET); }
    public void directionalBlock(Block block, ModelFile model, int angleOffset) { directionalBlock(block, s -> model, angleOffset); }
    public void directionalBlock(Block block, Function<BlockState, ModelFile> modelFunc) { directionalBlock(block, modelFunc, DEFAULT_ANGLE_OFFSET); }
    public void directionalBlock(Block block, Function<BlockState, ModelFile> modelFunc, int angleOffset) {
        getVariantBuilder(block).forAllStates(s -> {
            Direction dir = s.getValue(BlockStateProperties.FACING);
            return ConfiguredModel.builder().modelFile(modelFunc.apply(s)).rotationX(dir == Direction.DOWN ? 180 : dir.getAxis().isHorizontal() ? 90 : 0)
                .rotationY(dir.getAxis().isVertical() ? 0 : ((int) dir.toYRot() + angleOffset) % 360).build();
        });
    }
    public void stairsBlock(StairBlock block, ModelFile stairs, ModelFile stairsInner, ModelFile stairsOuter) {
        getVariantBuilder(block).forAllStatesExcept(s -> {
            Direction facing = s.getValue(StairBlock.FACING); Half half = s.getValue(StairBlock.HALF); StairsShape shape = s.getValue(StairBlock.SHAPE);
            int yRot = (int) facing.getClockWise().toYRot();
            if (shape == StairsShape.INNER_LEFT || shape == StairsShape.OUTER_LEFT) yRot += 270;
            if (shape != StairsShape.STRAIGHT && half == Half.TOP) yRot += 90;
            yRot %= 360;
            return ConfiguredModel.builder().modelFile(shape == StairsShape.STRAIGHT ? stairs : shape == StairsShape.INNER_LEFT || shape == StairsShape.INNER_RIGHT ? stairsInner : stairsOuter)
                .rotationX(half == Half.BOTTOM ? 0 : 180).rotationY(yRot).uvLock(yRot != 0 || half == Half.TOP).build();
        }, StairBlock.WATERLOGGED);
    }
    public void slabBlock(SlabBlock block, ModelFile bottom, ModelFile top, ModelFile doubleslab) {
        getVariantBuilder(block)
            .partialState().with(SlabBlock.TYPE, SlabType.BOTTOM).addModels(new ConfiguredModel(bottom))
            .partialState().with(SlabBlock.TYPE, SlabType.TOP).addModels(new ConfiguredModel(top))
            .partialState().with(SlabBlock.TYPE, SlabType.DOUBLE).addModels(new ConfiguredModel(doubleslab));
    }
    public void wallBlock(WallBlock block, ResourceLocation texture) {
        String base = key(block).toString();
        wallBlock(block, models().wallPost(base + "_post", texture), models().wallSide(base + "_side", texture), models().wallSideTall(base + "_side_tall", texture));
    }
    public void wallBlock(WallBlock block, ModelFile post, ModelFile side, ModelFile sideTall) {
        MultiPartBlockStateBuilder builder = getMultipartBuilder(block).part().modelFile(post).addModel().condition(WallBlock.UP, true).end();
        Map<Direction, Property<WallSide>> props = new LinkedHashMap<>();
        props.put(Direction.EAST, BlockStateProperties.EAST_WALL); props.put(Direction.NORTH, BlockStateProperties.NORTH_WALL);
        props.put(Direction.SOUTH, BlockStateProperties.SOUTH_WALL); props.put(Direction.WEST, BlockStateProperties.WEST_WALL);
        props.forEach((dir, prop) -> {
            int y = ((int) dir.toYRot() + 180) % 360;
            builder.part().modelFile(side).rotationY(y).uvLock(true).addModel().condition(prop, WallSide.LOW);
            builder.part().modelFile(sideTall).rotationY(y).uvLock(true).addModel().condition(prop, WallSide.TALL);
        });
    }
    public void paneBlock(IronBarsBlock block, ModelFile post, ModelFile side, ModelFile sideAlt, ModelFile noSide, ModelFile noSideAlt) {
        MultiPartBlockStateBuilder builder = getMultipartBuilder(block).part().modelFile(post).addModel().end();
        Map<Direction, BooleanProperty> props = new LinkedHashMap<>();
        props.put(Direction.NORTH, BlockStateProperties.NORTH); props.put(Direction.EAST, BlockStateProperties.EAST);
        props.put(Direction.SOUTH, BlockStateProperties.SOUTH); props.put(Direction.WEST, BlockStateProperties.WEST);
        props.forEach((dir, prop) -> {
            boolean alt = dir == Direction.SOUTH;
            builder.part().modelFile(alt || dir == Direction.WEST ? sideAlt : side).rotationY(dir.getAxis() == Direction.Axis.X ? 90 : 0).addModel().condition(prop, true).end()
                .part().modelFile(alt || dir == Direction.EAST ? noSideAlt : noSide).rotationY(dir == Direction.WEST ? 270 : dir == Direction.SOUTH ? 90 : 0).addModel().condition(prop, false);
        });
    }
    public void doorBlockWithRenderType(DoorBlock block, ResourceLocation bottom, ResourceLocation top, String renderType) {
        String b = key(block).toString(); BlockModelProvider m = models();
        doorBlock(block, m.doorBottomLeft(b + "_bottom_left", bottom, top).renderType(renderType), m.doorBottomLeftOpen(b + "_bottom_left_open", bottom, top).renderType(renderType),
            m.doorBottomRight(b + "_bottom_right", bottom, top).renderType(renderType), m.doorBottomRightOpen(b + "_bottom_right_open", bottom, top).renderType(renderType),
            m.doorTopLeft(b + "_top_left", bottom, top).renderType(renderType), m.doorTopLeftOpen(b + "_top_left_open", bottom, top).renderType(renderType),
            m.doorTopRight(b + "_top_right", bottom, top).renderType(renderType), m.doorTopRightOpen(b + "_top_right_open", bottom, top).renderType(renderType));
    }
    public void doorBlock(DoorBlock block, ModelFile bottomLeft, ModelFile bottomLeftOpen, ModelFile bottomRight, ModelFile bottomRightOpen, ModelFile topLeft, ModelFile topLeftOpen, ModelFile topRight, ModelFile topRightOpen) {
        getVariantBuilder(block).forAllStatesExcept(s -> {
            int yRot = (int) s.getValue(DoorBlock.FACING).toYRot() + 90;
            boolean right = s.getValue(DoorBlock.HINGE) == DoorHingeSide.RIGHT, open = s.getValue(DoorBlock.OPEN), lower = s.getValue(DoorBlock.HALF) == DoubleBlockHalf.LOWER;
            if (open) yRot += 90;
            if (right && open) yRot += 180;
            yRot %= 360;
            ModelFile model = lower ? (right ? (open ? bottomRightOpen : bottomRight) : (open ? bottomLeftOpen : bottomLeft)) : (right ? (open ? topRightOpen : topRight) : (open ? topLeftOpen : topLeft));
            return ConfiguredModel.builder().modelFile(model).rotationY(yRot).build();
        }, DoorBlock.POWERED);
    }
    public void trapdoorBlockWithRenderType(TrapDoorBlock block, ResourceLocation texture, boolean orientable, String renderType) {
        String b = key(block).toString(); BlockModelProvider m = models();
        ModelFile bottom = (orientable ? m.trapdoorOrientableBottom(b + "_bottom", texture) : m.trapdoorBottom(b + "_bottom", texture)).renderType(renderType);
        ModelFile top = (orientable ? m.trapdoorOrientableTop(b + "_top", texture) : m.trapdoorTop(b + "_top", texture)).renderType(renderType);
        ModelFile open = (orientable ? m.trapdoorOrientableOpen(b + "_open", texture) : m.trapdoorOpen(b + "_open", texture)).renderType(renderType);
        trapdoorBlock(block, bottom, top, open, orientable);
    }
    public void trapdoorBlock(TrapDoorBlock block, ModelFile bottom, ModelFile top, ModelFile open, boolean orientable) {
        getVariantBuilder(block).forAllStatesExcept(s -> {
            int xRot = 0, yRot = (int) s.getValue(TrapDoorBlock.FACING).toYRot() + 180;
            boolean isOpen = s.getValue(TrapDoorBlock.OPEN);
            if (orientable && isOpen && s.getValue(TrapDoorBlock.HALF) == Half.TOP) { xRot += 180; yRot += 180; }
            if (!orientable && !isOpen) yRot = 0;
            yRot %= 360;
            return ConfiguredModel.builder().modelFile(isOpen ? open : s.getValue(TrapDoorBlock.HALF) == Half.TOP ? top : bottom).rotationX(xRot).rotationY(yRot).build();
        }, TrapDoorBlock.POWERED, TrapDoorBlock.WATERLOGGED);
    }
}

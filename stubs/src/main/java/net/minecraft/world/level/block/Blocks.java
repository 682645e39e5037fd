// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public class Blocks {
    public static final Block AIR = register("air", new AirBlock(Properties.of().replaceable().noCollission().noLootTable().air()));
    public static final Block STONE = register("stone", new Block(Properties.of().mapColor(MapColor.STONE).requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    /**
     * Plain block here, with none of Minecraft's snowy state or spreading onto dirt.
     */
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of().mapColor(MapColor.GRASS).randomTicks().strength(0.6F).sound(SoundType.GRASS)));
    public static final Block DIRT = register("dirt", new Block(Properties.of().mapColor(MapColor.DIRT).strength(0.5F).sound(SoundType.GRAVEL)));
    public static final Block COARSE_DIRT = register("coarse_dirt", new Block(Properties.of().mapColor(MapColor.DIRT).strength(0.5F).sound(SoundType.GRAVEL)));
    public static final Block BEDROCK = register("bedrock", new Block(Properties.of().mapColor(MapColor.STONE).strength(-1.0F, 3600000.0F).noLootTable()));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of().mapColor(MapColor.WATER).replaceable().noCollission().strength(100.0F).pushReaction(PushReaction.DESTROY).noLootTable().liquid().sound(SoundType.EMPTY)));
    public static final Block LAVA = register("lava", new LiquidBlock(Fluids.LAVA, Properties.of().mapColor(MapColor.FIRE).replaceable().noCollission().randomTicks().strength(100.0F).lightLevel(s -> 15).pushReaction(PushReaction.DESTROY).noLootTable().liquid().sound(SoundType.EMPTY)));
    public static final Block SAND = register("sand", new ColoredFallingBlock(new net.minecraft.util.ColorRGBA(14406560), Properties.of().mapColor(MapColor.SAND).strength(0.5F).sound(SoundType.SAND)));
    public static final Block GRAVEL = register("gravel", new ColoredFallingBlock(new net.minecraft.util.ColorRGBA(-8356741), Properties.of().mapColor(MapColor.STONE).strength(0.6F).sound(SoundType.GRAVEL)));
    public static final Block OAK_LOG = register("oak_log", new RotatedPillarBlock(Properties.of().mapColor(s -> s.getValue(RotatedPillarBlock.AXIS) == net.minecraft.core.Direction.Axis.Y ? MapColor.WOOD : MapColor.PODZOL).strength(2.0F).sound(SoundType.WOOD).ignitedByLava()));
    /**
     * Both mushrooms are anonymous bushes with a null codec; Minecraft's mushroom block spreads
     * and can grow into a huge mushroom.
     */
    public static final Block BROWN_MUSHROOM = register("brown_mushroom", new BushBlock(Properties.of().mapColor(MapColor.COLOR_BROWN).noCollission().randomTicks().instabreak().sound(SoundType.GRASS).lightLevel(s -> 1).pushReaction(PushReaction.DESTROY)) { @Override protected com.mojang.serialization.MapCodec<? extends BushBlock> codec() { return null; } });
    public static final Block RED_MUSHROOM = register("red_mushroom", new BushBlock(Properties.of().mapColor(MapColor.COLOR_RED).noCollission().randomTicks().instabreak().sound(SoundType.GRASS).pushReaction(PushReaction.DESTROY)) { @Override protected com.mojang.serialization.MapCodec<? extends BushBlock> codec() { return null; } });
    public static final Block WHEAT = register("wheat", new CropBlock(Properties.of().mapColor(MapColor.PLANT).noCollission().randomTicks().instabreak().sound(SoundType.CROP).pushReaction(PushReaction.DESTROY)));
    public static final Block FIRE = register("fire", new FireBlock(Properties.of().mapColor(MapColor.FIRE).replaceable().noCollission().instabreak().lightLevel(s -> 15).sound(SoundType.WOOL).pushReaction(PushReaction.DESTROY)));
    public static final Block FARMLAND = register("farmland", new FarmBlock(Properties.of().mapColor(MapColor.DIRT).randomTicks().strength(0.6F).sound(SoundType.GRAVEL)));
    public static final Block LEVER = register("lever", new LeverBlock(Properties.of().noCollission().strength(0.5F).sound(SoundType.STONE).pushReaction(PushReaction.DESTROY)));
    public static final Block NETHERRACK = register("netherrack", new Block(Properties.of().mapColor(MapColor.NETHER).requiresCorrectToolForDrops().strength(0.4F).sound(SoundType.NETHERRACK)));
    public static final Block CLAY = register("clay", new Block(Properties.of().mapColor(MapColor.CLAY).strength(0.6F).sound(SoundType.GRAVEL)));
    /**
     * Plain block with no axis state or portal behaviour, unlike Minecraft's portal block.
     */
    public static final Block NETHER_PORTAL = register("nether_portal", new Block(Properties.of().noCollission().randomTicks().strength(-1.0F).sound(SoundType.GLASS).lightLevel(s -> 11).pushReaction(PushReaction.BLOCK)));
    /**
     * Plain block with no states or block entity, unlike Minecraft's command block; the repeating
     * and chain variants are the same.
     */
    public static final Block COMMAND_BLOCK = register("command_block", new Block(Properties.of().mapColor(MapColor.COLOR_BROWN).requiresCorrectToolForDrops().strength(-1.0F, 3600000.0F).noLootTable()));
    /**
     * Plain block with no block entity or teleport, unlike Minecraft's end portal; the frame,
     * gateway, structure block and jigsaw below are plain blocks too, lacking their Minecraft
     * states and behaviour.
     */
    public static final Block END_PORTAL = register("end_portal", new Block(Properties.of().mapColor(MapColor.COLOR_BLACK).noCollission().lightLevel(s -> 15).strength(-1.0F, 3600000.0F).noLootTable().pushReaction(PushReaction.BLOCK)));
    public static final Block END_PORTAL_FRAME = register("end_portal_frame", new Block(Properties.of().mapColor(MapColor.COLOR_GREEN).sound(SoundType.GLASS).lightLevel(s -> 1).strength(-1.0F, 3600000.0F).noLootTable()));
    public static final Block END_STONE = register("end_stone", new Block(Properties.of().mapColor(MapColor.SAND).requiresCorrectToolForDrops().strength(3.0F, 9.0F)));
    public static final Block END_GATEWAY = register("end_gateway", new Block(Properties.of().mapColor(MapColor.COLOR_BLACK).noCollission().lightLevel(s -> 15).strength(-1.0F, 3600000.0F).noLootTable().pushReaction(PushReaction.BLOCK)));
    public static final Block REPEATING_COMMAND_BLOCK = register("repeating_command_block", new Block(Properties.of().mapColor(MapColor.COLOR_PURPLE).requiresCorrectToolForDrops().strength(-1.0F, 3600000.0F).noLootTable()));
    public static final Block CHAIN_COMMAND_BLOCK = register("chain_command_block", new Block(Properties.of().mapColor(MapColor.COLOR_GREEN).requiresCorrectToolForDrops().strength(-1.0F, 3600000.0F).noLootTable()));
    public static final Block NETHER_WART_BLOCK = register("nether_wart_block", new Block(Properties.of().mapColor(MapColor.COLOR_RED).strength(1.0F).sound(SoundType.NETHER_WART)));
    /**
     * Directional block with a null codec and only a facing state; Minecraft's observer also has a
     * powered state and emits pulses.
     */
    public static final Block OBSERVER = register("observer", new DirectionalBlock(Properties.of().mapColor(MapColor.STONE).strength(3.0F).requiresCorrectToolForDrops()) { @Override protected com.mojang.serialization.MapCodec<? extends DirectionalBlock> codec() { return null; } @Override protected void createBlockStateDefinition(net.minecraft.world.level.block.state.StateDefinition.Builder<Block, net.minecraft.world.level.block.state.BlockState> b) { b.add(FACING); } });
    public static final Block STRUCTURE_VOID = register("structure_void", new Block(Properties.of().replaceable().noCollission().noLootTable().noTerrainParticles().pushReaction(PushReaction.DESTROY)));
    /**
     * Plain block with no block entity, unlike Minecraft's moving piston.
     */
    public static final Block MOVING_PISTON = register("moving_piston", new Block(Properties.of().mapColor(MapColor.STONE).forceSolidOn().strength(-1.0F).dynamicShape().noLootTable().noOcclusion().pushReaction(PushReaction.BLOCK)));
    /**
     * Plain block here; Minecraft's path block has a lower shape and turns to dirt when covered.
     */
    public static final Block DIRT_PATH = register("dirt_path", new Block(Properties.of().mapColor(MapColor.DIRT).strength(0.65F).sound(SoundType.GRASS)));
    public static final Block BARRIER = register("barrier", new Block(Properties.of().strength(-1.0F, 3600000.8F).mapColor(MapColor.NONE).noLootTable().noOcclusion().noTerrainParticles().pushReaction(PushReaction.BLOCK)));
    /**
     * Always emits 15 and has no level state; Minecraft's light block takes its emission from a
     * level property.
     */
    public static final Block LIGHT = register("light", new Block(Properties.of().replaceable().strength(-1.0F, 3600000.8F).mapColor(MapColor.NONE).noLootTable().noOcclusion().lightLevel(s -> 15)));
    public static final Block STRUCTURE_BLOCK = register("structure_block", new Block(Properties.of().mapColor(MapColor.COLOR_LIGHT_GRAY).requiresCorrectToolForDrops().strength(-1.0F, 3600000.0F).noLootTable()));
    public static final Block JIGSAW = register("jigsaw", new Block(Properties.of().mapColor(MapColor.COLOR_LIGHT_GRAY).requiresCorrectToolForDrops().strength(-1.0F, 3600000.0F).noLootTable()));
    /**
     * Both fungi are bushes with a null codec; Minecraft's fungi can be bone-mealed into huge
     * fungi on their nylium.
     */
    public static final Block WARPED_FUNGUS = register("warped_fungus", new BushBlock(Properties.of().instabreak().noCollission().sound(SoundType.FUNGUS).pushReaction(PushReaction.DESTROY).mapColor(MapColor.COLOR_CYAN)) { @Override protected com.mojang.serialization.MapCodec<? extends BushBlock> codec() { return null; } });
    public static final Block CRIMSON_FUNGUS = register("crimson_fungus", new BushBlock(Properties.of().instabreak().noCollission().sound(SoundType.FUNGUS).pushReaction(PushReaction.DESTROY).mapColor(MapColor.NETHER)) { @Override protected com.mojang.serialization.MapCodec<? extends BushBlock> codec() { return null; } });
    public static final Block WEATHERED_COPPER = register("weathered_copper", new WeatheringCopperFullBlock(WeatheringCopper.WeatherState.WEATHERED, Properties.of().mapColor(MapColor.COLOR_CYAN).requiresCorrectToolForDrops().strength(3.0F, 6.0F).sound(SoundType.COPPER)));
    public static final Block EXPOSED_COPPER = register("exposed_copper", new WeatheringCopperFullBlock(WeatheringCopper.WeatherState.EXPOSED, Properties.ofFullCopy(WEATHERED_COPPER).mapColor(MapColor.COLOR_LIGHT_GRAY)));
    public static final Block OXIDIZED_COPPER = register("oxidized_copper", new WeatheringCopperFullBlock(WeatheringCopper.WeatherState.OXIDIZED, Properties.ofFullCopy(WEATHERED_COPPER).mapColor(MapColor.COLOR_CYAN)));
    public static final Block COPPER_BLOCK = register("copper_block", new WeatheringCopperFullBlock(WeatheringCopper.WeatherState.UNAFFECTED, Properties.ofFullCopy(WEATHERED_COPPER).mapColor(MapColor.COLOR_ORANGE)));
    public static final Block WAXED_COPPER_BLOCK = register("waxed_copper_block", new Block(Properties.ofFullCopy(COPPER_BLOCK)));
    public static final Block WAXED_WEATHERED_COPPER = register("waxed_weathered_copper", new Block(Properties.ofFullCopy(WEATHERED_COPPER)));
    public static final Block WAXED_EXPOSED_COPPER = register("waxed_exposed_copper", new Block(Properties.ofFullCopy(EXPOSED_COPPER)));
    public static final Block WAXED_OXIDIZED_COPPER = register("waxed_oxidized_copper", new Block(Properties.ofFullCopy(OXIDIZED_COPPER)));
    public static final Block DEEPSLATE = register("deepslate", new RotatedPillarBlock(Properties.of().mapColor(MapColor.DEEPSLATE).requiresCorrectToolForDrops().strength(3.0F, 6.0F).sound(SoundType.DEEPSLATE)));
    public static final Block ROOTED_DIRT = register("rooted_dirt", new Block(Properties.of().mapColor(MapColor.DIRT).strength(0.5F).sound(SoundType.GRAVEL)));
    public static final Block RAW_COPPER_BLOCK = register("raw_copper_block", new Block(Properties.of().mapColor(MapColor.COLOR_ORANGE).requiresCorrectToolForDrops().strength(5.0F, 6.0F)));
    public static final Block REINFORCED_DEEPSLATE = register("reinforced_deepslate", new Block(Properties.of().mapColor(MapColor.DEEPSLATE).sound(SoundType.DEEPSLATE).strength(55.0F, 1200.0F)));
    public static final Block VOID_AIR = register("void_air", new AirBlock(Properties.of().replaceable().noCollission().noLootTable().air()));
    public static final Block CAVE_AIR = register("cave_air", new AirBlock(Properties.of().replaceable().noCollission().noLootTable().air()));

    private static Block register(String id, Block block) { return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(id), block); }
}

/*
 * Exercises the library's world generation against the test server's overworld from TestHost.
 * Features are taken from a built registry set and placed straight into that level around a fixed
 * origin. The helpers first fill a cube or a pillar with a host block, then diff the same cube
 * against that block to learn what a placement wrote. One test bootstraps a second namespace
 * through FeatureRegistry into its own RegistrySetBuilder. Another round-trips the cored-ore
 * configuration through its codec and feeds it values outside its ranges.
 */
package net.soldanor.csfoundation.worldgen;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.world.BiomeModifiers.AddFeaturesBiomeModifier;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.soldanor.csfoundation.TestHost;
import net.soldanor.csfoundation.api.datagen.worldgen.FeatureRegistry;
import net.soldanor.csfoundation.api.datagen.worldgen.customfeatures.AttachedToLogBuilder;
import net.soldanor.csfoundation.api.datagen.worldgen.customfeatures.CoredOreConfiguration;
import net.soldanor.csfoundation.blocks.plants.CottonCrop;
import net.soldanor.csfoundation.datagen.LibWorldGenProvider;
import net.soldanor.csfoundation.registry.LibBlocks;
import org.junit.jupiter.api.Test;

/**
 * World generation: the library's feature types place blocks in the server level, the
 * builder API bootstraps another mod's entries, and LibFeatureSetup's ores and plants come out of
 * the registry set the data run builds (LibWorldGenProvider.BUILDER).
 */
class WorldGenTest {
    /**
     * Every cube helper centres on this point, so the radius check in the cored-ore test subtracts
     * 64 from y to get the vertical distance.
     */
    private static final BlockPos ORIGIN = new BlockPos(0, 64, 0);

    /**
     * Builds the data-run registry set against the server's registry access so references to
     * vanilla registries resolve, and builds it anew on each call.
     */
    private static HolderLookup.Provider libraryEntries() {
        return LibWorldGenProvider.BUILDER.build(TestHost.server().registryAccess());
    }

    /**
     * Resolves the registry and then the parsed key, throwing if either is absent, so a missing
     * entry fails the test instead of yielding null.
     */
    private static <T> T get(HolderLookup.Provider entries, ResourceKey<? extends Registry<T>> registry, String id) {
        return entries.lookupOrThrow(registry).getOrThrow(ResourceKey.create(registry, ResourceLocation.parse(id))).value();
    }

    /**
     * Collects each element id as a "namespace:path" string so whole registries can be compared as
     * sets.
     */
    private static Set<String> ids(HolderLookup.Provider entries, ResourceKey<? extends Registry<?>> registry) {
        return entries.lookupOrThrow(registry).listElementIds().map(k -> k.location().toString()).collect(Collectors.toSet());
    }

    /** A fresh level whose cube of the given radius around ORIGIN is filled with the state. */
    private static ServerLevel filled(int radius, BlockState state) {
        // Each call returns the same server overworld; only the cube is overwritten, and radius 10
        // gives 21 cubed, or 9261, positions.
        ServerLevel level = TestHost.server().overworld();
        // Only UPDATE_CLIENTS is passed, so neighbours are not notified while the cube is written.
        for (BlockPos pos : BlockPos.betweenClosed(ORIGIN.offset(-radius, -radius, -radius), ORIGIN.offset(radius, radius, radius))) level.setBlock(pos, state, Block.UPDATE_CLIENTS);
        return level;
    }

    /** Every block in the cube of the given radius around ORIGIN that is no longer the host block. */
    private static Map<BlockPos, Block> changed(ServerLevel level, int radius, Block host) {
        // Keys are positions whose block differs from the host; the value is the block found
        // there, which can be air when a feature carves space.
        Map<BlockPos, Block> out = new HashMap<>();
        // betweenClosed reuses one mutable position, so each key is made immutable before it goes
        // into the map.
        for (BlockPos pos : BlockPos.betweenClosed(ORIGIN.offset(-radius, -radius, -radius), ORIGIN.offset(radius, radius, radius)))
            if (!level.getBlockState(pos).is(host)) out.put(pos.immutable(), level.getBlockState(pos).getBlock());
        return out;
    }

    /**
     * Sets only seven blocks, y 61 to 67 at x = z = 0, and leaves the level around the column
     * untouched.
     */
    private static ServerLevel pillar(Block block) {
        ServerLevel level = TestHost.server().overworld();
        for (int y = -3; y <= 3; y++) level.setBlock(ORIGIN.above(y), block.defaultBlockState(), Block.UPDATE_CLIENTS);
        return level;
    }

    /**
     * Checks all six faces, so diagonal neighbours never count as touching.
     */
    private static boolean touches(ServerLevel level, BlockPos pos, Block block) {
        for (Direction d : Direction.values()) if (level.getBlockState(pos.relative(d)).is(block)) return true;
        return false;
    }

    /**
     * Seed 42 drives the deposit placements, and the null generator argument means the feature
     * must work from the level alone.
     */
    @Test
    void coredOreLeavesItsCoreInsideTheShellWithinItsRadius() {
        ConfiguredFeature<?, ?> deposit = get(libraryEntries(), Registries.CONFIGURED_FEATURE, "csfoundation:malachite_deposit");
        ServerLevel level = filled(10, Blocks.STONE.defaultBlockState());
        assertTrue(deposit.place(level, null, RandomSource.create(42), ORIGIN));
        Map<BlockPos, Block> placed = changed(level, 10, Blocks.STONE);
        // Exactly two block types may replace stone: the raw copper core and the malachite shell.
        assertEquals(Set.of(Blocks.RAW_COPPER_BLOCK, LibBlocks.MALACHITE.get()), new HashSet<>(placed.values()));
        placed.forEach((pos, block) -> {
            // Chebyshev distance from ORIGIN, so the bound is a cube of half-width 6; for example,
            // (6, 70, -6) passes and (7, 64, 0) fails.
            assertTrue(Math.max(Math.abs(pos.getX()), Math.max(Math.abs(pos.getY() - 64), Math.abs(pos.getZ()))) <= 6, "outside the outer radius: " + pos);
            // A core block with no stone neighbour is wrapped on every face by shell or other
            // core.
            if (block == Blocks.RAW_COPPER_BLOCK) assertFalse(touches(level, pos, Blocks.STONE), "core not wrapped in shell at " + pos);
        });
        // Refills a cube and replays the same seed, so both runs must yield an identical
        // position-to-block map.
        ServerLevel again = filled(10, Blocks.STONE.defaultBlockState());
        deposit.place(again, null, RandomSource.create(42), ORIGIN);
        assertEquals(placed, changed(again, 10, Blocks.STONE), "the same seed repeats the deposit");

        // Core exposed to air is always discarded (chance 1.0) in favour of shell.
        ServerLevel cave = filled(10, Blocks.STONE.defaultBlockState());
        // Carves a 3 by 3 by 3 hollow of 27 air blocks at the centre; changed() lists these air
        // positions too, which is why the check below filters by block.
        for (BlockPos pos : BlockPos.betweenClosed(ORIGIN.offset(-1, -1, -1), ORIGIN.offset(1, 1, 1))) cave.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
        assertTrue(deposit.place(cave, null, RandomSource.create(42), ORIGIN));
        Map<BlockPos, Block> inCave = changed(cave, 10, Blocks.STONE);
        // The deposit must still place core somewhere, only never beside the hollow.
        assertTrue(inCave.containsValue(Blocks.RAW_COPPER_BLOCK));
        inCave.forEach((pos, block) -> assertFalse(block == Blocks.RAW_COPPER_BLOCK && touches(cave, pos, Blocks.AIR), "core open to air at " + pos));
    }

    @Test
    void geodeHasItsLayersAndRefusesOpenAir() {
        ConfiguredFeature<?, ?> geode = get(libraryEntries(), Registries.CONFIGURED_FEATURE, "csfoundation:uranium_geode");
        // Radius 16 gives a 33-wide stone cube, enough room for the geode's layers.
        ServerLevel level = filled(16, Blocks.STONE.defaultBlockState());
        assertTrue(geode.place(level, null, RandomSource.create(7), ORIGIN));
        Map<BlockPos, Block> placed = changed(level, 16, Blocks.STONE);
        Set<Block> inner = Set.of(LibBlocks.URANIUM_CRYSTAL_BLOCK.get(), LibBlocks.RAW_URANIUM_BLOCK.get());
        // Air counts as placed here because the geode hollows out its interior.
        assertTrue(placed.values().containsAll(Set.of(LibBlocks.RADIOACTIVE_CRUST.get(), LibBlocks.LIMESTONE.get(), Blocks.AIR)));
        assertTrue(placed.values().containsAll(inner));
        // Either bud stage satisfies this, since only one of the two need appear.
        assertTrue(placed.containsValue(LibBlocks.URANIUM_CLUSTER.get()) || placed.containsValue(LibBlocks.SMALL_URANIUM_BUD.get()));
        placed.forEach((pos, block) -> {
            // Inner blocks and limestone never touching stone means the outer crust fully encloses
            // them.
            if (inner.contains(block) || block == LibBlocks.LIMESTONE.get())
                assertFalse(touches(level, pos, Blocks.STONE), block + " not enclosed by the outer crust at " + pos);
        });

        // The level is not refilled, so this relies on the cube around ORIGIN being air; a refused
        // placement must return false and write nothing.
        ServerLevel air = TestHost.server().overworld();
        assertFalse(geode.place(air, null, RandomSource.create(7), ORIGIN));
        assertTrue(changed(air, 16, Blocks.AIR).isEmpty());
    }

    @Test
    void anotherModsAttachedToLogPatchPlacesOnlyAgainstLogs() {
        // Registers under a foreign namespace with 96 tries spread 3 blocks horizontally and 2
        // vertically, limited to forest biomes.
        FeatureRegistry.register("othermod", new AttachedToLogBuilder("log_lever").block(Blocks.LEVER)
                .tries(96).xzSpread(3).ySpread(2).inBiome(BiomeTags.IS_FOREST));
        // Each bootstrap call takes the namespace, so only entries registered under "othermod"
        // should land in this set.
        HolderLookup.Provider entries = new RegistrySetBuilder()
                .add(Registries.CONFIGURED_FEATURE, c -> FeatureRegistry.bootstrapConfiguredFeatures("othermod", c))
                .add(Registries.PLACED_FEATURE, c -> FeatureRegistry.bootstrapPlacedFeatures("othermod", c))
                .add(NeoForgeRegistries.Keys.BIOME_MODIFIERS, c -> FeatureRegistry.bootstrapBiomeModifiers("othermod", c))
                .build(TestHost.server().registryAccess());
        // Exactly one configured and one placed feature means the library's own entries did not
        // leak into this namespace.
        assertEquals(Set.of("othermod:log_lever"), ids(entries, Registries.CONFIGURED_FEATURE));
        assertEquals(Set.of("othermod:log_lever_placed"), ids(entries, Registries.PLACED_FEATURE));
        // The modifier id is "add_" plus the feature name plus the tag's path, here "is_forest".
        AddFeaturesBiomeModifier modifier = (AddFeaturesBiomeModifier) get(entries, NeoForgeRegistries.Keys.BIOME_MODIFIERS, "othermod:add_log_lever_is_forest");
        assertEquals(BiomeTags.IS_FOREST, modifier.biomes().unwrapKey().orElseThrow());
        assertEquals("othermod:log_lever_placed", modifier.features().get(0).unwrapKey().orElseThrow().location().toString());

        ConfiguredFeature<?, ?> patch = get(entries, Registries.CONFIGURED_FEATURE, "othermod:log_lever");
        ServerLevel stone = pillar(Blocks.STONE);
        assertFalse(patch.place(stone, null, RandomSource.create(3), ORIGIN));
        // Seven changed positions are just the stone pillar itself, so any lever would raise the
        // count.
        assertEquals(7, changed(stone, 6, Blocks.AIR).size(), "placed beside a pillar that is no log");

        ServerLevel level = pillar(Blocks.OAK_LOG);
        assertTrue(patch.place(level, null, RandomSource.create(3), ORIGIN));
        Map<BlockPos, Block> placed = changed(level, 6, Blocks.AIR);
        // Drops the log pillar from the diff, leaving only what the patch placed.
        placed.values().removeIf(b -> b == Blocks.OAK_LOG);
        assertFalse(placed.isEmpty());
        placed.forEach((pos, block) -> {
            BlockState lever = level.getBlockState(pos);
            assertEquals(Blocks.LEVER, block);
            assertEquals(AttachFace.WALL, lever.getValue(LeverBlock.FACE));
            // A wall lever's FACING points away from its support, so the opposite direction must
            // hold the log.
            assertTrue(level.getBlockState(pos.relative(lever.getValue(LeverBlock.FACING).getOpposite())).is(Blocks.OAK_LOG), "not hung on the log: " + pos);
        });
    }

    @Test
    void libraryBootstrapYieldsEveryOreAndPlantAndCottonGrowsWild() {
        // Maps each feature name to the biome tag its modifier should target: 17 overworld ores
        // plus 7 other entries, 24 in all.
        Map<String, TagKey<Biome>> biomes = new HashMap<>();
        for (String ore : ("bauxite_common bauxite_deep lead_common lead_deep silver_common silver_deep zinc_common zinc_deep"
                + " uranium_common uranium_deep uranium_geode tin_common tin_deep ruby_common ruby_deep sapphire_common sapphire_deep").split(" "))
            biomes.put(ore, BiomeTags.IS_OVERWORLD);
        biomes.putAll(Map.of("bauxite_sand", Tags.Biomes.IS_DESERT, "cocoalith", Tags.Biomes.IS_JUNGLE, "salt", Tags.Biomes.IS_AQUATIC,
                "malachite_deposit", Tags.Biomes.IS_DRY_OVERWORLD, "limestone", Tags.Biomes.IS_BEACH,
                "cotton", BiomeTags.IS_FOREST, "wild_acid_mushroom", Tags.Biomes.IS_AQUATIC));
        HolderLookup.Provider entries = libraryEntries();
        // The placed-feature registry must hold exactly these 24 names with "_placed" appended and
        // nothing more.
        assertEquals(biomes.keySet().stream().map(n -> "csfoundation:" + n + "_placed").collect(Collectors.toSet()), ids(entries, Registries.PLACED_FEATURE));
        biomes.forEach((name, tag) -> {
            PlacedFeature placed = get(entries, Registries.PLACED_FEATURE, "csfoundation:" + name + "_placed");
            assertEquals("csfoundation:" + name, placed.feature().unwrapKey().orElseThrow().location().toString());
            // assertSame shows the placed feature's holder resolves to the very configured-feature
            // object in the same set.
            assertSame(get(entries, Registries.CONFIGURED_FEATURE, "csfoundation:" + name), placed.feature().value());
            AddFeaturesBiomeModifier modifier = (AddFeaturesBiomeModifier) get(entries, NeoForgeRegistries.Keys.BIOME_MODIFIERS,
                    "csfoundation:add_" + name + "_" + tag.location().getPath());
            assertEquals(tag, modifier.biomes().unwrapKey().orElseThrow());
            assertEquals(placed, modifier.features().get(0).value());
        });

        // A placed ore spreads its veins over the chunk from the chunk's corner, in the stone of its height band.
        ServerLevel chunk = TestHost.server().overworld();
        // Fills one chunk column of stone from y -20 to 100 so the ore's height band lies inside
        // it.
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(0, -20, 0), new BlockPos(15, 100, 15))) chunk.setBlock(pos, Blocks.STONE.defaultBlockState(), Block.UPDATE_CLIENTS);
        // Placed at the chunk corner; the placement modifiers then spread the veins across the
        // chunk.
        assertTrue(get(entries, Registries.PLACED_FEATURE, "csfoundation:tin_common_placed").place(chunk, null, RandomSource.create(5), BlockPos.ZERO));
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(0, -20, 0), new BlockPos(15, 100, 15)))
            if (chunk.getBlockState(pos).is(LibBlocks.TIN_ORE.get())) assertTrue(pos.getY() >= -4 && pos.getY() <= 84, "tin at " + pos);
        // Deep bauxite finds the deepslate, which lies below the stone band.
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(0, -50, 0), new BlockPos(15, 8, 15))) chunk.setBlock(pos, Blocks.DEEPSLATE.defaultBlockState(), Block.UPDATE_CLIENTS);
        assertTrue(get(entries, Registries.PLACED_FEATURE, "csfoundation:bauxite_deep_placed").place(chunk, null, RandomSource.create(5), BlockPos.ZERO));

        // The cotton patch randomizes cotton's own age over 0-3 on grass.
        ServerLevel level = TestHost.server().overworld();
        // Lays a 17 by 17 grass floor at y 63, one below ORIGIN.
        for (BlockPos pos : BlockPos.betweenClosed(ORIGIN.offset(-8, -1, -8), ORIGIN.offset(8, -1, 8))) level.setBlock(pos, Blocks.GRASS_BLOCK.defaultBlockState(), Block.UPDATE_CLIENTS);
        ConfiguredFeature<?, ?> cotton = get(entries, Registries.CONFIGURED_FEATURE, "csfoundation:cotton");
        assertTrue(cotton.place(level, null, RandomSource.create(5), ORIGIN));
        Set<Integer> ages = new HashSet<>();
        for (BlockPos pos : BlockPos.betweenClosed(ORIGIN.offset(-8, -3, -8), ORIGIN.offset(8, 3, 8))) {
            BlockState state = level.getBlockState(pos);
            if (state.isAir() || state.is(Blocks.GRASS_BLOCK)) continue;
            // Anything in the 17 by 7 by 17 box that is neither air nor grass must be cotton
            // resting at y 64 on the floor.
            assertTrue(state.is(LibBlocks.COTTON_CROP.get()) && pos.getY() == ORIGIN.getY(), state + " at " + pos);
            ages.add(state.getValue(CottonCrop.AGE));
        }
        // Requires all four ages and no others, which fails if the patch left every crop at one
        // age.
        assertEquals(Set.of(0, 1, 2, 3), ages);
    }

    @Test
    void coredOreConfigurationOutOfItsCodecRangesIsRefused() {
        CoredOreConfiguration malachite = (CoredOreConfiguration) get(libraryEntries(), Registries.CONFIGURED_FEATURE, "csfoundation:malachite_deposit").config();
        // Encodes the library's malachite config to JSON to use both as a reference and as a
        // template for bad inputs.
        JsonElement config = CoredOreConfiguration.CODEC.encodeStart(JsonOps.INSTANCE, malachite).getOrThrow();
        JsonObject json = new JsonObject();
        json.addProperty("type", "csfoundation:cored_ore");
        json.add("config", config);
        // Wraps the config with its feature type and decodes it through the generic
        // configured-feature codec, which must find the cored_ore type.
        ConfiguredFeature<?, ?> decoded = ConfiguredFeature.DIRECT_CODEC.parse(JsonOps.INSTANCE, json).getOrThrow();
        // Re-encoding the decoded config must reproduce the original JSON exactly.
        assertEquals(config, CoredOreConfiguration.CODEC.encodeStart(JsonOps.INSTANCE, (CoredOreConfiguration) decoded.config()).getOrThrow());

        // Each value lies just past its field's range, for example a discard chance of 1.5 above 1
        // or -0.1 below 0.
        Map<String, Number> outOfRange = Map.of("outer_radius", 25, "core_radius", 0, "blob_density", 33,
                "core_discard_chance_on_air_exposure", 1.5f, "shell_discard_chance_on_air_exposure", -0.1f);
        outOfRange.forEach((field, value) -> {
            // A deep copy per field means each parse sees exactly one bad value and the shared
            // config stays intact.
            JsonObject bad = config.getAsJsonObject().deepCopy();
            bad.addProperty(field, value);
            assertTrue(CoredOreConfiguration.CODEC.parse(JsonOps.INSTANCE, bad).error().isPresent(), field + " " + value + " accepted");
        });
        // The constructor accepts an outer radius of 25; the range check happens only when the
        // codec encodes.
        CoredOreConfiguration tooWide = new CoredOreConfiguration(malachite.shellBlock(), malachite.coreBlock(), 25, 2, 6, 1.0f, 0.25f,
                malachite.targetReplaceableBlocks());
        assertTrue(CoredOreConfiguration.CODEC.encodeStart(JsonOps.INSTANCE, tooWide).error().isPresent());
    }
}

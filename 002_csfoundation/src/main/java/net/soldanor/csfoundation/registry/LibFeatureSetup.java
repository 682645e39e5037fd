/*
 * Declares the mod's world generation content (stone and deepslate ore pairs, a uranium geode, a
 * cored malachite deposit, several single veins and two plants) by handing configured builders to
 * FeatureRegistry. It also exposes three datagen bootstrap entry points that replay that registry
 * into configured features, placed features and biome modifiers. Each bootstrap calls
 * ensureInitialized first, so whichever runs first fills FeatureRegistry and the other two find
 * the builders already there. The static flag is the only state shared between these calls, and
 * nothing here resets it.
 */
package net.soldanor.csfoundation.registry;

import net.soldanor.csfoundation.api.datagen.worldgen.CSOrePlacement;
import net.soldanor.csfoundation.api.datagen.worldgen.FeatureRegistry;
import net.soldanor.csfoundation.api.datagen.worldgen.OreBuilder;
import net.soldanor.csfoundation.api.datagen.worldgen.VegetationBuilder;
import net.soldanor.csfoundation.api.datagen.worldgen.customfeatures.CoredOreBuilder;
import net.soldanor.csfoundation.api.datagen.worldgen.customfeatures.GeodeBuilder;
import net.soldanor.csfoundation.blocks.plants.CottonCrop;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.world.BiomeModifier;

import static net.minecraft.world.level.levelgen.VerticalAnchor.absolute;

public class LibFeatureSetup {

    /**
     * Set only after registerFeatures returns, so a second or third bootstrap call skips
     * registration instead of handing FeatureRegistry every builder again.
     */
    private static boolean initialized = false;

    /**
     * The first call performs the registration, and any later call returns at once because the
     * flag is already true.
     */
    public static void ensureInitialized() {
        if (!initialized) {
            registerFeatures();
            initialized = true;
        }
    }

    /**
     * Ores are registered before vegetation, and both go to the same FeatureRegistry in this call
     * order.
     */
    private static void registerFeatures() {
        registerOres();
        registerVegetation();
    }

    /**
     * Most ores come as a pair whose builder names end in _common and _deep, matching STONE and
     * DEEPSLATE rule tests. Every deep band ends at y 5, while lead, silver, zinc, uranium, tin
     * and ruby start their stone band at y 0, so each pair overlaps between y 0 and 5. The uranium
     * geode's filling is AIR, so its centre is left hollow. Its layer densities rise from 1.7 for
     * the filling through 2.2 and 3.2 to 4.2 for the outer layer.
     */
    private static void registerOres() {
        // --- Bauxite ---
        FeatureRegistry.register(new OreBuilder("bauxite_common")
                .block(LibBlocks.BAUXITE_ORE.get())
                .count(3)
                .veinSize(8)
                .ruleTest(CSOrePlacement.OreType.STONE)
                .heightRange(absolute(40), absolute(130))
                .exposedDiscardChance(0.40f)
                .inBiome(BiomeTags.IS_OVERWORLD));

        // Deepslate lies below the stone variant's 40 to 130 band, so the deep variant uses -45
        // to 5, ending at 5 like the other deep ores.
        FeatureRegistry.register(new OreBuilder("bauxite_deep")
                .block(LibBlocks.DEEPSLATE_BAUXITE_ORE.get())
                .count(1)
                .veinSize(8)
                .ruleTest(CSOrePlacement.OreType.DEEPSLATE)
                .heightRange(absolute(-45), absolute(5))
                .exposedDiscardChance(0.6f)
                .inBiome(BiomeTags.IS_OVERWORLD));

        // Three OreTypes are passed, so this vein can replace dirt, clay or sand. It is limited to
        // desert biomes, with vein size 20 but count 1, against 8 and 3 for the stone bauxite.
        FeatureRegistry.register(new OreBuilder("bauxite_sand")
                .block(LibBlocks.BAUXITE_SAND.get())
                .count(1)
                .veinSize(20)
                .ruleTest(CSOrePlacement.OreType.DIRT, CSOrePlacement.OreType.CLAY, CSOrePlacement.OreType.SAND)
                .heightRange(absolute(60), absolute(130))
                .exposedDiscardChance(0.55f)
                .inBiome(Tags.Biomes.IS_DESERT));

        // --- Lead ---
        FeatureRegistry.register(new OreBuilder("lead_common")
                .block(LibBlocks.LEAD_ORE.get())
                .count(1)
                .veinSize(7)
                .ruleTest(CSOrePlacement.OreType.STONE)
                .heightRange(absolute(0), absolute(70))
                .exposedDiscardChance(0.8f)
                .inBiome(BiomeTags.IS_OVERWORLD));

        // Deep lead gets count 2 and vein size 12, against 1 and 7 for the stone variant. Its
        // exposedDiscardChance is lower, 0.4 against 0.8.
        FeatureRegistry.register(new OreBuilder("lead_deep")
                .block(LibBlocks.DEEPSLATE_LEAD_ORE.get())
                .count(2)
                .veinSize(12)
                .ruleTest(CSOrePlacement.OreType.DEEPSLATE)
                .heightRange(absolute(-30), absolute(5))
                .exposedDiscardChance(0.4f)
                .inBiome(BiomeTags.IS_OVERWORLD));

        // --- Silver ---
        FeatureRegistry.register(new OreBuilder("silver_common")
                .block(LibBlocks.SILVER_ORE.get())
                .count(1)
                .veinSize(3)
                .ruleTest(CSOrePlacement.OreType.STONE)
                .heightRange(absolute(0), absolute(70))
                .exposedDiscardChance(0.4f)
                .inBiome(BiomeTags.IS_OVERWORLD));

        FeatureRegistry.register(new OreBuilder("silver_deep")
                .block(LibBlocks.DEEPSLATE_SILVER_ORE.get())
                .count(2)
                .veinSize(8)
                .ruleTest(CSOrePlacement.OreType.DEEPSLATE)
                .heightRange(absolute(-30), absolute(5))
                .exposedDiscardChance(0.4f)
                .inBiome(BiomeTags.IS_OVERWORLD));

        // --- Zinc ---
        FeatureRegistry.register(new OreBuilder("zinc_common")
                .block(LibBlocks.ZINC_ORE.get())
                .count(2)
                .veinSize(8)
                .ruleTest(CSOrePlacement.OreType.STONE)
                .heightRange(absolute(0), absolute(70))
                .exposedDiscardChance(0.45f)
                .inBiome(BiomeTags.IS_OVERWORLD));

        FeatureRegistry.register(new OreBuilder("zinc_deep")
                .block(LibBlocks.DEEPSLATE_ZINC_ORE.get())
                .count(2)
                .veinSize(8)
                .ruleTest(CSOrePlacement.OreType.DEEPSLATE)
                .heightRange(absolute(-30), absolute(5))
                .exposedDiscardChance(0.65f)
                .inBiome(BiomeTags.IS_OVERWORLD));

        // --- Uranium ---
        FeatureRegistry.register(new OreBuilder("uranium_common")
                .block(LibBlocks.URANIUM_ORE.get())
                .count(1)
                .veinSize(8)
                .ruleTest(CSOrePlacement.OreType.STONE)
                .heightRange(absolute(0), absolute(20))
                .exposedDiscardChance(0.45f)
                .inBiome(BiomeTags.IS_OVERWORLD));

        // The band of -64 to 5 covers 70 block heights, the widest of the deep variants here.
        // Lead, silver and zinc cover 36 (-30 to 5), and tin covers 21 (-15 to 5).
        FeatureRegistry.register(new OreBuilder("uranium_deep")
                .block(LibBlocks.DEEPSLATE_URANIUM_ORE.get())
                .count(2)
                .veinSize(8)
                .ruleTest(CSOrePlacement.OreType.DEEPSLATE)
                .heightRange(absolute(-64), absolute(5))
                .exposedDiscardChance(0.65f)
                .inBiome(BiomeTags.IS_OVERWORLD));

        // --- Uranium Geodes ---
        FeatureRegistry.register(new GeodeBuilder("uranium_geode")
                .outerLayer(LibBlocks.RADIOACTIVE_CRUST.get())
                .middleLayer(LibBlocks.LIMESTONE.get())
                .innerLayer(LibBlocks.URANIUM_CRYSTAL_BLOCK.get())
                .filling(Blocks.AIR)
                .alternateInnerLayer(LibBlocks.RAW_URANIUM_BLOCK.get())
                .addPlacements(
                        LibBlocks.URANIUM_CLUSTER.get(),
                        LibBlocks.LARGE_URANIUM_BUD.get(),
                        LibBlocks.MEDIUM_URANIUM_BUD.get(),
                        LibBlocks.SMALL_URANIUM_BUD.get())
                .fillingDensity(1.7f)
                .innerLayerDensity(2.2f)
                .middleLayerDensity(3.2f)
                .outerLayerDensity(4.2f)
                .crackSize(2.0)
                .generateCrackChance(0.95f)
                .useAlternateLayer0Chance(0.1)
                .placementsRequireLayer0Alternate(false)
                .usePotentialPlacementsChance(0.18f)
                .invalidBlocksThreshold(1)
                .outerWallDistance(5, 7)
                .distributionPoints(3, 4)
                .pointOffset(1, 2)
                .heightRange(absolute(-64), absolute(30))
                .rarity(256)
                .inBiome(BiomeTags.IS_OVERWORLD));

        // --- Tin ---
        FeatureRegistry.register(new OreBuilder("tin_common")
                .block(LibBlocks.TIN_ORE.get())
                .count(3)
                .veinSize(8)
                .ruleTest(CSOrePlacement.OreType.STONE)
                .heightRange(absolute(0), absolute(80))
                .exposedDiscardChance(0.35f)
                .inBiome(BiomeTags.IS_OVERWORLD));

        FeatureRegistry.register(new OreBuilder("tin_deep")
                .block(LibBlocks.DEEPSLATE_TIN_ORE.get())
                .count(1)
                .veinSize(8)
                .ruleTest(CSOrePlacement.OreType.DEEPSLATE)
                .heightRange(absolute(-15), absolute(5))
                .exposedDiscardChance(0.55f)
                .inBiome(BiomeTags.IS_OVERWORLD));

        // --- Ruby ---
        FeatureRegistry.register(new OreBuilder("ruby_common")
                .block(LibBlocks.RUBY_ORE.get())
                .count(2)
                .veinSize(8)
                .ruleTest(CSOrePlacement.OreType.STONE)
                .heightRange(absolute(0), absolute(40))
                .exposedDiscardChance(0.4f)
                .inBiome(BiomeTags.IS_OVERWORLD));

        FeatureRegistry.register(new OreBuilder("ruby_deep")
                .block(LibBlocks.DEEPSLATE_RUBY_ORE.get())
                .count(1)
                .veinSize(4)
                .ruleTest(CSOrePlacement.OreType.DEEPSLATE)
                .heightRange(absolute(-24), absolute(5))
                .exposedDiscardChance(0.6f)
                .inBiome(BiomeTags.IS_OVERWORLD));

        // --- Sapphire ---
        FeatureRegistry.register(new OreBuilder("sapphire_common")
                .block(LibBlocks.SAPPHIRE_ORE.get())
                .count(2)
                .veinSize(8)
                .ruleTest(CSOrePlacement.OreType.STONE)
                .heightRange(absolute(5), absolute(45))
                .exposedDiscardChance(0.2f)
                .inBiome(BiomeTags.IS_OVERWORLD));

        FeatureRegistry.register(new OreBuilder("sapphire_deep")
                .block(LibBlocks.DEEPSLATE_SAPPHIRE_ORE.get())
                .count(2)
                .veinSize(4)
                .ruleTest(CSOrePlacement.OreType.DEEPSLATE)
                .heightRange(absolute(-24), absolute(5))
                .exposedDiscardChance(0.6f)
                .inBiome(BiomeTags.IS_OVERWORLD));

        // Unlike the paired ores, no count is set here and rarity(2) is used instead. DIRT plus
        // STONE lets the vein replace either, in jungle biomes between y 35 and 75.
        FeatureRegistry.register(new OreBuilder("cocoalith")
                .block(LibBlocks.COCOALITH.get())
                .veinSize(34)
                .ruleTest(CSOrePlacement.OreType.DIRT, CSOrePlacement.OreType.STONE)
                .heightRange(absolute(35), absolute(75))
                .rarity(2)
                .exposedDiscardChance(0.4f)
                .inBiome(Tags.Biomes.IS_JUNGLE));

        // No exposedDiscardChance is set for salt. waterDepth gets Integer.MAX_VALUE, the largest
        // int, so no real water depth exceeds it. Sand, gravel and stone can all be replaced, in
        // aquatic biomes only.
        FeatureRegistry.register(new OreBuilder("salt")
                .block(LibBlocks.SALT_BLOCK.get())
                .veinSize(38)
                .ruleTest(CSOrePlacement.OreType.SAND, CSOrePlacement.OreType.GRAVEL, CSOrePlacement.OreType.STONE)
                .heightRange(absolute(28), absolute(63))
                .rarity(3)
                .waterDepth(Integer.MAX_VALUE)
                .inBiome(Tags.Biomes.IS_AQUATIC));

        // A core of radius 2 sits inside a shell of radius 6, leaving a shell 6 − 2 = 4 blocks
        // thick around the raw copper core. The core's discard chance on air exposure is 1.0,
        // against 0.25 for the shell.
        FeatureRegistry.register(new CoredOreBuilder("malachite_deposit")
                .shell(LibBlocks.MALACHITE.get())
                .core(Blocks.RAW_COPPER_BLOCK)
                .outerRadius(6)
                .coreRadius(2)
                .blobDensity(6)
                .shellDiscardChanceOnAirExposure(0.25f)
                .coreDiscardChanceOnAirExposure(1.0f)
                .ruleTest(CSOrePlacement.OreType.STONE)
                .heightRange(absolute(35), absolute(120))
                .rarity(6)
                .inBiome(Tags.Biomes.IS_DRY_OVERWORLD));

        // Limestone is also the uranium geode's middle layer. Here it forms its own veins of size
        // 40 in stone under beach biomes, between y 45 and 75, using rarity 3 in place of count.
        FeatureRegistry.register(new OreBuilder("limestone")
                .block(LibBlocks.LIMESTONE.get())
                .veinSize(40)
                .ruleTest(CSOrePlacement.OreType.STONE)
                .heightRange(absolute(45), absolute(75))
                .rarity(3)
                .exposedDiscardChance(0.65f)
                .inBiome(Tags.Biomes.IS_BEACH));
    }

    /**
     * Both plants are placed in the VEGETAL_DECORATION step and set rarity instead of a height
     * band, except that the mushroom also takes a height range.
     */
    private static void registerVegetation() {
        // AGE is randomized over 0 to 3 rather than left at the crop's default state. There are 64
        // tries, spread up to 7 blocks sideways and 2 vertically, in forest biomes.
        FeatureRegistry.register(new VegetationBuilder("cotton")
                .flower()
                .block(LibBlocks.COTTON_CROP.get())
                .randomizeProperty(CottonCrop.AGE, 0, 3)
                .tries(64)
                .xzSpread(7)
                .ySpread(2)
                .rarity(12)
                .inBiome(BiomeTags.IS_FOREST)
                .inStep(GenerationStep.Decoration.VEGETAL_DECORATION));

        // The explicit block state sets WATERLOGGED to true to match placeInWater, so plants put
        // underwater start waterlogged. Placement is limited to aquatic biomes between y 10 and 48
        // and may sit on solid blocks.
        FeatureRegistry.register(new VegetationBuilder("wild_acid_mushroom")
                .block(LibBlocks.WILD_ACID_MUSHROOM.get())
                .blockState(LibBlocks.WILD_ACID_MUSHROOM.get().defaultBlockState()
                        .setValue(BlockStateProperties.WATERLOGGED, true))
                .tries(64)
                .xzSpread(6)
                .ySpread(3)
                .rarity(3)
                .heightRange(absolute(10), absolute(48))
                .placeInWater()
                .canPlaceOnSolid()
                .inBiome(Tags.Biomes.IS_AQUATIC)
                .inStep(GenerationStep.Decoration.VEGETAL_DECORATION));
    }

    /**
     * Every bootstrap needs FeatureRegistry filled before it delegates, which is why each one
     * calls ensureInitialized first. As a result, the three can run in any order.
     */
    public static void bootstrapConfigured(BootstrapContext<ConfiguredFeature<?, ?>> context) {
        ensureInitialized();
        FeatureRegistry.bootstrapConfiguredFeatures(context);
    }

    public static void bootstrapPlaced(BootstrapContext<PlacedFeature> context) {
        ensureInitialized();
        FeatureRegistry.bootstrapPlacedFeatures(context);
    }

    public static void bootstrapBiomeModifiers(BootstrapContext<BiomeModifier> context) {
        ensureInitialized();
        FeatureRegistry.bootstrapBiomeModifiers(context);
    }
}

/*
 * Gathers geode settings through chained setters, then build validates them and turns them into a
 * GeodeConfiguration and a list of placement modifiers stored on the base builder. Layer providers
 * come either directly or from a block wrapped in a simple provider, and placement blocks pile up
 * in call order. build reads the fields once when it runs, so setters called later have no effect
 * until build is called again. clusterGrowthCheck replaces the feature with a GeodeFeature bound
 * to the given test.
 */
package net.soldanor.csfoundation.api.datagen.worldgen.customfeatures;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.soldanor.csfoundation.api.datagen.worldgen.FeatureBuilder;
import net.soldanor.csfoundation.registry.LibFeatures;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BuddingAmethystBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.GeodeBlockSettings;
import net.minecraft.world.level.levelgen.GeodeCrackSettings;
import net.minecraft.world.level.levelgen.GeodeLayerSettings;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.GeodeConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;

public class GeodeBuilder extends FeatureBuilder<GeodeConfiguration> {
	private BlockStateProvider outerLayerProvider = null;
	private BlockStateProvider middleLayerProvider = null;
	private BlockStateProvider innerLayerProvider = null;
	private BlockStateProvider alternateInnerLayerProvider = null;
	private BlockStateProvider fillingProvider = null;
	/**
	 * Keeps call order and duplicates; the feature picks from this list at random, so adding a
	 * block twice doubles its odds.
	 */
	private final List<BlockState> innerPlacements = new ArrayList<>();

	/**
	 * Every numeric setting starts at zero and build passes it through unchanged, so any value
	 * left unset reaches the configuration as zero.
	 */
	private double fillingDensity = 0.0;
	private double innerLayerDensity = 0.0;
	private double middleLayerDensity = 0.0;
	private double outerLayerDensity = 0.0;

	private double crackSize = 0.0;
	private double generateCrackChance = 0.0;
	private int crackPointOffset = 0;

	private int outerWallDistanceMin = 0;
	private int outerWallDistanceMax = 0;

	private int distributionPointsMin = 0;
	private int distributionPointsMax = 0;

	private int pointOffsetMin = 0;
	private int pointOffsetMax = 0;

	private double useAlternateLayer0Chance = 0.0;
	private double usePotentialPlacementsChance = 0.0;
	private boolean placementsRequireLayer0Alternate = false;

	private double noiseMultiplier = 0.0;
	private int invalidBlocksThreshold = 0;

	/**
	 * A value of zero or below leaves the rarity filter out of the modifiers entirely.
	 */
	private int rarity = 0;
	/**
	 * Both anchors stay null unless heightRange is called, and build then uses the heightmap
	 * modifier.
	 */
	private VerticalAnchor minHeight = null;
	private VerticalAnchor maxHeight = null;

	private Predicate<BlockState> clusterGrowthCheck = BuddingAmethystBlock::canClusterGrowAtState;

	/**
	 * The cast narrows the registered feature to the GeodeConfiguration type the base builder is
	 * declared with.
	 */
	public GeodeBuilder(String name) {
		super(name, (Feature<GeodeConfiguration>) LibFeatures.GEODE_FEATURE.value());
	}

	public GeodeBuilder outerLayer(BlockStateProvider provider) {
		this.outerLayerProvider = provider;
		return this;
	}

	/**
	 * Each Block overload wraps the block in BlockStateProvider.simple, which always yields the
	 * block's default state.
	 */
	public GeodeBuilder outerLayer(Block block) {
		this.outerLayerProvider = BlockStateProvider.simple(block);
		return this;
	}

	public GeodeBuilder middleLayer(BlockStateProvider provider) {
		this.middleLayerProvider = provider;
		return this;
	}

	public GeodeBuilder middleLayer(Block block) {
		this.middleLayerProvider = BlockStateProvider.simple(block);
		return this;
	}

	public GeodeBuilder innerLayer(BlockStateProvider provider) {
		this.innerLayerProvider = provider;
		return this;
	}

	public GeodeBuilder innerLayer(Block block) {
		this.innerLayerProvider = BlockStateProvider.simple(block);
		return this;
	}

	public GeodeBuilder alternateInnerLayer(BlockStateProvider provider) {
		this.alternateInnerLayerProvider = provider;
		return this;
	}

	public GeodeBuilder alternateInnerLayer(Block block) {
		this.alternateInnerLayerProvider = BlockStateProvider.simple(block);
		return this;
	}

	public GeodeBuilder filling(BlockStateProvider provider) {
		this.fillingProvider = provider;
		return this;
	}

	public GeodeBuilder filling(Block block) {
		this.fillingProvider = BlockStateProvider.simple(block);
		return this;
	}

	public GeodeBuilder addPlacement(BlockState state) {
		this.innerPlacements.add(state);
		return this;
	}

	public GeodeBuilder addPlacement(Block block) {
		this.innerPlacements.add(block.defaultBlockState());
		return this;
	}

	/**
	 * An empty argument list adds nothing, so build still fails if no other placement was added.
	 */
	public GeodeBuilder addPlacements(Block... blocks) {
		for (Block block : blocks) {
			this.innerPlacements.add(block.defaultBlockState());
		}
		return this;
	}

	public GeodeBuilder fillingDensity(double density) {
		this.fillingDensity = density;
		return this;
	}

	public GeodeBuilder innerLayerDensity(double density) {
		this.innerLayerDensity = density;
		return this;
	}

	public GeodeBuilder middleLayerDensity(double density) {
		this.middleLayerDensity = density;
		return this;
	}

	public GeodeBuilder outerLayerDensity(double density) {
		this.outerLayerDensity = density;
		return this;
	}

	public GeodeBuilder crackSize(double size) {
		this.crackSize = size;
		return this;
	}

	public GeodeBuilder generateCrackChance(double chance) {
		this.generateCrackChance = chance;
		return this;
	}

	public GeodeBuilder crackPointOffset(int offset) {
		this.crackPointOffset = offset;
		return this;
	}

	/**
	 * Becomes a UniformInt in build. The feature samples it once per axis for each distribution
	 * point and divides the point count by its maximum.
	 */
	public GeodeBuilder outerWallDistance(int min, int max) {
		this.outerWallDistanceMin = min;
		this.outerWallDistanceMax = max;
		return this;
	}

	public GeodeBuilder distributionPoints(int min, int max) {
		this.distributionPointsMin = min;
		this.distributionPointsMax = max;
		return this;
	}

	/**
	 * Sampled once per distribution point and added to the squared distance, so a larger offset
	 * flattens that point's pull.
	 */
	public GeodeBuilder pointOffset(int min, int max) {
		this.pointOffsetMin = min;
		this.pointOffsetMax = max;
		return this;
	}

	public GeodeBuilder useAlternateLayer0Chance(double chance) {
		this.useAlternateLayer0Chance = chance;
		return this;
	}

	public GeodeBuilder usePotentialPlacementsChance(double chance) {
		this.usePotentialPlacementsChance = chance;
		return this;
	}

	/**
	 * When true, only blocks drawn from the alternate inner provider can become placement
	 * candidates.
	 */
	public GeodeBuilder placementsRequireLayer0Alternate(boolean require) {
		this.placementsRequireLayer0Alternate = require;
		return this;
	}

	public GeodeBuilder noiseMultiplier(double multiplier) {
		this.noiseMultiplier = multiplier;
		return this;
	}

	/**
	 * The number of distribution points allowed to land in air or invalid blocks; one more and the
	 * feature gives up before placing anything.
	 */
	public GeodeBuilder invalidBlocksThreshold(int threshold) {
		this.invalidBlocksThreshold = threshold;
		return this;
	}

	/**
	 * Used as RarityFilter.onAverageOnceEvery, so 24 gives the feature about one chance in 24 of
	 * being tried.
	 */
	public GeodeBuilder rarity(int rarity) {
		this.rarity = rarity;
		return this;
	}

	public GeodeBuilder heightRange(VerticalAnchor min, VerticalAnchor max) {
		this.minHeight = min;
		this.maxHeight = max;
		return this;
	}

	/**
	 * Replaces the feature given to the base constructor with a new GeodeFeature that uses this
	 * test to choose the face a placement block goes on.
	 */
	public GeodeBuilder clusterGrowthCheck(Predicate<BlockState> check) {
		this.clusterGrowthCheck = check;
		this.feature = new GeodeFeature(GeodeConfiguration.CODEC, check);
		return this;
	}

	@Override
	public GeodeBuilder build() {
		// The four main providers are required; the alternate inner provider is optional.
		if (this.outerLayerProvider == null || this.middleLayerProvider == null ||
				this.innerLayerProvider == null || this.fillingProvider == null) {
			throw new IllegalStateException("GeodeBuilder requires outerLayer, middleLayer, innerLayer, and filling providers");
		}

		if (this.innerPlacements.isEmpty()) {
			throw new IllegalStateException("GeodeBuilder requires at least one placement block");
		}

		// Writes the fallback back into the builder, so the alternate roll in the feature then
		// picks the same provider as the inner layer.
		if (this.alternateInnerLayerProvider == null) {
			this.alternateInnerLayerProvider = this.innerLayerProvider;
		}

		GeodeLayerSettings layerSettings = new GeodeLayerSettings(
				this.fillingDensity, this.innerLayerDensity,
				this.middleLayerDensity, this.outerLayerDensity);

		// The cannot-replace and invalid-block tags are fixed to the vanilla block tags and cannot
		// be set through this builder.
		GeodeBlockSettings blockSettings = new GeodeBlockSettings(
				this.fillingProvider, this.innerLayerProvider, this.alternateInnerLayerProvider,
				this.middleLayerProvider, this.outerLayerProvider, this.innerPlacements,
				BlockTags.FEATURES_CANNOT_REPLACE, BlockTags.GEODE_INVALID_BLOCKS);

		GeodeCrackSettings crackSettings = new GeodeCrackSettings(
				this.generateCrackChance, this.crackSize, this.crackPointOffset);

		// The fixed -16 and 16 are the generation offsets, so the feature scans a 33-block cube
		// centred on the origin.
		this.configuration = new GeodeConfiguration(
				blockSettings, layerSettings, crackSettings,
				this.usePotentialPlacementsChance, this.useAlternateLayer0Chance,
				this.placementsRequireLayer0Alternate,
				UniformInt.of(outerWallDistanceMin, outerWallDistanceMax),
				UniformInt.of(distributionPointsMin, distributionPointsMax),
				UniformInt.of(pointOffsetMin, pointOffsetMax),
				-16, 16,
				this.noiseMultiplier,
				this.invalidBlocksThreshold);

		PlacementModifier heightMod;
		// Needs both anchors; if only one is set, the heightmap modifier is used instead.
		if (this.minHeight != null && this.maxHeight != null) {
			heightMod = HeightRangePlacement.uniform(this.minHeight, this.maxHeight);
		} else {
			heightMod = PlacementUtils.HEIGHTMAP;
		}

		List<PlacementModifier> modifiers;
		// The rarity filter comes first so a failed roll stops the chain before the spread, height
		// and biome steps.
		if (this.rarity > 0) {
			modifiers = List.of(RarityFilter.onAverageOnceEvery(this.rarity),
					InSquarePlacement.spread(),
					heightMod, BiomeFilter.biome());
		} else {
			modifiers = List.of(InSquarePlacement.spread(),
					heightMod, BiomeFilter.biome());
		}

		// Clearing first stops repeated build calls from stacking duplicate modifiers.
		this.placementModifiers.clear();
		this.placementModifiers.addAll(modifiers);

		return this;
	}
}

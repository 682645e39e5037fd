/*
 * Assembles a random-patch vegetation feature from chained setters that choose the block state,
 * the patch shape, a placement predicate and how often patches appear. build() turns these into a
 * RandomPatchConfiguration, which wraps an inner placed feature, plus the outer placement
 * modifiers. The inner feature places the block state or provider wherever the predicate allows,
 * and the outer modifiers decide which chunks and positions start a patch. Setter order matters in
 * two places: randomizeProperty() reads blockState at the moment it is called, and the placeOn
 * methods replace the predicate while the canPlaceOn methods extend it.
 */
package net.soldanor.csfoundation.api.datagen.worldgen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.Vec3i;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.stateproviders.RandomizedIntStateProvider;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;

/**
 * Builder for vegetation features using RandomPatchConfiguration (native Minecraft).
 */
public class VegetationBuilder extends FeatureBuilder<RandomPatchConfiguration> {
    private Block block;
    private BlockState blockState;
    /**
     * When set, it takes precedence over blockState in build().
     */
    private BlockStateProvider blockStateProvider;
    /**
     * tries, xzSpread and ySpread pass unchanged into RandomPatchConfiguration as the number of
     * placement attempts per patch and their horizontal and vertical spread.
     */
    private int tries = 128;
    private int xzSpread = 7;
    private int ySpread = 3;
    /**
     * Zero or below adds no rarity filter, so a patch is attempted in every chunk.
     */
    private int rarity = 0;
    /**
     * The default is the exact constant so that buildWrappedFeature() takes the onlyWhenEmpty
     * path.
     */
    private BlockPredicate predicate = BlockPredicate.ONLY_IN_AIR_PREDICATE;
    private VerticalAnchor minHeight = null;
    private VerticalAnchor maxHeight = null;

    public VegetationBuilder(String name) {
        super(name, Feature.RANDOM_PATCH);
    }

    public VegetationBuilder block(Block block) {
        this.block = block;
        // Also overwrites blockState, replacing any state set earlier by blockState().
        this.blockState = block.defaultBlockState();
        return this;
    }

    public VegetationBuilder blockState(BlockState state) {
        this.blockState = state;
        return this;
    }

    public VegetationBuilder blockStateProvider(BlockStateProvider provider) {
        this.blockStateProvider = provider;
        return this;
    }

    /**
     * The current blockState is captured into the provider now, so later block() or blockState()
     * calls do not reach it, and the provider overrides blockState in build(). For example, bounds
     * 0 and 3 give each placed block a value from 0 to 3 inclusive.
     */
    public VegetationBuilder randomizeProperty(IntegerProperty property, int min, int max) {
        if (blockState == null) {
            throw new IllegalStateException("Set block or blockState before randomizing properties");
        }
        this.blockStateProvider = new RandomizedIntStateProvider(
                BlockStateProvider.simple(blockState),
                property,
                UniformInt.of(min, max)
        );
        return this;
    }

    public VegetationBuilder tries(int tries) {
        this.tries = tries;
        return this;
    }

    public VegetationBuilder xzSpread(int spread) {
        this.xzSpread = spread;
        return this;
    }

    public VegetationBuilder ySpread(int spread) {
        this.ySpread = spread;
        return this;
    }

    public VegetationBuilder rarity(int rarity) {
        this.rarity = rarity;
        return this;
    }

    public VegetationBuilder heightRange(VerticalAnchor min, VerticalAnchor max) {
        this.minHeight = min;
        this.maxHeight = max;
        return this;
    }

    public VegetationBuilder predicate(BlockPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    /**
     * Sets the feature type to grow (FLOWER, etc.)
     * Defaults to RANDOM_PATCH if not specified.
     */
    public VegetationBuilder featureType(Feature<RandomPatchConfiguration> featureType) {
        // Replaces the feature set by the constructor, so the last call to featureType() or
        // flower() wins.
        this.feature = featureType;
        return this;
    }

    /**
     * Sets the feature type to FLOWER for common small plants.
     */
    public VegetationBuilder flower() {
        this.feature = Feature.FLOWER;
        return this;
    }

    /**
     * Each placeOn method replaces the whole predicate and drops any canPlaceOn requirement added
     * before it, so call these first.
     */
    public VegetationBuilder placeOnAnySolid() {
        this.predicate = BlockPredicate.solid();
        return this;
    }

    public VegetationBuilder placeOnWaterOrAir() {
        this.predicate = BlockPredicate.ONLY_IN_AIR_OR_WATER_PREDICATE;
        return this;
    }

    public VegetationBuilder placeOnAir() {
        this.predicate = BlockPredicate.ONLY_IN_AIR_PREDICATE;
        return this;
    }

    public VegetationBuilder placeInWater() {
        this.predicate = BlockPredicate.matchesBlocks(Blocks.WATER);
        return this;
    }

    /**
     * Adds surface block requirement to the predicate.
     * The block at (0, -1, 0) relative to placement position must match.
     */
    public VegetationBuilder canPlaceOn(Block... blocks) {
        // ANDs the new check with the current predicate, so each call narrows it further. It also
        // produces a new predicate object, which sends buildWrappedFeature() down the filtered
        // path even when the base predicate was air-only.
        this.predicate = BlockPredicate.allOf(
                this.predicate,
                BlockPredicate.matchesBlocks(new Vec3i(0, -1, 0), blocks)
        );
        return this;
    }

    public VegetationBuilder canPlaceOnSolid() {
        this.predicate = BlockPredicate.allOf(
                this.predicate,
                BlockPredicate.solid(new Vec3i(0, -1, 0))
        );
        return this;
    }

    @Override
    public VegetationBuilder build() {
        if (blockState == null) {
            throw new IllegalStateException("VegetationBuilder requires block or blockState");
        }

        BlockStateProvider provider = blockStateProvider != null
                ? blockStateProvider
                : BlockStateProvider.simple(blockState);

        SimpleBlockConfiguration simpleConfig = new SimpleBlockConfiguration(provider);

        // Built first because RandomPatchConfiguration holds it as the feature run on each
        // attempt.
        Holder<PlacedFeature> wrappedFeature = buildWrappedFeature(simpleConfig);

        this.configuration = new RandomPatchConfiguration(
                tries,
                xzSpread,
                ySpread,
                wrappedFeature
        );

        List<PlacementModifier> modifiers = buildPlacementModifiers();
        // Cleared so that a repeated build() replaces the modifiers rather than appending to them.
        placementModifiers.clear();
        placementModifiers.addAll(modifiers);

        return this;
    }

    /**
     * Hook that lets subclasses swap the block-placing feature inside each patch while keeping
     * every other setting.
     */
    protected Feature<SimpleBlockConfiguration> getInnerFeature() {
        return Feature.SIMPLE_BLOCK;
    }

    /**
     * Use onlyWhenEmpty for common air placement, filtered for other predicates.
     */
    private Holder<PlacedFeature> buildWrappedFeature(SimpleBlockConfiguration simpleConfig) {
        // A reference comparison: only the untouched ONLY_IN_AIR_PREDICATE constant, set by
        // default or by placeOnAir(), uses onlyWhenEmpty, and any combined predicate goes through
        // filtered().
        return predicate == BlockPredicate.ONLY_IN_AIR_PREDICATE
                ? PlacementUtils.onlyWhenEmpty(getInnerFeature(), simpleConfig)
                : PlacementUtils.filtered(getInnerFeature(), simpleConfig, predicate);
    }

    /**
     * Builds placement modifiers with optional rarity, spread, height, and biome filters.
     */
    private List<PlacementModifier> buildPlacementModifiers() {
        List<PlacementModifier> mods = new ArrayList<>();

        // Example: a rarity of 4 lets a chunk through about once in four chunks on average.
        if (rarity > 0) {
            mods.add(RarityFilter.onAverageOnceEvery(rarity));
        }

        mods.add(InSquarePlacement.spread());

        // Needs both anchors; if either is missing, patches start at the surface heightmap
        // instead.
        if (minHeight != null && maxHeight != null) {
            mods.add(HeightRangePlacement.uniform(minHeight, maxHeight));
        } else {
            mods.add(PlacementUtils.HEIGHTMAP);
        }

        // Comes last, so the biome is checked at the final chosen position.
        mods.add(BiomeFilter.biome());

        return mods;
    }
}

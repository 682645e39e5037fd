/*
 * Collects ore settings through chained setters, and build() turns them into an OreConfiguration
 * plus a list of placement modifiers for the ORE feature. Every rule test becomes its own target
 * that places the same block's default state, so one block can replace several host materials.
 * Vein frequency comes either from count() for attempts every chunk or from rarity() for rare
 * placement. An optional water depth switches either mode to its buried variant. build() reads all
 * fields at once, so it must run after every setter.
 */
package net.soldanor.csfoundation.api.datagen.worldgen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

/**
 * Builder for ore features using OreConfiguration.
 * Several rule tests can share the same ore block.
 *
 * @see CSOrePlacement.OreType
 * @see CSOrePlacement.HeightRange
 */
public class OreBuilder extends FeatureBuilder<OreConfiguration> {
    private Block block;
    private int count = 1;
    private int veinSize = 8;
    private final List<RuleTest> ruleTests = new ArrayList<>();
    private CSOrePlacement.HeightRange heightRange;
    private VerticalAnchor customMinAnchor;
    private VerticalAnchor customMaxAnchor;
    /**
     * Passed straight into OreConfiguration as the chance to discard blocks exposed to air; the
     * default 0 keeps every exposed block.
     */
    private float discardChance = 0.0f;
    /**
     * Zero or below means no rare placement, and build() then uses count instead.
     */
    private int rarity = 0;
    /**
     * Records whether count() was called at all, so build() rejects count() combined with rarity()
     * even when the count passed is 1.
     */
    private boolean countExplicitlySet = false;
    /**
     * Null means no water-depth limit; any value, including 0, selects the buried placement
     * helpers.
     */
    private Integer maxWaterDepth = null;

    public OreBuilder(String name) {
        super(name, Feature.ORE);
    }

    public OreBuilder block(Block block) {
        this.block = block;
        return this;
    }

    public OreBuilder count(int count) {
        this.count = count;
        this.countExplicitlySet = true;
        return this;
    }

    public OreBuilder veinSize(int size) {
        this.veinSize = size;
        return this;
    }

    /**
     * Appends without removing duplicates, and each entry later becomes a separate target.
     */
    public OreBuilder ruleTest(CSOrePlacement.OreType... types) {
        for (CSOrePlacement.OreType type : types) {
            ruleTests.add(type.test);
        }
        return this;
    }

    public OreBuilder ruleTest(RuleTest... tests) {
        ruleTests.addAll(Arrays.asList(tests));
        return this;
    }

    /**
     * The two heightRange overloads exclude each other: each one clears what the other set, so the
     * last call wins.
     */
    public OreBuilder heightRange(CSOrePlacement.HeightRange range) {
        this.heightRange = range;
        this.customMinAnchor = null;
        this.customMaxAnchor = null;
        return this;
    }

    public OreBuilder heightRange(VerticalAnchor min, VerticalAnchor max) {
        this.customMinAnchor = min;
        this.customMaxAnchor = max;
        this.heightRange = null;
        return this;
    }

    public OreBuilder exposedDiscardChance(float discardChance) {
        this.discardChance = discardChance;
        return this;
    }

    public OreBuilder waterDepth(int maxWaterDepth) {
        this.maxWaterDepth = maxWaterDepth;
        return this;
    }

    public OreBuilder rarity(int rarity) {
        this.rarity = rarity;
        return this;
    }

    @Override
    public OreBuilder build() {
        if (block == null || ruleTests.isEmpty()) {
            throw new IllegalStateException("OreBuilder requires block and at least one type");
        }
        if (heightRange == null && (customMinAnchor == null || customMaxAnchor == null)) {
            throw new IllegalStateException("OreBuilder requires heightRange or custom VerticalAnchors");
        }

        // For example, count(3).rarity(5) fails here, while rarity(5) alone keeps the default
        // count of 1, which the rare path ignores.
        if (rarity > 0 && countExplicitlySet) {
            throw new IllegalStateException("Cannot use both count() and rarity() together. Use count() with rarity(0) for attempts every chunk, or use rarity() without count() for rare placement.");
        }

        List<OreConfiguration.TargetBlockState> targets = new ArrayList<>();
        for (RuleTest test : ruleTests) {
            targets.add(OreConfiguration.target(test, block.defaultBlockState()));
        }

        this.configuration = new OreConfiguration(targets, veinSize, discardChance);

        PlacementModifier heightMod = buildHeightModifier();
        List<PlacementModifier> modifiers = buildPlacementModifiers(heightMod);
        // Cleared first so that calling build() twice does not stack a second set of modifiers.
        placementModifiers.clear();
        placementModifiers.addAll(modifiers);

        return this;
    }

    private PlacementModifier buildHeightModifier() {
        // Custom anchors win when both are set; otherwise build() has already ensured that
        // heightRange is non-null.
        if (customMinAnchor != null && customMaxAnchor != null) {
            return HeightRangePlacement.uniform(customMinAnchor, customMaxAnchor);
        }

        // Only OVERWORLD_COMMON spreads veins evenly between its bounds; every other range uses a
        // triangle distribution, which favours heights near the middle.
        return heightRange == CSOrePlacement.HeightRange.OVERWORLD_COMMON
                ? HeightRangePlacement.uniform(heightRange.min, heightRange.max)
                : HeightRangePlacement.triangle(heightRange.min, heightRange.max);
    }

    private List<PlacementModifier> buildPlacementModifiers(PlacementModifier heightMod) {
        boolean useBuriedPlacement = maxWaterDepth != null;

        // Example: rarity 0, count 6 and waterDepth(4) pick buriedOrePlacement(6, heightMod, 4),
        // while rarity 10 with no water depth picks rareOrePlacement(10, heightMod).
        if (rarity > 0) {
            return useBuriedPlacement
                    ? CSOrePlacement.rareBuriedOrePlacement(rarity, heightMod, maxWaterDepth)
                    : CSOrePlacement.rareOrePlacement(rarity, heightMod);
        } else {
            return useBuriedPlacement
                    ? CSOrePlacement.buriedOrePlacement(count, heightMod, maxWaterDepth)
                    : CSOrePlacement.commonOrePlacement(count, heightMod);
        }
    }
}

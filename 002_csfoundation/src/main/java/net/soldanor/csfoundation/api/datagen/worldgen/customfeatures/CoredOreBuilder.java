package net.soldanor.csfoundation.api.datagen.worldgen.customfeatures;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.soldanor.csfoundation.api.datagen.worldgen.CSOrePlacement;
import net.soldanor.csfoundation.api.datagen.worldgen.FeatureBuilder;
import net.soldanor.csfoundation.registry.LibFeatures;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

/**
 * Builder for cored ore features with two-layer stone replacement.
 *
 * <p>Creates clusters of ore blobs where the outer shell blocks are replaced
 * with one material (shell block) and inner core blocks with another (core block).
 *
 */
public class CoredOreBuilder extends FeatureBuilder<CoredOreConfiguration> {
    private Block shellBlock;
    private Block coreBlock;
    private int outerRadius = 6;
    private int coreRadius = 2;
    private int blobDensity = 8;
    private float coreDiscardChanceOnAirExposure = 1.0f;
    private float shellDiscardChanceOnAirExposure = 0.0f;
    private final List<RuleTest> ruleTests = new ArrayList<>();
    private VerticalAnchor minHeight;
    private VerticalAnchor maxHeight;
    private int count = 1;
    private int rarity = 0;
    private boolean countExplicitlySet = false;
    /**
     * This flag is set by rarity() but never read by build().
     */
    private boolean rarityExplicitlySet = false;

    public CoredOreBuilder(String name) {
        // Calling value() on the holder needs the feature to be bound already, so a builder cannot
        // be created before registration.
        super(name, LibFeatures.CORED_ORE_FEATURE.value());
    }

    /**
     * Sets the shell block for the outer layer of the ore vein.
     *
     * @param block The shell block
     * @return This builder
     */
    public CoredOreBuilder shell(Block block) {
        this.shellBlock = block;
        return this;
    }

    /**
     * Sets the core block for the inner layer of the ore vein.
     *
     * @param block The core block
     * @return This builder
     */
    public CoredOreBuilder core(Block block) {
        this.coreBlock = block;
        return this;
    }

    /**
     * Sets the outer blob radius in blocks.
     *
     * @param blocks The outer radius (2-24)
     * @return This builder
     */
    public CoredOreBuilder outerRadius(int blocks) {
        this.outerRadius = blocks;
        return this;
    }

    /**
     * Sets the inner blob radius in blocks.
     *
     * @param blocks The inner radius (1-8)
     * @return This builder
     */
    public CoredOreBuilder coreRadius(int blocks) {
        this.coreRadius = blocks;
        return this;
    }

    /**
     * Sets the number of overlapping sphere blobs to create.
     *
     * @param spheres The number of blobs (3-32)
     * @return This builder
     */
    public CoredOreBuilder blobDensity(int spheres) {
        this.blobDensity = spheres;
        return this;
    }

    /**
     * Sets the discard chance for core blocks when exposed to air.
     *
     * @param chance The discard probability (0.0-1.0)
     * @return This builder
     */
    public CoredOreBuilder coreDiscardChanceOnAirExposure(float chance) {
        this.coreDiscardChanceOnAirExposure = chance;
        return this;
    }

    /**
     * Sets the discard chance for shell blocks when exposed to air.
     * Defaults to 0.0 (shell blocks never discarded).
     *
     * @param chance The discard probability (0.0-1.0)
     * @return This builder
     */
    public CoredOreBuilder shellDiscardChanceOnAirExposure(float chance) {
        this.shellDiscardChanceOnAirExposure = chance;
        return this;
    }

    /**
     * Adds target block tests using OreTypes (e.g., STONE, DEEPSLATE).
     *
     * @param types One or more OreTypes to target
     * @return This builder
     */
    public CoredOreBuilder ruleTest(CSOrePlacement.OreType... types) {
        for (CSOrePlacement.OreType type : types) {
            ruleTests.add(type.test);
        }
        return this;
    }

    /**
     * Adds target block tests.
     *
     * @param tests One or more RuleTests
     * @return This builder
     */
    public CoredOreBuilder ruleTest(RuleTest... tests) {
        ruleTests.addAll(Arrays.asList(tests));
        return this;
    }

    /**
     * Sets the height range for ore placement.
     *
     * @param min Minimum height
     * @param max Maximum height
     * @return This builder
     */
    public CoredOreBuilder heightRange(VerticalAnchor min, VerticalAnchor max) {
        this.minHeight = min;
        this.maxHeight = max;
        return this;
    }

    /**
     * Sets the number of ore vein attempts per chunk (common spawning).
     *
     * @param count Number of attempts per chunk
     * @return This builder
     */
    public CoredOreBuilder count(int count) {
        this.count = count;
        this.countExplicitlySet = true;
        return this;
    }

    /**
     * Sets the rarity for rare ore generation.
     *
     * @param rarity Chance every N chunks
     * @return This builder
     */
    public CoredOreBuilder rarity(int rarity) {
        this.rarity = rarity;
        this.rarityExplicitlySet = true;
        return this;
    }

    @Override
    public CoredOreBuilder build() {
        if (shellBlock == null || coreBlock == null || ruleTests.isEmpty()) {
            throw new IllegalStateException("CoredOreBuilder requires shell, core, and at least one ruleTest");
        }
        if (minHeight == null || maxHeight == null) {
            throw new IllegalStateException("CoredOreBuilder requires heightRange");
        }
        // Only this ordering between the radii is checked here; their numeric limits are enforced
        // only by the codec, so a value outside 2-24 or 1-8 can be built and will only fail when
        // encoded.
        if (coreRadius >= outerRadius) {
            throw new IllegalStateException("coreRadius must be smaller than outerRadius");
        }

        // Unlike OreBuilder, an explicit count(1) may be combined with rarity, because the count
        // is ignored on the rare path anyway.
        if (rarity > 0 && countExplicitlySet && this.count != 1) {
            throw new IllegalStateException("Cannot use both count() and rarity() together. Use .count() with .rarity(0) for attempts every chunk, or use rarity() with count left at default (1) for rare placement.");
        }

        // ruleTests is passed by reference, so calling ruleTest() after build() also changes the
        // list this configuration holds.
        this.configuration = new CoredOreConfiguration(
                shellBlock.defaultBlockState(),
                coreBlock.defaultBlockState(),
                outerRadius,
                coreRadius,
                blobDensity,
                coreDiscardChanceOnAirExposure,
                shellDiscardChanceOnAirExposure,
                ruleTests
        );

        // Cored ore always uses a uniform height range, and it has no buried or water-depth
        // variant.
        PlacementModifier heightMod = HeightRangePlacement.uniform(minHeight, maxHeight);
        List<PlacementModifier> modifiers;
        if (rarity > 0) {
            modifiers = CSOrePlacement.rareOrePlacement(rarity, heightMod);
        } else {
            modifiers = CSOrePlacement.commonOrePlacement(count, heightMod);
        }
        placementModifiers.clear();
        placementModifiers.addAll(modifiers);

        return this;
    }
}

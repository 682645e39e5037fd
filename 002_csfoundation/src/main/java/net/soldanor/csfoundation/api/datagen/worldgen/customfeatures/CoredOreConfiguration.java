package net.soldanor.csfoundation.api.datagen.worldgen.customfeatures;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

/**
 * Configuration for the cored ore feature.
 *
 * <p>Describes a dense-core ore vein feature configuration with:
 * <ul>
 *   <li>Two-layer stone replacement (outer/shell + inner/core)</li>
 *   <li>Overlapping sphere blobs</li>
 *   <li>Configurable outer and inner regions</li>
 * </ul>
 *
 * @param shellBlock The outer/shell block state
 * @param coreBlock The inner/core block state
 * @param outerRadius The outer blob radius in blocks (2-24)
 * @param coreRadius The inner blob/sphere radius in blocks (1-8, should be smaller than outerRadius)
 * @param blobDensity Number of sphere blobs to create (3-32)
 * @param coreDiscardChanceOnAirExposure Discard chance for core blocks when exposed to air (0.0-1.0)
 * @param shellDiscardChanceOnAirExposure Discard chance for shell blocks when exposed to air (0.0-1.0)
 * @param targetReplaceableBlocks List of RuleTests defining which blocks can be replaced
 */
public record CoredOreConfiguration(
        BlockState shellBlock,
        BlockState coreBlock,
        int outerRadius,
        int coreRadius,
        int blobDensity,
        float coreDiscardChanceOnAirExposure,
        float shellDiscardChanceOnAirExposure,
        List<RuleTest> targetReplaceableBlocks
) implements FeatureConfiguration {

    /**
     * The ranges here are the only place where the documented limits are enforced, and they apply
     * when a value is encoded or decoded. Example: an outer radius of 25 or a core chance of 1.5
     * fails the codec, even though the builder accepts it. Field names are snake case versions of
     * the record components, and all of them are required.
     */
    public static final Codec<CoredOreConfiguration> CODEC = RecordCodecBuilder.create(instance ->
        instance.group(
            BlockState.CODEC.fieldOf("shell_block").forGetter(CoredOreConfiguration::shellBlock),
            BlockState.CODEC.fieldOf("core_block").forGetter(CoredOreConfiguration::coreBlock),
            Codec.intRange(2, 24).fieldOf("outer_radius").forGetter(CoredOreConfiguration::outerRadius),
            Codec.intRange(1, 8).fieldOf("core_radius").forGetter(CoredOreConfiguration::coreRadius),
            Codec.intRange(3, 32).fieldOf("blob_density").forGetter(CoredOreConfiguration::blobDensity),
            Codec.floatRange(0.0f, 1.0f).fieldOf("core_discard_chance_on_air_exposure").forGetter(CoredOreConfiguration::coreDiscardChanceOnAirExposure),
            Codec.floatRange(0.0f, 1.0f).fieldOf("shell_discard_chance_on_air_exposure").forGetter(CoredOreConfiguration::shellDiscardChanceOnAirExposure),
            RuleTest.CODEC.listOf().fieldOf("target_replaceable_blocks").forGetter(CoredOreConfiguration::targetReplaceableBlocks)
        ).apply(instance, CoredOreConfiguration::new)
    );
}

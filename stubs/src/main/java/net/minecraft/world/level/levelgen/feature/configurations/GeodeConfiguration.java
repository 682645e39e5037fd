// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.GeodeBlockSettings;
import net.minecraft.world.level.levelgen.GeodeCrackSettings;
import net.minecraft.world.level.levelgen.GeodeLayerSettings;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public class GeodeConfiguration implements FeatureConfiguration {
    /**
     * Unlike Minecraft's IntProvider codecs, this accepts only an object with min_inclusive and
     * max_inclusive, not a plain integer or a typed provider, and checks no bounds (Minecraft
     * limits outer_wall_distance and distribution_points to 1 through 20 and point_offset to 0
     * through 10); on encode, any provider becomes a uniform range over its minimum and maximum.
     */
    private static final Codec<IntProvider> INT_PROVIDER = RecordCodecBuilder.<UniformInt>create(i -> i.group(
        Codec.INT.fieldOf("min_inclusive").forGetter(UniformInt::getMinValue), Codec.INT.fieldOf("max_inclusive").forGetter(UniformInt::getMaxValue)).apply(i, UniformInt::of))
        .xmap(u -> (IntProvider) u, p -> UniformInt.of(p.getMinValue(), p.getMaxValue()));
    private static final Codec<GeodeBlockSettings> BLOCK_SETTINGS = RecordCodecBuilder.create(i -> i.group(
        BlockStateProvider.CODEC.fieldOf("filling_provider").forGetter(s -> s.fillingProvider),
        BlockStateProvider.CODEC.fieldOf("inner_layer_provider").forGetter(s -> s.innerLayerProvider),
        BlockStateProvider.CODEC.fieldOf("alternate_inner_layer_provider").forGetter(s -> s.alternateInnerLayerProvider),
        BlockStateProvider.CODEC.fieldOf("middle_layer_provider").forGetter(s -> s.middleLayerProvider),
        BlockStateProvider.CODEC.fieldOf("outer_layer_provider").forGetter(s -> s.outerLayerProvider),
        BlockState.CODEC.listOf().fieldOf("inner_placements").forGetter(s -> s.innerPlacements),
        TagKey.hashedCodec(Registries.BLOCK).fieldOf("cannot_replace").forGetter(s -> s.cannotReplace),
        TagKey.hashedCodec(Registries.BLOCK).fieldOf("invalid_blocks").forGetter(s -> s.invalidBlocks)).apply(i, GeodeBlockSettings::new));
    public static final Codec<GeodeConfiguration> CODEC = RecordCodecBuilder.create(i -> i.group(
        BLOCK_SETTINGS.fieldOf("blocks").forGetter(c -> c.geodeBlockSettings),
        GeodeLayerSettings.CODEC.fieldOf("layers").forGetter(c -> c.geodeLayerSettings),
        GeodeCrackSettings.CODEC.fieldOf("crack").forGetter(c -> c.geodeCrackSettings),
        Codec.doubleRange(0.0, 1.0).optionalFieldOf("use_potential_placements_chance", 0.35).forGetter(c -> c.usePotentialPlacementsChance),
        Codec.doubleRange(0.0, 1.0).optionalFieldOf("use_alternate_layer0_chance", 0.0).forGetter(c -> c.useAlternateLayer0Chance),
        Codec.BOOL.optionalFieldOf("placements_require_layer0_alternate", true).forGetter(c -> c.placementsRequireLayer0Alternate),
        INT_PROVIDER.optionalFieldOf("outer_wall_distance", UniformInt.of(4, 5)).forGetter(c -> c.outerWallDistance),
        INT_PROVIDER.optionalFieldOf("distribution_points", UniformInt.of(3, 4)).forGetter(c -> c.distributionPoints),
        INT_PROVIDER.optionalFieldOf("point_offset", UniformInt.of(1, 2)).forGetter(c -> c.pointOffset),
        Codec.INT.optionalFieldOf("min_gen_offset", -16).forGetter(c -> c.minGenOffset),
        Codec.INT.optionalFieldOf("max_gen_offset", 16).forGetter(c -> c.maxGenOffset),
        Codec.doubleRange(0.0, 1.0).optionalFieldOf("noise_multiplier", 0.05).forGetter(c -> c.noiseMultiplier),
        Codec.INT.fieldOf("invalid_blocks_threshold").forGetter(c -> c.invalidBlocksThreshold)).apply(i, GeodeConfiguration::new));
    public final GeodeBlockSettings geodeBlockSettings; public final GeodeLayerSettings geodeLayerSettings; public final GeodeCrackSettings geodeCrackSettings;
    public final double usePotentialPlacementsChance, useAlternateLayer0Chance; public final boolean placementsRequireLayer0Alternate;
    public final IntProvider outerWallDistance, distributionPoints, pointOffset;
    public final int minGenOffset, maxGenOffset; public final double noiseMultiplier; public final int invalidBlocksThreshold;
    public GeodeConfiguration(GeodeBlockSettings geodeBlockSettings, GeodeLayerSettings geodeLayerSettings, GeodeCrackSettings geodeCrackSettings, double usePotentialPlacementsChance, double useAlternateLayer0Chance, boolean placementsRequireLayer0Alternate, IntProvider outerWallDistance, IntProvider distributionPoints, IntProvider pointOffset, int minGenOffset, int maxGenOffset, double noiseMultiplier, int invalidBlocksThreshold) {
        this.geodeBlockSettings = geodeBlockSettings; this.geodeLayerSettings = geodeLayerSettings; this.geodeCrackSettings = geodeCrackSettings;
        this.usePotentialPlacementsChance = usePotentialPlacementsChance; this.useAlternateLayer0Chance = useAlternateLayer0Chance; this.placementsRequireLayer0Alternate = placementsRequireLayer0Alternate;
        this.outerWallDistance = outerWallDistance; this.distributionPoints = distributionPoints; this.pointOffset = pointOffset;
        this.minGenOffset = minGenOffset; this.maxGenOffset = maxGenOffset; this.noiseMultiplier = noiseMultiplier; this.invalidBlocksThreshold = invalidBlocksThreshold;
    }
}

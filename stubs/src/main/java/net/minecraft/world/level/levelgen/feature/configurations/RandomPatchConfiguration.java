// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public record RandomPatchConfiguration(int tries, int xzSpread, int ySpread, Holder<PlacedFeature> feature) implements FeatureConfiguration {
    public static final Codec<RandomPatchConfiguration> CODEC = RecordCodecBuilder.create(i -> i.group(
        Codec.intRange(1, Integer.MAX_VALUE).optionalFieldOf("tries", 128).forGetter(RandomPatchConfiguration::tries),
        Codec.intRange(0, Integer.MAX_VALUE).optionalFieldOf("xz_spread", 7).forGetter(RandomPatchConfiguration::xzSpread),
        Codec.intRange(0, Integer.MAX_VALUE).optionalFieldOf("y_spread", 3).forGetter(RandomPatchConfiguration::ySpread),
        PlacedFeature.CODEC.fieldOf("feature").forGetter(RandomPatchConfiguration::feature)).apply(i, RandomPatchConfiguration::new));
}

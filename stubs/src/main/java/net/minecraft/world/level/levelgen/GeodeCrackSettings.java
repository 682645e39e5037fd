// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class GeodeCrackSettings {
    public static final Codec<GeodeCrackSettings> CODEC = RecordCodecBuilder.create(i -> i.group(
        Codec.doubleRange(0.0, 1.0).optionalFieldOf("generate_crack_chance", 1.0).forGetter(s -> s.generateCrackChance),
        Codec.doubleRange(0.0, 5.0).optionalFieldOf("base_crack_size", 2.0).forGetter(s -> s.baseCrackSize),
        Codec.intRange(0, 10).optionalFieldOf("crack_point_offset", 2).forGetter(s -> s.crackPointOffset)).apply(i, GeodeCrackSettings::new));
    public final double generateCrackChance, baseCrackSize; public final int crackPointOffset;
    public GeodeCrackSettings(double generateCrackChance, double baseCrackSize, int crackPointOffset) { this.generateCrackChance = generateCrackChance; this.baseCrackSize = baseCrackSize; this.crackPointOffset = crackPointOffset; }
}

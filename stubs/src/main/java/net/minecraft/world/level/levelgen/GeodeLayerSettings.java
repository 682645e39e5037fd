// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class GeodeLayerSettings {
    public static final Codec<GeodeLayerSettings> CODEC = RecordCodecBuilder.create(i -> i.group(
        Codec.doubleRange(0.01, 50.0).optionalFieldOf("filling", 1.7).forGetter(s -> s.filling),
        Codec.doubleRange(0.01, 50.0).optionalFieldOf("inner_layer", 2.2).forGetter(s -> s.innerLayer),
        Codec.doubleRange(0.01, 50.0).optionalFieldOf("middle_layer", 3.2).forGetter(s -> s.middleLayer),
        Codec.doubleRange(0.01, 50.0).optionalFieldOf("outer_layer", 4.2).forGetter(s -> s.outerLayer)).apply(i, GeodeLayerSettings::new));
    public final double filling, innerLayer, middleLayer, outerLayer;
    public GeodeLayerSettings(double filling, double innerLayer, double middleLayer, double outerLayer) { this.filling = filling; this.innerLayer = innerLayer; this.middleLayer = middleLayer; this.outerLayer = outerLayer; }
}

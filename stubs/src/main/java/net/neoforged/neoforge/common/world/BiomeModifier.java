// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.common.world;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

public interface BiomeModifier {
    @SuppressWarnings({"unchecked", "rawtypes"})
    Codec<BiomeModifier> DIRECT_CODEC = new Codec<>() {
        @Override public <T> DataResult<Pair<BiomeModifier, T>> decode(DynamicOps<T> ops, T input) {
            // Only neoforge:add_features is known here, and any other type gives an error on both
            // decode and encode. NeoForge dispatches on every type registered as a biome modifier
            // serializer.
            return ops.get(input, "type").flatMap(ops::getStringValue).flatMap(type -> "neoforge:add_features".equals(type)
                ? ops.getMap(input).flatMap(m -> BiomeModifiers.AddFeaturesBiomeModifier.CODEC.decode(ops, m)).map(b -> Pair.of((BiomeModifier) b, ops.empty()))
                : DataResult.error(() -> "Unknown biome modifier type: " + type));
        }
        @Override public <T> DataResult<T> encode(BiomeModifier input, DynamicOps<T> ops, T prefix) {
            if (!(input instanceof BiomeModifiers.AddFeaturesBiomeModifier)) return DataResult.error(() -> "Unsupported biome modifier: " + input);
            return ((MapCodec) input.codec()).encode(input, ops, ops.mapBuilder().add("type", ops.createString("neoforge:add_features"))).build(prefix);
        }
    };
    MapCodec<? extends BiomeModifier> codec();
}

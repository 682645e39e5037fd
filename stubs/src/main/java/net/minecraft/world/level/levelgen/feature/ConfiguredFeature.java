// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F feature, FC config) {
    public static final Codec<ConfiguredFeature<?, ?>> DIRECT_CODEC = new Codec<>() {
        @Override public <T> DataResult<Pair<ConfiguredFeature<?, ?>, T>> decode(DynamicOps<T> ops, T input) {
            return ops.get(input, "type").flatMap(ops::getStringValue).flatMap(id -> {
                Feature<?> f = BuiltInRegistries.FEATURE.get(ResourceLocation.parse(id));
                return f == null ? DataResult.<ConfiguredFeature<?, ?>>error(() -> "Unknown feature type: " + id) : ops.get(input, "config").flatMap(c -> decodeWith(f, ops, c));
            }).map(cf -> Pair.of(cf, ops.empty()));
        }
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override public <T> DataResult<T> encode(ConfiguredFeature<?, ?> input, DynamicOps<T> ops, T prefix) {
            ResourceLocation id = BuiltInRegistries.FEATURE.getKey(input.feature());
            if (id == null) return DataResult.error(() -> "Unregistered feature: " + input.feature());
            return ops.mapBuilder().add("type", ops.createString(id.toString())).add("config", ((Codec) input.feature().configCodec()).encodeStart(ops, input.config())).build(prefix);
        }
    };
    public static final Codec<Holder<ConfiguredFeature<?, ?>>> CODEC = new Codec<>() {
        // Only inline objects decode here, each wrapped as a direct holder; Minecraft's codec also
        // accepts a registry id string and returns the registered holder.
        @Override public <T> DataResult<Pair<Holder<ConfiguredFeature<?, ?>>, T>> decode(DynamicOps<T> ops, T input) { return DIRECT_CODEC.decode(ops, input).map(p -> Pair.of(Holder.direct(p.getFirst()), p.getSecond())); }
        @Override public <T> DataResult<T> encode(Holder<ConfiguredFeature<?, ?>> input, DynamicOps<T> ops, T prefix) {
            return input.unwrapKey().isPresent() ? ops.mergeToPrimitive(prefix, ops.createString(input.unwrapKey().get().location().toString())) : DIRECT_CODEC.encode(input.value(), ops, prefix);
        }
    };
    private static <C extends FeatureConfiguration, T> DataResult<ConfiguredFeature<?, ?>> decodeWith(Feature<C> feature, DynamicOps<T> ops, T config) { return feature.configCodec().parse(ops, config).map(c -> new ConfiguredFeature<>(feature, c)); }
    public boolean place(WorldGenLevel level, ChunkGenerator chunkGenerator, RandomSource random, BlockPos origin) { return feature.place(config, level, chunkGenerator, random, origin); }
    @Override public String toString() { return "Configured: " + feature + ": " + config; }
}

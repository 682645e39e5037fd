// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockStateProvider {
    public static final Codec<BlockStateProvider> CODEC = new Codec<>() {
        @Override public <T> DataResult<Pair<BlockStateProvider, T>> decode(DynamicOps<T> ops, T input) {
            // Only the simple and randomized-int provider types are read or written here, and any
            // other type gives an error, unlike Minecraft, which handles every registered block
            // state provider type.
            return ops.get(input, "type").flatMap(ops::getStringValue).flatMap(type -> switch (type) {
                case "minecraft:simple_state_provider" -> ops.getMap(input).flatMap(m -> SimpleStateProvider.CODEC.decode(ops, m)).map(p -> (BlockStateProvider) p);
                case "minecraft:randomized_int_state_provider" -> ops.get(input, "source").flatMap(src -> this.decode(ops, src)).flatMap(src -> ops.get(input, "property").flatMap(ops::getStringValue)
                    .flatMap(prop -> ops.get(input, "values").flatMap(v -> intProvider(ops, v)).map(v -> (BlockStateProvider) new RandomizedIntStateProvider(src.getFirst(), prop, v))));
                default -> DataResult.<BlockStateProvider>error(() -> "Unsupported block state provider: " + type);
            }).map(p -> Pair.of(p, ops.empty()));
        }
        @Override public <T> DataResult<T> encode(BlockStateProvider input, DynamicOps<T> ops, T prefix) {
            if (input instanceof SimpleStateProvider s) return SimpleStateProvider.CODEC.encode(s, ops, ops.mapBuilder().add("type", ops.createString("minecraft:simple_state_provider"))).build(prefix);
            if (input instanceof RandomizedIntStateProvider r) {
                IntProvider v = r.values();
                T values = v.getMinValue() == v.getMaxValue() ? ops.createInt(v.getMinValue()) : ops.createMap(Map.of(ops.createString("type"), ops.createString("minecraft:uniform"), ops.createString("min_inclusive"), ops.createInt(v.getMinValue()), ops.createString("max_inclusive"), ops.createInt(v.getMaxValue())));
                return ops.mapBuilder().add("type", ops.createString("minecraft:randomized_int_state_provider")).add("source", encodeStart(ops, r.source())).add("property", ops.createString(r.propertyName())).add("values", values).build(prefix);
            }
            return DataResult.error(() -> "Unsupported block state provider: " + input);
        }
    };
    /**
     * Only a plain number or a map with min_inclusive and max_inclusive is read here, unlike
     * Minecraft's int provider codec, which also accepts its other distribution types.
     */
    private static <T> DataResult<IntProvider> intProvider(DynamicOps<T> ops, T v) {
        DataResult<Number> n = ops.getNumberValue(v);
        if (n.result().isPresent()) return DataResult.success(UniformInt.of(n.result().get().intValue(), n.result().get().intValue()));
        return ops.get(v, "min_inclusive").flatMap(ops::getNumberValue).flatMap(min -> ops.get(v, "max_inclusive").flatMap(ops::getNumberValue).map(max -> (IntProvider) UniformInt.of(min.intValue(), max.intValue())));
    }
    public static SimpleStateProvider simple(BlockState state) { return new SimpleStateProvider(state); }
    public static SimpleStateProvider simple(Block block) { return new SimpleStateProvider(block.defaultBlockState()); }
    public abstract BlockState getState(RandomSource random, BlockPos pos);
}

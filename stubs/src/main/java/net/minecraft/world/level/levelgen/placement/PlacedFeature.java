// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonArray;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.DataResult;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
    public static final Codec<PlacedFeature> DIRECT_CODEC = new Codec<>() {
        // Decoding always fails here, unlike Minecraft, which reads the feature and its placement
        // modifiers back from data.
        @Override public <T> DataResult<Pair<PlacedFeature, T>> decode(DynamicOps<T> ops, T input) { return DataResult.error(() -> "Placement modifiers cannot be decoded by this stand-in"); }
        @SuppressWarnings("unchecked") @Override public <T> DataResult<T> encode(PlacedFeature input, DynamicOps<T> ops, T prefix) {
            JsonArray a = new JsonArray(); input.placement().forEach(m -> a.add(m.toJson()));
            return ops.mapBuilder().add("feature", ConfiguredFeature.CODEC.encodeStart(ops, input.feature())).add("placement", ops instanceof JsonOps ? (T) (Object) a : JsonOps.INSTANCE.convertTo(ops, a)).build(prefix);
        }
    };
    public static final Codec<Holder<PlacedFeature>> CODEC = new Codec<>() {
        @Override public <T> DataResult<Pair<Holder<PlacedFeature>, T>> decode(DynamicOps<T> ops, T input) { return DIRECT_CODEC.decode(ops, input).map(p -> Pair.of(Holder.direct(p.getFirst()), p.getSecond())); }
        @Override public <T> DataResult<T> encode(Holder<PlacedFeature> input, DynamicOps<T> ops, T prefix) {
            return input.unwrapKey().isPresent() ? ops.mergeToPrimitive(prefix, ops.createString(input.unwrapKey().get().location().toString())) : DIRECT_CODEC.encode(input.value(), ops, prefix);
        }
    };
    public boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos pos) { return placeWithContext(new PlacementContext(level, generator, Optional.empty()), random, pos); }
    public boolean placeWithBiomeCheck(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos pos) { return placeWithContext(new PlacementContext(level, generator, Optional.of(this)), random, pos); }
    private boolean placeWithContext(PlacementContext context, RandomSource random, BlockPos origin) {
        Stream<BlockPos> positions = Stream.of(origin);
        for (PlacementModifier m : placement) positions = positions.flatMap(p -> m.getPositions(context, random, p));
        ConfiguredFeature<?, ?> cf = feature.value();
        boolean placed = false;
        for (BlockPos p : positions.toList()) if (cf.place(context.getLevel(), context.generator(), random, p)) placed = true;
        return placed;
    }
    @Override public String toString() { return "Placed " + feature; }
}

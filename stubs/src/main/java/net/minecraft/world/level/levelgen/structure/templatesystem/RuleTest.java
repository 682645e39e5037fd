// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public abstract class RuleTest {
    public static final Codec<RuleTest> CODEC = new Codec<>() {
        @Override public <T> DataResult<Pair<RuleTest, T>> decode(DynamicOps<T> ops, T input) {
            // Only the tag and block match types are read or written here, and any other type
            // gives an error, unlike Minecraft, which handles every registered rule test type.
            return ops.get(input, "predicate_type").flatMap(ops::getStringValue).flatMap(type -> ops.getMap(input).flatMap(m -> switch (type) {
                case "minecraft:tag_match" -> TagMatchTest.CODEC.decode(ops, m).map(r -> (RuleTest) r);
                case "minecraft:block_match" -> BlockMatchTest.CODEC.decode(ops, m).map(r -> (RuleTest) r);
                default -> DataResult.<RuleTest>error(() -> "Unknown rule test type: " + type);
            })).map(r -> Pair.of(r, ops.empty()));
        }
        @Override public <T> DataResult<T> encode(RuleTest input, DynamicOps<T> ops, T prefix) {
            if (input instanceof TagMatchTest t) return TagMatchTest.CODEC.encode(t, ops, ops.mapBuilder().add("predicate_type", ops.createString("minecraft:tag_match"))).build(prefix);
            if (input instanceof BlockMatchTest b) return BlockMatchTest.CODEC.encode(b, ops, ops.mapBuilder().add("predicate_type", ops.createString("minecraft:block_match"))).build(prefix);
            return DataResult.error(() -> "Unsupported rule test: " + input);
        }
    };
    public abstract boolean test(BlockState state, RandomSource random);
}

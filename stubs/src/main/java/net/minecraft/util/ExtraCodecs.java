// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.Collection;
import java.util.function.Function;

public class ExtraCodecs {
    public static final Codec<Integer> NON_NEGATIVE_INT = intRangeWithMessage(0, Integer.MAX_VALUE, v -> "Value must be non-negative: " + v);
    public static final Codec<Integer> POSITIVE_INT = intRangeWithMessage(1, Integer.MAX_VALUE, v -> "Value must be positive: " + v);
    public static final Codec<Float> POSITIVE_FLOAT = Codec.FLOAT.validate(v -> v > 0.0F ? DataResult.success(v) : DataResult.error(() -> "Value must be positive: " + v));

    private static Codec<Integer> intRangeWithMessage(int min, int max, Function<Integer, String> message) {
        return Codec.INT.validate(v -> v.compareTo(min) >= 0 && v.compareTo(max) <= 0 ? DataResult.success(v) : DataResult.error(() -> message.apply(v)));
    }
    public static <T extends Collection<?>> Codec<T> nonEmpty(Codec<T> codec) { return codec.validate(c -> c.isEmpty() ? DataResult.error(() -> "List must have contents") : DataResult.success(c)); }
    public static <T> Codec<java.util.List<T>> nonEmptyList(Codec<java.util.List<T>> codec) { return codec.validate(l -> l.isEmpty() ? DataResult.error(() -> "List must have contents") : DataResult.success(l)); }
}

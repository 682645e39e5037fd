package net.soldanor.csfoundation.api.effect;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapLike;

import java.util.Set;
import java.util.stream.Stream;

/**
 * Strict wrapper: rejects unknown keys instead of silently ignoring them, so a typo (e.g.
 * "directon") or a top-level field that never maps to a codec ("spawn_mode") produces a load error
 * rather than a dead field.
 */
public final class StrictCodec {
    private StrictCodec() {}
    /**
     * allowedKeys must list every field the delegate reads, or valid input is rejected.
     */
    public static <T> Codec<T> strict(Codec<T> delegate, Set<String> allowedKeys) {
        return new Codec<T>() {
            @Override
            public <O> DataResult<Pair<T, O>> decode(DynamicOps<O> ops, O input) {
                DataResult<MapLike<O>> asMap = ops.getMap(input);
                // Input that is not a map skips the key check, and the delegate reports its own
                // error.
                if (asMap.result().isPresent()) {
                    Stream<Pair<O, O>> entries = asMap.result().get().entries();
                    for (Pair<O, O> entry : entries.toList()) {
                        // A key that is not a string is compared by its toString form, which
                        // normally matches no allowed key.
                        String name = ops.getStringValue(entry.getFirst()).result()
                                .orElse(entry.getFirst().toString());
                        if (!allowedKeys.contains(name)) {
                            // Fails on the first unknown key, before the delegate runs.
                            return DataResult.error(() -> "Unknown key '" + name + "'. Allowed: " + allowedKeys);
                        }
                    }
                }
                return delegate.decode(ops, input);
            }
            @Override
            public <O> DataResult<O> encode(T input, DynamicOps<O> ops, O prefix) {
                // Encoding is not checked; only decoding is strict.
                return delegate.encode(input, ops, prefix);
            }
        };
    }
}

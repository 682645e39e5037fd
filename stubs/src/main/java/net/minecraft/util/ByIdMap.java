// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.util;

import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

public class ByIdMap {
    public static <T> IntFunction<T> continuous(ToIntFunction<T> keyExtractor, T[] values, OutOfBoundsStrategy strategy) {
        // Unlike Minecraft, no check rejects empty, duplicate, gapped or out-of-range ids.
        T[] byId = values.clone();
        for (T v : values) byId[keyExtractor.applyAsInt(v)] = v;
        int n = byId.length;
        return switch (strategy) {
            case ZERO -> i -> i >= 0 && i < n ? byId[i] : byId[0];
            case WRAP -> i -> byId[Math.floorMod(i, n)];
            case CLAMP -> i -> byId[Math.max(0, Math.min(i, n - 1))];
        };
    }
    public enum OutOfBoundsStrategy { ZERO, WRAP, CLAMP }
}

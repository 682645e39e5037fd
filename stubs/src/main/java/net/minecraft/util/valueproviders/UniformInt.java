// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.util.valueproviders;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

public class UniformInt extends IntProvider {
    private final int minInclusive, maxInclusive;
    private UniformInt(int minInclusive, int maxInclusive) { this.minInclusive = minInclusive; this.maxInclusive = maxInclusive; }
    public static UniformInt of(int minInclusive, int maxInclusive) {
        if (maxInclusive < minInclusive) throw new IllegalArgumentException("Max must be at least min, min_inclusive: " + minInclusive + ", max_inclusive: " + maxInclusive);
        return new UniformInt(minInclusive, maxInclusive);
    }
    public int sample(RandomSource random) { return Mth.randomBetweenInclusive(random, minInclusive, maxInclusive); }
    public int getMinValue() { return minInclusive; }
    public int getMaxValue() { return maxInclusive; }
    @Override public String toString() { return "[" + minInclusive + "-" + maxInclusive + "]"; }
}

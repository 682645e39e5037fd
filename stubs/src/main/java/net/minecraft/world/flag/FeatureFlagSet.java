// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    private static final FeatureFlagSet EMPTY = new FeatureFlagSet(0L);
    private final long mask;
    private FeatureFlagSet(long mask) { this.mask = mask; }
    public static FeatureFlagSet of() { return EMPTY; }
    public static FeatureFlagSet of(FeatureFlag... flags) { long m = 0L; for (FeatureFlag f : flags) m |= f.mask; return new FeatureFlagSet(m); }
    public boolean isEmpty() { return mask == 0L; }
    public boolean contains(FeatureFlag flag) { return (mask & flag.mask) != 0L; }
    public boolean isSubsetOf(FeatureFlagSet other) { return (mask & ~other.mask) == 0L; }
    /**
     * Vanilla rejects joining sets from different flag universes; this stub has no universe to
     * check.
     */
    public FeatureFlagSet join(FeatureFlagSet other) { return new FeatureFlagSet(mask | other.mask); }
    @Override public boolean equals(Object o) { return o instanceof FeatureFlagSet s && s.mask == mask; }
    @Override public int hashCode() { return Long.hashCode(mask); }
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.flag;

public class FeatureFlagRegistry {
    private final FeatureFlagSet allFlags;
    FeatureFlagRegistry(FeatureFlagSet allFlags) { this.allFlags = allFlags; }
    public FeatureFlagSet allFlags() { return allFlags; }
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.flag;

public class FeatureFlag {
    final long mask;
    FeatureFlag(int bit) { this.mask = 1L << bit; }
}

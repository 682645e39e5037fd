// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.levelgen;

import net.minecraft.util.RandomSource;

public class WorldgenRandom extends LegacyRandomSource {
    private final RandomSource randomSource;
    public WorldgenRandom(RandomSource randomSource) { super(0L); this.randomSource = randomSource; }
    @Override public RandomSource fork() { return randomSource.fork(); }
    @Override public void setSeed(long seed) { if (randomSource != null) randomSource.setSeed(seed); }
    @Override public int nextInt() { return randomSource.nextInt(); }
    @Override public int nextInt(int bound) { return randomSource.nextInt(bound); }
    @Override public long nextLong() { return randomSource.nextLong(); }
    @Override public boolean nextBoolean() { return randomSource.nextBoolean(); }
    @Override public float nextFloat() { return randomSource.nextFloat(); }
    @Override public double nextDouble() { return randomSource.nextDouble(); }
    @Override public double nextGaussian() { return randomSource.nextGaussian(); }
}

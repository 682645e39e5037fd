// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource create() { return new JavaRandom(new Random().nextLong()); }
    static RandomSource create(long seed) { return new JavaRandom(seed); }
    static RandomSource createNewThreadLocalInstance() { return new JavaRandom(new Random().nextLong()); }
    static RandomSource createThreadSafe() { return new JavaRandom(new Random().nextLong()); }
    RandomSource fork();
    void setSeed(long seed);
    int nextInt();
    int nextInt(int bound);
    long nextLong();
    boolean nextBoolean();
    float nextFloat();
    double nextDouble();
    double nextGaussian();
    default int nextInt(int origin, int bound) { if (origin >= bound) throw new IllegalArgumentException("bound - origin is non positive"); return origin + nextInt(bound - origin); }
    default int nextIntBetweenInclusive(int min, int max) { return nextInt(max - min + 1) + min; }
    default double triangle(double center, double spread) { return center + spread * (nextDouble() - nextDouble()); }
    default float triangle(float center, float spread) { return center + spread * (nextFloat() - nextFloat()); }
    default void consumeCount(int count) { for (int i = 0; i < count; i++) nextInt(); }

    final class JavaRandom implements RandomSource {
        private final Random random;
        public JavaRandom(long seed) { random = new Random(seed); }
        public RandomSource fork() { return new JavaRandom(random.nextLong()); }
        public void setSeed(long seed) { random.setSeed(seed); }
        public int nextInt() { return random.nextInt(); }
        public int nextInt(int bound) { return random.nextInt(bound); }
        public long nextLong() { return random.nextLong(); }
        public boolean nextBoolean() { return random.nextBoolean(); }
        public float nextFloat() { return random.nextFloat(); }
        public double nextDouble() { return random.nextDouble(); }
        public double nextGaussian() { return random.nextGaussian(); }
    }
}

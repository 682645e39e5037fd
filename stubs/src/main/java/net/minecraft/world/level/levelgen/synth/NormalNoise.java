// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.levelgen.synth;

import net.minecraft.util.RandomSource;

public class NormalNoise {
    private final int[] perm = new int[512]; private final double xo, yo, zo; private final int firstOctave; private final double[] amplitudes;
    private NormalNoise(RandomSource random, int firstOctave, double[] amplitudes) {
        this.firstOctave = firstOctave; this.amplitudes = amplitudes;
        xo = random.nextDouble() * 256.0; yo = random.nextDouble() * 256.0; zo = random.nextDouble() * 256.0;
        int[] p = new int[256]; for (int i = 0; i < 256; i++) p[i] = i;
        for (int i = 255; i > 0; i--) { int j = random.nextInt(i + 1), t = p[i]; p[i] = p[j]; p[j] = t; }
        for (int i = 0; i < 512; i++) perm[i] = p[i & 255];
    }
    public static NormalNoise create(RandomSource random, int firstOctave, double... amplitudes) { return new NormalNoise(random, firstOctave, amplitudes); }
    /**
     * One shared permutation and offset serve every octave, and the result is a weighted average,
     * unlike Minecraft, which sums two separately seeded octave noises with one noise per octave,
     * so values differ for the same seed.
     */
    public double getValue(double x, double y, double z) {
        double sum = 0, norm = 0;
        for (int i = 0; i < amplitudes.length; i++) {
            if (amplitudes[i] == 0.0) continue;
            double f = Math.pow(2.0, firstOctave + i), w = Math.pow(2.0, amplitudes.length - 1 - i);
            sum += amplitudes[i] * w * noise(x * f + xo, y * f + yo, z * f + zo); norm += w;
        }
        return norm == 0 ? 0 : sum / norm;
    }
    private double noise(double x, double y, double z) {
        int X = (int) Math.floor(x) & 255, Y = (int) Math.floor(y) & 255, Z = (int) Math.floor(z) & 255;
        x -= Math.floor(x); y -= Math.floor(y); z -= Math.floor(z);
        double u = fade(x), v = fade(y), w = fade(z);
        int a = perm[X] + Y, aa = perm[a] + Z, ab = perm[a + 1] + Z, b = perm[X + 1] + Y, ba = perm[b] + Z, bb = perm[b + 1] + Z;
        return lerp(w, lerp(v, lerp(u, grad(perm[aa], x, y, z), grad(perm[ba], x - 1, y, z)), lerp(u, grad(perm[ab], x, y - 1, z), grad(perm[bb], x - 1, y - 1, z))),
                       lerp(v, lerp(u, grad(perm[aa + 1], x, y, z - 1), grad(perm[ba + 1], x - 1, y, z - 1)), lerp(u, grad(perm[ab + 1], x, y - 1, z - 1), grad(perm[bb + 1], x - 1, y - 1, z - 1))));
    }
    private static double fade(double t) { return t * t * t * (t * (t * 6 - 15) + 10); }
    private static double lerp(double t, double a, double b) { return a + t * (b - a); }
    private static double grad(int hash, double x, double y, double z) { int h = hash & 15; double u = h < 8 ? x : y, v = h < 4 ? y : h == 12 || h == 14 ? x : z; return ((h & 1) == 0 ? u : -u) + ((h & 2) == 0 ? v : -v); }
}

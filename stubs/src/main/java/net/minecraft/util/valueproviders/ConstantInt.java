// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public class ConstantInt extends IntProvider {
    public static final ConstantInt ZERO = new ConstantInt(0);
    private final int value;
    private ConstantInt(int value) { this.value = value; }
    public static ConstantInt of(int value) { return value == 0 ? ZERO : new ConstantInt(value); }
    public int getValue() { return value; }
    public int sample(RandomSource random) { return value; }
    public int getMinValue() { return value; }
    public int getMaxValue() { return value; }
    @Override public String toString() { return Integer.toString(value); }
}

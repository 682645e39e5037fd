// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.nbt;

public class DoubleTag extends NumericTag {
    public static final DoubleTag ZERO = new DoubleTag(0.0);
    private final double data;
    private DoubleTag(double data) { this.data = data; }
    /**
     * The game returns ZERO for zero, but this never does.
     */
    public static DoubleTag valueOf(double data) { return new DoubleTag(data); }
    public byte getId() { return TAG_DOUBLE; }
    public DoubleTag copy() { return this; }
    public Number getAsNumber() { return data; }
    protected String suffix() { return "d"; }
}

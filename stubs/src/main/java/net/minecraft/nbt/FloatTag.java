// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
    public static final FloatTag ZERO = new FloatTag(0.0F);
    private final float data;
    private FloatTag(float data) { this.data = data; }
    /**
     * Zero gives a new tag here; Minecraft returns ZERO.
     */
    public static FloatTag valueOf(float data) { return new FloatTag(data); }
    public byte getId() { return TAG_FLOAT; }
    public FloatTag copy() { return this; }
    public Number getAsNumber() { return data; }
    protected String suffix() { return "f"; }
}

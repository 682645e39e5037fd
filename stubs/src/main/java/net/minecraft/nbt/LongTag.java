// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.nbt;

public class LongTag extends NumericTag {
    private final long data;
    private LongTag(long data) { this.data = data; }
    public static LongTag valueOf(long data) { return new LongTag(data); }
    public byte getId() { return TAG_LONG; }
    public LongTag copy() { return this; }
    public Number getAsNumber() { return data; }
    protected String suffix() { return "L"; }
}

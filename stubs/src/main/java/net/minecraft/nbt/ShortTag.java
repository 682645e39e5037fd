// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.nbt;

public class ShortTag extends NumericTag {
    private final short data;
    private ShortTag(short data) { this.data = data; }
    public static ShortTag valueOf(short data) { return new ShortTag(data); }
    public byte getId() { return TAG_SHORT; }
    public ShortTag copy() { return this; }
    public Number getAsNumber() { return data; }
    protected String suffix() { return "s"; }
}

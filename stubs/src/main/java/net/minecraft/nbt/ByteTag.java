// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    public static final ByteTag ZERO = new ByteTag((byte) 0), ONE = new ByteTag((byte) 1);
    public static ByteTag valueOf(boolean value) { return value ? ONE : ZERO; }
    private final byte data;
    private ByteTag(byte data) { this.data = data; }
    /**
     * The game caches every byte value, but here only 0 and 1 are shared.
     */
    public static ByteTag valueOf(byte data) { return data == 0 ? ZERO : data == 1 ? ONE : new ByteTag(data); }
    public byte getId() { return TAG_BYTE; }
    public ByteTag copy() { return this; }
    public Number getAsNumber() { return data; }
    protected String suffix() { return "b"; }
}

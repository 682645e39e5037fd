// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.List;

public class IntArrayTag extends CollectionTag<IntTag> {
    private int[] data;
    public IntArrayTag(int[] data) { this.data = data; }
    public IntArrayTag(List<Integer> data) { this(data.stream().mapToInt(Integer::intValue).toArray()); }
    public byte getId() { return TAG_INT_ARRAY; }
    public byte getElementType() { return TAG_INT; }
    public int[] getAsIntArray() { return data; }
    public IntArrayTag copy() { return new IntArrayTag(data.clone()); }
    public int size() { return data.length; }
    public IntTag get(int i) { return IntTag.valueOf(data[i]); }
    public IntTag set(int i, IntTag t) { int old = data[i]; data[i] = t.getAsInt(); return IntTag.valueOf(old); }
    public void add(int i, IntTag t) { addTag(i, t); }
    public IntTag remove(int i) { int old = data[i]; int[] n = new int[data.length - 1]; System.arraycopy(data, 0, n, 0, i); System.arraycopy(data, i + 1, n, i, data.length - i - 1); data = n; return IntTag.valueOf(old); }
    public boolean setTag(int i, Tag t) { if (!(t instanceof NumericTag n)) return false; data[i] = n.getAsInt(); return true; }
    public boolean addTag(int i, Tag t) {
        if (!(t instanceof NumericTag n)) return false;
        int[] a = new int[data.length + 1]; System.arraycopy(data, 0, a, 0, i); a[i] = n.getAsInt(); System.arraycopy(data, i, a, i + 1, data.length - i); data = a; return true;
    }
    public void clear() { data = new int[0]; }
    @Override public boolean equals(Object o) { return this == o || o instanceof IntArrayTag t && Arrays.equals(data, t.data); }
    @Override public int hashCode() { return Arrays.hashCode(data); }
    @Override public String toString() { StringBuilder sb = new StringBuilder("[I;"); for (int i = 0; i < data.length; i++) sb.append(i > 0 ? "," : "").append(data[i]); return sb.append(']').toString(); }
}

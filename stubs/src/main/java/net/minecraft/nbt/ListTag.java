// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ListTag extends CollectionTag<Tag> {
    private final List<Tag> list; private byte type;
    public ListTag() { this(new ArrayList<>(), TAG_END); }
    ListTag(List<Tag> list, byte type) { this.list = list; this.type = type; }
    public byte getId() { return TAG_LIST; }
    public byte getElementType() { return type; }
    public ListTag copy() { List<Tag> l = new ArrayList<>(); for (Tag t : list) l.add(t.copy()); return new ListTag(l, type); }
    public int size() { return list.size(); }
    public boolean isEmpty() { return list.isEmpty(); }
    public Tag get(int i) { return list.get(i); }
    public Tag remove(int i) { Tag t = list.remove(i); if (list.isEmpty()) type = TAG_END; return t; }
    public Tag set(int i, Tag t) { Tag old = get(i); if (!setTag(i, t)) throw new UnsupportedOperationException("Trying to add tag of type " + t.getId() + " to list of " + type); return old; }
    public void add(int i, Tag t) { if (!addTag(i, t)) throw new UnsupportedOperationException("Trying to add tag of type " + t.getId() + " to list of " + type); }
    private boolean accept(Tag t) { if (t.getId() == TAG_END) return false; if (type == TAG_END) { type = t.getId(); return true; } return type == t.getId(); }
    public boolean setTag(int i, Tag t) { if (!accept(t)) return false; list.set(i, t); return true; }
    public boolean addTag(int i, Tag t) { if (!accept(t)) return false; list.add(i, t); return true; }
    public void clear() { list.clear(); type = TAG_END; }
    public CompoundTag getCompound(int i) { return i >= 0 && i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag getList(int i) { return i >= 0 && i < size() && get(i) instanceof ListTag l ? l : new ListTag(); }
    public short getShort(int i) { return i >= 0 && i < size() && get(i) instanceof ShortTag t ? t.getAsShort() : 0; }
    public int getInt(int i) { return i >= 0 && i < size() && get(i) instanceof IntTag t ? t.getAsInt() : 0; }
    public int[] getIntArray(int i) { return i >= 0 && i < size() && get(i) instanceof IntArrayTag t ? t.getAsIntArray() : new int[0]; }
    public double getDouble(int i) { return i >= 0 && i < size() && get(i) instanceof DoubleTag t ? t.getAsDouble() : 0.0; }
    public float getFloat(int i) { return i >= 0 && i < size() && get(i) instanceof FloatTag t ? t.getAsFloat() : 0.0F; }
    public String getString(int i) { if (i < 0 || i >= size()) return ""; Tag t = get(i); return t.getId() == TAG_STRING ? t.getAsString() : t.toString(); }
    @Override public boolean equals(Object o) { return this == o || o instanceof ListTag l && list.equals(l.list); }
    @Override public int hashCode() { return list.hashCode(); }
    @Override public String toString() { return list.stream().map(Tag::toString).collect(Collectors.joining(",", "[", "]")); }
}

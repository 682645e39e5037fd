// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.nbt;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.stream.Stream;

public class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();
    protected NbtOps() {}
    public Tag empty() { return EndTag.INSTANCE; }
    public Tag createNumeric(Number v) { return DoubleTag.valueOf(v.doubleValue()); }
    public Tag createByte(byte v) { return ByteTag.valueOf(v); }
    public Tag createShort(short v) { return ShortTag.valueOf(v); }
    public Tag createInt(int v) { return IntTag.valueOf(v); }
    public Tag createLong(long v) { return LongTag.valueOf(v); }
    public Tag createFloat(float v) { return FloatTag.valueOf(v); }
    public Tag createDouble(double v) { return DoubleTag.valueOf(v); }
    public Tag createBoolean(boolean v) { return ByteTag.valueOf(v); }
    public Tag createString(String v) { return StringTag.valueOf(v); }
    public DataResult<Number> getNumberValue(Tag input) { return input instanceof NumericTag n ? DataResult.success(n.getAsNumber()) : DataResult.error(() -> "Not a number"); }
    public DataResult<String> getStringValue(Tag input) { return input instanceof StringTag s ? DataResult.success(s.getAsString()) : DataResult.error(() -> "Not a string"); }
    public DataResult<Stream<Pair<Tag, Tag>>> getMapValues(Tag input) {
        if (!(input instanceof CompoundTag c)) return DataResult.error(() -> "Not a map: " + input);
        return DataResult.success(c.getAllKeys().stream().map(k -> Pair.of(createString(k), c.get(k))));
    }
    public DataResult<Stream<Tag>> getStream(Tag input) {
        if (input instanceof CollectionTag<?> l) return DataResult.success(l.stream().map(t -> (Tag) t));
        return DataResult.error(() -> "Not a list");
    }
    public Tag createMap(Stream<Pair<Tag, Tag>> map) { CompoundTag c = new CompoundTag(); map.forEach(p -> c.put(p.getFirst().getAsString(), p.getSecond())); return c; }
    /**
     * Always builds a ListTag, and a tag whose type differs from the first is silently dropped;
     * Minecraft instead gives a byte, int or long array tag when every element is that number
     * type.
     */
    public Tag createList(Stream<Tag> input) { ListTag l = new ListTag(); input.forEach(t -> l.addTag(l.size(), t)); return l; }
    /**
     * Always returns a ListTag, even for an int array tag and an int value, where Minecraft keeps
     * the array type.
     */
    public DataResult<Tag> mergeToList(Tag list, Tag value) {
        if (!(list instanceof CollectionTag<?>) && list != EndTag.INSTANCE) return DataResult.error(() -> "mergeToList called with not a list: " + list, list);
        ListTag l = new ListTag();
        if (list instanceof CollectionTag<?> old) old.forEach(t -> l.addTag(l.size(), t));
        if (!l.addTag(l.size(), value)) return DataResult.error(() -> "Cannot add " + value + " to list " + list, list);
        return DataResult.success(l);
    }
    public DataResult<Tag> mergeToMap(Tag map, Tag key, Tag value) {
        if (!(map instanceof CompoundTag) && map != EndTag.INSTANCE) return DataResult.error(() -> "mergeToMap called with not a map: " + map, map);
        if (!(key instanceof StringTag k)) return DataResult.error(() -> "key is not a string: " + key, map);
        CompoundTag c = map instanceof CompoundTag old ? old.copy() : new CompoundTag();
        c.put(k.getAsString(), value);
        return DataResult.success(c);
    }
    public Tag remove(Tag input, String key) { if (input instanceof CompoundTag c) { CompoundTag n = c.copy(); n.remove(key); return n; } return input; }
    @Override public String toString() { return "NBT"; }
}

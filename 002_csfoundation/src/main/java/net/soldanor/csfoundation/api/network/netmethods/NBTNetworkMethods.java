/*
 * Factories for paired NBT writers and readers covering the same shapes as BufNetworkMethods, each
 * storing its value under a caller-chosen name in a CompoundTag. Lists and sets become a ListTag
 * of StringTags. Arrays and maps become a nested compound holding an explicit length or size int
 * plus indexed keys, which the reader walks from zero. Readers rely on CompoundTag returning an
 * empty list or compound and a zero int for an absent name, so reading an absent name yields an
 * empty collection, a zero-length array or an empty map.
 */
package net.soldanor.csfoundation.api.network.netmethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.soldanor.csfoundation.api.network.interfaces.NBTDeserializer;
import net.soldanor.csfoundation.api.network.interfaces.NBTSerializer;
import net.soldanor.csfoundation.api.network.interfaces.SelfSerializable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;

public class NBTNetworkMethods {

    public static NBTSerializer<List<String>> stringListSerialize() {
        return (tag, name, value) -> {
            ListTag list = new ListTag();
            // Strings are appended in the collection's iteration order, and the list replaces
            // anything already stored under name.
            for (String s : value) list.add(StringTag.valueOf(s));
            tag.put(name, list);
        };
    }

    public static NBTDeserializer<List<String>> stringListDeserialize() {
        return (tag, name) -> {
            List<String> arrayList = new ArrayList<>();
            // Only a list whose elements are string tags is read; the index loop keeps the stored
            // order.
            ListTag list = tag.getList(name, Tag.TAG_STRING);
            for (int i = 0; i < list.size(); i++) {
                arrayList.add(list.getString(i));
            }
            return arrayList;
        };
    }

    public static NBTSerializer<Set<String>> stringSetSerialize() {
        return (tag, name, value) -> {
            ListTag list = new ListTag();
            // Uses the same layout as the list writer, so a set written here can be read back by
            // the list reader and vice versa.
            for (String s : value) list.add(StringTag.valueOf(s));
            tag.put(name, list);
        };
    }

    public static NBTDeserializer<Set<String>> stringSetDeserialize() {
        return (tag, name) -> {
            // A HashSet collapses duplicates, so reading a list written with repeats returns fewer
            // entries.
            Set<String> set = new HashSet<>();
            ListTag list = tag.getList(name, Tag.TAG_STRING);
            for (int i = 0; i < list.size(); i++) {
                set.add(list.getString(i));
            }
            return set;
        };
    }

    public static NBTSerializer<String[]> stringArraySerialize() {
        return (tag, name, arr) -> {
            CompoundTag arrayTag = new CompoundTag();
            // Null slots are simply left out, so {"a", null, "c"} becomes length=3, slot_0="a",
            // slot_2="c".
            arrayTag.putInt("length", arr.length);
            for (int i = 0; i < arr.length; i++) {
                if (arr[i] != null) {
                    arrayTag.putString("slot_" + i, arr[i]);
                }
            }
            tag.put(name, arrayTag);
        };
    }

    public static NBTDeserializer<String[]> stringArrayDeserialize(int size) {
        return (tag, name) -> {
            CompoundTag arrayTag = tag.getCompound(name);
            int length = arrayTag.getInt("length");
            var arr = new String[length];
            for (int i = 0; i < length; i++) {
                String key = "slot_" + i;
                // A slot key that is absent leaves that element null, which is how the writer's
                // skipped null slots round-trip.
                if (arrayTag.contains(key)) {
                    arr[i] = arrayTag.getString(key);
                }
            }
            return arr;
        };
    }

    public static <E extends Enum<E>> NBTSerializer<E> enumSerialize() {
        return (tag, name, value) -> {
            // Stores the constant's name as a string under name.
            tag.putString(name, value.name());
        };
    }

    public static <E extends Enum<E>> NBTDeserializer<E> enumDeserialize(Class<E> clazz) {
        return (tag, name) -> {
            // Enum.valueOf throws IllegalArgumentException when the stored string is not a
            // constant name of clazz.
            return Enum.valueOf(clazz, tag.getString(name));
        };
    }

    public static <T extends SelfSerializable<T>> NBTSerializer<HashMap<String, T>> mapSerialize() {
        return (tag, name, map) -> {
            CompoundTag mapTag = new CompoundTag();
            // Entries are numbered in map iteration order, so {"k": v} becomes size=1,
            // entry_0={key:"k", plus v's own fields}; the index has no relation to the key.
            mapTag.putInt("size", map.size());
            int index = 0;
            for (Map.Entry<String, T> entry : map.entrySet()) {
                CompoundTag entryTag = new CompoundTag();
                entryTag.putString("key", entry.getKey());
                // The value writes its fields into the same compound that already holds "key".
                entry.getValue().toNBT(entryTag);
                mapTag.put("entry_" + index, entryTag);
                index++;
            }
            tag.put(name, mapTag);
        };
    }

    public static <T extends SelfSerializable<T>> NBTDeserializer<HashMap<String, T>> mapDeserialize(Supplier<T> constructor) {
        return (tag, name) -> {
            HashMap<String, T> map = new HashMap<>();
            CompoundTag mapTag = tag.getCompound(name);
            // The reader trusts "size" and fetches entry_0 through entry_(size-1), so the count
            // and indices must match what the writer produced.
            int size = mapTag.getInt("size");
            for (int i = 0; i < size; i++) {
                CompoundTag entryTag = mapTag.getCompound("entry_" + i);
                String key = entryTag.getString("key");
                T blank = constructor.get();
                // A blank instance is created for each entry and its fromNBT receives the whole
                // entry compound, including the "key" field; a repeated key replaces the earlier
                // entry.
                T value = blank.fromNBT(entryTag);
                map.put(key, value);
            }
            return map;
        };
    }

}

/*
 * Factories for paired buffer writers and readers covering string lists, sets and arrays, enums,
 * and string-keyed maps of SelfSerializable values. Each reader consumes exactly the fields its
 * writer emits, in the same order: an int count, then per-element data. A writer and reader from
 * different pairs will misread the stream. On read, lists come back as ArrayList, sets as HashSet
 * and maps as HashMap, whatever type was written.
 */
package net.soldanor.csfoundation.api.network.netmethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.soldanor.csfoundation.api.network.interfaces.BufDeserializer;
import net.soldanor.csfoundation.api.network.interfaces.BufSerializer;
import net.soldanor.csfoundation.api.network.interfaces.SelfSerializable;
import net.minecraft.network.FriendlyByteBuf;

public class BufNetworkMethods {


    /**
     * Layout is an int count followed by each string, so ["a", "b"] is written as 2, "a", "b".
     */
    public static BufSerializer<List<String>> stringListSerialize() {
        return (buf, value) -> {
            buf.writeInt(value.size());
            for (String entry : value) {
                buf.writeUtf(entry);
            }
        };
    }

    public static BufDeserializer<List<String>> stringListDeserialize() {
        return (buf) -> {
            // A count of zero or less leaves the loop unrun and yields an empty list; each string
            // read is capped at MAX_STRING_LENGTH.
            int size = buf.readInt();
            List<String> list = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                list.add(buf.readUtf(FriendlyByteBuf.MAX_STRING_LENGTH));
            }
            return list;
        };
    }

    public static BufSerializer<Set<String>> stringSetSerialize() {
        return (buf, value) -> {
            // Written in the given set's iteration order. The order is lost on read, and since a
            // set holds no duplicates, the HashSet gets back the same number of entries.
            buf.writeInt(value.size());
            for (String entry : value) {
                buf.writeUtf(entry);
            }
        };
    }

    public static BufDeserializer<Set<String>> stringSetDeserialize() {
        return (buf) -> {
            int size = buf.readInt();
            var set = new HashSet<String>();
            for (int i = 0; i < size; i++) set.add(buf.readUtf(FriendlyByteBuf.MAX_STRING_LENGTH));
            return set;
        };
    }

    /**
     * Each slot carries a boolean presence flag so null entries survive the round trip; {"x",
     * null} is written as 2, true, "x", false.
     */
    public static BufSerializer<String[]> stringArraySerialize() {
        return (buf, arr) -> {
            buf.writeInt(arr.length);
            for (String s : arr) {
                buf.writeBoolean(s != null);
                if (s != null) buf.writeUtf(s);
            }
        };
    }

    public static BufDeserializer<String[]> stringArrayDeserialize(int size) {
        return (buf) -> {
            // The array length comes from the stream, so a negative value makes the array
            // allocation throw NegativeArraySizeException; slots whose flag is false stay null.
            int length = buf.readInt();
            var arr = new String[length];
            for (int i = 0; i < length; i++) {
                boolean hasValue = buf.readBoolean();
                if (hasValue) arr[i] = buf.readUtf();
            }
            return arr;
        };
    }

    public static <E extends Enum<E>> BufSerializer<E> enumSerialize() {
        return (buf, value) -> {
            // Stores the constant's name rather than its ordinal, so reading depends only on that
            // name still existing in the enum; a null value throws on name().
            buf.writeUtf(value.name());
        };
    }

    public static <E extends Enum<E>> BufDeserializer<E> enumDeserialize(Class<E> clazz) {
        return (buf) -> {
            // Enum.valueOf throws IllegalArgumentException if the read string is not a constant
            // name of clazz.
            return Enum.valueOf(clazz, buf.readUtf());
        };
    }

    public static <T extends SelfSerializable<T>> BufSerializer<HashMap<String, T>> mapSerialize() {
        return (buf, map) -> {
            // Each entry is its key string followed by whatever the value's toBuf writes. If
            // fromBuf reads more or fewer bytes than toBuf wrote, every later entry is read out of
            // place.
            buf.writeInt(map.size());
            for (Map.Entry<String, T> entry : map.entrySet()) {
                buf.writeUtf(entry.getKey());
                entry.getValue().toBuf(buf);
            }
        };
    }

    public static <T extends SelfSerializable<T>> BufDeserializer<HashMap<String, T>> mapDeserialize(Supplier<T> constructor) {
        return (buf) -> {
            int size = buf.readInt();
            var map = new HashMap<String, T>();
            for (int i = 0; i < size; i++) {
                String key = buf.readUtf();
                // A fresh blank instance per entry; the map stores whatever fromBuf returns, and a
                // repeated key replaces the earlier entry.
                T blank = constructor.get();
                T value = blank.fromBuf(buf);
                map.put(key, value);
            }
            return map;
        };
    }

}

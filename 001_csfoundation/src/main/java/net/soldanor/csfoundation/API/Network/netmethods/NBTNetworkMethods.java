package net.soldanor.csfoundation.API.Network.netmethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.soldanor.csfoundation.API.Network.interfaces.NBTDeserializer;
import net.soldanor.csfoundation.API.Network.interfaces.NBTSerializer;
import net.soldanor.csfoundation.API.Network.interfaces.SelfSerializable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;

public class NBTNetworkMethods {

    public static NBTSerializer<List<String>> stringListSerialize() {
        return (tag, name, value) -> {
            ListTag list = new ListTag();
            for (String s : value) list.add(StringTag.m_129297_(s));
            tag.m_128365_(name, list);
        };
    }

    public static NBTDeserializer<List<String>> stringListDeserialize() {
        return (tag, name) -> {
            List<String> arrayList = new ArrayList<>();
            ListTag list = tag.m_128437_(name, 8);
            for (int i = 0; i < list.size(); i++) {
                arrayList.add(list.m_128778_(i));
            }
            return arrayList;
        };
    }

    public static NBTSerializer<Set<String>> stringSetSerialize() {
        return (tag, name, value) -> {
            ListTag list = new ListTag();
            for (String s : value) list.add(StringTag.m_129297_(s));
            tag.m_128365_(name, list);
        };
    }

    public static NBTDeserializer<Set<String>> stringSetDeserialize() {
        return (tag, name) -> {
            Set<String> set = new HashSet<>();
            ListTag list = tag.m_128437_(name, 8);
            for (int i = 0; i < list.size(); i++) {
                set.add(list.m_128778_(i));
            }
            return set;
        };
    }

    public static NBTSerializer<String[]> stringArraySerialize() {
        return (tag, name, arr) -> {
            CompoundTag arrayTag = new CompoundTag();
            arrayTag.m_128405_("length", arr.length);
            for (int i = 0; i < arr.length; i++) {
                if (arr[i] != null) {
                    arrayTag.m_128359_("slot_" + i, arr[i]);
                }
            }
            tag.m_128365_(name, arrayTag);
        };
    }

    public static NBTDeserializer<String[]> stringArrayDeserialize(int size) {
        return (tag, name) -> {
            CompoundTag arrayTag = tag.m_128469_(name);
            int length = arrayTag.m_128451_("length");
            var arr = new String[length];
            for (int i = 0; i < length; i++) {
                String key = "slot_" + i;
                if (arrayTag.m_128441_(key)) {
                    arr[i] = arrayTag.m_128461_(key);
                }
            }
            return arr;
        };
    }

    public static <E extends Enum<E>> NBTSerializer<E> enumSerialize() {
        return (tag, name, value) -> {
            tag.m_128359_(name, value.name());
        };
    }

    public static <E extends Enum<E>> NBTDeserializer<E> enumDeserialize(Class<E> clazz) {
        return (tag, name) -> {
            return Enum.valueOf(clazz, tag.m_128461_(name));
        };
    }

    public static <T extends SelfSerializable<T>> NBTSerializer<HashMap<String, T>> mapSerialize() {
        return (tag, name, map) -> {
            CompoundTag mapTag = new CompoundTag();
            mapTag.m_128405_("size", map.size());
            int index = 0;
            for (Map.Entry<String, T> entry : map.entrySet()) {
                CompoundTag entryTag = new CompoundTag();
                entryTag.m_128359_("key", entry.getKey());
                entry.getValue().toNBT(entryTag);
                mapTag.m_128365_("entry_" + index, entryTag);
                index++;
            }
            tag.m_128365_(name, mapTag);
        };
    }

    public static <T extends SelfSerializable<T>> NBTDeserializer<HashMap<String, T>> mapDeserialize(Supplier<T> constructor) {
        return (tag, name) -> {
            HashMap<String, T> map = new HashMap<>();
            CompoundTag mapTag = tag.m_128469_(name);
            int size = mapTag.m_128451_("size");
            for (int i = 0; i < size; i++) {
                CompoundTag entryTag = mapTag.m_128469_("entry_" + i);
                String key = entryTag.m_128461_("key");
                T blank = constructor.get();
                T value = blank.fromNBT(entryTag);
                map.put(key, value);
            }
            return map;
        };
    }

}

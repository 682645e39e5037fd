// Stand-in for DataFixerUpper: only the members this project calls.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * The library's getMap collects entries with Pair.toMap and returns an error when a key repeats;
 * here duplicate keys collapse into the LinkedHashMap and the last one wins.
 */
public interface DynamicOps<T> {
    T empty();
    default T emptyMap() { return createMap(Map.of()); }
    default T emptyList() { return createList(Stream.empty()); }
    T createNumeric(Number value);
    default T createByte(byte value) { return createNumeric(value); }
    default T createShort(short value) { return createNumeric(value); }
    default T createInt(int value) { return createNumeric(value); }
    default T createLong(long value) { return createNumeric(value); }
    default T createFloat(float value) { return createNumeric(value); }
    default T createDouble(double value) { return createNumeric(value); }
    default T createBoolean(boolean value) { return createByte((byte) (value ? 1 : 0)); }
    T createString(String value);
    T createList(Stream<T> input);
    T createMap(Stream<Pair<T, T>> map);
    default T createMap(Map<T, T> map) { return createMap(map.entrySet().stream().map(e -> Pair.of(e.getKey(), e.getValue()))); }
    DataResult<Number> getNumberValue(T input);
    default Number getNumberValue(T input, Number defaultValue) { return getNumberValue(input).result().orElse(defaultValue); }
    default DataResult<Boolean> getBooleanValue(T input) { return getNumberValue(input).map(n -> n.byteValue() != 0); }
    DataResult<String> getStringValue(T input);
    DataResult<Stream<Pair<T, T>>> getMapValues(T input);
    default DataResult<MapLike<T>> getMap(T input) {
        // Duplicate keys collapse here and the last one wins, where the library's getMap returns
        // an error on a repeated key.
        return getMapValues(input).map(s -> { Map<T, T> m = new LinkedHashMap<>(); s.forEach(p -> m.put(p.getFirst(), p.getSecond())); return MapLike.forMap(m, this); });
    }
    DataResult<Stream<T>> getStream(T input);
    DataResult<T> mergeToList(T list, T value);
    default DataResult<T> mergeToList(T list, List<T> values) {
        DataResult<T> r = DataResult.success(list);
        for (T v : values) r = r.flatMap(l -> mergeToList(l, v));
        return r;
    }
    DataResult<T> mergeToMap(T map, T key, T value);
    default DataResult<T> mergeToMap(T map, Map<T, T> values) {
        if (values.isEmpty()) return DataResult.success(map.equals(empty()) ? emptyMap() : map);
        DataResult<T> r = DataResult.success(map);
        for (Map.Entry<T, T> e : values.entrySet()) r = r.flatMap(m -> mergeToMap(m, e.getKey(), e.getValue()));
        return r;
    }
    default DataResult<T> mergeToPrimitive(T prefix, T value) {
        if (!prefix.equals(empty())) return DataResult.error(() -> "Do not know how to append a primitive value " + value + " to " + prefix, value);
        return DataResult.success(value);
    }
    T remove(T input, String key);
    default DataResult<T> get(T input, String key) {
        return getMap(input).flatMap(m -> { T v = m.get(key); return v == null ? DataResult.error(() -> "No element " + key + " in the map " + input) : DataResult.success(v); });
    }
    default RecordBuilder<T> mapBuilder() { return new RecordBuilder.MapBuilder<>(this); }
    /**
     * In the library convertTo is abstract and each ops implements it; this default tries map,
     * list, string and then number, so under JsonOps a JSON number comes out as a string and a
     * boolean as 1 or 0, unlike the library's JsonOps.
     */
    default <U> U convertTo(DynamicOps<U> outOps, T input) {
        if (input.equals(empty())) return outOps.empty();
        DataResult<Stream<Pair<T, T>>> map = getMapValues(input);
        if (map.isSuccess()) return outOps.createMap(map.getOrThrow().map(p -> Pair.of(convertTo(outOps, p.getFirst()), convertTo(outOps, p.getSecond()))));
        DataResult<Stream<T>> list = getStream(input);
        if (list.isSuccess()) { List<U> out = new ArrayList<>(); list.getOrThrow().forEach(e -> out.add(convertTo(outOps, e))); return outOps.createList(out.stream()); }
        DataResult<String> s = getStringValue(input);
        if (s.isSuccess()) return outOps.createString(s.getOrThrow());
        return outOps.createNumeric(getNumberValue(input).getOrThrow());
    }
}

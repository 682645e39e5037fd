// Stand-in for DataFixerUpper: only the members this project calls.
package com.mojang.serialization;

import com.mojang.datafixers.util.Either;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.PrimitiveCodec;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Stream;

@SuppressWarnings({"unchecked", "rawtypes"})
public interface Codec<A> {
    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);
    <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return encode(input, ops, ops.empty()); }
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return decode(ops, input).map(Pair::getFirst); }

    default Codec<List<A>> listOf() { return list(this); }
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }
    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return flatXmap(to, s -> DataResult.success(from.apply(s)));
    }
    default <S> Codec<S> flatComapMap(Function<? super A, ? extends S> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), from);
    }
    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        Codec<A> self = this;
        return new Codec<>() {
            public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T input) {
                return self.decode(ops, input).flatMap(p -> ((DataResult<S>) to.apply(p.getFirst())).map(s -> Pair.of(s, p.getSecond())));
            }
            public <T> DataResult<T> encode(S input, DynamicOps<T> ops, T prefix) {
                return ((DataResult<A>) from.apply(input)).flatMap(a -> self.encode(a, ops, prefix));
            }
            @Override public String toString() { return self.toString(); }
        };
    }
    default Codec<A> validate(Function<A, DataResult<A>> checker) { return flatXmap(checker, checker); }
    default MapCodec<A> fieldOf(String name) { return MapCodec.field(name, this, false); }
    default MapCodec<Optional<A>> optionalFieldOf(String name) { return MapCodec.field(name, this, true); }
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
    }

    static <A> Codec<List<A>> list(Codec<A> element) {
        return new Codec<>() {
            public <T> DataResult<Pair<List<A>, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getStream(input).flatMap(stream -> {
                    List<A> out = new ArrayList<>(); StringBuilder err = new StringBuilder();
                    stream.forEach(e -> element.parse(ops, e).resultOrPartial(m -> err.append(err.length() > 0 ? "; " : "").append(m)).ifPresent(out::add));
                    String m = err.toString();
                    return m.isEmpty() ? DataResult.success(Pair.of(out, ops.empty())) : DataResult.error(() -> m, Pair.of(out, ops.empty()));
                });
            }
            public <T> DataResult<T> encode(List<A> input, DynamicOps<T> ops, T prefix) {
                List<T> out = new ArrayList<>();
                // The first element that fails to encode ends the call, and its error is returned
                // as is, so the elements already encoded are dropped; DataFixerUpper's list codec
                // instead keeps encoding the other elements and reports the failures together with
                // a partial result.
                for (A a : input) { DataResult<T> r = element.encodeStart(ops, a); if (r.isError()) return r; out.add(r.getOrThrow()); }
                return prefix.equals(ops.empty()) ? DataResult.success(ops.createList(out.stream())) : ops.mergeToList(prefix, out);
            }
            @Override public String toString() { return "ListCodec[" + element + "]"; }
        };
    }
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
        return new Codec<>() {
            public <T> DataResult<Pair<Map<K, V>, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(map -> {
                    Map<K, V> out = new LinkedHashMap<>(); DataResult<Map<K, V>> r = DataResult.success(out);
                    for (Pair<T, T> e : map.entries().toList()) {
                        DataResult<Map<K, V>> entry = keyCodec.parse(ops, e.getFirst()).apply2((k, v) -> { out.put(k, v); return out; }, elementCodec.parse(ops, e.getSecond()));
                        if (entry.isError()) r = r.apply2((a, b) -> a, entry);
                    }
                    return r.map(m -> Pair.of(m, input));
                });
            }
            public <T> DataResult<T> encode(Map<K, V> input, DynamicOps<T> ops, T prefix) {
                RecordBuilder<T> b = ops.mapBuilder();
                for (Map.Entry<K, V> e : input.entrySet()) {
                    DataResult<T> k = keyCodec.encodeStart(ops, e.getKey());
                    if (k.isError()) { b.withErrorsFrom(k); continue; }
                    b.add(k.getOrThrow(), elementCodec.encodeStart(ops, e.getValue()));
                }
                return b.build(prefix);
            }
        };
    }
    static <F, S> Codec<Either<F, S>> either(Codec<F> first, Codec<S> second) {
        return new Codec<>() {
            public <T> DataResult<Pair<Either<F, S>, T>> decode(DynamicOps<T> ops, T input) {
                DataResult<Pair<Either<F, S>, T>> a = first.decode(ops, input).map(p -> p.mapFirst(Either::left));
                if (a.isSuccess()) return a;
                DataResult<Pair<Either<F, S>, T>> b = second.decode(ops, input).map(p -> p.mapFirst(Either::right));
                if (b.isSuccess()) return b;
                String m = "Failed to parse either. First: " + a.error().get().message() + "; Second: " + b.error().get().message();
                // Both sides' partial results are dropped here, so this error carries none;
                // DataFixerUpper's either codec first falls back to the first side's partial
                // result and then to the second's, and gives a bare error only when neither side
                // has one.
                return DataResult.error(() -> m);
            }
            public <T> DataResult<T> encode(Either<F, S> input, DynamicOps<T> ops, T prefix) {
                return input.map(l -> first.encode(l, ops, prefix), r -> second.encode(r, ops, prefix));
            }
        };
    }
    static <A> Codec<A> lazyInitialized(Supplier<Codec<A>> delegate) {
        return new Codec<>() {
            private Codec<A> codec;
            private Codec<A> get() { if (codec == null) codec = delegate.get(); return codec; }
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) { return get().decode(ops, input); }
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) { return get().encode(input, ops, prefix); }
        };
    }
    static <A> Codec<A> unit(A value) { return MapCodec.unit(value).codec(); }
    static Codec<Integer> intRange(int min, int max) {
        Function<Integer, DataResult<Integer>> check = v -> v >= min && v <= max ? DataResult.success(v) : DataResult.error(() -> "Value " + v + " outside of range [" + min + ":" + max + "]", v);
        return INT.flatXmap(check, check);
    }
    static Codec<Float> floatRange(float min, float max) {
        Function<Float, DataResult<Float>> check = v -> v >= min && v <= max ? DataResult.success(v) : DataResult.error(() -> "Value " + v + " outside of range [" + min + ":" + max + "]", v);
        return FLOAT.flatXmap(check, check);
    }
    static Codec<Double> doubleRange(double min, double max) {
        Function<Double, DataResult<Double>> check = v -> v >= min && v <= max ? DataResult.success(v) : DataResult.error(() -> "Value " + v + " outside of range [" + min + ":" + max + "]", v);
        return DOUBLE.flatXmap(check, check);
    }

    private static <A> PrimitiveCodec<A> primitive(String name, BiFunction<DynamicOps, Object, DataResult<A>> read, BiFunction<DynamicOps, A, Object> write) {
        return new PrimitiveCodec<>() {
            public <T> DataResult<A> read(DynamicOps<T> ops, T input) { return read.apply(ops, input); }
            public <T> T write(DynamicOps<T> ops, A value) { return (T) write.apply(ops, value); }
            @Override public String toString() { return name; }
        };
    }
    PrimitiveCodec<Boolean> BOOL = Codec.<Boolean>primitive("Bool", (o, t) -> o.getBooleanValue(t), (o, v) -> o.createBoolean(v));
    PrimitiveCodec<Byte> BYTE = Codec.<Byte>primitive("Byte", (o, t) -> o.getNumberValue(t).map(n -> ((Number) n).byteValue()), (o, v) -> o.createByte(v));
    PrimitiveCodec<Short> SHORT = Codec.<Short>primitive("Short", (o, t) -> o.getNumberValue(t).map(n -> ((Number) n).shortValue()), (o, v) -> o.createShort(v));
    PrimitiveCodec<Integer> INT = Codec.<Integer>primitive("Int", (o, t) -> o.getNumberValue(t).map(n -> ((Number) n).intValue()), (o, v) -> o.createInt(v));
    PrimitiveCodec<Long> LONG = Codec.<Long>primitive("Long", (o, t) -> o.getNumberValue(t).map(n -> ((Number) n).longValue()), (o, v) -> o.createLong(v));
    PrimitiveCodec<Float> FLOAT = Codec.<Float>primitive("Float", (o, t) -> o.getNumberValue(t).map(n -> ((Number) n).floatValue()), (o, v) -> o.createFloat(v));
    PrimitiveCodec<Double> DOUBLE = Codec.<Double>primitive("Double", (o, t) -> o.getNumberValue(t).map(n -> ((Number) n).doubleValue()), (o, v) -> o.createDouble(v));
    PrimitiveCodec<String> STRING = Codec.<String>primitive("String", (o, t) -> o.getStringValue(t), (o, v) -> o.createString(v));
}

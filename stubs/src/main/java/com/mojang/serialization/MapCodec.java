// Stand-in for DataFixerUpper: only the members this project calls.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Stream;

@SuppressWarnings("unchecked")
public abstract class MapCodec<A> {
    public abstract <T> Stream<T> keys(DynamicOps<T> ops);
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input);
    public abstract <T> RecordBuilder<T> encode(A input, DynamicOps<T> ops, RecordBuilder<T> prefix);

    public final <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }

    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<>() {
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(m -> self.decode(ops, m)).map(r -> Pair.of(r, input));
            }
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) { return self.encode(input, ops, ops.mapBuilder()).build(prefix); }
            @Override public String toString() { return self.toString(); }
        };
    }
    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }
    public <S> MapCodec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            public <T> Stream<T> keys(DynamicOps<T> ops) { return self.keys(ops); }
            public <T> DataResult<S> decode(DynamicOps<T> ops, MapLike<T> input) { return self.decode(ops, input).flatMap(a -> (DataResult<S>) to.apply(a)); }
            public <T> RecordBuilder<T> encode(S input, DynamicOps<T> ops, RecordBuilder<T> prefix) {
                DataResult<A> a = (DataResult<A>) from.apply(input);
                return a.isSuccess() ? self.encode(a.getOrThrow(), ops, prefix) : prefix.withErrorsFrom(a);
            }
            @Override public String toString() { return self.toString(); }
        };
    }
    public MapCodec<A> validate(Function<A, DataResult<A>> checker) { return flatXmap(checker, checker); }

    public static <A> MapCodec<A> unit(A value) { return unit(() -> value); }
    public static <A> MapCodec<A> unit(Supplier<A> value) {
        return new MapCodec<>() {
            public <T> Stream<T> keys(DynamicOps<T> ops) { return Stream.empty(); }
            public <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input) { return DataResult.success(value.get()); }
            public <T> RecordBuilder<T> encode(A input, DynamicOps<T> ops, RecordBuilder<T> prefix) { return prefix; }
            @Override public String toString() { return "UnitCodec[" + value.get() + "]"; }
        };
    }

    static <A, F> MapCodec<F> field(String name, Codec<A> codec, boolean optional) {
        return new MapCodec<>() {
            public <T> Stream<T> keys(DynamicOps<T> ops) { return Stream.of(ops.createString(name)); }
            public <T> DataResult<F> decode(DynamicOps<T> ops, MapLike<T> input) {
                T value = input.get(name);
                // Only an absent key counts as missing here; a key whose JSON value is null still
                // reaches codec.parse because this JsonOps keeps JsonNull, while the library would
                // treat it as absent.
                if (value == null) return optional ? DataResult.success((F) Optional.empty()) : DataResult.error(() -> "No key " + name + " in " + input);
                DataResult<A> r = codec.parse(ops, value);
                return optional ? (DataResult<F>) r.map(Optional::of) : (DataResult<F>) r;
            }
            public <T> RecordBuilder<T> encode(F input, DynamicOps<T> ops, RecordBuilder<T> prefix) {
                if (!optional) return prefix.add(name, codec.encodeStart(ops, (A) input));
                Optional<A> o = (Optional<A>) input;
                return o.isPresent() ? prefix.add(name, codec.encodeStart(ops, o.get())) : prefix;
            }
            @Override public String toString() { return (optional ? "OptionalFieldCodec[" : "FieldCodec[") + name + ": " + codec + "]"; }
        };
    }
}

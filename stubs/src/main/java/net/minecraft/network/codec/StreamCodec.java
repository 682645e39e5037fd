// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.network.codec;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function5;
import com.mojang.datafixers.util.Function6;
import java.util.function.BiFunction;
import java.util.function.Function;

public interface StreamCodec<B, V> extends StreamDecoder<B, V>, StreamEncoder<B, V> {
    static <B, V> StreamCodec<B, V> of(StreamEncoder<B, V> encoder, StreamDecoder<B, V> decoder) {
        return new StreamCodec<>() {
            public V decode(B b) { return decoder.decode(b); }
            public void encode(B b, V v) { encoder.encode(b, v); }
        };
    }
    static <B, V> StreamCodec<B, V> ofMember(StreamMemberEncoder<B, V> encoder, StreamDecoder<B, V> decoder) { return of((b, v) -> encoder.encode(v, b), decoder); }
    static <B, V> StreamCodec<B, V> unit(V instance) {
        return of((b, v) -> { if (!v.equals(instance)) throw new IllegalStateException("Can't encode '" + v + "', expected '" + instance + "'"); }, b -> instance);
    }
    default <O> StreamCodec<B, O> apply(CodecOperation<B, V, O> operation) { return operation.apply(this); }
    default <O> StreamCodec<B, O> map(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) {
        StreamCodec<B, V> self = this;
        return of((b, o) -> self.encode(b, from.apply(o)), b -> to.apply(self.decode(b)));
    }
    default <O> StreamCodec<O, V> mapStream(Function<O, ? extends B> bufferMapper) {
        StreamCodec<B, V> self = this;
        return of((o, v) -> self.encode(bufferMapper.apply(o), v), o -> self.decode(bufferMapper.apply(o)));
    }
    @SuppressWarnings("unchecked")
    default <S extends B> StreamCodec<S, V> cast() { return (StreamCodec<S, V>) this; }
    /**
     * The modifier runs at once here, while the real codec applies it lazily on the first encode
     * or decode. Encoding or decoding with the placeholder from inside the modifier therefore
     * meets an empty holder.
     */
    static <B, T> StreamCodec<B, T> recursive(java.util.function.UnaryOperator<StreamCodec<B, T>> modifier) {
        StreamCodec<B, T>[] holder = new StreamCodec[1];
        holder[0] = modifier.apply(of((b, v) -> holder[0].encode(b, v), b -> holder[0].decode(b)));
        return holder[0];
    }

    static <B, C, T1> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec1, Function<C, T1> getter1, Function<T1, C> factory) {
        return new StreamCodec<>() {
            public C decode(B b) { return factory.apply(codec1.decode(b)); }
            public void encode(B b, C v) { codec1.encode(b, getter1.apply(v)); }
        };
    }
    static <B, C, T1, T2> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec1, Function<C, T1> getter1, StreamCodec<? super B, T2> codec2, Function<C, T2> getter2, BiFunction<T1, T2, C> factory) {
        return new StreamCodec<>() {
            public C decode(B b) { return factory.apply(codec1.decode(b), codec2.decode(b)); }
            public void encode(B b, C v) { codec1.encode(b, getter1.apply(v)); codec2.encode(b, getter2.apply(v)); }
        };
    }
    static <B, C, T1, T2, T3> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec1, Function<C, T1> getter1, StreamCodec<? super B, T2> codec2, Function<C, T2> getter2, StreamCodec<? super B, T3> codec3, Function<C, T3> getter3, Function3<T1, T2, T3, C> factory) {
        return new StreamCodec<>() {
            public C decode(B b) {
                T1 v1 = codec1.decode(b);
                T2 v2 = codec2.decode(b);
                T3 v3 = codec3.decode(b);
                return factory.apply(v1, v2, v3);
            }
            public void encode(B b, C v) { codec1.encode(b, getter1.apply(v)); codec2.encode(b, getter2.apply(v)); codec3.encode(b, getter3.apply(v)); }
        };
    }
    static <B, C, T1, T2, T3, T4> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec1, Function<C, T1> getter1, StreamCodec<? super B, T2> codec2, Function<C, T2> getter2, StreamCodec<? super B, T3> codec3, Function<C, T3> getter3, StreamCodec<? super B, T4> codec4, Function<C, T4> getter4, Function4<T1, T2, T3, T4, C> factory) {
        return new StreamCodec<>() {
            public C decode(B b) {
                T1 v1 = codec1.decode(b);
                T2 v2 = codec2.decode(b);
                T3 v3 = codec3.decode(b);
                T4 v4 = codec4.decode(b);
                return factory.apply(v1, v2, v3, v4);
            }
            public void encode(B b, C v) { codec1.encode(b, getter1.apply(v)); codec2.encode(b, getter2.apply(v)); codec3.encode(b, getter3.apply(v)); codec4.encode(b, getter4.apply(v)); }
        };
    }
    static <B, C, T1, T2, T3, T4, T5> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec1, Function<C, T1> getter1, StreamCodec<? super B, T2> codec2, Function<C, T2> getter2, StreamCodec<? super B, T3> codec3, Function<C, T3> getter3, StreamCodec<? super B, T4> codec4, Function<C, T4> getter4, StreamCodec<? super B, T5> codec5, Function<C, T5> getter5, Function5<T1, T2, T3, T4, T5, C> factory) {
        return new StreamCodec<>() {
            public C decode(B b) {
                T1 v1 = codec1.decode(b);
                T2 v2 = codec2.decode(b);
                T3 v3 = codec3.decode(b);
                T4 v4 = codec4.decode(b);
                T5 v5 = codec5.decode(b);
                return factory.apply(v1, v2, v3, v4, v5);
            }
            public void encode(B b, C v) { codec1.encode(b, getter1.apply(v)); codec2.encode(b, getter2.apply(v)); codec3.encode(b, getter3.apply(v)); codec4.encode(b, getter4.apply(v)); codec5.encode(b, getter5.apply(v)); }
        };
    }
    static <B, C, T1, T2, T3, T4, T5, T6> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec1, Function<C, T1> getter1, StreamCodec<? super B, T2> codec2, Function<C, T2> getter2, StreamCodec<? super B, T3> codec3, Function<C, T3> getter3, StreamCodec<? super B, T4> codec4, Function<C, T4> getter4, StreamCodec<? super B, T5> codec5, Function<C, T5> getter5, StreamCodec<? super B, T6> codec6, Function<C, T6> getter6, Function6<T1, T2, T3, T4, T5, T6, C> factory) {
        return new StreamCodec<>() {
            public C decode(B b) {
                T1 v1 = codec1.decode(b);
                T2 v2 = codec2.decode(b);
                T3 v3 = codec3.decode(b);
                T4 v4 = codec4.decode(b);
                T5 v5 = codec5.decode(b);
                T6 v6 = codec6.decode(b);
                return factory.apply(v1, v2, v3, v4, v5, v6);
            }
            public void encode(B b, C v) { codec1.encode(b, getter1.apply(v)); codec2.encode(b, getter2.apply(v)); codec3.encode(b, getter3.apply(v)); codec4.encode(b, getter4.apply(v)); codec5.encode(b, getter5.apply(v)); codec6.encode(b, getter6.apply(v)); }
        };
    }

    @FunctionalInterface
    interface CodecOperation<B, S, T> {
        StreamCodec<B, T> apply(StreamCodec<B, S> codec);
    }
}

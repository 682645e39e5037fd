// Stand-in for DataFixerUpper: only the members this project calls.
package com.mojang.datafixers;

import com.mojang.datafixers.util.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * DataFixerUpper's products hold App values of any functor kind and apply works through the given
 * Applicative. These hold only RecordCodecBuilder fields and always build a RecordCodecBuilder.
 */
@SuppressWarnings("unchecked")
public interface Products {
    private static RecordCodecBuilder<?, ?>[] concat(RecordCodecBuilder<?, ?>[] a, RecordCodecBuilder<?, ?>... b) { RecordCodecBuilder<?, ?>[] r = java.util.Arrays.copyOf(a, a.length + b.length); System.arraycopy(b, 0, r, a.length, b.length); return r; }

    /**
     * Has no t1() accessor, unlike DataFixerUpper's products, which expose each held value. The
     * same is true of every product class below.
     */
    final class P1<O, T1> {
        private final RecordCodecBuilder<O, ?>[] fields;
        public P1(RecordCodecBuilder<?, ?>... fields) { this.fields = (RecordCodecBuilder<O, ?>[]) fields; }
        /**
         * The instance argument is ignored and the fields go straight to
         * RecordCodecBuilder.combine. The function takes its arguments by index from v, in the
         * order the and calls joined the fields.
         */
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function<T1, R> function) { return RecordCodecBuilder.combine(fields, v -> function.apply((T1) v[0])); }
        public <T2> P2<O, T1, T2> and(RecordCodecBuilder<O, T2> t2) { return new P2<>(concat(fields, t2)); }
        public <T2, T3> P3<O, T1, T2, T3> and(P2<O, T2, T3> p) { return new P3<>(concat(fields, p.fields)); }
        public <T2, T3, T4> P4<O, T1, T2, T3, T4> and(P3<O, T2, T3, T4> p) { return new P4<>(concat(fields, p.fields)); }
        public <T2, T3, T4, T5> P5<O, T1, T2, T3, T4, T5> and(P4<O, T2, T3, T4, T5> p) { return new P5<>(concat(fields, p.fields)); }
        public <T2, T3, T4, T5, T6> P6<O, T1, T2, T3, T4, T5, T6> and(P5<O, T2, T3, T4, T5, T6> p) { return new P6<>(concat(fields, p.fields)); }
        public <T2, T3, T4, T5, T6, T7> P7<O, T1, T2, T3, T4, T5, T6, T7> and(P6<O, T2, T3, T4, T5, T6, T7> p) { return new P7<>(concat(fields, p.fields)); }
        public <T2, T3, T4, T5, T6, T7, T8> P8<O, T1, T2, T3, T4, T5, T6, T7, T8> and(P7<O, T2, T3, T4, T5, T6, T7, T8> p) { return new P8<>(concat(fields, p.fields)); }
        public <T2, T3, T4, T5, T6, T7, T8, T9> P9<O, T1, T2, T3, T4, T5, T6, T7, T8, T9> and(P8<O, T2, T3, T4, T5, T6, T7, T8, T9> p) { return new P9<>(concat(fields, p.fields)); }
        public <T2, T3, T4, T5, T6, T7, T8, T9, T10> P10<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10> and(P9<O, T2, T3, T4, T5, T6, T7, T8, T9, T10> p) { return new P10<>(concat(fields, p.fields)); }
        public <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11> P11<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11> and(P10<O, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11> p) { return new P11<>(concat(fields, p.fields)); }
        public <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12> P12<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12> and(P11<O, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12> p) { return new P12<>(concat(fields, p.fields)); }
        public <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13> P13<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13> and(P12<O, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13> p) { return new P13<>(concat(fields, p.fields)); }
        public <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14> P14<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14> and(P13<O, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14> p) { return new P14<>(concat(fields, p.fields)); }
        public <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15> P15<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15> and(P14<O, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15> p) { return new P15<>(concat(fields, p.fields)); }
        public <T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16> P16<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16> and(P15<O, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16> p) { return new P16<>(concat(fields, p.fields)); }
    }
    final class P2<O, T1, T2> {
        private final RecordCodecBuilder<O, ?>[] fields;
        public P2(RecordCodecBuilder<?, ?>... fields) { this.fields = (RecordCodecBuilder<O, ?>[]) fields; }
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, BiFunction<T1, T2, R> function) { return RecordCodecBuilder.combine(fields, v -> function.apply((T1) v[0], (T2) v[1])); }
        public <T3> P3<O, T1, T2, T3> and(RecordCodecBuilder<O, T3> t3) { return new P3<>(concat(fields, t3)); }
        public <T3, T4> P4<O, T1, T2, T3, T4> and(P2<O, T3, T4> p) { return new P4<>(concat(fields, p.fields)); }
        public <T3, T4, T5> P5<O, T1, T2, T3, T4, T5> and(P3<O, T3, T4, T5> p) { return new P5<>(concat(fields, p.fields)); }
        public <T3, T4, T5, T6> P6<O, T1, T2, T3, T4, T5, T6> and(P4<O, T3, T4, T5, T6> p) { return new P6<>(concat(fields, p.fields)); }
        public <T3, T4, T5, T6, T7> P7<O, T1, T2, T3, T4, T5, T6, T7> and(P5<O, T3, T4, T5, T6, T7> p) { return new P7<>(concat(fields, p.fields)); }
        public <T3, T4, T5, T6, T7, T8> P8<O, T1, T2, T3, T4, T5, T6, T7, T8> and(P6<O, T3, T4, T5, T6, T7, T8> p) { return new P8<>(concat(fields, p.fields)); }
        public <T3, T4, T5, T6, T7, T8, T9> P9<O, T1, T2, T3, T4, T5, T6, T7, T8, T9> and(P7<O, T3, T4, T5, T6, T7, T8, T9> p) { return new P9<>(concat(fields, p.fields)); }
        public <T3, T4, T5, T6, T7, T8, T9, T10> P10<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10> and(P8<O, T3, T4, T5, T6, T7, T8, T9, T10> p) { return new P10<>(concat(fields, p.fields)); }
        public <T3, T4, T5, T6, T7, T8, T9, T10, T11> P11<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11> and(P9<O, T3, T4, T5, T6, T7, T8, T9, T10, T11> p) { return new P11<>(concat(fields, p.fields)); }
        public <T3, T4, T5, T6, T7, T8, T9, T10, T11, T12> P12<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12> and(P10<O, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12> p) { return new P12<>(concat(fields, p.fields)); }
        public <T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13> P13<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13> and(P11<O, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13> p) { return new P13<>(concat(fields, p.fields)); }
        public <T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14> P14<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14> and(P12<O, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14> p) { return new P14<>(concat(fields, p.fields)); }
        public <T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15> P15<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15> and(P13<O, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15> p) { return new P15<>(concat(fields, p.fields)); }
        public <T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16> P16<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16> and(P14<O, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16> p) { return new P16<>(concat(fields, p.fields)); }
    }
    final class P3<O, T1, T2, T3> {
        private final RecordCodecBuilder<O, ?>[] fields;
        public P3(RecordCodecBuilder<?, ?>... fields) { this.fields = (RecordCodecBuilder<O, ?>[]) fields; }
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function3<T1, T2, T3, R> function) { return RecordCodecBuilder.combine(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2])); }
        public <T4> P4<O, T1, T2, T3, T4> and(RecordCodecBuilder<O, T4> t4) { return new P4<>(concat(fields, t4)); }
    }
    final class P4<O, T1, T2, T3, T4> {
        private final RecordCodecBuilder<O, ?>[] fields;
        public P4(RecordCodecBuilder<?, ?>... fields) { this.fields = (RecordCodecBuilder<O, ?>[]) fields; }
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function4<T1, T2, T3, T4, R> function) { return RecordCodecBuilder.combine(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3])); }
        public <T5> P5<O, T1, T2, T3, T4, T5> and(RecordCodecBuilder<O, T5> t5) { return new P5<>(concat(fields, t5)); }
    }
    final class P5<O, T1, T2, T3, T4, T5> {
        private final RecordCodecBuilder<O, ?>[] fields;
        public P5(RecordCodecBuilder<?, ?>... fields) { this.fields = (RecordCodecBuilder<O, ?>[]) fields; }
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function5<T1, T2, T3, T4, T5, R> function) { return RecordCodecBuilder.combine(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4])); }
        public <T6> P6<O, T1, T2, T3, T4, T5, T6> and(RecordCodecBuilder<O, T6> t6) { return new P6<>(concat(fields, t6)); }
    }
    final class P6<O, T1, T2, T3, T4, T5, T6> {
        private final RecordCodecBuilder<O, ?>[] fields;
        public P6(RecordCodecBuilder<?, ?>... fields) { this.fields = (RecordCodecBuilder<O, ?>[]) fields; }
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function6<T1, T2, T3, T4, T5, T6, R> function) { return RecordCodecBuilder.combine(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5])); }
        public <T7> P7<O, T1, T2, T3, T4, T5, T6, T7> and(RecordCodecBuilder<O, T7> t7) { return new P7<>(concat(fields, t7)); }
    }
    final class P7<O, T1, T2, T3, T4, T5, T6, T7> {
        private final RecordCodecBuilder<O, ?>[] fields;
        public P7(RecordCodecBuilder<?, ?>... fields) { this.fields = (RecordCodecBuilder<O, ?>[]) fields; }
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function7<T1, T2, T3, T4, T5, T6, T7, R> function) { return RecordCodecBuilder.combine(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6])); }
        public <T8> P8<O, T1, T2, T3, T4, T5, T6, T7, T8> and(RecordCodecBuilder<O, T8> t8) { return new P8<>(concat(fields, t8)); }
    }
    final class P8<O, T1, T2, T3, T4, T5, T6, T7, T8> {
        private final RecordCodecBuilder<O, ?>[] fields;
        public P8(RecordCodecBuilder<?, ?>... fields) { this.fields = (RecordCodecBuilder<O, ?>[]) fields; }
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function8<T1, T2, T3, T4, T5, T6, T7, T8, R> function) { return RecordCodecBuilder.combine(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7])); }
        public <T9> P9<O, T1, T2, T3, T4, T5, T6, T7, T8, T9> and(RecordCodecBuilder<O, T9> t9) { return new P9<>(concat(fields, t9)); }
    }
    final class P9<O, T1, T2, T3, T4, T5, T6, T7, T8, T9> {
        private final RecordCodecBuilder<O, ?>[] fields;
        public P9(RecordCodecBuilder<?, ?>... fields) { this.fields = (RecordCodecBuilder<O, ?>[]) fields; }
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function9<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> function) { return RecordCodecBuilder.combine(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7], (T9) v[8])); }
        public <T10> P10<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10> and(RecordCodecBuilder<O, T10> t10) { return new P10<>(concat(fields, t10)); }
    }
    final class P10<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10> {
        private final RecordCodecBuilder<O, ?>[] fields;
        public P10(RecordCodecBuilder<?, ?>... fields) { this.fields = (RecordCodecBuilder<O, ?>[]) fields; }
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function10<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, R> function) { return RecordCodecBuilder.combine(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7], (T9) v[8], (T10) v[9])); }
        public <T11> P11<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11> and(RecordCodecBuilder<O, T11> t11) { return new P11<>(concat(fields, t11)); }
    }
    final class P11<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11> {
        private final RecordCodecBuilder<O, ?>[] fields;
        public P11(RecordCodecBuilder<?, ?>... fields) { this.fields = (RecordCodecBuilder<O, ?>[]) fields; }
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function11<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, R> function) { return RecordCodecBuilder.combine(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7], (T9) v[8], (T10) v[9], (T11) v[10])); }
        public <T12> P12<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12> and(RecordCodecBuilder<O, T12> t12) { return new P12<>(concat(fields, t12)); }
    }
    final class P12<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12> {
        private final RecordCodecBuilder<O, ?>[] fields;
        public P12(RecordCodecBuilder<?, ?>... fields) { this.fields = (RecordCodecBuilder<O, ?>[]) fields; }
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function12<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, R> function) { return RecordCodecBuilder.combine(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7], (T9) v[8], (T10) v[9], (T11) v[10], (T12) v[11])); }
        public <T13> P13<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13> and(RecordCodecBuilder<O, T13> t13) { return new P13<>(concat(fields, t13)); }
    }
    final class P13<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13> {
        private final RecordCodecBuilder<O, ?>[] fields;
        public P13(RecordCodecBuilder<?, ?>... fields) { this.fields = (RecordCodecBuilder<O, ?>[]) fields; }
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function13<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, R> function) { return RecordCodecBuilder.combine(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7], (T9) v[8], (T10) v[9], (T11) v[10], (T12) v[11], (T13) v[12])); }
        public <T14> P14<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14> and(RecordCodecBuilder<O, T14> t14) { return new P14<>(concat(fields, t14)); }
    }
    final class P14<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14> {
        private final RecordCodecBuilder<O, ?>[] fields;
        public P14(RecordCodecBuilder<?, ?>... fields) { this.fields = (RecordCodecBuilder<O, ?>[]) fields; }
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function14<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, R> function) { return RecordCodecBuilder.combine(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7], (T9) v[8], (T10) v[9], (T11) v[10], (T12) v[11], (T13) v[12], (T14) v[13])); }
        public <T15> P15<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15> and(RecordCodecBuilder<O, T15> t15) { return new P15<>(concat(fields, t15)); }
    }
    final class P15<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15> {
        private final RecordCodecBuilder<O, ?>[] fields;
        public P15(RecordCodecBuilder<?, ?>... fields) { this.fields = (RecordCodecBuilder<O, ?>[]) fields; }
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function15<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, R> function) { return RecordCodecBuilder.combine(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7], (T9) v[8], (T10) v[9], (T11) v[10], (T12) v[11], (T13) v[12], (T14) v[13], (T15) v[14])); }
        public <T16> P16<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16> and(RecordCodecBuilder<O, T16> t16) { return new P16<>(concat(fields, t16)); }
    }
    final class P16<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16> {
        private final RecordCodecBuilder<O, ?>[] fields;
        public P16(RecordCodecBuilder<?, ?>... fields) { this.fields = (RecordCodecBuilder<O, ?>[]) fields; }
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function16<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16, R> function) { return RecordCodecBuilder.combine(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7], (T9) v[8], (T10) v[9], (T11) v[10], (T12) v[11], (T13) v[12], (T14) v[13], (T15) v[14], (T16) v[15])); }
    }
}

// Stand-in for DataFixerUpper: only the members this project calls.
package com.mojang.datafixers.util;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

public abstract class Either<L, R> {
    private Either() {}
    public abstract Optional<L> left();
    public abstract Optional<R> right();
    public abstract <T> T map(Function<? super L, ? extends T> l, Function<? super R, ? extends T> r);
    public <C> Either<C, R> mapLeft(Function<? super L, ? extends C> f) { return map(l -> left(f.apply(l)), Either::right); }
    public <C> Either<L, C> mapRight(Function<? super R, ? extends C> f) { return map(Either::left, r -> right(f.apply(r))); }
    public Either<L, R> ifLeft(Consumer<? super L> c) { left().ifPresent(c); return this; }
    public Either<L, R> ifRight(Consumer<? super R> c) { right().ifPresent(c); return this; }
    public static <L, R> Either<L, R> left(L value) { return new Side<>(value, true); }
    public static <L, R> Either<L, R> right(R value) { return new Side<>(value, false); }
    private static final class Side<L, R> extends Either<L, R> {
        private final Object v; private final boolean isLeft;
        Side(Object v, boolean isLeft) { this.v = v; this.isLeft = isLeft; }
        @SuppressWarnings("unchecked") public Optional<L> left() { return isLeft ? Optional.of((L) v) : Optional.empty(); }
        @SuppressWarnings("unchecked") public Optional<R> right() { return isLeft ? Optional.empty() : Optional.of((R) v); }
        @SuppressWarnings("unchecked") public <T> T map(Function<? super L, ? extends T> l, Function<? super R, ? extends T> r) { return isLeft ? l.apply((L) v) : r.apply((R) v); }
        @Override public boolean equals(Object o) { return o instanceof Side<?, ?> s && s.isLeft == isLeft && Objects.equals(s.v, v); }
        @Override public int hashCode() { return Objects.hash(v, isLeft); }
        @Override public String toString() { return (isLeft ? "Left[" : "Right[") + v + "]"; }
    }
}

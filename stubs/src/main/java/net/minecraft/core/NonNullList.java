// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import javax.annotation.Nullable;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list; @Nullable private final E defaultValue;
    protected NonNullList(List<E> list, @Nullable E defaultValue) { this.list = list; this.defaultValue = defaultValue; }
    public static <E> NonNullList<E> create() { return new NonNullList<>(new ArrayList<>(), null); }
    public static <E> NonNullList<E> createWithCapacity(int capacity) { return new NonNullList<>(new ArrayList<>(capacity), null); }
    public static <E> NonNullList<E> withSize(int size, E defaultValue) { Objects.requireNonNull(defaultValue); Object[] a = new Object[size]; Arrays.fill(a, defaultValue); return new NonNullList<>(Arrays.asList((E[]) a), defaultValue); }
    @SafeVarargs public static <E> NonNullList<E> of(E defaultValue, E... elements) { return new NonNullList<>(Arrays.asList(elements), defaultValue); }
    public E get(int i) { return list.get(i); }
    public E set(int i, E e) { Objects.requireNonNull(e); return list.set(i, e); }
    public void add(int i, E e) { Objects.requireNonNull(e); list.add(i, e); }
    public E remove(int i) { return list.remove(i); }
    public int size() { return list.size(); }
    public void clear() { if (defaultValue == null) super.clear(); else for (int i = 0; i < size(); i++) set(i, defaultValue); }
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.MapCodec;
import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
    public static final String NAME_TAG = "Name", PROPERTIES_TAG = "Properties";
    protected final O owner;
    private final Reference2ObjectArrayMap<Property<?>, Comparable<?>> values;
    private Map<Property<?>, Map<Comparable<?>, S>> neighbours;
    /**
     * Every state built by this stub's StateDefinition gets null here, whereas Minecraft passes
     * each state a real codec for its properties.
     */
    protected final MapCodec<S> propertiesCodec;
    protected StateHolder(O owner, Reference2ObjectArrayMap<Property<?>, Comparable<?>> values, MapCodec<S> propertiesCodec) { this.owner = owner; this.values = values; this.propertiesCodec = propertiesCodec; }
    public <T extends Comparable<T>> S cycle(Property<T> property) { return setValue(property, findNextInCollection(property.getPossibleValues(), getValue(property))); }
    protected static <T> T findNextInCollection(Collection<T> c, T value) {
        Iterator<T> it = c.iterator();
        while (it.hasNext()) if (it.next().equals(value)) return it.hasNext() ? it.next() : c.iterator().next();
        return it.next();
    }
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override public String toString() {
        StringBuilder sb = new StringBuilder(String.valueOf(owner));
        if (!values.isEmpty()) sb.append('[').append(values.entrySet().stream().map(e -> e.getKey().getName() + "=" + ((Property) e.getKey()).getName((Comparable) e.getValue())).collect(Collectors.joining(","))).append(']');
        return sb.toString();
    }
    public Collection<Property<?>> getProperties() { return Collections.unmodifiableCollection(values.keySet()); }
    public <T extends Comparable<T>> boolean hasProperty(Property<T> property) { return values.containsKey(property); }
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return property.getValueClass().cast(v);
    }
    public <T extends Comparable<T>> Optional<T> getOptionalValue(Property<T> property) { Comparable<?> v = values.get(property); return v == null ? Optional.empty() : Optional.of(property.getValueClass().cast(v)); }
    public <T extends Comparable<T>, V extends T> S setValue(Property<T> property, V value) {
        Comparable<?> cur = values.get(property);
        if (cur == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        return setValueInternal(property, value, cur);
    }
    public <T extends Comparable<T>, V extends T> S trySetValue(Property<T> property, V value) { Comparable<?> cur = values.get(property); return cur == null ? self() : setValueInternal(property, value, cur); }
    @SuppressWarnings("unchecked") private S self() { return (S) this; }
    private <T extends Comparable<T>, V extends T> S setValueInternal(Property<T> property, V value, Comparable<?> cur) {
        if (cur.equals(value)) return self();
        S s = neighbours == null ? null : neighbours.get(property).get(value);
        if (s == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner + ", it is not an allowed value");
        return s;
    }
    public void populateNeighbours(Map<Map<Property<?>, Comparable<?>>, S> possible) {
        if (neighbours != null) throw new IllegalStateException();
        Map<Property<?>, Map<Comparable<?>, S>> table = new HashMap<>();
        for (Map.Entry<Property<?>, Comparable<?>> e : values.entrySet()) {
            Property<?> p = e.getKey(); Map<Comparable<?>, S> row = new HashMap<>();
            for (Comparable<?> v : p.getPossibleValues()) if (!v.equals(e.getValue())) { Map<Property<?>, Comparable<?>> key = new HashMap<>(values); key.put(p, v); row.put(v, possible.get(key)); }
            table.put(p, row);
        }
        neighbours = table;
    }
    public Map<Property<?>, Comparable<?>> getValues() { return values; }
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSortedMap;
import com.mojang.serialization.MapCodec;
import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Pattern;
import javax.annotation.Nullable;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S extends StateHolder<O, S>> {
    static final Pattern NAME_PATTERN = Pattern.compile("^[a-z0-9_]+$");
    private final O owner;
    private final ImmutableSortedMap<String, Property<?>> propertiesByName;
    private final ImmutableList<S> states;
    protected StateDefinition(Function<O, S> defaultState, O owner, StateDefinition.Factory<O, S> factory, Map<String, Property<?>> properties) {
        this.owner = owner;
        this.propertiesByName = ImmutableSortedMap.copyOf(properties);
        List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>(); combos.add(new LinkedHashMap<>());
        for (Property<?> p : propertiesByName.values()) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> c : combos) for (Comparable<?> v : p.getPossibleValues()) { Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(c); m.put(p, v); next.add(m); }
            combos = next;
        }
        Map<Map<Property<?>, Comparable<?>>, S> byValues = new LinkedHashMap<>();
        List<S> list = new ArrayList<>();
        for (Map<Property<?>, Comparable<?>> c : combos) {
            // The properties codec passed to the factory is always null, and the defaultState
            // function is never used, unlike Minecraft, which builds a map codec for these
            // properties that falls back to the state that function gives.
            S s = factory.create(owner, new Reference2ObjectArrayMap<>(c), null);
            byValues.put(new HashMap<>(c), s); list.add(s);
        }
        for (S s : list) s.populateNeighbours(byValues);
        this.states = ImmutableList.copyOf(list);
    }
    public ImmutableList<S> getPossibleStates() { return states; }
    public S any() { return states.get(0); }
    public O getOwner() { return owner; }
    public Collection<Property<?>> getProperties() { return propertiesByName.values(); }
    @Override public String toString() { return "StateDefinition{owner=" + owner + ", properties=" + propertiesByName.keySet() + "}"; }
    @Nullable public Property<?> getProperty(String name) { return propertiesByName.get(name); }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final Map<String, Property<?>> properties = new HashMap<>();
        public Builder(O owner) { this.owner = owner; }
        public StateDefinition.Builder<O, S> add(Property<?>... props) {
            for (Property<?> p : props) {
                String n = p.getName();
                // Only the property name is checked against the pattern here, unlike Minecraft,
                // which also rejects any property whose value names, as given by getName(value),
                // do not match it.
                if (!NAME_PATTERN.matcher(n).matches()) throw new IllegalArgumentException(owner + " has invalidly named property: " + n);
                if (p.getPossibleValues().size() <= 1) throw new IllegalArgumentException(owner + " attempted use property " + n + " with <= 1 possible values");
                if (properties.containsKey(n)) throw new IllegalArgumentException(owner + " has duplicate property: " + n);
                properties.put(n, p);
            }
            return this;
        }
        public StateDefinition<O, S> create(Function<O, S> defaultState, StateDefinition.Factory<O, S> factory) { return new StateDefinition<>(defaultState, owner, factory, properties); }
    }

    public interface Factory<O, S> {
        S create(O owner, Reference2ObjectArrayMap<Property<?>, Comparable<?>> values, MapCodec<S> propertiesCodec);
    }
}

// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class VariantBlockStateBuilder implements IGeneratedBlockState {
    private final Block owner;
    private final Map<PartialBlockstate, ConfiguredModel[]> models = new LinkedHashMap<>();
    private final Set<BlockState> coveredStates = new HashSet<>();
    VariantBlockStateBuilder(Block owner) { this.owner = owner; }
    public Map<PartialBlockstate, ConfiguredModel[]> getModels() { return models; }
    @Override public JsonObject toJson() {
        List<BlockState> missing = new ArrayList<>(owner.getStateDefinition().getPossibleStates()); missing.removeAll(coveredStates);
        if (!missing.isEmpty()) throw new IllegalStateException("Blockstate for block " + owner + " does not cover all states. Missing: " + missing);
        JsonObject variants = new JsonObject(); models.forEach((s, m) -> variants.add(s.toString(), ConfiguredModel.toJSON(m)));
        JsonObject main = new JsonObject(); main.add("variants", variants); return main;
    }
    public VariantBlockStateBuilder addModels(PartialBlockstate state, ConfiguredModel... model) {
        if (!models.containsKey(state)) return setModels(state, model);
        List<ConfiguredModel> l = new ArrayList<>(Arrays.asList(models.get(state))); l.addAll(Arrays.asList(model)); models.put(state, l.toArray(ConfiguredModel[]::new)); return this;
    }
    public VariantBlockStateBuilder setModels(PartialBlockstate state, ConfiguredModel... model) {
        if (state.owner != owner) throw new IllegalArgumentException("Cannot set models for a different block: " + state.owner);
        if (models.containsKey(state)) throw new IllegalArgumentException("Cannot set models for state " + state + " as they were already set");
        if (model.length == 0) throw new IllegalArgumentException("Cannot set models to an empty array");
        for (BlockState full : owner.getStateDefinition().getPossibleStates())
            if (state.test(full) && !coveredStates.add(full)) throw new IllegalArgumentException("Blockstate " + full + " is covered by multiple partial states");
        models.put(state, model); return this;
    }
    public PartialBlockstate partialState() { return new PartialBlockstate(owner, this); }
    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) { return forAllStatesExcept(mapper); }
    public VariantBlockStateBuilder forAllStatesExcept(Function<BlockState, ConfiguredModel[]> mapper, Property<?>... ignored) {
        Set<PartialBlockstate> seen = new HashSet<>();
        for (BlockState full : owner.getStateDefinition().getPossibleStates()) {
            Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>(full.getValues());
            for (Property<?> p : ignored) values.remove(p);
            PartialBlockstate partial = new PartialBlockstate(owner, values, this);
            if (seen.add(partial)) setModels(partial, mapper.apply(full));
        }
        return this;
    }

    public static class PartialBlockstate implements Predicate<BlockState> {
        private final Block owner; private final SortedMap<Property<?>, Comparable<?>> setStates = new TreeMap<>(Comparator.comparing(Property::getName));
        @Nullable private final VariantBlockStateBuilder outerBuilder;
        PartialBlockstate(Block owner, @Nullable VariantBlockStateBuilder outerBuilder) { this(owner, Map.of(), outerBuilder); }
        PartialBlockstate(Block owner, Map<Property<?>, Comparable<?>> setStates, @Nullable VariantBlockStateBuilder outerBuilder) { this.owner = owner; this.outerBuilder = outerBuilder; this.setStates.putAll(setStates); }
        public <T extends Comparable<T>> PartialBlockstate with(Property<T> prop, T value) {
            if (setStates.containsKey(prop)) throw new IllegalArgumentException("Property " + prop + " has already been set");
            // Unlike NeoForge, which throws here for a property the owner block does not have,
            // this stub accepts it; test() then throws when it reads that property from the
            // owner's states.
            if (!prop.getPossibleValues().contains(value)) throw new IllegalArgumentException("Value " + value + " is not valid for " + prop);
            setStates.put(prop, value); return this;
        }
        private VariantBlockStateBuilder outer() { return Objects.requireNonNull(outerBuilder, "Partial blockstate must have a valid builder"); }
        public ConfiguredModel.Builder<PartialBlockstate> modelForState() { return ConfiguredModel.builder(outer(), this); }
        public PartialBlockstate addModels(ConfiguredModel... models) { outer().addModels(this, models); return this; }
        public VariantBlockStateBuilder setModels(ConfiguredModel... models) { return outer().setModels(this, models); }
        public PartialBlockstate partialState() { return outer().partialState(); }
        @Override public boolean test(BlockState state) {
            if (state.getBlock() != owner) return false;
            for (Map.Entry<Property<?>, Comparable<?>> e : setStates.entrySet()) if (!state.getValue(e.getKey()).equals(e.getValue())) return false;
            return true;
        }
        @Override public boolean equals(Object o) { return this == o || o instanceof PartialBlockstate p && owner == p.owner && setStates.equals(p.setStates); }
        @Override public int hashCode() { return Objects.hash(owner, setStates); }
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override public String toString() {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<Property<?>, Comparable<?>> e : setStates.entrySet()) { if (sb.length() > 0) sb.append(','); sb.append(e.getKey().getName()).append('=').append(((Property) e.getKey()).getName((Comparable) e.getValue())); }
            return sb.toString();
        }
    }
}

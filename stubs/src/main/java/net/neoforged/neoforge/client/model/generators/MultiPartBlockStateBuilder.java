// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public final class MultiPartBlockStateBuilder implements IGeneratedBlockState {
    private final List<PartBuilder> parts = new ArrayList<>();
    private final Block owner;
    MultiPartBlockStateBuilder(Block owner) { this.owner = owner; }
    public ConfiguredModel.Builder<PartBuilder> part() { return ConfiguredModel.builder(this); }
    PartBuilder addPart(ConfiguredModel[] models) { PartBuilder p = new PartBuilder(models); parts.add(p); return p; }
    @Override public JsonObject toJson() {
        JsonArray a = new JsonArray();
        for (PartBuilder p : parts) {
            JsonObject o = new JsonObject(); o.add("apply", ConfiguredModel.toJSON(p.models));
            if (!p.conditions.isEmpty()) {
                JsonObject when = new JsonObject(); p.conditions.forEach((k, v) -> when.addProperty(k, String.join("|", v)));
                if (p.useOr) { JsonObject or = new JsonObject(); JsonArray terms = new JsonArray(); when.entrySet().forEach(e -> { JsonObject t = new JsonObject(); t.add(e.getKey(), e.getValue()); terms.add(t); }); or.add("OR", terms); o.add("when", or); }
                else o.add("when", when);
            }
            a.add(o);
        }
        JsonObject main = new JsonObject(); main.add("multipart", a); return main;
    }

    public class PartBuilder {
        final ConfiguredModel[] models; boolean useOr;
        final Map<String, List<String>> conditions = new LinkedHashMap<>();
        PartBuilder(ConfiguredModel[] models) { this.models = models; }
        public PartBuilder useOr() { useOr = true; return this; }
        @SafeVarargs
        public final <T extends Comparable<T>> PartBuilder condition(Property<T> prop, T... values) {
            if (!owner.getStateDefinition().getProperties().contains(prop)) throw new IllegalArgumentException(prop + " is not valid for the block " + owner);
            if (conditions.containsKey(prop.getName())) throw new IllegalArgumentException("Condition for property " + prop + " is already set");
            // An empty values array is accepted here and later written as an empty string;
            // NeoForge throws IllegalArgumentException for an empty value list instead.
            List<String> l = new ArrayList<>(); for (T v : values) l.add(prop.getName(v));
            conditions.put(prop.getName(), l.stream().distinct().collect(Collectors.toList())); return this;
        }
        public MultiPartBlockStateBuilder end() { return MultiPartBlockStateBuilder.this; }
    }
}

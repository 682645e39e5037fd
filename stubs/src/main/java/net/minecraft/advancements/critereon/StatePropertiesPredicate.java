// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public record StatePropertiesPredicate(Map<String, String> properties) {
    /**
     * A wanted property that the state lacks is skipped here, so the state still matches; the
     * game's predicate fails on it. Only exact values are kept here, and ranges are not.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean matches(BlockState state) {
        for (Property<?> p : state.getProperties()) {
            String want = properties.get(p.getName());
            if (want != null && !want.equals(((Property) p).getName((Comparable) state.getValue(p)))) return false;
        }
        return true;
    }
    public JsonObject toJson() { JsonObject o = new JsonObject(); properties.forEach(o::addProperty); return o; }

    public static class Builder {
        private final Map<String, String> properties = new LinkedHashMap<>();
        private Builder() {}
        public static Builder properties() { return new Builder(); }
        public Builder hasProperty(Property<?> property, String value) { properties.put(property.getName(), value); return this; }
        public Builder hasProperty(Property<Integer> property, int value) { return hasProperty(property, Integer.toString(value)); }
        public Builder hasProperty(Property<Boolean> property, boolean value) { return hasProperty(property, Boolean.toString(value)); }
        public <T extends Comparable<T> & StringRepresentable> Builder hasProperty(Property<T> property, T value) { return hasProperty(property, value.getSerializedName()); }
        public Optional<StatePropertiesPredicate> build() { return Optional.of(new StatePropertiesPredicate(Map.copyOf(properties))); }
    }
}

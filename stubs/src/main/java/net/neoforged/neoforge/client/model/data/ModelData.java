// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.client.model.data;

import java.util.IdentityHashMap;
import java.util.Map;
import javax.annotation.Nullable;

public final class ModelData {
    public static final ModelData EMPTY = builder().build();
    private final Map<ModelProperty<?>, Object> properties;
    private ModelData(Map<ModelProperty<?>, Object> properties) { this.properties = properties; }
    @SuppressWarnings("unchecked") @Nullable public <T> T get(ModelProperty<T> property) { return (T) properties.get(property); }
    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private final Map<ModelProperty<?>, Object> properties = new IdentityHashMap<>();
        private Builder() {}
        public <T> Builder with(ModelProperty<T> property, T value) {
            if (!property.test(value)) throw new IllegalArgumentException("Invalid value for property: " + value);
            properties.put(property, value);
            return this;
        }
        public ModelData build() { return new ModelData(new IdentityHashMap<>(properties)); }
    }
}

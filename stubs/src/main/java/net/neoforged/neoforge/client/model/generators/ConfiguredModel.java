// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import javax.annotation.Nullable;

public final class ConfiguredModel {
    public static final int DEFAULT_WEIGHT = 1;
    public final ModelFile model; public final int rotationX, rotationY; public final boolean uvLock; public final int weight;
    public ConfiguredModel(ModelFile model, int rotationX, int rotationY, boolean uvLock, int weight) {
        if (rotationX % 90 != 0 || rotationX < 0 || rotationX >= 360) throw new IllegalArgumentException("Invalid x rotation: " + rotationX);
        if (rotationY % 90 != 0 || rotationY < 0 || rotationY >= 360) throw new IllegalArgumentException("Invalid y rotation: " + rotationY);
        if (weight < 1) throw new IllegalArgumentException("Invalid weight: " + weight);
        this.model = model; this.rotationX = rotationX; this.rotationY = rotationY; this.uvLock = uvLock; this.weight = weight;
    }
    public ConfiguredModel(ModelFile model, int rotationX, int rotationY, boolean uvLock) { this(model, rotationX, rotationY, uvLock, DEFAULT_WEIGHT); }
    public ConfiguredModel(ModelFile model) { this(model, 0, 0, false); }
    public JsonObject toJSON(boolean includeWeight) {
        JsonObject o = new JsonObject();
        o.addProperty("model", model.getLocation().toString());
        if (rotationX != 0) o.addProperty("x", rotationX);
        if (rotationY != 0) o.addProperty("y", rotationY);
        if (uvLock) o.addProperty("uvlock", true);
        if (includeWeight && weight != DEFAULT_WEIGHT) o.addProperty("weight", weight);
        return o;
    }
    static JsonElement toJSON(ConfiguredModel[] models) {
        if (models.length == 1) return models[0].toJSON(false);
        JsonArray a = new JsonArray(); for (ConfiguredModel m : models) a.add(m.toJSON(true)); return a;
    }
    public static Builder<?> builder() { return new Builder<>(null, List.of()); }
    static Builder<VariantBlockStateBuilder.PartialBlockstate> builder(VariantBlockStateBuilder outer, VariantBlockStateBuilder.PartialBlockstate state) { return new Builder<>(models -> { outer.setModels(state, models); return state; }, List.of()); }
    static Builder<MultiPartBlockStateBuilder.PartBuilder> builder(MultiPartBlockStateBuilder outer) { return new Builder<>(outer::addPart, List.of()); }

    /**
     * NeoForge's builder also has nextModel for chaining weighted alternatives; this stub has
     * none, and every factory here starts from an empty list, so build always yields exactly one
     * model.
     */
    public static class Builder<T> {
        @Nullable private ModelFile model; private int rotationX, rotationY, weight = DEFAULT_WEIGHT; private boolean uvLock;
        @Nullable private final Function<ConfiguredModel[], T> callback; private final List<ConfiguredModel> otherModels;
        Builder(@Nullable Function<ConfiguredModel[], T> callback, List<ConfiguredModel> otherModels) { this.callback = callback; this.otherModels = otherModels; }
        public Builder<T> modelFile(ModelFile model) { if (model == null) throw new NullPointerException("Model must not be null"); model.assertExistence(); this.model = model; return this; }
        public Builder<T> rotationX(int value) { rotationX = value; return this; }
        public Builder<T> rotationY(int value) { rotationY = value; return this; }
        public Builder<T> uvLock(boolean value) { uvLock = value; return this; }
        public Builder<T> weight(int value) { weight = value; return this; }
        public ConfiguredModel buildLast() { if (model == null) throw new IllegalStateException("No model set"); return new ConfiguredModel(model, rotationX, rotationY, uvLock, weight); }
        public ConfiguredModel[] build() { List<ConfiguredModel> l = new ArrayList<>(otherModels); l.add(buildLast()); return l.toArray(ConfiguredModel[]::new); }
        public T addModel() { if (callback == null) throw new IllegalStateException("Cannot use addModel on a standalone configured model builder"); return callback.apply(build()); }
    }
}

// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.*;
import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values;
    private boolean loaded;
    ModConfigSpec(List<ConfigValue<?>> values) { this.values = List.copyOf(values); }
    @Override public boolean isEmpty() { return values.isEmpty(); }
    public boolean isLoaded() { return loaded; }
    public List<ConfigValue<?>> getValues() { return values; }
    public void afterReload() { loaded = true; }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        /**
         * Comments are discarded here, whereas NeoForge writes them into the config file above the
         * next value.
         */
        public Builder comment(String comment) { return this; }
        public Builder comment(String... comment) { return this; }
        public Builder push(String name) { path.addAll(Arrays.asList(name.split("\\."))); return this; }
        /**
         * Popping with nothing pushed throws IndexOutOfBoundsException here, where NeoForge
         * rejects it with IllegalArgumentException.
         */
        public Builder pop() { path.remove(path.size() - 1); return this; }
        private List<String> pathOf(String name) { List<String> p = new ArrayList<>(path); p.addAll(Arrays.asList(name.split("\\."))); return p; }
        private <V extends ConfigValue<?>> V add(V v) { values.add(v); return v; }
        public <T> ConfigValue<T> define(String path, T defaultValue) { return add(new ConfigValue<>(pathOf(path), defaultValue, Objects::nonNull)); }
        public BooleanValue define(String path, boolean defaultValue) { return add(new BooleanValue(pathOf(path), defaultValue)); }
        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return add(new IntValue(pathOf(path), defaultValue, v -> v instanceof Integer i && i >= min && i <= max)); }
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) { return add(new DoubleValue(pathOf(path), defaultValue, v -> v instanceof Double d && d >= min && d <= max)); }
        public ModConfigSpec build() { return new ModConfigSpec(values); }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path; private final T defaultValue; private final Predicate<Object> validator;
        private T value;
        ConfigValue(List<String> path, T defaultValue, Predicate<Object> validator) { this.path = List.copyOf(path); this.defaultValue = defaultValue; this.validator = validator; }
        public List<String> getPath() { return path; }
        /**
         * Before any config load this returns the default, where NeoForge throws
         * IllegalStateException.
         */
        @Override public T get() { return value != null ? value : defaultValue; }
        public T getDefault() { return defaultValue; }
        public void set(T value) { this.value = validator.test(value) ? value : null; }
    }
    public static class BooleanValue extends ConfigValue<Boolean> implements BooleanSupplier {
        BooleanValue(List<String> path, boolean def) { super(path, def, v -> v instanceof Boolean); }
        @Override public boolean getAsBoolean() { return get(); }
    }
    public static class IntValue extends ConfigValue<Integer> implements IntSupplier {
        IntValue(List<String> path, int def, Predicate<Object> validator) { super(path, def, validator); }
        @Override public int getAsInt() { return get(); }
    }
    public static class DoubleValue extends ConfigValue<Double> implements DoubleSupplier {
        DoubleValue(List<String> path, double def, Predicate<Object> validator) { super(path, def, validator); }
        @Override public double getAsDouble() { return get(); }
    }
}

// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.registries;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.*;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterEvent extends Event implements IModBusEvent {
    /**
     * Keeps values registered while the event carries no registry, keyed by their full resource
     * key, and a second value for the same key throws; NeoForge has no such fallback.
     */
    static final Map<ResourceKey<?>, Holder<?>> DETACHED = new ConcurrentHashMap<>();
    private final ResourceKey<? extends Registry<?>> registryKey;
    private final Registry<?> registry;
    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey, Registry<?> registry) { this.registryKey = registryKey; this.registry = registry; }
    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation name, Supplier<T> valueSupplier) {
        if (!sameKey(registryKey)) return;
        ResourceKey<T> key = ResourceKey.create(registryKey, name);
        if (registry != null) Registry.register((Registry<T>) registry, key, valueSupplier.get());
        else if (DETACHED.putIfAbsent(key, Holder.direct(valueSupplier.get())) != null) throw new IllegalStateException("Duplicate registration " + key);
    }
    public <T> void register(ResourceKey<? extends Registry<T>> registryKey, Consumer<RegisterHelper<T>> consumer) {
        if (sameKey(registryKey)) consumer.accept((name, value) -> register(registryKey, name, () -> value));
    }
    private boolean sameKey(ResourceKey<?> key) { return key.equals(registryKey); }
    public ResourceKey<? extends Registry<?>> getRegistryKey() { return registryKey; }
    public Registry<?> getRegistry() { return registry; }
    @FunctionalInterface
    public interface RegisterHelper<T> { void register(ResourceLocation name, T value); }
}

// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.registries;

import com.mojang.serialization.Lifecycle;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public class RegistryBuilder<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    public RegistryBuilder(ResourceKey<? extends Registry<T>> registryKey) { this.registryKey = registryKey; }
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Registry<T> create() {
        Registry<T> registry = new MappedRegistry<>(registryKey, Lifecycle.stable());
        // Adds the registry to the root registry at once; NeoForge defers this to
        // NewRegistryEvent.
        Registry.register((Registry) BuiltInRegistries.REGISTRY, registryKey.location(), registry);
        return registry;
    }
}

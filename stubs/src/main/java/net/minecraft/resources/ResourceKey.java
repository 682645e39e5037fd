// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import io.netty.buffer.ByteBuf;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import net.minecraft.core.Registry;
import net.minecraft.network.codec.StreamCodec;

@SuppressWarnings("unchecked")
public final class ResourceKey<T> {
    /**
     * Keys are interned in a map that holds them strongly, so every key ever created stays
     * reachable for the life of the process; the game interns them weakly, so unused keys there
     * can be collected.
     */
    private static final ConcurrentMap<ResourceKey<?>, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();
    private static final ResourceLocation ROOT = ResourceLocation.withDefaultNamespace("root");
    private final ResourceLocation registryName; private final ResourceLocation location;

    private ResourceKey(ResourceLocation registryName, ResourceLocation location) { this.registryName = registryName; this.location = location; }
    private static <T> ResourceKey<T> create(ResourceLocation registryName, ResourceLocation location) {
        return (ResourceKey<T>) VALUES.computeIfAbsent(new ResourceKey<>(registryName, location), k -> k);
    }
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation location) { return create(registryKey.location, location); }
    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) { return create(ROOT, location); }
    public static <T> Codec<ResourceKey<T>> codec(ResourceKey<? extends Registry<T>> registryKey) { return ResourceLocation.CODEC.xmap(l -> create(registryKey, l), ResourceKey::location); }
    public static <T> StreamCodec<ByteBuf, ResourceKey<T>> streamCodec(ResourceKey<? extends Registry<T>> registryKey) { return ResourceLocation.STREAM_CODEC.map(l -> create(registryKey, l), ResourceKey::location); }

    public ResourceLocation location() { return location; }
    public ResourceLocation registry() { return registryName; }
    public boolean isFor(ResourceKey<? extends Registry<?>> registryKey) { return registryName.equals(registryKey.location()); }
    public <E> Optional<ResourceKey<E>> cast(ResourceKey<? extends Registry<E>> registryKey) { return isFor(registryKey) ? Optional.of((ResourceKey<E>) this) : Optional.empty(); }
    @Override public boolean equals(Object o) { return this == o || o instanceof ResourceKey<?> k && registryName.equals(k.registryName) && location.equals(k.location); }
    @Override public int hashCode() { return 31 * registryName.hashCode() + location.hashCode(); }
    @Override public String toString() { return "ResourceKey[" + registryName + " / " + location + "]"; }
}

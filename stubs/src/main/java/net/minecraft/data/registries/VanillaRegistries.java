// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.data.registries;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.item.enchantment.Enchantments;

public class VanillaRegistries {
    /**
     * The built-in registries plus the vanilla data-pack registries. The stand-in has no vanilla data, so the vanilla
     * entries of those are the keys the game declares, as unbound references; tags are made on demand, empty, as the
     * game's bootstrap lookups do.
     */
    public static HolderLookup.Provider createLookup() {
        List<HolderLookup.RegistryLookup<?>> lookups = new ArrayList<>();
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) lookups.add(registry.asLookup());
        // Only enchantments and damage types are added besides the built-in registries, whereas
        // the game's lookup also holds its other data-pack registries, such as biomes and placed
        // features, so asking for one of those here finds no registry.
        lookups.add(declared(Registries.ENCHANTMENT, Enchantments.class));
        lookups.add(declared(Registries.DAMAGE_TYPE, DamageTypes.class));
        return HolderLookup.Provider.create(lookups.stream());
    }

    @SuppressWarnings("unchecked")
    private static <T> HolderLookup.RegistryLookup<T> declared(ResourceKey<? extends Registry<T>> registry, Class<?> keys) {
        Map<ResourceKey<T>, Holder.Reference<T>> elements = new LinkedHashMap<>();
        Map<TagKey<T>, HolderSet.Named<T>> tags = new LinkedHashMap<>();
        HolderLookup.RegistryLookup<T> lookup = new HolderLookup.RegistryLookup<>() {
            public ResourceKey<? extends Registry<? extends T>> key() { return registry; }
            public Optional<Holder.Reference<T>> get(ResourceKey<T> key) { return Optional.ofNullable(elements.get(key)); }
            public synchronized Optional<HolderSet.Named<T>> get(TagKey<T> tag) { return Optional.of(tags.computeIfAbsent(tag, t -> new HolderSet.Named<>(this, t))); }
            public Stream<Holder.Reference<T>> listElements() { return elements.values().stream(); }
            public synchronized Stream<HolderSet.Named<T>> listTags() { return List.copyOf(tags.values()).stream(); }
        };
        try {
            for (Field f : keys.getFields())
                if (f.getType() == ResourceKey.class) { ResourceKey<T> key = (ResourceKey<T>) f.get(null); elements.put(key, Holder.Reference.createStandAlone(lookup, key)); }
        } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
        return lookup;
    }
}

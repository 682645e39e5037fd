// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.core;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Lifecycle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class MappedRegistry<T> implements WritableRegistry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final List<Holder.Reference<T>> byId = new ArrayList<>();
    private final Map<T, Integer> toId = new IdentityHashMap<>();
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<ResourceKey<T>, Holder.Reference<T>> byKey = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<T, Holder.Reference<T>> intrusive = new IdentityHashMap<>();
    private final Map<TagKey<T>, HolderSet.Named<T>> tags = new LinkedHashMap<>();
    private final HolderLookup.RegistryLookup<T> lookup;

    public MappedRegistry(ResourceKey<? extends Registry<T>> key, Lifecycle lifecycle) { this(key, lifecycle, false); }
    /**
     * The lifecycle and hasIntrusiveHolders arguments are ignored here, while Minecraft uses both.
     */
    public MappedRegistry(ResourceKey<? extends Registry<T>> key, Lifecycle lifecycle, boolean hasIntrusiveHolders) {
        this.key = key;
        MappedRegistry<T> self = this;
        this.lookup = new HolderLookup.RegistryLookup<>() {
            public ResourceKey<? extends Registry<? extends T>> key() { return key; }
            public Optional<Holder.Reference<T>> get(ResourceKey<T> k) { return self.getHolder(k); }
            public Optional<HolderSet.Named<T>> get(TagKey<T> t) { return self.getTag(t); }
            public Stream<Holder.Reference<T>> listElements() { return self.holders(); }
            public Stream<HolderSet.Named<T>> listTags() { return self.getTags().map(Pair::getSecond); }
            public boolean canSerializeIn(HolderOwner<T> owner) { return owner == this || owner == self; }
        };
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }
    /**
     * No frozen check is made here; Minecraft's registry throws when writing after it has been
     * frozen.
     */
    public synchronized Holder.Reference<T> register(ResourceKey<T> k, T value, RegistrationInfo info) {
        if (byKey.containsKey(k)) throw new IllegalStateException("Adding duplicate key '" + k + "' to registry " + key);
        if (byValue.containsKey(value)) throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + key);
        Holder.Reference<T> ref = intrusive.remove(value);
        // A value with no intrusive holder gets a new stand-alone holder here; Minecraft throws
        // instead when the registry uses intrusive holders.
        if (ref == null) ref = Holder.Reference.createStandAlone(holderOwner(), k);
        ref.bindKey(k); ref.bindValue(value);
        toId.put(value, byId.size()); byId.add(ref);
        byKey.put(k, ref); byLocation.put(k.location(), ref); byValue.put(value, ref);
        return ref;
    }
    /**
     * Any registry can create intrusive holders in this stub; Minecraft throws
     * IllegalStateException when the registry was built without intrusive holders.
     */
    public Holder.Reference<T> createIntrusiveHolder(T value) { return intrusive.computeIfAbsent(value, v -> Holder.Reference.createIntrusive(holderOwner(), v)); }
    public HolderOwner<T> holderOwner() { return lookup; }
    public boolean isEmpty() { return byKey.isEmpty(); }
    @Nullable public ResourceLocation getKey(T value) { Holder.Reference<T> r = byValue.get(value); return r == null ? null : r.key().location(); }
    public Optional<ResourceKey<T>> getResourceKey(T value) { return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key); }
    public int getId(@Nullable T value) { Integer i = toId.get(value); return i == null ? -1 : i; }
    @Nullable public T byId(int id) { return id >= 0 && id < byId.size() ? byId.get(id).value() : null; }
    public int size() { return byKey.size(); }
    @Nullable public T get(@Nullable ResourceKey<T> k) { Holder.Reference<T> r = byKey.get(k); return r == null ? null : r.value(); }
    @Nullable public T get(@Nullable ResourceLocation name) { Holder.Reference<T> r = byLocation.get(name); return r == null ? null : r.value(); }
    public Set<ResourceLocation> keySet() { return java.util.Collections.unmodifiableSet(byLocation.keySet()); }
    public Set<ResourceKey<T>> registryKeySet() { return java.util.Collections.unmodifiableSet(byKey.keySet()); }
    public Set<Map.Entry<ResourceKey<T>, T>> entrySet() { return byKey.entrySet().stream().map(e -> Map.entry(e.getKey(), e.getValue().value())).collect(Collectors.toCollection(java.util.LinkedHashSet::new)); }
    public boolean containsKey(ResourceLocation name) { return byLocation.containsKey(name); }
    public boolean containsKey(ResourceKey<T> k) { return byKey.containsKey(k); }
    public Holder<T> wrapAsHolder(T value) { Holder.Reference<T> r = byValue.get(value); return r != null ? r : Holder.direct(value); }
    public Optional<Holder.Reference<T>> getHolder(int id) { return id >= 0 && id < byId.size() ? Optional.of(byId.get(id)) : Optional.empty(); }
    public Optional<Holder.Reference<T>> getHolder(ResourceLocation location) { return Optional.ofNullable(byLocation.get(location)); }
    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> k) { return Optional.ofNullable(byKey.get(k)); }
    public Stream<Holder.Reference<T>> holders() { return List.copyOf(byId).stream(); }
    public Optional<HolderSet.Named<T>> getTag(TagKey<T> k) { return Optional.ofNullable(tags.get(k)); }
    public HolderSet.Named<T> getOrCreateTag(TagKey<T> k) { return tags.computeIfAbsent(k, t -> new HolderSet.Named<>(holderOwner(), t)); }
    public Stream<Pair<TagKey<T>, HolderSet.Named<T>>> getTags() { return tags.entrySet().stream().map(e -> Pair.of(e.getKey(), e.getValue())); }
    public Stream<TagKey<T>> getTagNames() { return tags.keySet().stream(); }
    public void bindTags(Map<TagKey<T>, List<Holder<T>>> tagMap) {
        Map<Holder.Reference<T>, List<TagKey<T>>> perHolder = new HashMap<>();
        byId.forEach(r -> perHolder.put(r, new ArrayList<>()));
        // Direct holders are skipped silently, and references from another registry are indexed
        // and given tags; Minecraft throws for both.
        tagMap.forEach((t, hs) -> hs.forEach(h -> { if (h instanceof Holder.Reference<T> r) perHolder.computeIfAbsent(r, x -> new ArrayList<>()).add(t); }));
        tags.values().forEach(s -> s.bind(List.of()));
        tagMap.forEach((t, hs) -> getOrCreateTag(t).bind(hs));
        perHolder.forEach((r, ts) -> r.bindTags((Collection<TagKey<T>>) ts));
    }
    public HolderLookup.RegistryLookup<T> asLookup() { return lookup; }
    public Iterator<T> iterator() { return byId.stream().map(Holder.Reference::value).toList().iterator(); }
    @Override public String toString() { return "Registry[" + key + "]"; }
}

// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.Lifecycle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output; private final CompletableFuture<HolderLookup.Provider> registries; private final RegistrySetBuilder builder; private final Set<String> modIds;
    private final CompletableFuture<HolderLookup.Provider> built = new CompletableFuture<>();
    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        this.output = output; this.registries = registries; this.builder = datapackEntriesBuilder; this.modIds = modIds;
    }
    /**
     * The returned future completes only when run() executes, inside the base lookup's thenCompose
     * step. In NeoForge it is derived from the base lookup when the provider is built, so other
     * providers waiting on it don't depend on this provider having run first.
     */
    public CompletableFuture<HolderLookup.Provider> getRegistryProvider() { return built; }
    private static Codec<?> codecFor(ResourceKey<? extends Registry<?>> key) {
        if (key.equals(Registries.CONFIGURED_FEATURE)) return ConfiguredFeature.DIRECT_CODEC;
        if (key.equals(Registries.PLACED_FEATURE)) return PlacedFeature.DIRECT_CODEC;
        if (key.equals(NeoForgeRegistries.Keys.BIOME_MODIFIERS)) return BiomeModifier.DIRECT_CODEC;
        if (key.equals(Registries.ENCHANTMENT)) return Enchantment.DIRECT_CODEC;
        // Only configured features, placed features, biome modifiers and enchantments have a codec
        // here, and any other registry key in the builder throws. NeoForge's provider writes every
        // datapack registry through its registered element codec.
        throw new IllegalStateException("No element codec known for registry " + key.location());
    }
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override public CompletableFuture<?> run(CachedOutput cache) {
        return registries.thenCompose(base -> {
            HolderLookup.Provider provider = builder.build(external(base));
            built.complete(provider);
            List<CompletableFuture<?>> futures = new ArrayList<>();
            for (ResourceKey<? extends Registry<?>> key : builder.getEntryKeys()) {
                Codec codec = codecFor(key); PackOutput.PathProvider paths = output.createRegistryElementsPathProvider(key);
                provider.lookupOrThrow((ResourceKey) key).listElements().forEach(h -> {
                    Holder.Reference<?> ref = (Holder.Reference<?>) h;
                    if (!modIds.contains(ref.key().location().getNamespace())) return;
                    JsonElement json = ((DataResult<JsonElement>) codec.encodeStart(JsonOps.INSTANCE, ref.value())).getOrThrow(msg -> new IllegalStateException("Couldn't encode " + ref.key().location() + ": " + msg));
                    futures.add(DataProvider.saveStable(cache, json, paths.json(ref.key().location())));
                });
            }
            return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
        });
    }
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static RegistryAccess external(HolderLookup.Provider base) {
        Map<ResourceKey<?>, Registry<?>> made = new ConcurrentHashMap<>();
        return new RegistryAccess() {
            @Override public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
                return Optional.of((Registry<E>) made.computeIfAbsent(key, k -> new MappedRegistry((ResourceKey) k, Lifecycle.stable()) {
                    @Override public HolderLookup.RegistryLookup asLookup() {
                        MappedRegistry self = this; HolderLookup.RegistryLookup inner = super.asLookup(); Optional<HolderLookup.RegistryLookup<Object>> known = base.lookup((ResourceKey) k);
                        return new HolderLookup.RegistryLookup() {
                            public ResourceKey key() { return inner.key(); }
                            public Optional get(ResourceKey rk) { Optional o = known.isPresent() ? known.get().get(rk) : Optional.empty(); return o.isPresent() ? o : inner.get(rk); }
                            public Optional get(TagKey tag) { return Optional.of(self.getOrCreateTag(tag)); }
                            public Stream listElements() { return inner.listElements(); }
                            public Stream<HolderSet.Named> listTags() { return inner.listTags(); }
                            public boolean canSerializeIn(net.minecraft.core.HolderOwner owner) { return inner.canSerializeIn(owner); }
                        };
                    }
                }));
            }
            @Override public Stream<RegistryEntry<?>> registries() { return made.values().stream().map(r -> new RegistryEntry(r.key(), r)); }
        };
    }
    @Override public String getName() { return "Registries"; }
}

// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;

public abstract class GlobalLootModifierProvider implements DataProvider {
    private final PackOutput output; private final CompletableFuture<HolderLookup.Provider> registriesLookup; private final String modid;
    private final Map<String, IGlobalLootModifier> toSerialize = new LinkedHashMap<>();
    private boolean replace = false;
    public GlobalLootModifierProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, String modid) { this.output = output; this.registriesLookup = registries; this.modid = modid; }
    protected void replacing() { replace = true; }
    protected abstract void start();
    @Override public CompletableFuture<?> run(CachedOutput cache) {
        return registriesLookup.thenCompose(r -> {
            toSerialize.clear(); start();
            PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_modifiers");
            List<CompletableFuture<?>> futures = new ArrayList<>(); JsonArray entries = new JsonArray();
            toSerialize.forEach((name, modifier) -> {
                ResourceLocation id = ResourceLocation.fromNamespaceAndPath(modid, name); entries.add(id.toString());
                // Encoding uses plain JsonOps and ignores the resolved lookup r, so a modifier
                // codec that needs registry access fails here. NeoForge encodes with RegistryOps
                // built from that lookup.
                JsonElement json = IGlobalLootModifier.DIRECT_CODEC.encodeStart(JsonOps.INSTANCE, modifier).getOrThrow();
                futures.add(DataProvider.saveStable(cache, json, paths.json(id)));
            });
            JsonObject global = new JsonObject(); global.addProperty("replace", replace); global.add("entries", entries);
            futures.add(DataProvider.saveStable(cache, global, paths.json(ResourceLocation.fromNamespaceAndPath("neoforge", "global_loot_modifiers"))));
            return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
        });
    }
    public <T extends IGlobalLootModifier> void add(String modifier, T instance) { toSerialize.put(modifier, instance); }
    @Override public String getName() { return "Global Loot Modifiers : " + modid; }
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.data.loot;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTableProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider; private final Set<ResourceKey<LootTable>> requiredTables; private final List<SubProviderEntry> subProviders; private final CompletableFuture<HolderLookup.Provider> registries;
    public LootTableProvider(PackOutput output, Set<ResourceKey<LootTable>> requiredTables, List<SubProviderEntry> subProviders, CompletableFuture<HolderLookup.Provider> registries) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_table"); this.requiredTables = requiredTables; this.subProviders = subProviders; this.registries = registries;
    }
    public List<SubProviderEntry> getTables() { return subProviders; }
    @Override public CompletableFuture<?> run(CachedOutput output) {
        return registries.thenCompose(r -> {
            List<CompletableFuture<?>> futures = new ArrayList<>(); Set<ResourceKey<LootTable>> seen = new HashSet<>();
            for (SubProviderEntry e : getTables()) e.provider().apply(r).generate((key, builder) -> {
                if (!seen.add(key)) throw new IllegalStateException("Duplicate loot table " + key.location());
                futures.add(DataProvider.saveStable(output, builder.setParamSet(e.paramSet()).setRandomSequence(key.location()).build().toJson(), pathProvider.json(key.location())));
            });
            // This stub throws on the first missing required table. The real provider logs every
            // missing one and fails only after also checking each table against its context param
            // set, a check this stub leaves out.
            for (ResourceKey<LootTable> req : requiredTables) if (!seen.contains(req)) throw new IllegalStateException("Missing built-in table: " + req.location());
            return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
        });
    }
    @Override public String getName() { return "Loot Tables"; }

    public record SubProviderEntry(Function<HolderLookup.Provider, LootTableSubProvider> provider, LootContextParamSet paramSet) {}
}

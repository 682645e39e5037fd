// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.data.event;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class GatherDataEvent extends Event implements IModBusEvent {
    private final DataGenerator dataGenerator; private final DataGeneratorConfig config; private final ExistingFileHelper existingFileHelper;
    public GatherDataEvent(ModContainer mc, DataGenerator dataGenerator, DataGeneratorConfig dataGeneratorConfig, ExistingFileHelper existingFileHelper) {
        this.dataGenerator = dataGenerator; this.config = dataGeneratorConfig; this.existingFileHelper = existingFileHelper;
    }
    public DataGenerator getGenerator() { return dataGenerator; }
    public ExistingFileHelper getExistingFileHelper() { return existingFileHelper; }
    public CompletableFuture<HolderLookup.Provider> getLookupProvider() { return config.lookupProvider; }
    public boolean includeServer() { return config.server; }
    public boolean includeClient() { return config.client; }

    public static class DataGeneratorConfig {
        private final Path path; private final CompletableFuture<HolderLookup.Provider> lookupProvider;
        private final boolean server, client, flat;
        private final List<DataGenerator> generators = new ArrayList<>();
        /**
         * mods is used only for its size, and inputs, dev, reports and structureValidator are
         * dropped. NeoForge keeps these, for example behind includeDev() and includeReports().
         */
        public DataGeneratorConfig(Set<String> mods, Path path, Collection<Path> inputs, CompletableFuture<HolderLookup.Provider> lookupProvider, boolean server, boolean client, boolean dev, boolean reports, boolean structureValidator, boolean flat) {
            this.path = path; this.lookupProvider = lookupProvider; this.server = server; this.client = client; this.flat = flat || mods.size() == 1;
        }
        public boolean isFlat() { return flat; }
        public DataGenerator makeGenerator(Function<Path, Path> pathEnhancer, boolean shouldExecute) {
            DataGenerator generator = new DataGenerator(pathEnhancer.apply(path), true);
            if (shouldExecute) generators.add(generator);
            return generator;
        }
        public void runAll() {
            for (DataGenerator generator : generators) {
                try { generator.run(); } catch (IOException e) { throw new UncheckedIOException(e); }
            }
        }
    }
}

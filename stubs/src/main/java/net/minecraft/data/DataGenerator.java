// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: only the members this project calls.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class DataGenerator {
    private final PackOutput packOutput;
    private final Set<String> allProviderIds = new HashSet<>();
    private final Map<String, DataProvider> providersToRun = new LinkedHashMap<>();
    /**
     * alwaysGenerate is ignored: providers always run, as Minecraft's do only when it is true.
     */
    public DataGenerator(Path rootOutputFolder, boolean alwaysGenerate) { this.packOutput = new PackOutput(rootOutputFolder); }
    public PackOutput getPackOutput() { return packOutput; }
    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (!allProviderIds.add(provider.getName())) throw new IllegalStateException("Duplicate provider: " + provider.getName());
        if (run) providersToRun.put(provider.getName(), provider);
        return provider;
    }
    /** Runs the providers one after the other, in the order they were added, writing every file (the stand-in keeps no cache). */
    public void run() throws IOException {
        for (Map.Entry<String, DataProvider> e : providersToRun.entrySet()) {
            long start = System.nanoTime();
            e.getValue().run(CachedOutput.NO_CACHE).join();
            System.out.println(e.getKey() + " finished after " + (System.nanoTime() - start) / 1_000_000L + " ms");
        }
    }
}

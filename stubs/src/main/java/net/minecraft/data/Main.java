// Stand-in for the Minecraft 1.21.1 data generator as the NeoForge 21.1 data run starts it: loads the mods as the server does, fires GatherDataEvent on each mod's bus with the vanilla registries' lookup and runs every provider added, writing their files under the output folder.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.data.registries.VanillaRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public final class Main {
    private Main() {}

    /**
     * Arguments as the data run takes them: --output FOLDER; --mod ID (repeatable, default every loaded mod); --server,
     * --client or --all (which providers run). The stand-in has no vanilla assets, so it checks no referenced file's
     * existence (the data run's --existing/--validate).
     */
    public static void main(String[] args) throws Exception {
        Path output = null; Set<String> mods = new LinkedHashSet<>();
        boolean server = false, client = false;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--output" -> output = Path.of(args[++i]);
                case "--mod" -> mods.add(args[++i]);
                case "--server" -> server = true;
                case "--client" -> client = true;
                case "--all" -> server = client = true;
                default -> throw new IllegalArgumentException("Unknown argument " + args[i]);
            }
        }
        if (output == null) throw new IllegalArgumentException("--output FOLDER is required");
        List<ModContainer> loaded = net.minecraft.server.Main.loadMods(Dist.CLIENT);
        if (mods.isEmpty()) loaded.forEach(mod -> mods.add(mod.getModId()));
        gatherData(loaded, mods, output, server, client);
        System.out.println("Data written to " + output.toAbsolutePath());
    }

    /** Fires GatherDataEvent on each loaded mod's bus and runs the generators of the mods asked for. */
    public static void gatherData(List<ModContainer> loaded, Set<String> mods, Path output, boolean server, boolean client) {
        // No input folders, and the four trailing flags are fixed false, so unlike the data run
        // this takes no --input, --dev, --reports, --validate or --flat.
        GatherDataEvent.DataGeneratorConfig config = new GatherDataEvent.DataGeneratorConfig(mods, output, List.of(),
                CompletableFuture.supplyAsync(VanillaRegistries::createLookup), server, client, false, false, false, false);
        ExistingFileHelper existingFileHelper = new ExistingFileHelper(List.of(), Set.of(), false, null, null);
        for (ModContainer mod : loaded)
            mod.getEventBus().post(new GatherDataEvent(mod, config.makeGenerator(p -> config.isFlat() ? p : p.resolve(mod.getModId()), mods.contains(mod.getModId())), config, existingFileHelper));
        config.runAll();
    }
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.server.packs.resources;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import net.minecraft.util.Unit;
import net.minecraft.util.profiling.ProfilerFiller;

public interface ResourceManagerReloadListener extends PreparableReloadListener {
    @Override
    default CompletableFuture<Void> reload(PreparationBarrier preparationBarrier, ResourceManager resourceManager, ProfilerFiller preparationsProfiler, ProfilerFiller reloadProfiler, Executor backgroundExecutor, Executor gameExecutor) {
        // This stub ignores both profilers, unlike Minecraft, which profiles the listener call.
        return preparationBarrier.wait(Unit.INSTANCE).thenRunAsync(() -> onResourceManagerReload(resourceManager), gameExecutor);
    }
    void onResourceManagerReload(ResourceManager resourceManager);
}

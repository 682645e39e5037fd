// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.server.packs.resources;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import net.minecraft.util.profiling.ProfilerFiller;

public interface PreparableReloadListener {
    CompletableFuture<Void> reload(PreparationBarrier preparationBarrier, ResourceManager resourceManager, ProfilerFiller preparationsProfiler, ProfilerFiller reloadProfiler, Executor backgroundExecutor, Executor gameExecutor);
    default String getName() { return getClass().getSimpleName(); }

    interface PreparationBarrier { <T> CompletableFuture<T> wait(T backgroundResult); }
}

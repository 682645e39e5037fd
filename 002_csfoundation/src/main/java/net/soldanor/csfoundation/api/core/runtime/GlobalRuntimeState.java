package net.soldanor.csfoundation.api.core.runtime;

import java.util.ArrayList;
import java.util.List;

import net.soldanor.csfoundation.api.core.runtime.interfaces.IWorldTask;
import net.minecraft.server.level.ServerLevel;

/** GlobalRuntimeState is a per level container that keeps its own list of scheduled tasks.
**/
public class GlobalRuntimeState {
    /**
     * Tasks run in insertion order each tick.
     */
    private final List<IWorldTask> tasks = new ArrayList<>();


    public void tick(ServerLevel level) {
        // A task returning true is dropped after this tick; false keeps it for the next one.
        // Tasks scheduled while ticking are kept and first run on the next tick.
        for (IWorldTask task : new ArrayList<>(tasks)) {
            if (task.tick(level)) {
                tasks.remove(task);
            }
        }
    }

    public void schedule(IWorldTask task) {
        tasks.add(task);
    }

    /**
     * Returns the live list, so callers that modify it change what tick runs.
     */
    public java.util.List<IWorldTask> getTasks() {
        return tasks;
    }
}

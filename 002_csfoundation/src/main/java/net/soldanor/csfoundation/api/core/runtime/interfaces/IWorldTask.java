package net.soldanor.csfoundation.api.core.runtime.interfaces;

import net.minecraft.server.level.ServerLevel;

/**
 * Server-side unit of work polled once per level tick until it reports completion.
 */
public interface IWorldTask {
    /**
     * Execute a server-side task.
     * @return true if the task is finished. Use false to keep the task alive and run on a later tick.
     */
    boolean tick(ServerLevel level);
}

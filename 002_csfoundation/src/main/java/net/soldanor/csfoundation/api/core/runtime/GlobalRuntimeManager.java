package net.soldanor.csfoundation.api.core.runtime;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerLevel;

/**
 * GlobalRuntimeManager holds one GlobalRuntimeState per ServerLevel.
 * The state for a level is created on first access.
 **/
public class GlobalRuntimeManager {
    /**
     * Keyed weakly by ServerLevel instance, so an entry goes once its level is no longer
     * referenced elsewhere; access is not synchronized.
     */
    private static final Map<ServerLevel, GlobalRuntimeState> STATES = new WeakHashMap<>();

    /**
     * Creates an empty state on the first call for a level; later calls return that same state.
     */
    public static GlobalRuntimeState get(ServerLevel level) {
        return STATES.computeIfAbsent(level, l -> new GlobalRuntimeState());
    }
}

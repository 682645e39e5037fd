package net.soldanor.csfoundation.api.core.runtime;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;

/**
 * GlobalRuntimeManager holds one GlobalRuntimeState per ServerLevel.
 * The state for a level is created on first access.
 **/
public class GlobalRuntimeManager {
    /**
     * Keyed by ServerLevel instance in a plain HashMap, so entries are never removed here and
     * access is not synchronized.
     */
    private static final Map<ServerLevel, GlobalRuntimeState> STATES = new HashMap<>();

    /**
     * Creates an empty state on the first call for a level; later calls return that same state.
     */
    public static GlobalRuntimeState get(ServerLevel level) {
        return STATES.computeIfAbsent(level, l -> new GlobalRuntimeState());
    }
}

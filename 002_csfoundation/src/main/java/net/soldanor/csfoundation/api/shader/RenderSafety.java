/*
 * Keeps a process-wide set of effect keys that have failed. runSafe skips any marked key and marks
 * a key whose action throws. A mark lasts until clearFailed or reset removes it.
 */
package net.soldanor.csfoundation.api.shader;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class RenderSafety {

    private static final Logger LOGGER = LogManager.getLogger();
    private static final Set<String> failedEffects = ConcurrentHashMap.newKeySet();

    private RenderSafety() {}

    public static boolean isEffectFailed(String key) { return failedEffects.contains(key); }
    public static void markFailed(String key)         { failedEffects.add(key); }

    public static void runSafe(String key, Runnable action) {
        if (failedEffects.contains(key)) return;
        try {
            action.run();
        } catch (Throwable t) {
            failedEffects.add(key);
            LOGGER.error("Effect '{}' crashed; disabling until reload.", key, t);
        }
    }

    public static void clearFailed(String key) { failedEffects.remove(key); }
    public static void reset()                 { failedEffects.clear(); }
}

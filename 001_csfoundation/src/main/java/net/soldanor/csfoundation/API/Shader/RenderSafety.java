package net.soldanor.csfoundation.API.Shader;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Uncaught-exception boundary for post-processing operations.
 *
 * Operation types:
 *   - runSafe()   — per-effect operation; a failure disables only that effect.
 *                   Success does NOT clear failed state.
 *   - runGlobal() — shared infrastructure (chain rebuild, resize);
 *                   a failure disables all post-processing.
 */
public final class RenderSafety {

    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Synchronized because lookups may come from outside the render thread. The volatile flag
     * below is read on the same basis.
     */
    private static final Set<String> failedEffects =
            Collections.synchronizedSet(new HashSet<>());

    private static volatile boolean globalCapable = true;

    private RenderSafety() {}

    public static boolean isGlobalCapable() {
        return globalCapable;
    }

    public static boolean isEffectFailed(String key) {
        return failedEffects.contains(key);
    }

    /**
     * Runs a per-effect rendering operation.
     * <p>
     * A success does NOT clear the failed state — once an effect has thrown,
     * it stays disabled until {@link #clearFailed(String)} is called explicitly
     * (e.g. when the effect is enabled again).
     */
    public static void runSafe(String key, Runnable action) {
        // Once global capability is lost, per-effect work is skipped as well, even for effects
        // that never failed.
        if (!globalCapable || failedEffects.contains(key)) return;

        try {
            action.run();
        } catch (Throwable t) {
            LOGGER.error(
                    "[RenderSafety] Effect '{}' threw during render — disabling. Cause: {}",
                    key, t.getMessage(), t);
            failedEffects.add(key);
        }
    }

    /**
     * Runs a per-effect operation that returns a value, with the same boundary
     * semantics as {@link #runSafe}.
     * <p>
     * On success the result is returned unchanged. On failure
     * the key is marked failed and {@code fallback} is returned.
     */
    public static <T> T getSafe(String key, Supplier<T> action, T fallback) {
        if (!globalCapable || failedEffects.contains(key)) return fallback;
        try {
            return action.get();
        } catch (Throwable t) {
            LOGGER.error(
                    "[RenderSafety] Effect '{}' threw during render — disabling. Cause: {}",
                    key, t.getMessage(), t);
            failedEffects.add(key);
            return fallback;
        }
    }

    /**
     * Runs a shared-infrastructure operation (PostChain rebuild,
     * resize, etc.).
     * <p>
     * On failure the global capability flag is cleared and all subsequent calls
     * to this method and {@link #runSafe} become no-ops until {@link #reset()}
     * is called (on client level unload).
     */
    public static void runGlobal(Runnable action) {
        if (!globalCapable) return;

        try {
            action.run();
        } catch (Throwable t) {
            LOGGER.error(
                    "[RenderSafety] Critical render failure — disabling all post-processing. Cause: {}",
                    t.getMessage(), t);
            // There is no automatic recovery; only reset() sets this back, at client level unload.
            globalCapable = false;
        }
    }

    /**
     * Explicitly clears the failed state for a single effect, allowing it to
     * attempt rendering again on the next frame.
     */
    public static void clearFailed(String key) {
        failedEffects.remove(key);
        LOGGER.debug("[RenderSafety] Cleared failed state for '{}'.", key);
    }

    /**
     * Resets all safety state — effect failed flags and global capability.
     * Called on {@code LevelEvent.Unload} for the client level.
     */
    public static void reset() {
        failedEffects.clear();
        globalCapable = true;
        LOGGER.debug("[RenderSafety] Reset all safety state.");
    }
}

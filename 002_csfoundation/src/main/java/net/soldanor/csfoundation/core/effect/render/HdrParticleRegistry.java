package net.soldanor.csfoundation.core.effect.render;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.client.multiplayer.ClientLevel;

/**
 * Tracks live {@link HdrParticle}s for the glow pass ({@link #glowing()}). Particles register
 * themselves on construction and unregister on {@code remove()}.
 *
 * <p>Backed by {@link WeakHashMap} so a particle that is no longer referenced elsewhere
 * disappears automatically. Each particle is also stamped with a {@code lastTickTime} game-time
 * snapshot on every tick; {@link #prune(ClientLevel)} uses that as a second cleanup pass for
 * particles that stopped ticking without being removed.</p>
 *
 * <p>Client-thread only: particle tick, remove, and render all run on the main thread.</p>
 */
public final class HdrParticleRegistry {

    /**
     * WeakHashMap used as a weak set — value is ignored.
     */
    private static final Map<HdrParticle, Boolean> GLOWING = new WeakHashMap<>();

    /**
     * Static utility class; it has no instances.
     */
    private HdrParticleRegistry() {
    }

    static void trackGlow(HdrParticle particle) {
        // Adding the same particle again has no effect.
        GLOWING.put(particle, Boolean.TRUE);
    }

    static void untrack(HdrParticle particle) {
        // Removing a particle that is not tracked is harmless.
        GLOWING.remove(particle);
    }

    /**
     * Live set of glow-emitting particles. Unmodifiable view backed by the live map.
     */
    public static Set<HdrParticle> glowing() {
        // Changes live as particles are added or removed; iterate only on the client thread.
        return Collections.unmodifiableSet(GLOWING.keySet());
    }

    /**
     * Cheap "do we have anything to render?" gate.
     */
    public static boolean isEmpty() {
        // Garbage-collected entries may still be counted until the map purges them.
        return GLOWING.isEmpty();
    }

    /**
     * Drop particles that are no longer alive OR whose {@code lastTickTime} has fallen more than
     * two game-ticks behind {@code level.getGameTime()}.
     */
    public static void prune(ClientLevel level) {
        // A null level skips pruning.
        if (level == null) return;
        long gameTime = level.getGameTime();
        // With a 2-tick tolerance, a particle last stamped at time 100 is dropped once game time
        // passes 102.
        GLOWING.keySet().removeIf(p -> !p.isAlive() || (gameTime - p.lastTickTime) > 2L);
    }

    /** Full reset of the tracked set. */
    public static void clear() {
        // Drops every particle from the set without removing the particles themselves.
        GLOWING.clear();
    }
}

package net.soldanor.csfoundation;

import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;

/**
 * Starts the mod once per test run through the stand-in host's own loading code, as the client
 * does (its integrated server runs every server job as the dedicated server does, and the client's
 * subscribers and registrations are there too), and hands out servers with one joined player.
 */
public final class TestHost {
    /**
     * Read and written only under the class lock in load().
     */
    private static boolean loaded;

    private TestHost() {}

    public static synchronized void load() {
        if (loaded) return;
        try {
            net.minecraft.client.main.Main.start();
        } catch (Exception e) {
            // Wrapped so the first test to call fails with the cause attached.
            throw new IllegalStateException(e);
        }
        // Set only after a successful start, so a failed start is tried again on the next call.
        loaded = true;
    }

    /** A new server whose overworld holds one operator player named Player. */
    public static Main.Server server() {
        load();
        Main.Server server = new Main.Server();
        server.start("Player");
        return server;
    }

    /**
     * Assumes the single player from server(); a server with no players throws here.
     */
    public static ServerPlayer player(Main.Server server) {
        return server.overworld().players().get(0);
    }
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world;

public interface Clearable {
    void clearContent();
    static void tryClear(Object o) { if (o instanceof Clearable c) c.clearContent(); }
}

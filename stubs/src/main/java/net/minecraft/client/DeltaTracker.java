// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ONE = runsNormally -> 1.0F;
    float getGameTimeDeltaPartialTick(boolean runsNormally);
}

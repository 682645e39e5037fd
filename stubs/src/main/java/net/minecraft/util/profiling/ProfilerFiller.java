// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
    void push(String name);
    void pop();
}

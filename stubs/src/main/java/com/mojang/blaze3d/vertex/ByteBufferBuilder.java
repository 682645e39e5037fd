// Stand-in for Blaze3D (Minecraft 1.21.1): only the members this project calls.
package com.mojang.blaze3d.vertex;

public class ByteBufferBuilder implements AutoCloseable {
    private final int capacity;
    public ByteBufferBuilder(int capacity) { this.capacity = capacity; }
    /**
     * Empty here; Blaze3D frees native memory.
     */
    @Override public void close() {}
}

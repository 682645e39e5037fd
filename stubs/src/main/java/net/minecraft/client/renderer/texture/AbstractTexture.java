// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture implements AutoCloseable {
    protected int id = -1;
    /**
     * Stays -1 here; the game's generates an id on first call.
     */
    public int getId() { return id; }
    @Override public void close() {}
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.renderer.block;

public class BlockRenderDispatcher {
    private final BlockModelShaper blockModelShaper = new BlockModelShaper();
    public BlockModelShaper getBlockModelShaper() { return blockModelShaper; }
}

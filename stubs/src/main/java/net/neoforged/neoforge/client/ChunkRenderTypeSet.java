// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.client;

public final class ChunkRenderTypeSet {
    private static final ChunkRenderTypeSet NONE = new ChunkRenderTypeSet();
    private ChunkRenderTypeSet() {}
    public static ChunkRenderTypeSet none() { return NONE; }
}

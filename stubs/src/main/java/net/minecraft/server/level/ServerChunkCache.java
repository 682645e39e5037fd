// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.chunk.ChunkSource;

public class ServerChunkCache extends ChunkSource {
    public final ServerLevel level;
    public ServerChunkCache(ServerLevel level) { this.level = level; }
    @Override public ServerLevel getLevel() { return level; }
    /**
     * Does nothing here, unlike the game, which sends the change to the players watching the
     * chunk.
     */
    public void blockChanged(BlockPos pos) {}
}

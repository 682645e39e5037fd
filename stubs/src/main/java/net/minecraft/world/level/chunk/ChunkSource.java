// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.chunk;

import javax.annotation.Nullable;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;

public abstract class ChunkSource implements AutoCloseable {
    /**
     * Reads chunks from the Level itself, with no chunk status involved.
     */
    @Nullable public LevelChunk getChunk(int x, int z, boolean load) { Level l = (Level) getLevel(); return load || l.hasChunk(x, z) ? l.getChunk(x, z) : null; }
    @Nullable public LevelChunk getChunkNow(int x, int z) { return getChunk(x, z, false); }
    public boolean hasChunk(int x, int z) { return ((Level) getLevel()).hasChunk(x, z); }
    public abstract BlockGetter getLevel();
    @Override public void close() {}
}

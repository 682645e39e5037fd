package net.soldanor.csfoundation.world;

import com.mojang.serialization.Codec;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.soldanor.csfoundation.registry.LibDataAttachmentRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkAccess;

import org.jetbrains.annotations.Nullable;

/**
 * Per-chunk persistent storage of {@link NetworkNode}s, attached to chunks
 * via {@link LibDataAttachmentRegistry#NETWORK_CHUNK_STATE}.
 *
 * <p>The runtime {@link NetworkBus} is rehydrated from this state when
 * chunks load.</p>
 */
public final class NetworkChunkState {

    /**
     * Stored as a list of nodes; on decode a later entry for the same position replaces an earlier
     * one.
     */
    public static final Codec<NetworkChunkState> CODEC =
            NetworkNode.CODEC.listOf().xmap(NetworkChunkState::new, NetworkChunkState::toList);

    /**
     * Keyed by position: each block holds at most one node.
     */
    private final Map<BlockPos, NetworkNode> nodes = new HashMap<>();

    public NetworkChunkState() {
    }

    private NetworkChunkState(List<NetworkNode> loaded) {
        for (NetworkNode node : loaded) {
            nodes.put(node.pos(), node);
        }
    }

    /**
     * Resolve the state for the chunk containing {@code pos}.
     */
    public static NetworkChunkState get(Level level, BlockPos pos) {
        // Loads the chunk if it is not already loaded.
        return get(level.getChunkAt(pos));
    }

    /**
     * Resolve the state attached to {@code chunk}.
     */
    public static NetworkChunkState get(ChunkAccess chunk) {
        // The attachment is created per chunk, so an unvisited chunk gives a fresh empty state.
        return chunk.getData(LibDataAttachmentRegistry.NETWORK_CHUNK_STATE.get());
    }

    @Nullable
    public NetworkNode get(BlockPos pos) {
        return nodes.get(pos);
    }

    /**
     * Insert or replace the node at {@code node.pos()}. Callers must call
     * {@code chunk.setUnsaved(true)} on the host chunk so the change is
     * saved; this method does not have the chunk handle.
     */
    public void put(NetworkNode node) {
        nodes.put(node.pos(), node);
    }

    /**
     * Remove the node at {@code pos}; returns whether there was one.
     * Same chunk-dirty requirement as {@link #put}.
     */
    public boolean remove(BlockPos pos) {
        return nodes.remove(pos) != null;
    }

    public Collection<NetworkNode> nodes() {
        // A live view of the map; callers that change the state while iterating must copy it
        // first.
        return nodes.values();
    }

    public boolean isEmpty() {
        return nodes.isEmpty();
    }

    private List<NetworkNode> toList() {
        // Snapshot for encoding, so it does not follow later edits.
        return List.copyOf(nodes.values());
    }
}

package net.soldanor.csfoundation.world;

import java.util.HashSet;
import java.util.Set;

import net.soldanor.csfoundation.api.blocks.NetworkOutputBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunk;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.ChunkEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Chunk-lifecycle front-end for the network subsystem. Translates chunk
 * load/unload into bus mutations and exposes compound ops that keep the
 * persisted {@link NetworkChunkState} and the runtime {@link NetworkBus}
 * in step.
 */
@EventBusSubscriber(modid = "csfoundation")
public final class NetworkHandler {

    private NetworkHandler() {}

    // Lifecycle ----------------------------------------------------------

    /**
     * Queue a newly-loaded chunk that has network nodes. The bus is not
     * populated here; {@link NetworkBus#processPendingChunks} does that
     * from the server tick handler.
     */
    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        // Client levels carry no bus; only server chunks feed the network.
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }
        ChunkAccess chunk = event.getChunk();
        // Chunks with no nodes are never queued, which keeps the pending set small.
        if (NetworkChunkState.get(chunk).isEmpty()) {
            return;
        }
        // Deferred to the tick because block states and signals are read from the level, which is
        // not done while the chunk is still loading.
        NetworkBus.get(level).queueChunk(chunk.getPos());
    }

    /**
     * Unregister the chunk's nodes from the bus on chunk unload and refresh
     * each affected channel once.
     */
    @SubscribeEvent
    public static void onChunkUnload(ChunkEvent.Unload event) {
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }
        NetworkChunkState state = NetworkChunkState.get(event.getChunk());
        if (state.isEmpty()) {
            return;
        }
        NetworkBus bus = NetworkBus.get(level);
        Set<String> touched = new HashSet<>();
        // Iterates the live view without copying; unregister changes only the bus, not this state.
        for (NetworkNode node : state.nodes()) {
            // Persisted state is kept, so the nodes come back when the chunk loads again.
            bus.unregister(node.pos());
            if (!node.channel().isEmpty()) {
                touched.add(node.channel());
            }
        }
        // Outputs in other loaded chunks on these channels get recomputed power without the
        // unloaded inputs.
        for (String channel : touched) {
            bus.refresh(level, channel);
        }
    }

    /**
     * Drain each level's pending-chunks queue at the end of the server tick.
     */
    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        // Every dimension has its own bus and its own queue.
        for (ServerLevel level : event.getServer().getAllLevels()) {
            NetworkBus bus = NetworkBus.get(level);
            if (bus.hasPendingChunks()) {
                bus.processPendingChunks(level);
            }
        }
    }

    // Compound ops -------------------------------------------------------

    /**
     * Insert/replace the persisted input node and the matching bus entry,
     * then refresh the affected channel (both the new and old channels, if
     * the channel changed).
     */
    public static void updateInput(ServerLevel level, BlockPos pos, String channel, boolean lockdown, int signal) {
        // Read before writeNode overwrites it, so a channel change can still refresh the old
        // channel.
        NetworkNode previous = NetworkChunkState.get(level, pos).get(pos);
        // Clamped here as well so the persisted node holds the same 0 to 15 value the bus uses.
        int clamped = Mth.clamp(signal, 0, NetworkBus.MAX_SIGNAL);
        writeNode(level, pos, new NetworkNode(pos, channel, true, lockdown, clamped));

        NetworkBus bus = NetworkBus.get(level);
        bus.registerInput(pos, channel, lockdown, clamped);
        bus.refresh(level, channel);
        // The old channel must be recomputed without this input, or its outputs would keep the
        // stale power.
        if (previous != null && !previous.channel().equals(channel)) {
            bus.refresh(level, previous.channel());
        }
    }

    /**
     * Insert/replace the persisted output node and the matching bus entry,
     * then refresh the affected channel (and the old channel, if it changed).
     * An output with an empty channel is set to power 0, since no refresh
     * reaches it.
     */
    public static void updateOutput(ServerLevel level, BlockPos pos, String channel, boolean lockdown) {
        NetworkNode previous = NetworkChunkState.get(level, pos).get(pos);
        // Outputs persist signal 0; only inputs use the field.
        writeNode(level, pos, new NetworkNode(pos, channel, false, lockdown, 0));

        NetworkBus bus = NetworkBus.get(level);
        bus.registerOutput(pos, channel, lockdown);
        bus.refresh(level, channel);
        // refresh returns early for an empty channel, so the output is cleared directly instead.
        if (channel.isEmpty()) {
            NetworkOutputBlock.applyPower(level, pos, 0);
        }
        if (previous != null && !previous.channel().equals(channel)) {
            bus.refresh(level, previous.channel());
        }
    }

    /**
     * Remove the node at {@code pos} from disk and the bus, and refresh the
     * channel it was tuned to. Does nothing if {@code pos} is not loaded;
     * harmless for blocks that were never registered.
     */
    public static void remove(ServerLevel level, BlockPos pos) {
        // Skipping unloaded positions means the persisted node stays and will be checked again on
        // the next load.
        if (!level.isLoaded(pos)) {
            return;
        }
        NetworkBus bus = NetworkBus.get(level);
        // Read before unregister, which removes the mapping.
        String channel = bus.channelOf(pos);
        bus.unregister(pos);
        if (channel != null) {
            bus.refresh(level, channel);
        }

        // Pull entry off disk too. We use getChunkNow so we don't force a
        // chunk load just to delete an entry.
        if (level.getChunkSource() instanceof ServerChunkCache scc) {
            // The shift by 4 turns block coordinates into chunk coordinates, e.g. x = 37 gives
            // chunk 2 and x = -1 gives chunk -1.
            var chunk = scc.getChunkNow(pos.getX() >> 4, pos.getZ() >> 4);
            if (chunk == null) {
                return;
            }
            if (NetworkChunkState.get(chunk).remove(pos)) {
                chunk.setUnsaved(true);
            }
        }
    }

    // ---------------------------------------------------------------------

    private static void writeNode(ServerLevel level, BlockPos pos, NetworkNode node) {
        // Forces the chunk load if needed; the setUnsaved that follows is needed for the change to
        // be saved.
        LevelChunk chunk = level.getChunkAt(pos);
        NetworkChunkState.get(chunk).put(node);
        chunk.setUnsaved(true);
    }
}

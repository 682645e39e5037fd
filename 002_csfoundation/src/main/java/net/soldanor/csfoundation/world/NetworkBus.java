package net.soldanor.csfoundation.world;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.soldanor.csfoundation.api.blocks.NetworkInputBlock;
import net.soldanor.csfoundation.api.blocks.NetworkOutputBlock;
import net.soldanor.csfoundation.registry.LibDataAttachmentRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

/**
 * Per-dimension runtime view of the network. Receives updates when chunks load
 * (via {@link #queueChunk}) and when blocks directly modify the network
 * (registerInput / registerOutput / unregister). Maintains per-channel sets
 * of inputs and outputs and pushes resolved power levels to outputs on refresh.
 *
 * <p>Newly-loaded chunks are queued via {@link #queueChunk} and processed
 * later by {@link #processPendingChunks(ServerLevel)}.</p>
 */
public final class NetworkBus {

    /**
     * Upper bound for stored input signals; matches the vanilla redstone range 0 to 15.
     */
    public static final int MAX_SIGNAL = 15;

    /**
     * Reverse index: every registered position maps to its one channel, so unregister can find its
     * entries without scanning.
     */
    private final Map<BlockPos, String> channels = new HashMap<>();

    /**
     * Only strictly positive signals are stored; a zero input is tracked in channels but
     * contributes nothing.
     */
    private final Map<String, Map<BlockPos, Integer>> inputSignals = new HashMap<>();
    /**
     * Lockdown inputs vote only while their signal is above 0; the channel counts as locked while
     * any vote remains.
     */
    private final Map<String, Set<BlockPos>> lockVotes = new HashMap<>();
    private final Map<String, Set<BlockPos>> outputs = new HashMap<>();
    /**
     * Lockdown outputs get power resolved with the lockdown flag set, separately from ordinary
     * outputs.
     */
    private final Map<String, Set<BlockPos>> lockdownOutputs = new HashMap<>();

    /** Loaded chunks awaiting processing by {@link #processPendingChunks}. */
    private final Set<ChunkPos> pendingChunks = new LinkedHashSet<>();

    /**
     * Resolve the bus for {@code level}, stored as the
     * {@link LibDataAttachmentRegistry#NETWORK_BUS} attachment.
     */
    public static NetworkBus get(ServerLevel level) {
        return level.getData(LibDataAttachmentRegistry.NETWORK_BUS.get());
    }

    public boolean hasPendingChunks() {
        return !pendingChunks.isEmpty();
    }

    // Chunk lifecycle ----------------------------------------------------

    /**
     * Mark a chunk for deferred processing. Only records the position;
     * the actual scan happens in {@link #processPendingChunks}.
     */
    public void queueChunk(ChunkPos pos) {
        // A chunk queued again before processing is scanned only once.
        pendingChunks.add(pos);
    }

    /**
     * Drain the pending-chunks queue: for each loaded chunk, walk its persisted
     * {@link NetworkChunkState} and re-register inputs (reading the live current
     * signal) and outputs into the bus's runtime state. Nodes whose block is
     * no longer a matching network block are dropped. Refreshes are deduped
     * so each touched channel is refreshed once.
     */
    public void processPendingChunks(ServerLevel level) {
        if (pendingChunks.isEmpty()) return;
        // Snapshot and clear first, so chunks queued during processing wait for the next drain
        // instead of changing this loop.
        List<ChunkPos> batch = List.copyOf(pendingChunks);
        pendingChunks.clear();

        Set<String> touched = new HashSet<>();
        for (ChunkPos chunkPos : batch) {
            BlockPos origin = chunkPos.getWorldPosition();
            // A chunk may unload between queueing and draining; checking its origin avoids loading
            // it again.
            if (!level.isLoaded(origin)) continue;
            LevelChunk chunk = level.getChunk(chunkPos.x, chunkPos.z);
            NetworkChunkState state = NetworkChunkState.get(chunk);
            // Copied because state.remove edits the same map during iteration.
            for (NetworkNode node : List.copyOf(state.nodes())) {
                BlockState blockState = level.getBlockState(node.pos());
                boolean valid = node.input()
                        ? blockState.getBlock() instanceof NetworkInputBlock
                        : blockState.getBlock() instanceof NetworkOutputBlock;
                // Stale nodes left after the block was replaced are dropped from disk, and the
                // chunk is marked for saving.
                if (!valid) {
                    state.remove(node.pos());
                    chunk.setUnsaved(true);
                    continue;
                }
                if (node.input()) {
                    int signal = NetworkInputBlock.readSignal(level, node.pos());
                    // The persisted signal is corrected to the live value so the next load starts
                    // accurate.
                    if (signal != node.signal()) {
                        state.put(node.withSignal(signal));
                        chunk.setUnsaved(true);
                    }
                    registerInput(node.pos(), node.channel(), node.lockdown(), signal);
                } else {
                    registerOutput(node.pos(), node.channel(), node.lockdown());
                }
                // Empty-channel nodes never enter the bus, so there is nothing to refresh for
                // them.
                if (!node.channel().isEmpty()) touched.add(node.channel());
            }
        }
        // Refreshing after the whole batch powers each channel once, with every input from the
        // batch already counted.
        for (String channel : touched) refresh(level, channel);
    }

    // Registration -------------------------------------------------------

    public void registerInput(BlockPos pos, String channel, boolean lockdown, int signal) {
        // Clears any earlier role or channel at this position, so re-registering never leaves it
        // in two sets.
        unregister(pos);
        // An empty channel means untuned: the old entries are removed and nothing new is added.
        if (channel.isEmpty()) {
            return;
        }
        channels.put(pos, channel);
        // Example: signal 20 is stored as 15, and -3 becomes 0 and is left out.
        int clamped = Mth.clamp(signal, 0, MAX_SIGNAL);
        if (lockdown) {
            if (clamped > 0) {
                lockVotes.computeIfAbsent(channel, c -> new HashSet<>()).add(pos);
            }
        } else if (clamped > 0) {
            inputSignals.computeIfAbsent(channel, c -> new HashMap<>()).put(pos, clamped);
        }
    }

    public void registerOutput(BlockPos pos, String channel, boolean lockdown) {
        // Same replace-then-add order as registerInput.
        unregister(pos);
        if (channel.isEmpty()) {
            return;
        }
        channels.put(pos, channel);
        Map<String, Set<BlockPos>> target = lockdown ? lockdownOutputs : outputs;
        target.computeIfAbsent(channel, c -> new HashSet<>()).add(pos);
    }

    public String channelOf(BlockPos pos) {
        return channels.get(pos);
    }

    public void unregister(BlockPos pos) {
        String channel = channels.remove(pos);
        if (channel == null) {
            return;
        }
        // Removed from all four collections because the channel map does not record which role the
        // position had.
        removeFrom(inputSignals.get(channel), pos);
        removeFrom(lockVotes.get(channel), pos);
        removeFrom(outputs.get(channel), pos);
        removeFrom(lockdownOutputs.get(channel), pos);
    }

    // Queries ------------------------------------------------------------

    public int getSignal(String channel) {
        // No stored inputs, or only zero signals, gives 0; otherwise the strongest input wins,
        // e.g. 3, 12 and 7 give 12.
        Map<BlockPos, Integer> inputs = inputSignals.get(channel);
        if (inputs == null) {
            return 0;
        }
        int max = 0;
        for (int signal : inputs.values()) {
            max = Math.max(max, signal);
        }
        return max;
    }

    public boolean isLocked(String channel) {
        Set<BlockPos> voters = lockVotes.get(channel);
        return voters != null && !voters.isEmpty();
    }

    // Refresh ------------------------------------------------------------

    /**
     * Recompute the power for every loaded output on the channel, push it
     * into them, then drop the channel's entries if nothing is left on it.
     */
    public void refresh(ServerLevel level, String channel) {
        if (channel == null || channel.isEmpty()) {
            return;
        }
        // Ordinary outputs are done first, then lockdown outputs, each with its own resolved
        // power.
        refreshAll(level, channel, outputs.get(channel), false);
        refreshAll(level, channel, lockdownOutputs.get(channel), true);
        // Pruning after pushing power drops empty per-channel maps so unused channels do not build
        // up.
        prune(channel);
    }

    private void refreshAll(ServerLevel level, String channel, Set<BlockPos> targets, boolean lockdown) {
        if (targets == null) {
            return;
        }
        // Power is resolved once for the whole set; every loaded target gets the same value.
        int power = NetworkOutputBlock.resolvePower(this, channel, lockdown);
        for (BlockPos pos : targets) {
            // Unloaded outputs are skipped so refresh never forces a chunk load.
            if (!level.isLoaded(pos)) {
                continue;
            }
            NetworkOutputBlock.applyPower(level, pos, power);
        }
    }

    private void prune(String channel) {
        if (isEmpty(inputSignals.get(channel)) && isEmpty(lockVotes.get(channel))
                && isEmpty(outputs.get(channel)) && isEmpty(lockdownOutputs.get(channel))) {
            inputSignals.remove(channel);
            lockVotes.remove(channel);
            outputs.remove(channel);
            lockdownOutputs.remove(channel);
        }
    }

    private static boolean isEmpty(Map<BlockPos, Integer> map) {
        return map == null || map.isEmpty();
    }

    private static boolean isEmpty(Set<BlockPos> set) {
        return set == null || set.isEmpty();
    }

    private static void removeFrom(Map<BlockPos, Integer> map, BlockPos pos) {
        if (map == null) {
            return;
        }
        map.remove(pos);
    }

    private static void removeFrom(Set<BlockPos> set, BlockPos pos) {
        if (set == null) {
            return;
        }
        set.remove(pos);
    }
}

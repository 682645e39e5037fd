/*
 * Per-level saved state for named channels: each channel keeps input contributions per position, a
 * set of lock-vote positions, and two registries of output positions. Mutators update the maps,
 * call m_77762_, then push results to loaded block entities. An input change sends the strongest
 * contribution to normal outputs. The first lock vote locks lockable normal outputs and drives
 * lockdown outputs to 15, and removing the last vote reverses both. Each push prunes positions
 * whose block entity has the wrong type. All four maps round-trip through four tag sections.
 */
package net.soldanor.csfoundation.World;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.soldanor.csfoundation.API.BlockEntities.NetworkOutputBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.saveddata.SavedData;

public class NetworkChannelData extends SavedData {

    private static final String DATA_NAME = "csfoundation_network_channels";

    /**
     * Maps channel to position to signal in the range 1..15; a zero signal is never stored (its
     * entry is removed instead), and empty channel maps are dropped.
     */
    private final Map<String, Map<BlockPos, Integer>> inputSignals  = new HashMap<>();
    /**
     * Positions currently voting to lock a channel; the channel counts as locked while its set is
     * non-empty.
     */
    private final Map<String, Set<BlockPos>>          lockVotes     = new HashMap<>();
    /**
     * Positions that get the recomputed signal on input changes and are locked or unlocked on vote
     * changes.
     */
    private final Map<String, Set<BlockPos>>          normalOutputs = new HashMap<>();
    /**
     * Positions set to 15 when a channel's first vote arrives and to 0 when its last vote is
     * removed.
     */
    private final Map<String, Set<BlockPos>>          lockdownOutputs = new HashMap<>();

    /**
     * Hands load and the no-argument constructor, along with DATA_NAME, to the level's storage
     * call and casts the result.
     */
    public static NetworkChannelData get(ServerLevel level) {
        return (NetworkChannelData) level.m_8895_().m_164861_(
                NetworkChannelData::load,
                NetworkChannelData::new,
                DATA_NAME
        );
    }

    public static NetworkChannelData load(CompoundTag tag) {
        NetworkChannelData data = new NetworkChannelData();

        // Position keys are decimal strings of the long each position is saved as, so
        // Long.parseLong reverses the String.valueOf call in m_7176_.
        CompoundTag inputs = tag.m_128469_("InputSignals");
        for (String channel : inputs.m_128431_()) {
            Map<BlockPos, Integer> contributions = new HashMap<>();
            CompoundTag entries = inputs.m_128469_(channel);
            for (String key : entries.m_128431_()) {
                contributions.put(BlockPos.m_122022_(Long.parseLong(key)), entries.m_128451_(key));
            }
            data.inputSignals.put(channel, contributions);
        }

        // 4 is the long tag type id
        CompoundTag votes = tag.m_128469_("LockVotes");
        for (String channel : votes.m_128431_()) {
            Set<BlockPos> voters = new HashSet<>();
            ListTag list = votes.m_128437_(channel, 4);
            for (Tag t : list) {
                voters.add(BlockPos.m_122022_(((LongTag) t).m_7046_()));
            }
            data.lockVotes.put(channel, voters);
        }

        CompoundTag outputs = tag.m_128469_("Outputs");
        for (String key : outputs.m_128431_()) {
            Set<BlockPos> positions = new HashSet<>();
            // Entries in the Outputs section go into normalOutputs, matching the key m_7176_
            // writes them under.
            ListTag list = outputs.m_128437_(key, 4);
            for (Tag t : list) {
                positions.add(BlockPos.m_122022_(((LongTag) t).m_7046_()));
            }
            data.normalOutputs.put(key, positions);
        }

        CompoundTag lockdownOuts = tag.m_128469_("LockdownOutputs");
        for (String key : lockdownOuts.m_128431_()) {
            Set<BlockPos> positions = new HashSet<>();
            ListTag list = lockdownOuts.m_128437_(key, 4);
            for (Tag t : list) {
                positions.add(BlockPos.m_122022_(((LongTag) t).m_7046_()));
            }
            data.lockdownOutputs.put(key, positions);
        }

        return data;
    }

    public void setInputSignal(String channel, BlockPos pos, int strength, ServerLevel level) {
        // Strength is clamped to 0..15, so 20 becomes 15 and -3 becomes 0; a result of 0 removes
        // this position's contribution.
        int clamped = Math.max(0, Math.min(15, strength));
        Map<BlockPos, Integer> contributions =
                inputSignals.computeIfAbsent(channel, k -> new HashMap<>());

        if (clamped == 0) {
            contributions.remove(pos);
            if (contributions.isEmpty()) inputSignals.remove(channel);
        } else {
            contributions.put(pos, clamped);
        }
        m_77762_();
        notifyNormalOutputs(channel, computeSignal(channel), level);
    }

    /**
     * Same effect as setInputSignal with strength 0, except that an unknown channel returns early
     * without notifying anyone.
     */
    public void removeInputSignal(String channel, BlockPos pos, ServerLevel level) {
        Map<BlockPos, Integer> contributions = inputSignals.get(channel);
        if (contributions == null) return;
        contributions.remove(pos);
        if (contributions.isEmpty()) inputSignals.remove(channel);
        m_77762_();
        notifyNormalOutputs(channel, computeSignal(channel), level);
    }

    /**
     * Only the change from no votes to one vote has effects. For example, votes from A then B lock
     * once, at A, and adding A again changes nothing because the set already holds it.
     */
    public void addLockVote(String channel, BlockPos pos, ServerLevel level) {
        Set<BlockPos> voters = lockVotes.computeIfAbsent(channel, k -> new HashSet<>());
        boolean wasEmpty = voters.isEmpty();
        voters.add(pos);
        m_77762_();

        if (wasEmpty) {
            applyLockToNormalOutputs(channel, true, level);
            notifyLockdownOutputs(channel, 15, level);
        }
    }

    /**
     * Unlocking happens only when the set empties. With votes A and B, removing A leaves the
     * channel locked, and removing B then unlocks it and sets lockdown outputs to 0. Removing a
     * position that never voted changes nothing.
     */
    public void removeLockVote(String channel, BlockPos pos, ServerLevel level) {
        Set<BlockPos> voters = lockVotes.get(channel);
        if (voters == null) return;
        voters.remove(pos);

        if (voters.isEmpty()) {
            lockVotes.remove(channel);
            applyLockToNormalOutputs(channel, false, level);
            notifyLockdownOutputs(channel, 0, level);
        }
        m_77762_();
    }

    public boolean hasLockVotes(String channel) {
        Set<BlockPos> voters = lockVotes.get(channel);
        return voters != null && !voters.isEmpty();
    }

    public int getSignal(String channel) {
        return computeSignal(channel);
    }

    public void registerOutput(String channel, BlockPos pos) {
        normalOutputs.computeIfAbsent(channel, k -> new HashSet<>()).add(pos);
        m_77762_();
    }

    public void unregisterOutput(String channel, BlockPos pos) {
        Set<BlockPos> outputs = normalOutputs.get(channel);
        if (outputs == null) return;
        outputs.remove(pos);
        if (outputs.isEmpty()) normalOutputs.remove(channel);
        m_77762_();
    }

    public void registerLockdownOutput(String channel, BlockPos pos) {
        lockdownOutputs.computeIfAbsent(channel, k -> new HashSet<>()).add(pos);
        m_77762_();
    }

    public void unregisterLockdownOutput(String channel, BlockPos pos) {
        Set<BlockPos> outputs = lockdownOutputs.get(channel);
        if (outputs == null) return;
        outputs.remove(pos);
        if (outputs.isEmpty()) lockdownOutputs.remove(channel);
        m_77762_();
    }

    /**
     * The signal is the strongest contribution, not a sum: contributions of 5 and 12 give 12, and
     * no contributions give 0.
     */
    private int computeSignal(String channel) {
        Map<BlockPos, Integer> contributions = inputSignals.get(channel);
        if (contributions == null || contributions.isEmpty()) return 0;
        return contributions.values().stream().mapToInt(Integer::intValue).max().orElse(0);
    }

    private void notifyNormalOutputs(String channel, int signal, ServerLevel level) {
        Set<BlockPos> outputs = normalOutputs.get(channel);
        if (outputs == null) return;

        Set<BlockPos> stale = new HashSet<>();
        // Iterates a copy so that calls into block entities can change the live set without
        // breaking the loop; removals are collected in stale and applied afterwards.
        for (BlockPos pos : new HashSet<>(outputs)) {
            // Positions for which m_46749_ is false are skipped and kept, neither updated nor
            // pruned.
            if (!level.m_46749_(pos)) continue;
            BlockEntity be = level.m_7702_(pos);
            // A position with no block entity fails both instanceof checks, so it is pruned.
            if (be instanceof NetworkOutputBlockEntity out) {
                out.applyPowerToBlockState(level, signal);
            } else if (!(be instanceof INetworkLockable)) {
                // lockable outputs stay registered; anything else is gone
                stale.add(pos);
            }
        }
        pruneStale(channel, stale, normalOutputs);
    }

    private void notifyLockdownOutputs(String channel, int power, ServerLevel level) {
        Set<BlockPos> outputs = lockdownOutputs.get(channel);
        if (outputs == null) return;

        Set<BlockPos> stale = new HashSet<>();
        for (BlockPos pos : new HashSet<>(outputs)) {
            if (!level.m_46749_(pos)) continue;
            BlockEntity be = level.m_7702_(pos);
            // Unlike with normal outputs, anything here other than a NetworkOutputBlockEntity is
            // pruned, whether it is lockable or not.
            if (be instanceof NetworkOutputBlockEntity out) {
                out.applyPowerToBlockState(level, power);
            } else {
                stale.add(pos);
            }
        }
        pruneStale(channel, stale, lockdownOutputs);
    }

    private void applyLockToNormalOutputs(String channel, boolean locked, ServerLevel level) {
        Set<BlockPos> outputs = normalOutputs.get(channel);
        if (outputs == null) return;

        Set<BlockPos> stale = new HashSet<>();
        for (BlockPos pos : new HashSet<>(outputs)) {
            if (!level.m_46749_(pos)) continue;
            BlockEntity be = level.m_7702_(pos);
            // Here the only test is INetworkLockable, so any registered position whose block
            // entity does not implement it is pruned; each lockable is locked first and then gets
            // onLockdownActivated.
            if (be instanceof INetworkLockable lockable) {
                lockable.setNetworkLocked(locked);
                if (locked) lockable.onLockdownActivated(level, pos);
            } else {
                stale.add(pos);
            }
        }
        pruneStale(channel, stale, normalOutputs);
    }

    /**
     * Removes the stale positions from the given registry and drops the channel once its set is
     * empty; m_77762_ runs only when stale is non-empty and the channel is still registered.
     */
    private void pruneStale(String channel, Set<BlockPos> stale, Map<String, Set<BlockPos>> registry) {
        if (stale.isEmpty()) return;
        Set<BlockPos> outputs = registry.get(channel);
        if (outputs == null) return;
        outputs.removeAll(stale);
        if (outputs.isEmpty()) registry.remove(channel);
        m_77762_();
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        CompoundTag inputs = new CompoundTag();
        inputSignals.forEach((channel, contributions) -> {
            CompoundTag entries = new CompoundTag();
            contributions.forEach((pos, signal) -> entries.m_128405_(String.valueOf(pos.m_121878_()), signal));
            inputs.m_128365_(channel, entries);
        });
        tag.m_128365_("InputSignals", inputs);

        CompoundTag votes = new CompoundTag();
        lockVotes.forEach((channel, voters) -> {
            ListTag list = new ListTag();
            voters.forEach(pos -> list.add(LongTag.m_128882_(pos.m_121878_())));
            votes.m_128365_(channel, list);
        });
        tag.m_128365_("LockVotes", votes);

        CompoundTag outputs = new CompoundTag();
        normalOutputs.forEach((channel, positions) -> {
            ListTag list = new ListTag();
            positions.forEach(pos -> list.add(LongTag.m_128882_(pos.m_121878_())));
            outputs.m_128365_(channel, list);
        });
        tag.m_128365_("Outputs", outputs);

        CompoundTag lockdownOuts = new CompoundTag();
        lockdownOutputs.forEach((channel, positions) -> {
            ListTag list = new ListTag();
            positions.forEach(pos -> list.add(LongTag.m_128882_(pos.m_121878_())));
            lockdownOuts.m_128365_(channel, list);
        });
        tag.m_128365_("LockdownOutputs", lockdownOuts);

        return tag;
    }
}

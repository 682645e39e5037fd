/*
 * Persisted record of one network block, holding its position, channel, input or output role,
 * lockdown flag and signal, with a codec keyed by those field names.
 */
package net.soldanor.csfoundation.world;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;

/**
 * Persisted per-block network entry.
 */
public record NetworkNode(BlockPos pos, String channel, boolean input, boolean lockdown, int signal) {

    /**
     * fieldOf makes each key required, so decoding fails if any one is missing.
     */
    public static final Codec<NetworkNode> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            BlockPos.CODEC.fieldOf("pos").forGetter(NetworkNode::pos),
            Codec.STRING.fieldOf("channel").forGetter(NetworkNode::channel),
            Codec.BOOL.fieldOf("input").forGetter(NetworkNode::input),
            Codec.BOOL.fieldOf("lockdown").forGetter(NetworkNode::lockdown),
            Codec.INT.fieldOf("signal").forGetter(NetworkNode::signal)
    ).apply(instance, NetworkNode::new));

    /**
     * Copies the node with only the signal replaced, without clamping it.
     */
    public NetworkNode withSignal(int newSignal) {
        return new NetworkNode(pos, channel, input, lockdown, newSignal);
    }
}

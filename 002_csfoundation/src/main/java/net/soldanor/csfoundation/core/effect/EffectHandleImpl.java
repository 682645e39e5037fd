package net.soldanor.csfoundation.core.effect;

import java.util.UUID;

import net.soldanor.csfoundation.api.effect.AnchorPayload;
import net.soldanor.csfoundation.api.effect.EffectAnchor;
import net.soldanor.csfoundation.api.effect.EffectHandle;
import net.soldanor.csfoundation.network.packets.S2CStopEffectPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Server-side impl of {@link EffectHandle}. Allocated by
 * {@link ServerEffectTracker#start}.
 *
 * <p>Drain and stop transitions broadcast a stop packet to every player in the
 * level.
 */
final class EffectHandleImpl implements EffectHandle {

	private final UUID id;
	private final ServerLevel level;
	private final ResourceLocation effectId;
	private final EffectAnchor anchor;
	/**
	 * The lock makes each state check and transition atomic across threads. Broadcasting happens
	 * outside the lock, so a slow send does not hold other callers.
	 */
	private final Object lock = new Object();
	private volatile State state = State.ACTIVE;

	EffectHandleImpl(UUID id, ServerLevel level, ResourceLocation effectId, EffectAnchor anchor) {
		this.id = id;
		this.level = level;
		this.effectId = effectId;
		this.anchor = anchor;
	}

	@Override
	public UUID id() {
		return id;
	}

	@Override
	public boolean isActive() {
		State current = state;
		return current == State.ACTIVE || current == State.DRAINING;
	}

	/** The tracker sets the drain's grace deadline and calls {@link #drain}. */
	@Override
	public void requestEnd() {
		ServerEffectTracker.requestEnd(id);
	}

	/** The tracker drops the effect and calls {@link #halt}. */
	@Override
	public void stop() {
		ServerEffectTracker.stop(id);
	}

	void drain() {
		synchronized (lock) {
			// Only an ACTIVE effect can start draining; a repeat call or a call after stop sends
			// nothing.
			if (state != State.ACTIVE) return;
			state = State.DRAINING;
		}
		broadcast(new S2CStopEffectPacket(effectId, AnchorPayload.of(anchor), true));
	}

	void halt() {
		synchronized (lock) {
			// stop is allowed from DRAINING, which turns a soft end into a hard cut with one more
			// packet.
			if (state == State.STOPPED || state == State.ENDED) return;
			state = State.STOPPED;
		}
		broadcast(new S2CStopEffectPacket(effectId, AnchorPayload.of(anchor), false));
	}

	/** Called by the tracker when the effect expires; broadcasts nothing. */
	void markEnded() {
		synchronized (lock) {
			if (state == State.STOPPED || state == State.ENDED) return;
			state = State.ENDED;
		}
	}

	private void broadcast(S2CStopEffectPacket packet) {
		// Stop packets go to every player in the level, unlike the play packet, which only reaches
		// nearby players.
		for (ServerPlayer player : level.players()) {
			PacketDistributor.sendToPlayer(player, packet);
		}
	}

	private enum State { ACTIVE, DRAINING, STOPPED, ENDED }
}

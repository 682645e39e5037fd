package net.soldanor.csfoundation.core.effect;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.soldanor.csfoundation.api.effect.AnchorPayload;
import net.soldanor.csfoundation.api.effect.EffectAnchor;
import net.soldanor.csfoundation.api.effect.EffectDefinition;
import net.soldanor.csfoundation.api.effect.EffectHandle;
import net.soldanor.csfoundation.api.effect.EffectParams;
import net.soldanor.csfoundation.api.effect.PhaseDefinition;
import net.soldanor.csfoundation.network.packets.S2CPlayEffectPacket;
import net.soldanor.csfoundation.utility.helpers.RegistryHelper;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Server-side effect orchestrator: one entry per active effect, broadcasting
 * {@link S2CPlayEffectPacket} to nearby players on start and a stop packet
 * (via {@link EffectHandleImpl}) on drain or stop.
 *
 * <p>The tracker enforces anchor liveness: if the anchor dies, the effect is
 * stopped and removed. Entries are bound to a {@link ServerLevel} via
 * {@link EffectHandleImpl}.
 */
public final class ServerEffectTracker {

	/** Squared distance within which players receive the play packet. */
	private static final int PLAYER_BROADCAST_RADIUS_SQ = 128 * 128;

	/** Grace period after {@link EffectHandle#requestEnd} before the tracker drops the effect. */
	private static final int DRAIN_GRACE_TICKS = 100;

	/**
	 * A plain HashMap keyed by the handle's UUID: every method here must run on the server thread.
	 */
	private static final Map<UUID, TrackedEffect> ACTIVE = new HashMap<>();

	private ServerEffectTracker() {}

	/**
	 * Start an effect on the server. Resolves the effect definition, broadcasts
	 * a play packet to nearby players, and registers a tracked instance.
	 * Returns a handle the caller can use to stop or drain, or null if the
	 * definition is unknown or the anchor is not alive.
	 */
	public static EffectHandle start(ServerLevel level, ResourceLocation effectId, EffectAnchor anchor, EffectParams params) {
		EffectDefinition def = RegistryHelper.getEffectDefinition(level, effectId);
		if (def == null) return null;
		if (!anchor.isAlive(level)) return null;

		UUID id = UUID.randomUUID();
		// Each start draws a fresh seed from the level's random and sends it to clients in the
		// play packet.
		int seed = level.random.nextInt();
		EffectHandleImpl handle = new EffectHandleImpl(id, level, effectId, anchor);
		// The anchor UUID is captured now, so cleanupForPlayer still works if the entity is gone
		// later. It is null for block and world anchors and for unloaded entities.
		TrackedEffect tracked = new TrackedEffect(handle, anchor, level, extractAnchorUuid(anchor, level), computeMaxLifetime(def));
		ACTIVE.put(id, tracked);

		S2CPlayEffectPacket packet = new S2CPlayEffectPacket(effectId, AnchorPayload.of(anchor), params, seed);
		// Only players within 128 blocks of the anchor at start time receive the play packet;
		// players who come closer later never see the effect.
		broadcastNearby(level, anchor, packet);
		return handle;
	}

	/** Look up a tracked effect by id. Returns null if it has already finished. */
	public static EffectHandle get(UUID id) {
		TrackedEffect tracked = ACTIVE.get(id);
		return tracked == null ? null : tracked.handle;
	}

	/** Check liveness by id — convenient when the caller only kept a UUID. */
	public static boolean isActive(UUID id) {
		TrackedEffect tracked = ACTIVE.get(id);
		return tracked != null && tracked.handle.isActive();
	}

	public static void requestEnd(UUID id) {
		TrackedEffect tracked = ACTIVE.get(id);
		if (tracked == null) return;
		tracked.handle.drain();
		// The server grace period is a fixed 100 ticks and does not depend on the phase durations
		// the client uses for its own drain. A repeated call pushes the deadline out again.
		tracked.drainDeadline = tracked.ticksTracked + DRAIN_GRACE_TICKS;
	}

	public static void stop(UUID id) {
		// Removal happens first, so a second stop for the same id does nothing.
		TrackedEffect tracked = ACTIVE.remove(id);
		if (tracked != null) {
			tracked.handle.halt();
		}
	}

	/**
	 * Stop every effect whose entity anchor belongs to {@code playerUuid}, so
	 * a departing player doesn't leave stray loops behind.
	 */
	public static void cleanupForPlayer(UUID playerUuid) {
		if (playerUuid == null) return;
		Iterator<Map.Entry<UUID, TrackedEffect>> it = ACTIVE.entrySet().iterator();
		while (it.hasNext()) {
			TrackedEffect tracked = it.next().getValue();
			if (playerUuid.equals(tracked.anchorUuid)) {
				tracked.handle.halt();
				it.remove();
			}
		}
	}

	/** Drive expiry + anchor liveness. */
	public static void tick() {
		Iterator<Map.Entry<UUID, TrackedEffect>> it = ACTIVE.entrySet().iterator();
		while (it.hasNext()) {
			TrackedEffect tracked = it.next().getValue();
			tracked.ticksTracked++;

			// Expiry is checked before liveness, so an effect that expires on the same tick its
			// anchor dies ends silently and sends no stop packet.
			if (tracked.isExpired()) {
				tracked.handle.markEnded();
				it.remove();
				continue;
			}

			if (!tracked.anchor.isAlive(tracked.level)) {
				tracked.handle.halt();
				it.remove();
			}
		}
	}

	private static void broadcastNearby(ServerLevel level, EffectAnchor anchor, S2CPlayEffectPacket packet) {
		Vec3 origin = anchor.position(level, 1.0F);
		for (ServerPlayer player : level.players()) {
			if (player.position().distanceToSqr(origin) <= PLAYER_BROADCAST_RADIUS_SQ) {
				PacketDistributor.sendToPlayer(player, packet);
			}
		}
	}

	private static UUID extractAnchorUuid(EffectAnchor anchor, ServerLevel level) {
		if (anchor instanceof EffectAnchor.EntityAnchor ea) {
			Entity entity = level.getEntity(ea.entityId());
			return entity == null ? null : entity.getUUID();
		}
		return null;
	}

	/**
	 * Conservative max-lifetime estimate. If any phase is looping, the effect
	 * can live forever (only an anchor-death, drain or {@code stop} ends it).
	 * Otherwise sum the phase durations, with a minimum of one tick.
	 */
	private static int computeMaxLifetime(EffectDefinition def) {
		int total = 0;
		for (PhaseDefinition phase : def.phases()) {
			if (phase.looping()) return Integer.MAX_VALUE;
			// Phase durations are summed as plain ints, with no overflow guard.
			total += phase.durationTicks();
		}
		// Math.max keeps the lifetime at least one tick. For phases of 20 and 40 ticks, the
		// lifetime is 60; with no phases or all-zero durations, it is 1.
		return Math.max(total, 1);
	}

	private static final class TrackedEffect {
		final EffectHandleImpl handle;
		final EffectAnchor anchor;
		final ServerLevel level;
		final UUID anchorUuid;
		final int maxLifetimeTicks;
		int ticksTracked;
		/** When >= 0, this effect ends at {@code ticksTracked >= drainDeadline}. */
		int drainDeadline = -1;

		TrackedEffect(EffectHandleImpl handle, EffectAnchor anchor, ServerLevel level, UUID anchorUuid, int maxLifetimeTicks) {
			this.handle = handle;
			this.anchor = anchor;
			this.level = level;
			this.anchorUuid = anchorUuid;
			this.maxLifetimeTicks = maxLifetimeTicks;
		}

		boolean isExpired() {
			if (ticksTracked >= maxLifetimeTicks) return true;
			return drainDeadline >= 0 && ticksTracked >= drainDeadline;
		}
	}
}

package net.soldanor.csfoundation.core.effect;

import java.util.UUID;

import net.soldanor.csfoundation.api.effect.EffectAnchor;
import net.soldanor.csfoundation.api.effect.EffectParams;
import net.soldanor.csfoundation.api.effect.EmitterDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

/**
 * Per-emitter spawn driver. Each client effect instance owns one of these for
 * every {@link EmitterDefinition} in its current phase. On spawn ticks the
 * emitter asks {@link HdrEffectSpawner} to spawn its particles, honouring the
 * active/sleep window and the particle cap.
 */
final class ClientEmitterState {
	private final EmitterDefinition definition;
	private final UUID ownerId;
	private int totalSpawned;
	private int intervalTicks;
	private int elapsedTicks;

	ClientEmitterState(EmitterDefinition definition, UUID ownerId) {
		this.definition = definition;
		this.ownerId = ownerId;
	}

	void tick(ClientLevel level, EffectAnchor anchor, EffectParams params, RandomSource random) {
		// exhausted: nothing else to do.
		if (isFullyExhausted()) {
			elapsedTicks++;
			return;
		}

		if (!isActiveNow()) {
			// asleep this tick — still advance the elapsed clock.
			elapsedTicks++;
			return;
		}

		// intervalTicks advances only on active ticks, so sleep periods do not shift the spawn
		// cadence. A spawnInterval of 0 or less behaves as 1, spawning every active tick.
		if (intervalTicks % Math.max(1, definition.spawnInterval()) == 0) {
			int toSpawn = definition.count();
			// The cap is checked per particle, so a burst can be cut short partway through.
			for (int i = 0; i < toSpawn && !isCapped(); i++) {
				HdrEffectSpawner.spawnOne(level, ownerId, anchor, params, definition, random);
				totalSpawned++;
			}
		}

		intervalTicks++;
		elapsedTicks++;
	}

	private boolean isCapped() {
		int cap = definition.maxParticles();
		// A negative maxParticles means no cap. A cap of 0 makes the emitter exhausted from the
		// start.
		return cap >= 0 && totalSpawned >= cap;
	}

	private boolean isFullyExhausted() {
		if (isCapped()) return true;
		int active = definition.activeTicks();
		int sleep = definition.sleepTicks();
		// Emitters with an active window but no sleep window are exhausted once
		// that window has passed. Other emitters only exhaust via the cap.
		return active > 0 && sleep <= 0 && elapsedTicks >= active;
	}

	private boolean isActiveNow() {
		int active = definition.activeTicks();
		int sleep = definition.sleepTicks();
		if (active <= 0) return true;
		if (sleep <= 0) return elapsedTicks < active;
		int cycle = active + sleep;
		// With active 10 and sleep 5, the cycle is 15: ticks 0 to 9 spawn, ticks 10 to 14 sleep,
		// then it repeats.
		return elapsedTicks % cycle < active;
	}
}

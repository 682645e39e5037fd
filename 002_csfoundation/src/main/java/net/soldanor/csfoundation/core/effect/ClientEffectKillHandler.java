package net.soldanor.csfoundation.core.effect;

import java.util.Queue;
import java.util.UUID;

import net.soldanor.csfoundation.core.effect.render.HdrParticle;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Walks the particle engine's queues and removes every {@link HdrParticle}
 * owned by a terminating effect, flagging each one via
 * {@link HdrParticle#remove()} as it is taken out.
 *
 * <p>Runs client-side only. The walk is O(N) in active particles.
 */
@OnlyIn(Dist.CLIENT)
public final class ClientEffectKillHandler {

	private ClientEffectKillHandler() {}

	public static void killOwner(UUID ownerId) {
		Minecraft mc = Minecraft.getInstance();
		// This reaches into the engine's particle map directly; removeIf drops matching entries
		// while the queue is being walked.
		for (Queue<Particle> queue : mc.particleEngine.particles.values()) {
			queue.removeIf(p -> {
				if (p instanceof HdrParticle hdr && hdr.ownerId().equals(ownerId)) {
					// Each particle is flagged as removed as it is taken out of its queue.
					hdr.remove();
					return true;
				}
				return false;
			});
		}
	}
}

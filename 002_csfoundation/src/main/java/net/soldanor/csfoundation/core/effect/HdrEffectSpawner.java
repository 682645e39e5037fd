package net.soldanor.csfoundation.core.effect;

import java.util.List;
import java.util.UUID;

import net.soldanor.csfoundation.api.effect.EffectAnchor;
import net.soldanor.csfoundation.api.effect.EffectParams;
import net.soldanor.csfoundation.api.effect.EmitterDefinition;
import net.soldanor.csfoundation.api.effect.LayerDefinition;
import net.soldanor.csfoundation.api.effect.SpawnShape;
import net.soldanor.csfoundation.core.effect.render.HdrParticleOptions;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * Shared spawn helper for HDR particles. Each emitter tick calls
 * {@link #spawnOne} once per spawn slot. The semantics here:
 *
 * <ul>
 *   <li>The {@link EmitterDefinition}'s {@code spawn_radius}, the
 *       {@link EffectParams}'s {@code radius}, and {@code spread} all add
 *       together into the radius passed to the particle options.</li>
 *   <li>{@code params.offset} shifts the origin once at spawn.</li>
 *   <li>{@code params.scale} multiplies every layer's constant scale, so a
 *       definition authored at scale {@code 1.0} can be reused at any size.</li>
 * </ul>
 */
final class HdrEffectSpawner {
	private HdrEffectSpawner() {}

	static void spawnOne(ClientLevel level, UUID ownerId, EffectAnchor anchor, EffectParams params, EmitterDefinition emitter, RandomSource random) {
		// Sum the emitter's spawn_radius with the per-cast radius and spread.
		float effectiveRadius = emitter.spawnRadius() + params.radius() + params.spread();

		Vec3 origin;
		// BODY falls back to the anchor point when the anchor is not an entity or the entity is
		// not loaded on this client.
		if (emitter.spawnShape() == SpawnShape.BODY
			&& anchor instanceof EffectAnchor.EntityAnchor ea) {
			Entity entity = level.getEntity(ea.entityId());
			if (entity != null) {
				double halfWidth = entity.getBbWidth() / 2.0;
				double height = entity.getBbHeight();
				// Uniform fill inside the collision box, grown by spawn_radius.
				double x = entity.getX() + uniform(random, -halfWidth - emitter.spawnRadius(), halfWidth + emitter.spawnRadius());
				// Y starts at the entity's feet, so the vertical range runs from -spawn_radius to
				// height + spawn_radius.
				double y = entity.getY() + uniform(random, -emitter.spawnRadius(), height + emitter.spawnRadius());
				double z = entity.getZ() + uniform(random, -halfWidth - emitter.spawnRadius(), halfWidth + emitter.spawnRadius());
				origin = new Vec3(x, y, z).add(params.offset());
				// The position is already spread over the body volume.
				effectiveRadius = 0f;
			} else {
				// Partial tick 1.0 takes the anchor's position at the current tick rather than an
				// interpolated one.
				origin = anchor.position(level, 1.0F).add(params.offset());
			}
		} else {
			origin = anchor.position(level, 1.0F).add(params.offset());
		}

		// Apply per-cast scale multiplier to every layer's constant scale.
		List<LayerDefinition> scaled = emitter.layers().stream()
			.map(layer -> layer.withScale(layer.scale() * params.scale()))
			.toList();

		HdrParticleOptions options = new HdrParticleOptions(
			ownerId,
			computeAnchorId(anchor),
			emitter.motion(),
			emitter.lifetime(),
			effectiveRadius,
			emitter.spawnSpread(),
			emitter.spawnShape(),
			scaled
		);

		level.addParticle(options, origin.x, origin.y, origin.z, 0, 0, 0);
	}

	private static double uniform(RandomSource random, double min, double max) {
		return min + random.nextDouble() * (max - min);
	}

	/** Derive an integer anchor id for the particle options. */
	private static int computeAnchorId(EffectAnchor anchor) {
		// The switch has no default, so a new EffectAnchor subtype will not compile until it is
		// handled here.
		return switch (anchor) {
			case EffectAnchor.EntityAnchor e -> e.entityId();
			case EffectAnchor.BlockAnchor b -> b.pos().hashCode();
			// A cheap positional hash: the cast to int truncates, so nearby points can give the
			// same id. For example, (1.5, 2, 3) gives 46.5 + 34 + 3 = 83.5, which truncates to 83.
			case EffectAnchor.WorldAnchor w -> (int) (w.point().x * 31 + w.point().y * 17 + w.point().z);
		};
	}
}

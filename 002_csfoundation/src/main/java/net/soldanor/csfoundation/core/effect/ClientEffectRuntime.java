/*
 * Keeps the client's running effects in one static map keyed by effect id and anchor payload. Play
 * packets create or replace an instance, and stop packets either drain it or cut it off. Each
 * client tick advances every instance and drops the ones that have ended. Whenever an instance is
 * replaced or hard-stopped, its particles are also removed through the kill handler.
 */
package net.soldanor.csfoundation.core.effect;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;

import net.soldanor.csfoundation.api.effect.AnchorPayload;
import net.soldanor.csfoundation.api.effect.EffectAnchor;
import net.soldanor.csfoundation.api.effect.EffectDefinition;
import net.soldanor.csfoundation.network.packets.S2CPlayEffectPacket;
import net.soldanor.csfoundation.network.packets.S2CStopEffectPacket;
import net.soldanor.csfoundation.utility.helpers.RegistryHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Client-side runtime for the effect system. Owns the active-effect map keyed
 * by {@code (effect id, anchor)} so a re-{@code play} with the same key
 * replaces the running instance cleanly (rather than stacking parallel loops
 * on the same target).
 */
@EventBusSubscriber(modid = "csfoundation", value = Dist.CLIENT)
public final class ClientEffectRuntime {

	private static final Logger LOGGER = LogManager.getLogger();

	/**
	 * Keys compare by record equality of effect id and anchor payload. Two plays on the same
	 * target with the same effect therefore share one slot.
	 */
	private static final Map<EffectKey, ClientEffectInstance> ACTIVE = new HashMap<>();

	private ClientEffectRuntime() {}

	public static void handlePlay(S2CPlayEffectPacket packet) {
		ClientLevel level = Minecraft.getInstance().level;
		if (level == null) return;

		EffectDefinition def = lookupDefinition(level, packet.effectId());
		if (def == null) {
			LOGGER.warn("Effect id '{}' is unknown on this client; ignoring.", packet.effectId());
			return;
		}
		EffectAnchor anchor = packet.anchor().resolve();
		// A dead anchor stores nothing and returns early. Any instance already running under the
		// same key is left untouched.
		if (!anchor.isAlive(level)) return;

		EffectKey key = new EffectKey(packet.effectId(), packet.anchor());
		ClientEffectInstance existing = ACTIVE.get(key);
		// The old instance is stopped and its particles are killed before the put. Otherwise put
		// would discard it while its particles kept living in the engine.
		if (existing != null) {
			existing.stop();  // hard cut; let new effect start clean
			ClientEffectKillHandler.killOwner(existing.id());
		}

		ACTIVE.put(key, new ClientEffectInstance(def, anchor, packet.params(), packet.seed()));
	}

	public static void handleStop(S2CStopEffectPacket packet) {
		EffectKey key = new EffectKey(packet.effectId(), packet.anchor());
		ClientEffectInstance instance = ACTIVE.get(key);
		if (instance == null) return;

		// A drain leaves the entry in place. The instance ends itself after its current phase's
		// duration, and tick then removes it.
		if (packet.drain()) {
			instance.requestEnd();  // removed by tick() once the drain ends it
		} else {
			instance.stop();
			ClientEffectKillHandler.killOwner(instance.id());
			ACTIVE.remove(key);
		}
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		tick();
	}

	public static void tick() {
		ClientLevel level = Minecraft.getInstance().level;
		if (level == null) return;

		// Entries are removed through the iterator because calling ACTIVE.remove inside this loop
		// would throw a ConcurrentModificationException.
		Iterator<Map.Entry<EffectKey, ClientEffectInstance>> it = ACTIVE.entrySet().iterator();
		while (it.hasNext()) {
			ClientEffectInstance instance = it.next().getValue();
			instance.tick(level);
			if (instance.isEnded()) {
				it.remove();
			}
		}
	}

	/** Clear all active instances and tear their particles down. */
	public static void clear() {
		// Particles are killed while the instances are still reachable, before the map is cleared.
		for (ClientEffectInstance instance : ACTIVE.values()) {
			ClientEffectKillHandler.killOwner(instance.id());
		}
		ACTIVE.clear();
	}

	public static int size() {
		return ACTIVE.size();
	}

	private static EffectDefinition lookupDefinition(ClientLevel level, ResourceLocation id) {
		Optional<Registry<EffectDefinition>> registry = level.registryAccess().registry(RegistryHelper.EFFECT_KEY);
		// If the effect registry is missing from this level's registry access, the result is null.
		return registry.map(r -> r.get(id)).orElse(null);
	}

	private record EffectKey(ResourceLocation effectId, AnchorPayload anchor) {}
}

/*
 * Registers a single particle type, "csfoundation:hdr", backed by HdrParticleType, through a
 * deferred register that register attaches to the mod bus.
 */
package net.soldanor.csfoundation.registry;

import net.soldanor.csfoundation.core.effect.render.HdrParticleType;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class LibCompositeParticleRegistry {

    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(
            Registries.PARTICLE_TYPE,
            "csfoundation"
    );

    /**
     * The constructor reference is run once, when the particle registry event fires. Code that
     * uses the type must read it through this holder after that point.
     */
    public static final DeferredHolder<ParticleType<?>, HdrParticleType>
            HDR_TYPE = PARTICLE_TYPES.register("hdr", HdrParticleType::new);

    public static void register(IEventBus bus) {
        PARTICLE_TYPES.register(bus);
    }
}

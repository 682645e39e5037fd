/*
 * Registers three particle types in the csfoundation namespace, each usable only after register
 * has been called with the mod event bus and the particle registry event has run.
 */
package net.soldanor.csfoundation.registry;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class LibParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(BuiltInRegistries.PARTICLE_TYPE, "csfoundation");

    /**
     * The false argument is SimpleParticleType's override-limiter flag, so these particles stay
     * subject to the usual distance cutoff and the client's particle setting; the two types below
     * use the same flag.
     */
    public static final Supplier<SimpleParticleType> BLOOD_PARTICLE =
            PARTICLE_TYPES.register("blood_particle", () -> new SimpleParticleType(false));

    public static final Supplier<SimpleParticleType> SALTED_PARTICLE =
            PARTICLE_TYPES.register("salted_particle", () -> new SimpleParticleType(false));

    public static final Supplier<SimpleParticleType> DUST_PARTICLE =
            PARTICLE_TYPES.register("dust_particle", () -> new SimpleParticleType(false));

    public static void register(IEventBus bus) {
        PARTICLE_TYPES.register(bus);
    }
}

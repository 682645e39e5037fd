/*
 * Declares the mod's particle types through a DeferredRegister under the csfoundation namespace;
 * register must be given the mod event bus before BLOOD_PARTICLE can resolve.
 */
package net.soldanor.csfoundation.Registry;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LibParticles {

    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "csfoundation");

    /**
     * Registered as csfoundation:blood_particle; the supplier builds the SimpleParticleType only
     * when the registry processes the entry.
     */
    public static final RegistryObject<SimpleParticleType> BLOOD_PARTICLE =
            PARTICLE_TYPES.register("blood_particle",
                    () -> new SimpleParticleType(false));

    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }
}

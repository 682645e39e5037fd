// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() {}
    /** The stand-in's client level of the integrated server's overworld, with the registries the server synced. */
    public ClientLevel(net.minecraft.core.RegistryAccess registryAccess) { super(OVERWORLD, true, registryAccess); }
    /**
     * Skips Minecraft's particle-setting and distance checks.
     */
    @Override public void addParticle(net.minecraft.core.particles.ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        net.minecraft.client.Minecraft.getInstance().particleEngine.createParticle(particle, x, y, z, dx, dy, dz);
    }
}

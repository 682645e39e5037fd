// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.SimpleParticleType;

public class CritParticle extends TextureSheetParticle {
    CritParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, 0.0, 0.0, 0.0);
        gravity = 0.5F;
        // The inherited speeds start at exactly zero here, so only 0.4 of the given speed remains.
        xd = xd * 0.1F + xSpeed * 0.4; yd = yd * 0.1F + ySpeed * 0.4; zd = zd * 0.1F + zSpeed * 0.4;
        lifetime = Math.max((int) (6.0 / (Math.random() * 0.8 + 0.6)), 1);
        // The game also sets friction 0.7, colour and size, and ticks once.
        hasPhysics = false;
    }
    @Override public ParticleRenderType getRenderType() { return ParticleRenderType.PARTICLE_SHEET_OPAQUE; }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprite;
        public Provider(SpriteSet sprites) { this.sprite = sprites; }
        @Override public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            CritParticle particle = new CritParticle(level, x, y, z, xSpeed, ySpeed, zSpeed);
            particle.pickSprite(sprite);
            return particle;
        }
    }
}

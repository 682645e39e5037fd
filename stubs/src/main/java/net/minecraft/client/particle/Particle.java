// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.phys.AABB;

public abstract class Particle {
    protected final ClientLevel level;
    protected double xo, yo, zo, x, y, z, xd, yd, zd;
    protected boolean hasPhysics = true, removed;
    protected int age, lifetime;
    protected float gravity;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        setPos(x, y, z);
        xo = x; yo = y; zo = z;
        lifetime = (int) (4.0F / ((float) Math.random() * 0.9F + 0.1F));
    }
    public void tick() {
        xo = x; yo = y; zo = z;
        if (age++ >= lifetime) { remove(); return; }
        yd -= 0.04 * gravity;
        move(xd, yd, zd);
        // Damping is fixed at 0.98; the game uses the particle's own friction and also slows
        // grounded particles.
        xd *= 0.98F; yd *= 0.98F; zd *= 0.98F;
    }
    public abstract void render(VertexConsumer buffer, Camera camera, float partialTick);
    public abstract ParticleRenderType getRenderType();
    public void remove() { removed = true; }
    public boolean isAlive() { return !removed; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    /**
     * Moves with no collision whatever hasPhysics says; the game clips the move against blocks
     * when it is set.
     */
    public void move(double x, double y, double z) { setPos(this.x + x, this.y + y, this.z + z); }
    public AABB getRenderBoundingBox(float partialTicks) { return new AABB(x - 0.1, y - 0.1, z - 0.1, x + 0.1, y + 0.1, z + 0.1); }
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.particle;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Queue;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureManager;

public class ParticleEngine {
    protected ClientLevel level;
    public final Map<ParticleRenderType, Queue<Particle>> particles = new IdentityHashMap<>();
    private final TextureManager textureManager;
    public ParticleEngine(ClientLevel level, TextureManager textureManager) { this.level = level; this.textureManager = textureManager; }
}

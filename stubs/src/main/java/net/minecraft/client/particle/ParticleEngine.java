// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import javax.annotation.Nullable;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.RandomSource;

public class ParticleEngine {
    protected ClientLevel level;
    public final Map<ParticleRenderType, Queue<Particle>> particles = new IdentityHashMap<>();
    private final TextureManager textureManager;
    private final Queue<Particle> particlesToAdd = new java.util.ArrayDeque<>();
    private final TextureAtlas textureAtlas = new TextureAtlas(TextureAtlas.LOCATION_PARTICLES);
    /**
     * Registers no providers, unlike the game's constructor, which registers every vanilla one; a
     * type gets a provider here only through register.
     */
    public ParticleEngine(ClientLevel level, TextureManager textureManager) { this.level = level; this.textureManager = textureManager; textureManager.register(TextureAtlas.LOCATION_PARTICLES, textureAtlas); }
    public void setLevel(@Nullable ClientLevel level) { this.level = level; particles.clear(); }
    private final Map<ResourceLocation, ParticleProvider<?>> providers = new HashMap<>();
    private final Map<ResourceLocation, MutableSpriteSet> spriteSets = new HashMap<>();

    public <T extends ParticleOptions> void register(ParticleType<T> particleType, ParticleProvider<T> particleFactory) { providers.put(BuiltInRegistries.PARTICLE_TYPE.getKey(particleType), particleFactory); }
    public <T extends ParticleOptions> void register(ParticleType<T> particleType, SpriteParticleRegistration<T> particleMetaFactory) {
        MutableSpriteSet sprites = new MutableSpriteSet();
        spriteSets.put(BuiltInRegistries.PARTICLE_TYPE.getKey(particleType), sprites);
        providers.put(BuiltInRegistries.PARTICLE_TYPE.getKey(particleType), particleMetaFactory.create(sprites));
    }
    /** Stitches the particle atlas and fills each sprite set from its particles/<name>.json definition, as the resource reload does. */
    public void reload(ResourceManager resourceManager) {
        // Stitches every png under textures/particle, named by its bare path, and does so at once;
        // the game builds the particle atlas from its atlas definition during an asynchronous
        // reload.
        textureAtlas.stitch(resourceManager.listResources("textures/particle", id -> id.getPath().endsWith(".png")).keySet().stream().map(id -> id.withPath(p -> p.substring("textures/particle/".length(), p.length() - 4))).toList());
        spriteSets.forEach((id, set) -> set.sprites = resourceManager.getResource(id.withPath("particles/" + id.getPath() + ".json")).map(resource -> {
            try (var reader = new java.io.InputStreamReader(resource.open(), java.nio.charset.StandardCharsets.UTF_8)) {
                List<TextureAtlasSprite> sprites = new ArrayList<>();
                for (var texture : com.google.gson.JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("textures")) {
                    sprites.add(textureAtlas.getSprite(ResourceLocation.parse(texture.getAsString())));
                }
                return sprites;
            } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
        }).orElse(List.of()));
    }
    @SuppressWarnings("unchecked")
    @Nullable public Particle createParticle(ParticleOptions particleData, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(BuiltInRegistries.PARTICLE_TYPE.getKey(particleData.getType()));
        Particle particle = provider == null ? null : provider.createParticle(particleData, level, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null) add(particle);
        return particle;
    }
    public void add(Particle effect) { particlesToAdd.add(effect); }
    /** Ticks every particle and drops the dead ones, then takes in those added since the last tick. */
    public void tick() {
        for (Queue<Particle> queue : particles.values()) queue.removeIf(p -> { p.tick(); return !p.isAlive(); });
        // Each queue here grows without limit, whereas the game keeps an evicting queue of 16384
        // per render type that drops the oldest particles.
        for (Particle p; (p = particlesToAdd.poll()) != null; ) particles.computeIfAbsent(p.getRenderType(), k -> new java.util.ArrayDeque<>()).add(p);
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> { ParticleProvider<T> create(SpriteSet sprites); }

    static class MutableSpriteSet implements SpriteSet {
        private List<TextureAtlasSprite> sprites = List.of();
        @Override public TextureAtlasSprite get(int age, int lifetime) { return sprites.get(age * (sprites.size() - 1) / lifetime); }
        @Override public TextureAtlasSprite get(RandomSource random) { return sprites.get(random.nextInt(sprites.size())); }
    }
}

package net.soldanor.csfoundation.core.effect.render;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.soldanor.csfoundation.api.effect.BlendMode;
import net.soldanor.csfoundation.api.effect.EffectAnchor;
import net.soldanor.csfoundation.api.effect.Orientation;
import net.soldanor.csfoundation.api.effect.SodiumParticleCompat;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionfc;
import org.joml.Vector3f;

/**
 * Custom HDR billboard particle — one spawn is one whole composite effect.
 *
 * An {@link HdrParticle} carries a full {@link List} of resolved layers. One spawn → one
 * particle → one motion controller, anchor lookup, and render-type selection covering every
 * layer.
 *
 * Each layer in the composite can point at a registered Material or an inline material and
 * its own sprite pool. The particle picks ONE render type for the whole effect — the first
 * shader declared by a layer's material, else the default HDR shader. All layers batch through
 * that type.
 */
public class HdrParticle extends Particle {

    /**
     * Ticks the particle waits for a dead anchor to reappear before removing itself.
     */
    private static final int ANCHOR_GRACE_TICKS = 5;

    /**
     * Slack added to the render bounding box radius so frustum culling doesn't
     * pop the effect as it enters or leaves the screen edge.
     */
    private static final double CULL_MARGIN_BLOCKS = 1.0;

    /**
     * Identifies who spawned the effect; exposed through ownerId() and never read inside this
     * class.
     */
    private final UUID ownerId;
    /**
     * Never empty: the provider returns no particle for an empty resolved list, and the
     * constructor reads layers.get(0).
     */
    private final List<ResolvedLayer> layers;
    /** Render type bound to this particle's primary shader. Fixed for the particle's lifetime. */
    private final ParticleRenderType renderType;
    /** Effect shader for this particle. */
    private final Optional<ResourceLocation> shader;

    /** Resolved motion controller. See {@link HdrMotion}. */
    private final HdrMotion motion;

    /** Anchor the particle follows. Not used for tick positioning when {@link HdrMotion#isFree()}. */
    private final EffectAnchor anchor;
    /** Per-particle value in [-1, 1], scaled by each layer's roll jitter. */
    private final float rollJitter;
    /** Snapshot of the spawn point so free-motion particles can rebuild their transform each tick. */
    private Vec3 spawnPosition;
    /** Conservative bounding-sphere radius for render culling. Cached at construction. */
    private final double renderRadius;

    /**
     * Consecutive ticks the anchor has been dead; reset to 0 on any tick where it is alive again.
     */
    private int missingTicks;
    /**
     * False until a real position has been set, so rendering can skip frames that would otherwise
     * draw at the origin.
     */
    private boolean positioned;
    /**
     * Scratch vector reused for every layer and frame to avoid per-quad allocation; holds only the
     * current layer's centre.
     */
    private final Vector3f layerCenter = new Vector3f();

    /** Game time of the last tick, used by {@link HdrParticleRegistry#prune}. */
    long lastTickTime;

    /**
     * Constructs a particle carrying the full composite.
     * {@code layers} MUST already be resolved to real sprites — the provider does that up front so
     * the particle hot-path never touches a registry.
     */
    HdrParticle(ClientLevel level, double x, double y, double z,
                HdrParticleOptions options,
                List<ResolvedLayer> layers,
                EffectAnchor anchor,
                RandomSource random) {
        // Particle starts at the raw spawn point; placeAtSpawn below moves it to the real first
        // position.
        super(level, x, y, z);
        this.ownerId = options.ownerId();
        this.anchor = anchor;
        // Clamped to at least 1 so the fade divisions by lifetime can never divide by zero.
        this.lifetime = Math.max(1, options.lifetime());

        // No gravity/physics: motion is authored through the motion block.
        this.gravity = 0f;
        // Physics stays off outside the single move call in tick(), so vanilla never applies its
        // own collision to this particle.
        this.hasPhysics = false;

        // Stamped now so prune does not drop a particle created between ticks as stale.
        lastTickTime = level.getGameTime();
        // Start partway through the lifetime when the options carry an initial age.
        this.age = options.initialAge();

        // The motion controller is built before placeAtSpawn runs, since placement reads isFree
        // and the motion offsets.
        this.motion = new HdrMotion(
                options.motion(),
                options.spawnRadius(), options.spawnSpread(), options.spawnShape(),
                this.lifetime, random);
        // Maps [0, 1) to [-1, 1); for example 0.75 becomes 0.5.
        this.rollJitter = random.nextFloat() * 2f - 1f;
        this.spawnPosition = new Vec3(x, y, z);
        // Must run before the render type is built, which is keyed on this shader.
        this.shader = inferShader(layers);
        this.layers = layers;
        // Lighting comes only from the first layer's material; blend is ADDITIVE if any layer is
        // additive.
        this.renderType = EffectRenderTypes.particleType(this.shader, inferBlend(layers), layers.get(0).material().lighting());
        this.renderRadius = computeRenderRadius(layers);

        // Snap initial position so the first frame doesn't interpolate from (0,0,0).
        placeAtSpawn(x, y, z);

        // Registration happens last so the glow pass never sees a half-built particle.
        HdrParticleRegistry.trackGlow(this);
    }

    /**
     * A single additive layer makes the whole composite additive, because all layers share one
     * render type.
     */
    private static BlendMode inferBlend(List<ResolvedLayer> layers) {
        for (ResolvedLayer l : layers) {
            if (l.material().blend() == BlendMode.ADDITIVE) return BlendMode.ADDITIVE;
        }
        return BlendMode.NORMAL;
    }

    /** Pick the first layer's declared shader, else the HDR default. */
    private static Optional<ResourceLocation> inferShader(List<ResolvedLayer> layers) {
        // Layer order decides the shader: an earlier layer's shader wins over later ones.
        for (ResolvedLayer l : layers) {
            if (l.material().shader().isPresent()) return l.material().shader();
        }
        return Optional.of(EffectShaderLibrary.DEFAULT_HDR);
    }

    /**
     * Covers the farthest layer corner. A layer with offset length 2 and scale 1 gives 2 + 0.5 *
     * 1.414 = 2.707, and the margin makes it 3.707.
     */
    private static double computeRenderRadius(List<ResolvedLayer> layers) {
        double r = 0.0;
        for (ResolvedLayer l : layers) {
            double offsetLen = l.offset().length();
            // Half the quad's diagonal, the distance from the quad centre to a corner when roll is
            // applied.
            double scaleHalfDiagonal = l.scale() * 0.5 * Mth.SQRT_OF_TWO;
            r = Math.max(r, offsetLen + scaleHalfDiagonal);
        }
        return r + CULL_MARGIN_BLOCKS;
    }

    public UUID ownerId() { return ownerId; }
    public Optional<ResourceLocation> shader() { return shader; }

    public double distanceToSqr(Vec3 pos) {
        return pos.distanceToSqr(this.x, this.y, this.z);
    }

    /**
     * Extends vanilla to also drop this particle from {@link HdrParticleRegistry}.
     */
    @Override
    public void remove() {
        super.remove();
        HdrParticleRegistry.untrack(this);
    }

    @Override
    public ParticleRenderType getRenderType() {
        return renderType;
    }

    /** Wide bounding box so frustum culling doesn't hide the particle when its centre is off-screen. */
    @Override
    public AABB getRenderBoundingBox(float partialTicks) {
        // A cube of half-size renderRadius around the current position, so any layer that might be
        // visible keeps the particle from being culled.
        return new AABB(x, y, z, x, y, z).inflate(renderRadius);
    }

    @Override
    public void tick() {
        // Stamp for HdrParticleRegistry#prune.
        this.lastTickTime = this.level.getGameTime();

        // Previous position is saved before any early return, so interpolation holds still while
        // the anchor is missing.
        xo = x;
        yo = y;
        zo = z;

        // The post-increment compares the old age, so a particle with lifetime 1 ticks once and is
        // removed on the next tick.
        if (age++ >= lifetime) {
            remove();
            return;
        }

        if (motion.isFree()) {
            // Free motion: move toward the next position computed from the spawn snapshot.
            // Physics is enabled only for the move call so the step collides with the world.
            Vec3 next = motion.freePosition(spawnPosition);
            double dx = next.x - x, dy = next.y - y, dz = next.z - z;
            // Physics is turned on only around this call so the step collides with blocks; leaving
            // it on would let vanilla physics run on every tick.
            hasPhysics = true;
            move(dx, dy, dz);
            hasPhysics = false;
            // Refresh spawn snapshot to the position after the move.
            spawnPosition = new Vec3(x, y, z);
            positioned = true;
            return;
        }

        // Anchored motion: follow 'anchor', or die on grace-tick miss.
        if (!anchor.isAlive(level)) {
            // Removal comes on the sixth consecutive missed tick, since the counter must exceed
            // ANCHOR_GRACE_TICKS.
            if (++missingTicks > ANCHOR_GRACE_TICKS) {
                remove();
            }
            return; // Hold last known position during the grace window.
        }
        missingTicks = 0;

        // Motion only advances while the anchor is alive, so the grace window pauses anchored
        // motion instead of skipping ahead.
        motion.tick();
        // Partial tick 1.0 gives the position at the end of this tick; rendering recomputes it
        // with the real partial tick.
        Vec3 p = motion.anchoredPosition(anchor, level, 1.0f, age);
        this.setPos(p.x, p.y, p.z);
        positioned = true;
    }

    @Override
    public void render(VertexConsumer buffer, Camera camera, float partialTick) {
        renderLayers(buffer, camera, partialTick, layers, false);
    }

    /**
     * Emissive pass. Only draws for the subset of {@link #layers} that are emissive, through the
     * emissive render type for this particle's shader.
     */
    public void renderEmissive(MultiBufferSource buffers, Camera camera, float partialTick) {
        for (ResolvedLayer layer : layers) {
            if (!layer.isEmissive()) continue;
            // Every emissive layer uses the same emissive type for this particle's shader,
            // whatever the layer's own material declares.
            VertexConsumer buffer = buffers.getBuffer(EffectRenderTypes.emissive(shader));
            renderEmissiveLayer(buffer, camera, partialTick, layer);
        }
    }

    private void renderLayers(VertexConsumer buffer, Camera camera, float partialTick,
                              List<ResolvedLayer> layers, boolean emissivePass) {
        // A fractional age keeps fade and roll smooth between ticks.
        float ageProgress = age + partialTick;
        Vec3 position = renderPosition(partialTick, ageProgress);
        // A null position means the anchor is dead and the particle was never positioned, so
        // nothing is drawn this frame.
        if (position == null) return;

        Vec3 camPos = camera.getPosition();
        // Vertices are camera-relative floats to keep precision far from the world origin.
        float rx = (float) (position.x - camPos.x());
        float ry = (float) (position.y - camPos.y());
        float rz = (float) (position.z - camPos.z());

        Quaternionfc cameraBillboard = camera.rotation();
        // Per-layer offsets still need a rotation source (the motion frame when anchored, camera
        // rotation when free). Quad orientation is resolved per-layer from Orientation.
        Quaternionfc anchorFrame = motion.frame();
        // Free particles take their offsets in camera space because they have no parent frame.
        Quaternionfc offsetRotation = motion.isFree() ? cameraBillboard : anchorFrame;

        for (ResolvedLayer layer : layers) {
            if (emissivePass && !layer.isEmissive()) continue;
            TextureAtlasSprite sprite = emissivePass ? layer.emissiveSprite() : layer.sprite();
            // A missing emissive mask skips only that layer in the emissive pass.
            if (sprite == null) continue;
            // Marks the sprite in use so Sodium keeps animating it while it is drawn here.
            SodiumParticleCompat.markSpriteActive(sprite);

            // Centre = particle position + per-layer offset rotated by motion frame. Layered offsets
            // live in the motion frame so anchored layers stay fixed on the parent.
            layerCenter.set((float) layer.offset().x, (float) layer.offset().y, (float) layer.offset().z)
                .rotate(offsetRotation)
                .add(rx, ry, rz);

            // Fade combines the layer's static alpha with its per-tick fade curve.
            float alpha = layer.alpha() * fadeFor(layer, ageProgress);
            float tintR = layer.tint().x();
            float tintG = layer.tint().y();
            float tintB = layer.tint().z();
            // In the emissive pass, the emission colour multiplies the layer tint.
            if (emissivePass) {
                tintR *= (float) layer.material().emission().color().x;
                tintG *= (float) layer.material().emission().color().y;
                tintB *= (float) layer.material().emission().color().z;
            }

            // Roll can evolve per-tick and carry a per-particle jitter so identical emitters feel varied.
            float rollAngle = layer.source().roll()
                + layer.source().rollSpeed() * ageProgress
                + rollJitter * layer.source().rollJitter();

            // Use the motion frame as orientation when the material asks for anchor-following.
            // Only meaningful when motion is anchored — free-motion particles have no stable
            // parent frame, so they always take camera.
            Quaternionfc quadBillboard = layer.material().orientation() == Orientation.ANCHOR
                    && !motion.isFree()
                ? anchorFrame
                : cameraBillboard;

            // light=0: effects are not lit through the lightmap.
            ParticleLayerQuadWriter.write(
                buffer, quadBillboard, layerCenter,
                layer.scale() * 0.5f, rollAngle,
                uvFor(sprite, layer),
                tintR, tintG, tintB, alpha, 0
            );
        }
    }

    /**
     * Emissive pass for one layer: draws the layer's emissive mask sprite, tinted with the
     * material's emission colour and faded like the lit pass.
     */
    private void renderEmissiveLayer(VertexConsumer buffer, Camera camera, float partialTick,
                                     ResolvedLayer layer) {
        // This duplicates the setup in renderLayers for one layer; keep both in step when either
        // changes.
        float ageProgress = age + partialTick;
        Vec3 position = renderPosition(partialTick, ageProgress);
        if (position == null) return;

        Vec3 camPos = camera.getPosition();
        float rx = (float) (position.x - camPos.x());
        float ry = (float) (position.y - camPos.y());
        float rz = (float) (position.z - camPos.z());

        Quaternionfc cameraBillboard = camera.rotation();
        Quaternionfc anchorFrame = motion.frame();
        Quaternionfc offsetRotation = motion.isFree() ? cameraBillboard : anchorFrame;

        TextureAtlasSprite sprite = layer.emissiveSprite();
        if (sprite == null) return;
        SodiumParticleCompat.markSpriteActive(sprite);

        layerCenter.set((float) layer.offset().x, (float) layer.offset().y, (float) layer.offset().z)
            .rotate(offsetRotation)
            .add(rx, ry, rz);

        // Uses the same fade as the lit pass so the glow disappears together with the base quad.
        float alpha = layer.alpha() * fadeFor(layer, ageProgress);
        // Vertex colour is the emission colour alone; the layer tint is not applied here.
        float tintR = (float) layer.material().emission().color().x;
        float tintG = (float) layer.material().emission().color().y;
        float tintB = (float) layer.material().emission().color().z;
        float rollAngle = layer.source().roll()
            + layer.source().rollSpeed() * ageProgress
            + rollJitter * layer.source().rollJitter();

        Quaternionfc quadBillboard = layer.material().orientation() == Orientation.ANCHOR
                && !motion.isFree()
            ? anchorFrame
            : cameraBillboard;

        ParticleLayerQuadWriter.write(
            buffer, quadBillboard, layerCenter,
            layer.scale() * 0.5f, rollAngle,
            uvFor(sprite, layer),
            tintR, tintG, tintB, alpha, 0
        );
    }

    /**
     * Position used to place billboard quads this frame, or {@code null} to skip rendering.
     *
     * <ul>
     *   <li><b>Anchored + alive</b>: live anchor-composed position so the effect tracks the
     *       parent with no per-frame lag.</li>
     *   <li><b>Anchored + dead + previously positioned</b>: linear interpolation between
     *       {@code xo/yo/zo} (last tick) and {@code x/y/z} (current).</li>
     *   <li><b>Anchored + dead + never positioned</b>: skip the frame entirely so we don't
     *       flash a quad at {@code (0, 0, 0)}.</li>
     *   <li><b>Free motion</b>: interpolated {@code xo/yo/zo} to {@code x/y/z} — motion
     *       self-contains from the spawn snapshot, parent death doesn't matter.</li>
     * </ul>
     */
    private Vec3 renderPosition(float partialTick, float ageProgress) {
        // Free particles never consult the anchor, so their rendering does not depend on the
        // parent being alive.
        if (motion.isFree()) return lerpPosition(partialTick);
        boolean alive = anchor.isAlive(level);
        // The order matters: this test must come before the lerp fallback, or an unplaced particle
        // would draw at the origin.
        if (!positioned && !alive) return null;
        // A live anchor is sampled every frame rather than interpolated, so the effect stays
        // attached to a moving parent.
        if (alive) return motion.anchoredPosition(anchor, level, partialTick, ageProgress);
        return lerpPosition(partialTick);
    }

    /**
     * Interpolates from the previous tick's position to the current one.
     */
    private Vec3 lerpPosition(float partialTick) {
        return new Vec3(
            Mth.lerp(partialTick, xo, x),
            Mth.lerp(partialTick, yo, y),
            Mth.lerp(partialTick, zo, z)
        );
    }

    /**
     * Composite-effect fade curve.
     *  fadeTicks &lt; 0 → never fade (full alpha for the whole lifetime).
     *  fadeTicks == 0 or &gt;= lifetime → fade the whole lifetime from 1 to 0.
     *  otherwise → hold at 1 until (lifetime - fadeTicks) ages, then linearly fade to 0.
     */
    private float fadeFor(ResolvedLayer layer, float ageProgress) {
        // Example: lifetime 20 and fadeTicks 5 hold full alpha up to age 15, then reach 0.5 at
        // 17.5 and 0 at 20.
        int fadeTicks = layer.source().fadeTicks();
        if (fadeTicks < 0) return 1f;
        // Also covers fadeTicks longer than the lifetime, which would otherwise make fadeStart
        // negative.
        if (fadeTicks == 0 || fadeTicks >= lifetime) {
            return Mth.clamp(1f - ageProgress / lifetime, 0f, 1f);
        }
        float fadeStart = lifetime - fadeTicks;
        if (ageProgress <= fadeStart) return 1f;
        // ageProgress can pass lifetime by up to one partial tick, so the result is clamped.
        float t = (ageProgress - fadeStart) / fadeTicks;
        return Mth.clamp(1f - t, 0f, 1f);
    }

    /**
     * Per-layer UV region. With one frame or fewer we use the full sprite. Otherwise we treat the
     * sprite as a vertical strip of {@code frames} equal slices and pick the slice the particle is
     * currently on (driven by {@link #age}).
     */
    private ParticleLayerQuadWriter.UvRegion uvFor(TextureAtlasSprite sprite, ResolvedLayer layer) {
        int frames = layer.source().frames();
        if (frames <= 1) {
            return new ParticleLayerQuadWriter.UvRegion(sprite.getU0(), sprite.getU1(), sprite.getV0(), sprite.getV1());
        }
        // Frames advance in whole ticks and loop. With frameTime 2 and 4 frames, age 9 gives (9 /
        // 2) % 4 = 0. A frameTime of 0 or less is treated as 1.
        int frame = (age / Math.max(1, layer.source().frameTime())) % frames;
        float v0s = sprite.getV0();
        float v1s = sprite.getV1();
        // Each frame's height is a share of the sprite's own V span, even when baseV0 moves the
        // starting edge.
        float step = (v1s - v0s) / frames;
        // An explicit (non-negative) baseV0 replaces the sprite's own top edge.
        float baseV0 = layer.source().baseV0() >= 0f ? layer.source().baseV0() : v0s;
        float v0 = baseV0 + frame * step;
        // U spans the whole sprite width; only V is sliced into frames.
        return new ParticleLayerQuadWriter.UvRegion(sprite.getU0(), sprite.getU1(), v0, v0 + step);
    }

    /**
     * First-frame position snap. Free → spawn + spawn-shape-rotated spread. Anchored → composed
     * with the frame. No-op if an anchored particle was spawned before its anchor is resolvable.
     */
    private void placeAtSpawn(double sx, double sy, double sz) {
        // The offset is applied once here; after this, tick() steps from spawnPosition, which this
        // call sets to the offset point.
        if (motion.isFree()) {
            Vec3 base = new Vec3(sx, sy, sz);
            Vec3 offset = motion.rotatedOffset(anchor, level, 1.0f);
            Vec3 p = base.add(offset);
            setPos(p.x, p.y, p.z);
            // The previous position is set equal to the current one so the first interpolated
            // frame does not sweep in from the constructor position.
            xo = p.x; yo = p.y; zo = p.z;
            spawnPosition = p;
            positioned = true;
            return;
        }
        // Anchored: start at the anchored position for age 0.
        if (anchor.isAlive(level)) {
            Vec3 p = motion.anchoredPosition(anchor, level, 1.0f, 0);
            setPos(p.x, p.y, p.z);
            xo = p.x; yo = p.y; zo = p.z;
            positioned = true;
        }
    }
}

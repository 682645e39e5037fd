package net.soldanor.csfoundation.API.Shader;

import java.util.Collections;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.client.renderer.PostPass;
import net.minecraft.resources.ResourceLocation;

/**
 * Immutable descriptor for a post-processing effect, created through {@link Builder}.
 */
public final class PostEffectDef {

    public enum Type {
        /**
         * Stateless effect.
         */
        STATELESS,

        /**
         * Temporal effect that keeps state between frames; see {@link #isTemporal()}.
         */
        TEMPORAL
    }

    private final String key;
    private final ResourceLocation shaderLocation;
    private final Type type;
    private final Set<String> persistentTargets;

    /**
     * Receives the backing {@link PostPass} and the current intensity.
     *
     * <p>May be {@code null} if no pusher was set.
     */
    private final BiConsumer<PostPass, Float> uniformPusher;

    private PostEffectDef(Builder b) {
        this.key = b.key;
        this.shaderLocation = b.shaderLocation;
        this.type = b.type;
        // The wrapped set is always Set.of or Collections.emptySet from the builder. Both are
        // immutable, so later builder calls cannot change a built definition.
        this.persistentTargets = Collections.unmodifiableSet(b.persistentTargets);
        // Stays null unless the builder set one, so readers of uniformPusher() must check for
        // null.
        this.uniformPusher = b.uniformPusher;
    }

    /**
     * Begin building a <b>stateless</b> effect.
     */
    public static Builder stateless(String key, ResourceLocation shader) {
        return new Builder(key, shader, Type.STATELESS);
    }

    /**
     * Begin building a <b>temporal</b> effect.
     */
    public static Builder temporal(String key, ResourceLocation shader) {
        return new Builder(key, shader, Type.TEMPORAL);
    }

    // ── Accessors ────────────────────────────────────────────────────────────────

    public String key() {
        return key;
    }

    public ResourceLocation shaderLocation() {
        return shaderLocation;
    }

    public Type type() {
        return type;
    }

    public Set<String> persistentTargets() {
        return persistentTargets;
    }

    public BiConsumer<PostPass, Float> uniformPusher() {
        return uniformPusher;
    }

    public boolean isTemporal() {
        return type == Type.TEMPORAL;
    }

    // ── Builder ───────────────────────────────────────────────────────────────────

    public static final class Builder {

        private final String key;
        private final ResourceLocation shaderLocation;
        private final Type type;
        private Set<String> persistentTargets = Collections.emptySet();
        private BiConsumer<PostPass, Float> uniformPusher = null;

        /**
         * key and shaderLocation are not checked for null.
         */
        private Builder(String key, ResourceLocation shaderLocation, Type type) {
            this.key = key;
            this.shaderLocation = shaderLocation;
            this.type = type;
        }

        /**
         * Target names whose FBO textures must persist across frames for this effect.
         */
        public Builder persistentTargets(String... targets) {
            // Replaces any earlier call's targets rather than adding to them. Set.of throws if a
            // name repeats or is null.
            this.persistentTargets = Set.of(targets);
            return this;
        }

        /**
         * Per-frame uniform updater receiving the pass and the current intensity.
         */
        public Builder uniformPusher(BiConsumer<PostPass, Float> pusher) {
            this.uniformPusher = pusher;
            return this;
        }

        /**
         * Can be called repeatedly. Each result reflects the builder's settings at that moment.
         */
        public PostEffectDef build() {
            return new PostEffectDef(this);
        }
    }
}

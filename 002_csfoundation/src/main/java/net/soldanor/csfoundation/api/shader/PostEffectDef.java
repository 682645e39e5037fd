/*
 * Immutable description of a post-processing effect. It holds a key, a shader location, a
 * stateless or temporal type, the names of persistent targets, an optional callback that receives
 * a PostPass and a float, and a flag for depth use. stateless() and temporal() fix the key, shader
 * and type. Optional setters then fill in the rest before build() creates the definition.
 */
package net.soldanor.csfoundation.api.shader;

import java.util.Collections;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.client.renderer.PostPass;
import net.minecraft.resources.ResourceLocation;

public final class PostEffectDef {
    public enum Type {
        STATELESS,
        TEMPORAL
    }
    private final String key;
    private final ResourceLocation shaderLocation;
    private final Type type;
    private final Set<String> persistentTargets;
    /**
     * Null unless a pusher was set, so callers need to handle its absence.
     */
    private final BiConsumer<PostPass, Float> uniformPusher;
    private final boolean usesDepth;

    private PostEffectDef(Builder builder) {
        this.key = builder.key;
        this.shaderLocation = builder.shaderLocation;
        this.type = builder.type;
        // Wrapped in an unmodifiable view. The set is either the empty default or one made by
        // Set.of.
        this.persistentTargets = Collections.unmodifiableSet(builder.persistentTargets);
        this.uniformPusher = builder.uniformPusher;
        this.usesDepth = builder.usesDepth;
    }

    public static Builder stateless(String key, ResourceLocation shader) {
        return new Builder(key, shader, Type.STATELESS);
    }

    public static Builder temporal(String key, ResourceLocation shader) {
        return new Builder(key, shader, Type.TEMPORAL);
    }

    public String key() { return key; }
    public ResourceLocation shaderLocation() { return shaderLocation; }
    public Type type() { return type; }
    public Set<String> persistentTargets() { return persistentTargets; }
    public BiConsumer<PostPass, Float> uniformPusher() { return uniformPusher; }
    public boolean usesDepth() { return usesDepth; }
    public boolean isTemporal() { return type == Type.TEMPORAL; }

    public static final class Builder {
        private final String key;
        private final ResourceLocation shaderLocation;
        private final Type type;
        private Set<String> persistentTargets = Collections.emptySet();
        /**
         * No callback by default.
         */
        private BiConsumer<PostPass, Float> uniformPusher = null;
        private boolean usesDepth = false;

        private Builder(String key, ResourceLocation shaderLocation, Type type) {
            this.key = key;
            this.shaderLocation = shaderLocation;
            this.type = type;
        }

        public Builder persistentTargets(String... names) {
            // Replaces any earlier names rather than adding to them. Set.of throws on duplicate or
            // null names.
            this.persistentTargets = Set.of(names);
            return this;
        }

        public Builder uniformPusher(BiConsumer<PostPass, Float> pusher) {
            this.uniformPusher = pusher;
            return this;
        }

        public Builder usesDepth() {
            this.usesDepth = true;
            return this;
        }

        public PostEffectDef build() {
            // Each call creates a new definition from the builder's current values.
            return new PostEffectDef(this);
        }
    }
}

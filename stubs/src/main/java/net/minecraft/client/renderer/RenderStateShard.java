// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.renderer;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public abstract class RenderStateShard {
    /**
     * Empty actions here; Minecraft's enable additive (one, one) blending and disable it
     * afterwards.
     */
    public static final TransparencyStateShard ADDITIVE_TRANSPARENCY = new TransparencyStateShard("additive_transparency", () -> {}, () -> {});
    public static final CullStateShard NO_CULL = new CullStateShard(false);
    public static final LightmapStateShard NO_LIGHTMAP = new LightmapStateShard(false);
    public static final WriteMaskStateShard COLOR_WRITE = new WriteMaskStateShard(true, false);
    protected final String name;
    private final Runnable setupState, clearState;
    public RenderStateShard(String name, Runnable setupState, Runnable clearState) { this.name = name; this.setupState = setupState; this.clearState = clearState; }
    @Override public String toString() { return name; }

    public static class TransparencyStateShard extends RenderStateShard {
        public TransparencyStateShard(String name, Runnable setupState, Runnable clearState) { super(name, setupState, clearState); }
    }
    public static class BooleanStateShard extends RenderStateShard {
        private final boolean enabled;
        public BooleanStateShard(String name, Runnable setupState, Runnable clearState, boolean enabled) { super(name, setupState, clearState); this.enabled = enabled; }
    }
    public static class CullStateShard extends BooleanStateShard {
        /**
         * Holds the flag but sets no GPU state, unlike Minecraft's, which toggles face culling.
         */
        public CullStateShard(boolean useCull) { super("cull", () -> {}, () -> {}, useCull); }
    }
    public static class LightmapStateShard extends BooleanStateShard {
        public LightmapStateShard(boolean useLightmap) { super("lightmap", () -> {}, () -> {}, useLightmap); }
    }
    public static class WriteMaskStateShard extends RenderStateShard {
        private final boolean writeColor, writeDepth;
        public WriteMaskStateShard(boolean writeColor, boolean writeDepth) { super("write_mask_state", () -> {}, () -> {}); this.writeColor = writeColor; this.writeDepth = writeDepth; }
    }
    public static class ShaderStateShard extends RenderStateShard {
        private final java.util.Optional<Supplier<ShaderInstance>> shader;
        public ShaderStateShard(Supplier<ShaderInstance> shader) { super("shader", () -> {}, () -> {}); this.shader = java.util.Optional.of(shader); }
    }
    public static class EmptyTextureStateShard extends RenderStateShard {
        public EmptyTextureStateShard(Runnable setupState, Runnable clearState) { super("texture", setupState, clearState); }
    }
    public static class TextureStateShard extends EmptyTextureStateShard {
        private final ResourceLocation texture;
        private final boolean blur, mipmap;
        /**
         * Binds nothing here; Minecraft's binds this texture with the given blur and mipmap
         * settings.
         */
        public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) { super(() -> {}, () -> {}); this.texture = texture; this.blur = blur; this.mipmap = mipmap; }
    }
}

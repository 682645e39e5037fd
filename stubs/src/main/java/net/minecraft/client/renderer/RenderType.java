// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.resources.ResourceLocation;

public abstract class RenderType extends RenderStateShard {
    private final VertexFormat format;
    private final VertexFormat.Mode mode;
    private final int bufferSize;
    private final boolean affectsCrumbling, sortOnUpload;

    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name, setupState, clearState);
        this.format = format; this.mode = mode; this.bufferSize = bufferSize; this.affectsCrumbling = affectsCrumbling; this.sortOnUpload = sortOnUpload;
    }
    public VertexFormat format() { return format; }
    public VertexFormat.Mode mode() { return mode; }

    private static final java.util.Map<ResourceLocation, RenderType> ENTITY_TRANSLUCENT = new java.util.HashMap<>();
    /** One render type per texture, as the game memoizes it. */
    public static RenderType entityTranslucent(ResourceLocation location) {
        // Unlike Minecraft, the format is null and only the texture state is set; the game's
        // version uses the new-entity vertex format with its translucent-entity shader,
        // translucent blending, no culling, lightmap and overlay.
        return ENTITY_TRANSLUCENT.computeIfAbsent(location, texture -> create("entity_translucent", null, VertexFormat.Mode.QUADS, 1536, true, true, CompositeState.builder().setTextureState(new TextureStateShard(texture, false, false)).createCompositeState(true)));
    }
    public static RenderType create(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new CompositeRenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, state);
    }

    static final class CompositeRenderType extends RenderType {
        private final CompositeState state;
        CompositeRenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
            // Empty actions here; Minecraft's composite type sets up and clears every shard of its
            // state around drawing.
            super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, () -> {}, () -> {});
            this.state = state;
        }
    }

    public static final class CompositeState {
        private final EmptyTextureStateShard textureState;
        private final ShaderStateShard shaderState;
        private final TransparencyStateShard transparencyState;
        private final CullStateShard cullState;
        private final LightmapStateShard lightmapState;
        private final WriteMaskStateShard writeMaskState;
        private final boolean outline;
        private CompositeState(CompositeStateBuilder b, boolean outline) {
            textureState = b.textureState; shaderState = b.shaderState; transparencyState = b.transparencyState;
            cullState = b.cullState; lightmapState = b.lightmapState; writeMaskState = b.writeMaskState; this.outline = outline;
        }
        public static CompositeStateBuilder builder() { return new CompositeStateBuilder(); }

        public static class CompositeStateBuilder {
            private EmptyTextureStateShard textureState;
            private ShaderStateShard shaderState;
            private TransparencyStateShard transparencyState;
            private CullStateShard cullState;
            private LightmapStateShard lightmapState;
            private WriteMaskStateShard writeMaskState;
            CompositeStateBuilder() {}
            public CompositeStateBuilder setTextureState(EmptyTextureStateShard state) { textureState = state; return this; }
            public CompositeStateBuilder setShaderState(ShaderStateShard state) { shaderState = state; return this; }
            public CompositeStateBuilder setTransparencyState(TransparencyStateShard state) { transparencyState = state; return this; }
            public CompositeStateBuilder setCullState(CullStateShard state) { cullState = state; return this; }
            public CompositeStateBuilder setLightmapState(LightmapStateShard state) { lightmapState = state; return this; }
            public CompositeStateBuilder setWriteMaskState(WriteMaskStateShard state) { writeMaskState = state; return this; }
            public CompositeState createCompositeState(boolean outline) { return new CompositeState(this, outline); }
        }
    }
}

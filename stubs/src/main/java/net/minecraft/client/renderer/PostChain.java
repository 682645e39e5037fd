// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.renderer;

import com.google.gson.JsonSyntaxException;
import com.mojang.blaze3d.pipeline.RenderTarget;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;

public class PostChain implements AutoCloseable {
    private final RenderTarget screenTarget;
    private final String name;
    public final List<PostPass> passes = new ArrayList<>();
    public final Map<String, RenderTarget> customRenderTargets = new HashMap<>();
    public PostChain(TextureManager textureManager, ResourceProvider resourceProvider, RenderTarget screenTarget, ResourceLocation name) throws IOException, JsonSyntaxException {
        this.screenTarget = screenTarget; this.name = name.toString();
    }
    public void resize(int width, int height) { for (RenderTarget target : customRenderTargets.values()) target.resize(width, height, false); }
    public void process(float partialTick) {}
    @Override public void close() { passes.forEach(PostPass::close); passes.clear(); customRenderTargets.values().forEach(RenderTarget::destroyBuffers); customRenderTargets.clear(); }
}

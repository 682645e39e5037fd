// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.renderer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.pipeline.TextureTarget;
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
        try (var reader = new java.io.InputStreamReader(resourceProvider.getResourceOrThrow(name).open(), java.nio.charset.StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            if (json.has("targets")) for (JsonElement target : json.getAsJsonArray("targets")) {
                String id = target.isJsonObject() ? target.getAsJsonObject().get("name").getAsString() : target.getAsString();
                if (customRenderTargets.containsKey(id)) throw new IOException(id + " is already defined");
                // Each target takes the screen size here, whereas Minecraft also honours a width
                // and height given in the target object.
                customRenderTargets.put(id, new TextureTarget(screenTarget.width, screenTarget.height, true, false));
            }
            if (json.has("passes")) for (JsonElement element : json.getAsJsonArray("passes")) {
                JsonObject pass = element.getAsJsonObject();
                RenderTarget in = getRenderTarget(pass.get("intarget").getAsString()), out = getRenderTarget(pass.get("outtarget").getAsString());
                if (in == null) throw new IOException("Input target '" + pass.get("intarget").getAsString() + "' does not exist");
                if (out == null) throw new IOException("Output target '" + pass.get("outtarget").getAsString() + "' does not exist");
                PostPass postPass = new PostPass(resourceProvider, pass.get("name").getAsString(), in, out, false);
                passes.add(postPass);
                if (pass.has("auxtargets")) for (JsonElement aux : pass.getAsJsonArray("auxtargets")) {
                    String id = aux.getAsJsonObject().get("id").getAsString();
                    // An aux id naming no target only has to exist as a texture file; unlike
                    // Minecraft, this stub neither loads nor binds it, and pass uniforms are
                    // skipped.
                    if (getRenderTarget(id.endsWith(":depth") ? id.substring(0, id.length() - 6) : id) == null) resourceProvider.getResourceOrThrow(ResourceLocation.parse(id).withPath(p -> "textures/effect/" + p + ".png"));
                }
            }
        } catch (Exception e) {
            passes.forEach(PostPass::close);
            throw e instanceof IOException io ? io : new IOException("Invalid " + name, e);
        }
    }
    @javax.annotation.Nullable private RenderTarget getRenderTarget(@javax.annotation.Nullable String target) {
        return target == null ? null : target.equals("minecraft:main") ? screenTarget : customRenderTargets.get(target);
    }
    public void resize(int width, int height) { for (RenderTarget target : customRenderTargets.values()) target.resize(width, height, false); }
    /**
     * Empty here, whereas Minecraft runs each pass in order.
     */
    public void process(float partialTick) {}
    @Override public void close() { passes.forEach(PostPass::close); passes.clear(); customRenderTargets.values().forEach(RenderTarget::destroyBuffers); customRenderTargets.clear(); }
}

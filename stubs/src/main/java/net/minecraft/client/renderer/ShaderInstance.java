// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.shaders.AbstractUniform;
import com.mojang.blaze3d.vertex.VertexFormat;
import java.io.IOException;
import net.minecraft.server.packs.resources.ResourceProvider;

public class ShaderInstance implements AutoCloseable {
    private final String name;
    private final VertexFormat vertexFormat;
    /** Reads shaders/core/<name>.json (namespaced, as NeoForge allows) and finds its vertex and fragment programs; compiling is left out. */
    public ShaderInstance(ResourceProvider resourceProvider, String name, VertexFormat vertexFormat) throws IOException {
        this.name = name; this.vertexFormat = vertexFormat;
        com.google.gson.JsonObject json = EffectInstance.readProgram(resourceProvider, net.minecraft.resources.ResourceLocation.parse(name), "shaders/core/", ".json");
        for (String stage : new String[] {"vertex", "fragment"})
            resourceProvider.getResourceOrThrow(EffectInstance.programLocation(net.minecraft.resources.ResourceLocation.parse(json.get(stage).getAsString()), "shaders/core/", stage.equals("vertex") ? ".vsh" : ".fsh"));
    }
    /**
     * A new uniform on each call; the game returns the shader's own uniform or one shared dummy.
     */
    public AbstractUniform safeGetUniform(String name) { return new AbstractUniform(); }
    @Override public void close() {}
}

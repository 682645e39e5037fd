// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.renderer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.shaders.AbstractUniform;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;

public class EffectInstance implements AutoCloseable {
    private static final AbstractUniform DUMMY_UNIFORM = new AbstractUniform();
    private final Map<String, AbstractUniform> uniformMap = new HashMap<>();
    private final String name;

    /** Reads shaders/program/<name>.json (namespaced, as NeoForge allows) and finds its vertex and fragment programs; compiling is left out. */
    public EffectInstance(ResourceProvider resourceProvider, String name) throws IOException {
        this.name = name;
        JsonObject json = readProgram(resourceProvider, ResourceLocation.parse(name), "shaders/program/", ".json");
        for (String stage : new String[] {"vertex", "fragment"})
            resourceProvider.getResourceOrThrow(programLocation(ResourceLocation.parse(json.get(stage).getAsString()), "shaders/program/", stage.equals("vertex") ? ".vsh" : ".fsh"));
        // Each named uniform is a no-op AbstractUniform, so values set through safeGetUniform go
        // nowhere; the game builds typed uniforms and uploads them.
        if (json.has("uniforms")) for (JsonElement uniform : json.getAsJsonArray("uniforms")) uniformMap.put(uniform.getAsJsonObject().get("name").getAsString(), new AbstractUniform());
    }
    static ResourceLocation programLocation(ResourceLocation id, String folder, String extension) { return id.withPath(folder + id.getPath() + extension); }
    static JsonObject readProgram(ResourceProvider resourceProvider, ResourceLocation id, String folder, String extension) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(resourceProvider.getResourceOrThrow(programLocation(id, folder, extension)).open(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
    public String getName() { return name; }
    public AbstractUniform safeGetUniform(String name) { return uniformMap.getOrDefault(name, DUMMY_UNIFORM); }
    /**
     * Releases nothing; the game frees the compiled program and its shaders here.
     */
    @Override public void close() {}
}

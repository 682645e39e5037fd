// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class CustomLoaderBuilder<T extends ModelBuilder<T>> {
    protected final ResourceLocation loaderId;
    protected final T parent;
    protected final ExistingFileHelper existingFileHelper;
    protected final Map<String, Boolean> visibility = new LinkedHashMap<>();
    protected final boolean allowInlineElements;
    protected CustomLoaderBuilder(ResourceLocation loaderId, T parent, ExistingFileHelper existingFileHelper, boolean allowInlineElements) {
        this.loaderId = loaderId; this.parent = parent; this.existingFileHelper = existingFileHelper; this.allowInlineElements = allowInlineElements;
    }
    public CustomLoaderBuilder<T> visibility(String partName, boolean show) { visibility.put(partName, show); return this; }
    public T end() { return parent; }
    public JsonObject toJson(JsonObject json) {
        json.addProperty("loader", loaderId.toString());
        if (!visibility.isEmpty()) { JsonObject v = new JsonObject(); visibility.forEach(v::addProperty); json.add("visibility", v); }
        return json;
    }
}

// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ItemModelBuilder extends ModelBuilder<ItemModelBuilder> {
    protected List<OverrideBuilder> overrides = new ArrayList<>();
    public ItemModelBuilder(ResourceLocation outputLocation, ExistingFileHelper existingFileHelper) { super(outputLocation, existingFileHelper); }
    public OverrideBuilder override() { OverrideBuilder b = new OverrideBuilder(); overrides.add(b); return b; }
    @Override public JsonObject toJson() {
        JsonObject root = super.toJson();
        if (!overrides.isEmpty()) { JsonArray a = new JsonArray(); overrides.forEach(o -> a.add(o.toJson())); root.add("overrides", a); }
        return root;
    }

    public class OverrideBuilder {
        @Nullable private ModelFile model; private final Map<ResourceLocation, Float> predicates = new LinkedHashMap<>();
        public OverrideBuilder model(ModelFile model) { this.model = model; model.assertExistence(); return this; }
        public OverrideBuilder predicate(ResourceLocation key, float value) { predicates.put(key, value); return this; }
        public ItemModelBuilder end() { return ItemModelBuilder.this; }
        JsonObject toJson() {
            JsonObject o = new JsonObject(), p = new JsonObject();
            predicates.forEach((k, v) -> p.addProperty(k.toString(), v)); o.add("predicate", p);
            // An override with no model set just has no "model" key in this stub, whereas NeoForge
            // writes the model location unconditionally, so there an override without model()
            // fails with a NullPointerException.
            if (model != null) o.addProperty("model", model.getLocation().toString());
            return o;
        }
    }
}

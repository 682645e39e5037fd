// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import javax.annotation.Nullable;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    @Nullable protected ModelFile parent;
    protected final Map<String, String> textures = new LinkedHashMap<>();
    protected final ExistingFileHelper existingFileHelper;
    @Nullable protected String renderType;
    protected final List<ElementBuilder> elements = new ArrayList<>();
    @Nullable protected CustomLoaderBuilder<T> customLoader;
    protected ModelBuilder(ResourceLocation outputLocation, ExistingFileHelper existingFileHelper) { super(outputLocation); this.existingFileHelper = existingFileHelper; }
    @SuppressWarnings("unchecked") private T self() { return (T) this; }
    @Override protected boolean exists() { return true; }
    public T parent(ModelFile parent) { if (parent == null) throw new NullPointerException("Parent must not be null"); parent.assertExistence(); this.parent = parent; return self(); }
    public T texture(String key, String texture) {
        if (texture.charAt(0) == '#') { textures.put(key, texture); return self(); }
        return texture(key, texture.contains(":") ? ResourceLocation.parse(texture) : ResourceLocation.fromNamespaceAndPath(getLocation().getNamespace(), texture));
    }
    public T texture(String key, ResourceLocation texture) {
        if (!existingFileHelper.exists(texture, ModelProvider.TEXTURE)) throw new IllegalArgumentException("Texture " + texture + " does not exist in any known resource pack");
        textures.put(key, texture.toString()); return self();
    }
    public T renderType(String renderType) { return renderType(ResourceLocation.parse(renderType)); }
    public T renderType(ResourceLocation renderType) { this.renderType = renderType.toString(); return self(); }
    public ElementBuilder element() { if (customLoader != null && !customLoader.allowInlineElements) throw new IllegalStateException("Custom model loader " + customLoader.loaderId + " does not support inline elements"); ElementBuilder b = new ElementBuilder(); elements.add(b); return b; }
    public <L extends CustomLoaderBuilder<T>> L customLoader(BiFunction<T, ExistingFileHelper, L> customLoaderFactory) {
        if (customLoader != null) throw new IllegalStateException("Custom model loader can only be set once.");
        L l = customLoaderFactory.apply(self(), existingFileHelper); customLoader = l; return l;
    }
    private static String loc(String tex) { if (tex.charAt(0) == '#') return tex; ResourceLocation l = ResourceLocation.parse(tex); return l.getNamespace().equals("minecraft") ? l.getPath() : l.toString(); }
    public JsonObject toJson() {
        JsonObject root = new JsonObject();
        if (parent != null) root.addProperty("parent", loc(parent.getLocation().toString()));
        if (renderType != null) root.addProperty("render_type", renderType);
        if (!textures.isEmpty()) { JsonObject t = new JsonObject(); textures.forEach((k, v) -> t.addProperty(k, loc(v))); root.add("textures", t); }
        if (!elements.isEmpty()) { JsonArray a = new JsonArray(); elements.forEach(e -> a.add(e.toJson())); root.add("elements", a); }
        return customLoader != null ? customLoader.toJson(root) : root;
    }

    public class ElementBuilder {
        private final float[] from = {0, 0, 0}, to = {16, 16, 16};
        private final Map<Direction, FaceBuilder> faces = new LinkedHashMap<>();
        /**
         * Coordinates are stored with no range check here, unlike NeoForge, whose from and to
         * throw IllegalArgumentException for any value outside -16 to 32; out-of-range values go
         * into the JSON unchanged in this stub.
         */
        public ElementBuilder from(float x, float y, float z) { from[0] = x; from[1] = y; from[2] = z; return this; }
        public ElementBuilder to(float x, float y, float z) { to[0] = x; to[1] = y; to[2] = z; return this; }
        public FaceBuilder face(Direction dir) { return faces.computeIfAbsent(dir, FaceBuilder::new); }
        public ElementBuilder allFaces(BiConsumer<Direction, FaceBuilder> action) { for (Direction d : Direction.values()) action.accept(d, face(d)); return this; }
        public T end() { return self(); }
        JsonObject toJson() {
            JsonObject o = new JsonObject(); JsonArray f = new JsonArray(), t = new JsonArray();
            for (int i = 0; i < 3; i++) { f.add(from[i]); t.add(to[i]); }
            o.add("from", f); o.add("to", t);
            JsonObject fs = new JsonObject(); faces.forEach((d, fb) -> fs.add(d.getSerializedName(), fb.toJson())); o.add("faces", fs);
            return o;
        }

        public class FaceBuilder {
            @Nullable private Direction cullface; @Nullable private String texture;
            FaceBuilder(Direction dir) {}
            public FaceBuilder cullface(@Nullable Direction dir) { cullface = dir; return this; }
            public FaceBuilder texture(String texture) { this.texture = texture; return this; }
            public ElementBuilder end() { return ElementBuilder.this; }
            JsonObject toJson() {
                JsonObject o = new JsonObject();
                if (texture == null) throw new IllegalStateException("A model face must have a texture");
                o.addProperty("texture", texture);
                if (cullface != null) o.addProperty("cullface", cullface.getSerializedName());
                return o;
            }
        }
    }
}

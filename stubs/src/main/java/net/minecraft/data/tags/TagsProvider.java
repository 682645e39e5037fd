// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: only the members this project calls.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import javax.annotation.Nullable;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagBuilder;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput.PathProvider pathProvider;
    protected final CompletableFuture<HolderLookup.Provider> lookupProvider;
    protected final ResourceKey<? extends Registry<T>> registryKey;
    protected final String modId;
    @Nullable protected final ExistingFileHelper existingFileHelper;
    protected final Map<ResourceLocation, TagAppender<T>> builders = new LinkedHashMap<>();
    private final CompletableFuture<TagLookup<T>> contents = new CompletableFuture<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, @Nullable ExistingFileHelper existingFileHelper) {
        this.pathProvider = output.createRegistryTagsPathProvider(registryKey); this.registryKey = registryKey; this.lookupProvider = lookupProvider; this.modId = modId; this.existingFileHelper = existingFileHelper;
    }
    protected abstract void addTags(HolderLookup.Provider provider);
    @Override public String getName() { return "Tags for " + registryKey.location() + " mod id " + modId; }
    @Override public CompletableFuture<?> run(CachedOutput output) {
        // Each tag is written here without checking that its required entries exist, whereas the
        // game fails the run on missing references, and contentsGetter answers with an empty
        // TagBuilder for each defined tag rather than the built one, so other providers can learn
        // which tags exist but not what they hold.
        return lookupProvider.thenApply(p -> { builders.clear(); addTags(p); contents.complete(key -> builders.containsKey(key.location()) ? Optional.of(new TagBuilder()) : Optional.empty()); return p; })
            .thenCompose(p -> CompletableFuture.allOf(builders.entrySet().stream().map(e -> DataProvider.saveStable(output, e.getValue().toJson(), pathProvider.json(e.getKey()))).toArray(CompletableFuture[]::new)));
    }
    protected TagAppender<T> tag(TagKey<T> tag) { return builders.computeIfAbsent(tag.location(), k -> new TagAppender<>(modId)); }
    public CompletableFuture<TagLookup<T>> contentsGetter() { return contents; }

    public interface TagLookup<T> extends Function<TagKey<T>, Optional<TagBuilder>> {
        static <T> TagLookup<T> empty() { return key -> Optional.empty(); }
        default boolean contains(TagKey<T> key) { return apply(key).isPresent(); }
    }

    public static class TagAppender<T> {
        protected final String modId;
        private final List<Object> entries = new ArrayList<>(), removals = new ArrayList<>();
        private boolean replace;
        protected TagAppender(String modId) { this.modId = modId; }
        protected void addEntry(String id, boolean required) { entries.add(required ? id : optional(id)); }
        protected void removeEntry(String id) { removals.add(id); }
        private static JsonObject optional(String id) { JsonObject o = new JsonObject(); o.addProperty("id", id); o.addProperty("required", false); return o; }
        public TagAppender<T> add(ResourceKey<T> key) { addEntry(key.location().toString(), true); return this; }
        public TagAppender<T> addTag(TagKey<T> tag) { addEntry("#" + tag.location(), true); return this; }
        public TagAppender<T> addOptional(ResourceLocation location) { addEntry(location.toString(), false); return this; }
        public TagAppender<T> addOptionalTag(ResourceLocation location) { addEntry("#" + location, false); return this; }
        public TagAppender<T> remove(TagKey<T> tag) { removeEntry("#" + tag.location()); return this; }
        public TagAppender<T> remove(ResourceLocation location) { removeEntry(location.toString()); return this; }
        public TagAppender<T> replace() { return replace(true); }
        public TagAppender<T> replace(boolean value) { replace = value; return this; }
        JsonObject toJson() {
            JsonObject o = new JsonObject();
            if (replace) o.addProperty("replace", true);
            JsonArray v = new JsonArray(); for (Object e : entries) { if (e instanceof JsonObject j) v.add(j); else v.add((String) e); } o.add("values", v);
            if (!removals.isEmpty()) { JsonArray r = new JsonArray(); for (Object e : removals) r.add((String) e); o.add("remove", r); }
            return o;
        }
    }
}

/*
 * Wraps a parent ResourceManager so that one chosen location resolves to a JSON string held in
 * memory, while every other call goes to the parent unchanged. The constructor fixes the location
 * and its text in an immutable one-entry map. The single-location lookup checks that map first: on
 * a hit it builds a Resource whose stream reads the string's UTF-8 bytes and whose pack is a
 * placeholder that serves nothing itself. On a miss it returns the parent's answer. The listing
 * and multi-resource methods forward straight to the parent without consulting the map.
 */
package net.soldanor.csfoundation.API.Shader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

/**
 * A {@link ResourceManager} that intercepts reads for a single dynamic location
 * and serves in-memory JSON; all other reads delegate to the parent manager.
 *
 * <p>Useful for loading shaders whose JSON was generated at runtime rather than
 * read from a jar file.
 */
public final class DynamicResourceManager implements ResourceManager {

    private final ResourceManager parent;
    private final Map<ResourceLocation, String> overrides;

    /**
     * Pack attached to each in-memory Resource: it reports itself hidden, answers every lookup
     * with null or an empty set, and does nothing on close, so the resource's bytes come only from
     * the supplier lambda below.
     */
    private static final PackResources DYNAMIC_PACK = new PackResources() {
        @Override public String m_5542_() { return "csfoundation:dynamic_post_chain"; }
        @Override public boolean isHidden() { return true; }
        @Nullable @Override public IoSupplier<InputStream> m_8017_(String... paths) { return null; }
        @Nullable @Override public IoSupplier<InputStream> m_214146_(PackType type, ResourceLocation loc) { return null; }
        @Override public void m_8031_(PackType type, String ns, String path, ResourceOutput output) {}
        @Override public Set<String> m_5698_(PackType type) { return Collections.emptySet(); }
        @Nullable @Override public <T> T m_5550_(MetadataSectionSerializer<T> deserializer) throws IOException { return null; }
        @Override public void close() {}
    };

    public DynamicResourceManager(ResourceManager parent, ResourceLocation location, String json) {
        this.parent = parent;
        // Map.of rejects a null location or null json with a NullPointerException, so both must be
        // present at construction.
        this.overrides = Map.of(location, json);
    }

    @Override
    public Optional<Resource> m_213713_(ResourceLocation location) {
        String override = overrides.get(location);
        if (override != null) {
            // The string is encoded once per lookup, but the supplier builds a fresh
            // ByteArrayInputStream on each call, so the resource can be opened repeatedly and each
            // stream starts at byte zero.
            byte[] bytes = override.getBytes(StandardCharsets.UTF_8);
            return Optional.of(new Resource(DYNAMIC_PACK, () -> new ByteArrayInputStream(bytes)));
        }
        // Locations other than the override get exactly the parent's result, including its empty
        // Optional when the parent has nothing.
        return parent.m_213713_(location);
    }

    /**
     * These forward to the parent without checking the override map, so the in-memory JSON is
     * reachable only through the single-location lookup above.
     */
    @Override public Set<String> m_7187_() { return parent.m_7187_(); }
    @Override public List<Resource> m_213829_(ResourceLocation location) { return parent.m_213829_(location); }
    @Override public Map<ResourceLocation, Resource> m_214159_(String dir, Predicate<ResourceLocation> filter) { return parent.m_214159_(dir, filter); }
    @Override public Map<ResourceLocation, List<Resource>> m_214160_(String dir, Predicate<ResourceLocation> filter) { return parent.m_214160_(dir, filter); }
    @Override public Stream<PackResources> m_7536_() { return parent.m_7536_(); }
}

/*
 * A ResourceManager that answers one location with JSON text given in the constructor. Every other
 * request is forwarded to the parent manager. Only getResource sees the substituted text; resource
 * stacks, listings, namespaces and packs all come from the parent unchanged. The substituted
 * resource is attributed to a hidden built-in pack that exposes no files of its own.
 */
package net.soldanor.csfoundation.api.shader;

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

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public final class DynamicResourceManager implements ResourceManager {
    /**
     * This pack serves no lookups: every query returns null or an empty result. It exists only so
     * the substituted Resource has a pack with an id and a location.
     */
    private static final PackResources DYNAMIC_PACK = new PackResources() {
        @Override public String packId() { return "csfoundation:dynamic_post_chain"; }
        @Override public boolean isHidden() { return true; }
        @Override public PackLocationInfo location() {
            return new PackLocationInfo(packId(), Component.literal("Dynamic Post Chain"), PackSource.BUILT_IN, Optional.empty());
        }
        @Override public <T> T getMetadataSection(MetadataSectionSerializer<T> deserializer) throws IOException { return null; }
        @Nullable @Override public IoSupplier<InputStream> getRootResource(String... elements) { return null; }
        @Nullable @Override public IoSupplier<InputStream> getResource(PackType packType, ResourceLocation location) { return null; }
        @Override public void listResources(PackType packType, String namespace, String path, ResourceOutput resourceOutput) { }
        @Override public Set<String> getNamespaces(PackType type) { return Collections.emptySet(); }
        @Override public void close() { }
    };
    private final ResourceManager parent;
    private final ResourceLocation location;
    private final byte[] data;

    public DynamicResourceManager(ResourceManager parent, ResourceLocation location, String json) {
        this.parent = parent;
        this.location = location;
        // The text is encoded once. Each open creates a new stream over the same bytes, so the
        // resource can be read more than once.
        this.data = json.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public Optional<Resource> getResource(ResourceLocation id) {
        // Only an exactly equal location gets the JSON text; anything else goes to the parent.
        if (id.equals(location)) return Optional.of(new Resource(DYNAMIC_PACK, () -> new ByteArrayInputStream(data)));
        return parent.getResource(id);
    }

    @Override
    public Set<String> getNamespaces() { return parent.getNamespaces(); }

    @Override
    public List<Resource> getResourceStack(ResourceLocation id) { return parent.getResourceStack(id); }

    @Override
    public Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter) {
        return parent.listResources(path, filter);
    }

    @Override
    public Map<ResourceLocation, List<Resource>> listResourceStacks(String path, Predicate<ResourceLocation> filter) {
        return parent.listResourceStacks(path, filter);
    }

    @Override
    public Stream<PackResources> listPacks() { return parent.listPacks(); }
}

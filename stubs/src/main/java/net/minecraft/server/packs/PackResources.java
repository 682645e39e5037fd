// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.InputStream;
import java.util.Set;
import java.util.function.BiConsumer;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;
import net.minecraft.server.packs.resources.IoSupplier;

public interface PackResources extends AutoCloseable {
    @Nullable IoSupplier<InputStream> getRootResource(String... elements);
    @Nullable IoSupplier<InputStream> getResource(PackType packType, ResourceLocation location);
    void listResources(PackType packType, String namespace, String path, ResourceOutput resourceOutput);
    Set<String> getNamespaces(PackType type);
    @Nullable <T> T getMetadataSection(MetadataSectionSerializer<T> deserializer) throws IOException;
    PackLocationInfo location();
    default String packId() { return location().id(); }
    default boolean isHidden() { return false; }
    @Override void close();

    @FunctionalInterface
    interface ResourceOutput extends BiConsumer<ResourceLocation, IoSupplier<InputStream>> {}
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;
import net.minecraft.server.packs.resources.IoSupplier;

public class PathPackResources implements PackResources {
    private final PackLocationInfo location;
    private final Path root;
    public PathPackResources(PackLocationInfo location, Path root) { this.location = location; this.root = root; }
    private static IoSupplier<InputStream> open(Path file) { return Files.isRegularFile(file) ? () -> Files.newInputStream(file) : null; }
    @Nullable @Override public IoSupplier<InputStream> getRootResource(String... elements) { return open(root.resolve(String.join("/", elements))); }
    @Nullable @Override public IoSupplier<InputStream> getResource(PackType packType, ResourceLocation location) { return open(root.resolve(packType.getDirectory()).resolve(location.getNamespace()).resolve(location.getPath())); }
    @Override public void listResources(PackType packType, String namespace, String path, ResourceOutput resourceOutput) {
        Path base = root.resolve(packType.getDirectory()).resolve(namespace);
        if (!Files.isDirectory(base.resolve(path))) return;
        try (Stream<Path> files = Files.walk(base.resolve(path))) {
            files.filter(Files::isRegularFile).sorted().forEach(f -> resourceOutput.accept(ResourceLocation.fromNamespaceAndPath(namespace, base.relativize(f).toString().replace('\\', '/')), () -> Files.newInputStream(f)));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
    @Override public Set<String> getNamespaces(PackType type) {
        Set<String> out = new TreeSet<>();
        try (Stream<Path> dirs = Files.list(root.resolve(type.getDirectory()))) { dirs.filter(Files::isDirectory).forEach(d -> out.add(d.getFileName().toString())); }
        catch (IOException e) { return out; }
        return out;
    }
    /**
     * Always null, so pack.mcmeta is never read, whereas the real class parses the requested
     * section from that file.
     */
    @Nullable @Override public <T> T getMetadataSection(MetadataSectionSerializer<T> deserializer) { return null; }
    @Override public PackLocationInfo location() { return location; }
    @Override public void close() {}
}

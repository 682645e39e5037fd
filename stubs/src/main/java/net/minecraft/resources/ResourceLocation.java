// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import io.netty.buffer.ByteBuf;
import java.util.function.UnaryOperator;
import javax.annotation.Nullable;
import net.minecraft.ResourceLocationException;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public final class ResourceLocation implements Comparable<ResourceLocation> {
    public static final Codec<ResourceLocation> CODEC = Codec.STRING.comapFlatMap(ResourceLocation::read, ResourceLocation::toString);
    public static final StreamCodec<ByteBuf, ResourceLocation> STREAM_CODEC = ByteBufCodecs.STRING_UTF8.map(ResourceLocation::parse, ResourceLocation::toString);
    public static final char NAMESPACE_SEPARATOR = ':';
    public static final String DEFAULT_NAMESPACE = "minecraft";
    private final String namespace; private final String path;

    private ResourceLocation(String namespace, String path) { this.namespace = namespace; this.path = path; }
    private static ResourceLocation create(String namespace, String path) {
        if (!isValidNamespace(namespace)) throw new ResourceLocationException("Non [a-z0-9_.-] character in namespace of location: " + namespace + ":" + path);
        if (!isValidPath(path)) throw new ResourceLocationException("Non [a-z0-9/._-] character in path of location: " + namespace + ":" + path);
        return new ResourceLocation(namespace, path);
    }
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return create(namespace, path); }
    public static ResourceLocation withDefaultNamespace(String path) { return create(DEFAULT_NAMESPACE, path); }
    public static ResourceLocation parse(String location) { return bySeparator(location, NAMESPACE_SEPARATOR); }
    public static ResourceLocation bySeparator(String location, char separator) {
        int i = location.indexOf(separator);
        if (i < 0) return create(DEFAULT_NAMESPACE, location);
        String path = location.substring(i + 1);
        return i == 0 ? create(DEFAULT_NAMESPACE, path) : create(location.substring(0, i), path);
    }
    @Nullable public static ResourceLocation tryParse(String location) { try { return parse(location); } catch (ResourceLocationException e) { return null; } }
    @Nullable public static ResourceLocation tryBuild(String namespace, String path) { return isValidNamespace(namespace) && isValidPath(path) ? new ResourceLocation(namespace, path) : null; }
    public static DataResult<ResourceLocation> read(String location) {
        try { return DataResult.success(parse(location)); } catch (ResourceLocationException e) { return DataResult.error(() -> "Not a valid resource location: " + location + " " + e.getMessage()); }
    }
    public static boolean isValidNamespace(String s) { return s.chars().allMatch(c -> c == '_' || c == '-' || c == '.' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')); }
    public static boolean isValidPath(String s) { return s.chars().allMatch(c -> c == '_' || c == '-' || c == '.' || c == '/' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')); }

    public String getNamespace() { return namespace; }
    public String getPath() { return path; }
    public ResourceLocation withPath(String path) { return create(namespace, path); }
    public ResourceLocation withPath(UnaryOperator<String> op) { return withPath(op.apply(path)); }
    public ResourceLocation withPrefix(String prefix) { return withPath(prefix + path); }
    public ResourceLocation withSuffix(String suffix) { return withPath(path + suffix); }
    public String toLanguageKey() { return namespace + "." + path; }
    public String toLanguageKey(String type) { return type + "." + toLanguageKey(); }
    public String toLanguageKey(String type, String key) { return toLanguageKey(type) + "." + key; }
    public String toDebugFileName() { return toString().replace('/', '_').replace(':', '_'); }
    @Override public String toString() { return namespace + ":" + path; }
    @Override public boolean equals(Object o) { return this == o || o instanceof ResourceLocation r && namespace.equals(r.namespace) && path.equals(r.path); }
    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    @Override public int compareTo(ResourceLocation o) { int c = path.compareTo(o.path); return c != 0 ? c : namespace.compareTo(o.namespace); }
}

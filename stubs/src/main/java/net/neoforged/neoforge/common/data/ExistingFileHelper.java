// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.common.data;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;

public class ExistingFileHelper {
    public interface IResourceType { PackType getPackType(); String getSuffix(); String getPrefix(); }
    public static class ResourceType implements IResourceType {
        final PackType packType; final String suffix, prefix;
        public ResourceType(PackType type, String suffix, String prefix) { this.packType = type; this.suffix = suffix; this.prefix = prefix; }
        @Override public PackType getPackType() { return packType; }
        @Override public String getSuffix() { return suffix; }
        @Override public String getPrefix() { return prefix; }
    }
    private final List<Path> packs; private final boolean enable;
    private final Set<String> generated = new HashSet<>();
    /**
     * existingMods, assetIndex and assetsDir are ignored, so only files on disk under the given
     * pack folders, or paths passed to trackGenerated, count as existing. NeoForge's helper also
     * finds resources inside the listed mods and the vanilla assets.
     */
    public ExistingFileHelper(Collection<Path> existingPacks, Set<String> existingMods, boolean enable, @Nullable String assetIndex, @Nullable File assetsDir) { this.packs = new ArrayList<>(existingPacks); this.enable = enable; }
    private static String path(ResourceLocation loc, PackType type, String suffix, String prefix) { return type.getDirectory() + "/" + loc.getNamespace() + "/" + (prefix.isEmpty() ? "" : prefix + "/") + loc.getPath() + suffix; }
    public boolean exists(ResourceLocation loc, PackType packType) { return exists(loc, packType, "", ""); }
    public boolean exists(ResourceLocation loc, IResourceType type) { return exists(loc, type.getPackType(), type.getSuffix(), type.getPrefix()); }
    public boolean exists(ResourceLocation loc, PackType packType, String pathSuffix, String pathPrefix) {
        if (!enable) return true;
        String p = path(loc, packType, pathSuffix, pathPrefix);
        return generated.contains(p) || packs.stream().anyMatch(root -> Files.exists(root.resolve(p)));
    }
    public void trackGenerated(ResourceLocation loc, IResourceType type) { trackGenerated(loc, type.getPackType(), type.getSuffix(), type.getPrefix()); }
    public void trackGenerated(ResourceLocation loc, PackType packType, String pathSuffix, String pathPrefix) { generated.add(path(loc, packType, pathSuffix, pathPrefix)); }
    public boolean isEnabled() { return enable; }
}

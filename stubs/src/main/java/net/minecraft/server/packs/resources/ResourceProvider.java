// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.server.packs.resources;

import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

@FunctionalInterface
public interface ResourceProvider {
    Optional<Resource> getResource(ResourceLocation location);
    default Resource getResourceOrThrow(ResourceLocation location) throws java.io.FileNotFoundException { return getResource(location).orElseThrow(() -> new java.io.FileNotFoundException(location.toString())); }
}

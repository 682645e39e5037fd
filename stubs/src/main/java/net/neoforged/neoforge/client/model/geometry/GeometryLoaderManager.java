// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.client.model.geometry;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ModelEvent;

public final class GeometryLoaderManager {
    private static final Map<ResourceLocation, IGeometryLoader<?>> LOADERS = new HashMap<>();
    private GeometryLoaderManager() {}
    @Nullable public static IGeometryLoader<?> get(ResourceLocation name) { return LOADERS.get(name); }
    public static void init() { ModLoader.postEvent(new ModelEvent.RegisterGeometryLoaders(LOADERS)); }
}

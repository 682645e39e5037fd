// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.model.geom;

import java.util.Map;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;

public class EntityModelSet implements ResourceManagerReloadListener {
    private Map<ModelLayerLocation, LayerDefinition> roots = Map.of();
    public ModelPart bakeLayer(ModelLayerLocation modelLayerLocation) {
        LayerDefinition layerDefinition = roots.get(modelLayerLocation);
        if (layerDefinition == null) throw new IllegalArgumentException("No model for layer " + modelLayerLocation);
        return layerDefinition.bakeRoot();
    }
    @Override public void onResourceManagerReload(ResourceManager resourceManager) { roots = Map.copyOf(LayerDefinitions.createRoots()); }
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.List;

public class EntityModelSet {
    public ModelPart bakeLayer(ModelLayerLocation modelLayerLocation) { return new ModelPart(List.of(), new HashMap<>()); }
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.model.geom.builders;

import java.util.Set;
import net.minecraft.client.model.geom.ModelPart;

public final class CubeDefinition {
    private final float texU, texV, originX, originY, originZ, dimX, dimY, dimZ;
    CubeDefinition(float texU, float texV, float originX, float originY, float originZ, float dimX, float dimY, float dimZ) {
        this.texU = texU; this.texV = texV; this.originX = originX; this.originY = originY; this.originZ = originZ; this.dimX = dimX; this.dimY = dimY; this.dimZ = dimZ;
    }
    public ModelPart.Cube bake(int texWidth, int texHeight) {
        // Grow is always zero, mirror off and faces empty here; the game passes the definition's
        // own.
        return new ModelPart.Cube((int) texU, (int) texV, originX, originY, originZ, dimX, dimY, dimZ, 0, 0, 0, false, texWidth, texHeight, Set.of());
    }
}

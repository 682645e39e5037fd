// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import net.soldanor.csfoundation.mixin.ModelPartAccessor;

/** Carries the accessor the mod's ModelPartAccessor mixin adds at run time. */
public final class ModelPart implements ModelPartAccessor {
    public float x, y, z, xRot, yRot, zRot;
    public float xScale = 1.0F, yScale = 1.0F, zScale = 1.0F;
    public boolean visible = true, skipDraw;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }
    public ModelPart getChild(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }
    @Override public List<Cube> csfoundation$getCubes() { return cubes; }
    public void translateAndRotate(PoseStack poseStack) {
        poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        if (xRot != 0.0F || yRot != 0.0F || zRot != 0.0F) poseStack.mulPose(new org.joml.Quaternionf().rotationZYX(zRot, yRot, xRot));
        if (xScale != 1.0F || yScale != 1.0F || zScale != 1.0F) poseStack.scale(xScale, yScale, zScale);
    }
    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) { render(poseStack, buffer, packedLight, packedOverlay, -1); }
    /**
     * Draws nothing, unlike the game, which emits each visible cube's quads with this pose, light,
     * overlay and color and then renders the children.
     */
    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {}

    public static class Cube {
        public final float minX, minY, minZ, maxX, maxY, maxZ;
        /**
         * Only the bounds are kept; texture, grow, mirror and face arguments are ignored, while
         * the game builds the cube's textured polygons from them.
         */
        public Cube(int texCoordU, int texCoordV, float originX, float originY, float originZ, float dimensionX, float dimensionY, float dimensionZ,
                    float growX, float growY, float growZ, boolean mirror, float texScaleU, float texScaleV, java.util.Set<net.minecraft.core.Direction> visibleFaces) {
            minX = originX; minY = originY; minZ = originZ; maxX = originX + dimensionX; maxY = originY + dimensionY; maxZ = originZ + dimensionZ;
        }
    }
}

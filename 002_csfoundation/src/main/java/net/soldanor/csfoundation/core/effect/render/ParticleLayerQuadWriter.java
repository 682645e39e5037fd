package net.soldanor.csfoundation.core.effect.render;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.util.Mth;

import org.joml.Quaternionfc;
import org.joml.Vector3f;

/**
 * Billboard quad writer for particle layers: rolls, orients, scales and places one quad and writes its
 * position, UV, clamped colour and packed light.
 */
final class ParticleLayerQuadWriter {

    /** Unit quad corners ({@code s}, {@code t}). */
    private static final float[][] CORNERS = {{-1, -1}, {-1, 1}, {1, 1}, {1, -1}};

    /** Reusable scratch vector, avoids a per-corner allocation; not thread-safe. */
    private static final Vector3f SCRATCH = new Vector3f();

    /** Atlas UV region to sample. */
    record UvRegion(float u0, float u1, float v0, float v1) {}

    /**
     * Static-only helper; never instantiated.
     */
    private ParticleLayerQuadWriter() {}

    /**
     * Emits one billboarded quad.
     *
     * @param consumer       vertex consumer to write into
     * @param billboard      rotation that turns the quad plane toward the viewer
     * @param center         quad centre position
     * @param halfSize       half of the quad size
     * @param roll           in-plane roll angle (radians)
     * @param uv             atlas region to sample
     * @param red            vertex colour red, clamped to 0..1
     * @param green          vertex colour green, clamped to 0..1
     * @param blue           vertex colour blue, clamped to 0..1
     * @param alpha          vertex colour alpha, clamped to 0..1
     * @param packedEmission packed light value written to every vertex
     */
    static void write(VertexConsumer consumer, Quaternionfc billboard, Vector3f center, float halfSize,
            float roll, UvRegion uv, float red, float green, float blue, float alpha, int packedEmission) {
        // Roll is computed once per quad and applied to all four corners.
        final float cos = Mth.cos(roll);
        final float sin = Mth.sin(roll);
        // Colour channels are clamped so out-of-range tints or alphas cannot reach the vertex
        // consumer.
        final float r = Mth.clamp(red, 0.0F, 1.0F);
        final float g = Mth.clamp(green, 0.0F, 1.0F);
        final float b = Mth.clamp(blue, 0.0F, 1.0F);
        final float a = Mth.clamp(alpha, 0.0F, 1.0F);

        // Emit the corners in reverse order (3, 2, 1, 0).
        for (int order = CORNERS.length - 1; order >= 0; order--) {
            // Corners stay at their unit values here; UV selection below reads these, not the
            // rolled position.
            final float s = CORNERS[order][0];
            final float t = CORNERS[order][1];
            // Roll the unit corner in-plane, rotate it onto the billboard, scale it and move it to the centre.
            SCRATCH.set(s * cos - t * sin, s * sin + t * cos, 0.0F)
                    .rotate(billboard).mul(halfSize).add(center);
            // UV follows the unrolled corner, so the texture turns with the roll.
            consumer.addVertex(SCRATCH.x(), SCRATCH.y(), SCRATCH.z())
                    .setUv(s < 0.0F ? uv.u1() : uv.u0(), t < 0.0F ? uv.v1() : uv.v0())
                    .setColor(r, g, b, a)
                    .setLight(packedEmission);
        }
    }
}

package net.soldanor.csfoundation.core.effect.render;

import net.soldanor.csfoundation.api.effect.LayerDefinition;
import net.soldanor.csfoundation.api.effect.Material;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

/**
 * One resolved {@link LayerDefinition}, holding the concrete sprites and values needed to emit its quad.
 *
 * @param source          the layer definition this was resolved from
 * @param material        the layer material
 * @param sprite          the atlas sprite to sample
 * @param emissiveSprite  emissive counterpart sprite, or {@code null} when there is none
 * @param offset          resolved offset
 * @param scale           resolved scale
 * @param alpha           resolved alpha
 * @param tint            resolved RGB tint
 */
public record ResolvedLayer(
        LayerDefinition source,
        Material material,
        TextureAtlasSprite sprite,
        @Nullable TextureAtlasSprite emissiveSprite,
        Vec3 offset,
        float scale,
        float alpha,
        Vector3f tint
) {
    /** Whether this layer has an emissive sprite and its material emits light. */
    public boolean isEmissive() {
        // Both conditions must hold: a material that emits with no emissive sprite, or a sprite
        // with a non-emitting material, is not emissive.
        return emissiveSprite != null && material.emission().isEmissive();
    }

    /**
     * Explicit accessor so the nullable annotation shows on the getter; callers must null-check or
     * use isEmissive first.
     */
    @Nullable
    public TextureAtlasSprite emissiveSprite() {
        return emissiveSprite;
    }
}

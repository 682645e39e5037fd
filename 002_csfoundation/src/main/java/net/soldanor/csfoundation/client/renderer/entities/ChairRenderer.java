/*
 * Registers a renderer for ChairEntity that draws no model of its own; only base EntityRenderer
 * behaviour applies, and getTextureLocation returns null.
 */
package net.soldanor.csfoundation.client.renderer.entities;

import net.soldanor.csfoundation.api.entities.ChairEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class ChairRenderer extends EntityRenderer<ChairEntity> {
    public ChairRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(ChairEntity entity) {
        return null;
    }
}

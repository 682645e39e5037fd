package net.soldanor.csfoundation.Entities;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SkeletonRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only renderer that reuses skeleton model layers and applies the radioactive skeleton
 * texture.
 */
@OnlyIn(Dist.CLIENT)
public class RadioactiveSkeletonRenderer extends SkeletonRenderer {
	private static final ResourceLocation RADIOACTIVE_SKELETON_LOCATION = new ResourceLocation("csfoundation", "textures/entity/skeleton/radioactive_skeleton.png");
	
	public RadioactiveSkeletonRenderer(EntityRendererProvider.Context context) {
		super(context, ModelLayers.f_171236_, ModelLayers.f_171238_, ModelLayers.f_171239_);
	}
	
	/**
	 * A single texture for every entity drawn by this renderer.
	 */
	public ResourceLocation m_5478_(AbstractSkeleton entity) {
		return RADIOACTIVE_SKELETON_LOCATION;
	}
}

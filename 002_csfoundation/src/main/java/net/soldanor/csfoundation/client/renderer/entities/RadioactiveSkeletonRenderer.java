/*
 * Client-only renderer that draws any AbstractSkeleton with the standard skeleton body and armor
 * model layers, always applying one fixed radioactive-skeleton texture.
 */
package net.soldanor.csfoundation.client.renderer.entities;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SkeletonRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RadioactiveSkeletonRenderer extends SkeletonRenderer<AbstractSkeleton> {
	private static final ResourceLocation RADIOACTIVE_SKELETON_LOCATION = ResourceLocation.fromNamespaceAndPath("csfoundation", "textures/entity/skeleton/radioactive_skeleton.png");
	
	/**
	 * The regular skeleton model layers are used, so the texture file has to follow the skeleton
	 * model's UV layout.
	 */
	public RadioactiveSkeletonRenderer(EntityRendererProvider.Context context) {
		super(context, ModelLayers.SKELETON, ModelLayers.SKELETON_INNER_ARMOR, ModelLayers.SKELETON_OUTER_ARMOR);
	}
	
	/**
	 * Every skeleton gets this one texture, whatever its state or subtype.
	 */
	public ResourceLocation getTextureLocation(AbstractSkeleton entity) {
		return RADIOACTIVE_SKELETON_LOCATION;
	}
}

/*
 * Client-only renderer that draws a piglin-type mob with the zombified piglin model layers but its
 * own fixed texture. It adds an extra armor layer baked from the inner and outer armor layers the
 * caller passes in. It also shakes the mob while it is converting, on top of whatever shaking the
 * parent renderer decides.
 */
package net.soldanor.csfoundation.client.renderer.entities;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.PiglinRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RadioactivePiglinRenderer extends PiglinRenderer {
	/**
	 * Single texture used for every entity this renderer draws, with no per-entity variants.
	 */
	private static final ResourceLocation RADIOACTIVE_PIGLIN_LOCATION = ResourceLocation.fromNamespaceAndPath("csfoundation", "textures/entity/zombie/radioactive_piglin.png");

	public RadioactivePiglinRenderer(EntityRendererProvider.Context pContext, final ModelLayerLocation pLayer, final ModelLayerLocation innerArmorLayer, final ModelLayerLocation outerArmorLayer, boolean pNoRightEar) {
		// The body model and its built-in armor layers are always the zombified piglin ones.
		super(pContext, ModelLayers.ZOMBIFIED_PIGLIN, ModelLayers.ZOMBIFIED_PIGLIN_INNER_ARMOR, ModelLayers.ZOMBIFIED_PIGLIN_OUTER_ARMOR, pNoRightEar);
		this.addLayer(
				new HumanoidArmorLayer(
						this,
						new HumanoidArmorModel(pContext.bakeLayer(innerArmorLayer)),
						new HumanoidArmorModel(pContext.bakeLayer(outerArmorLayer)),
						pContext.getModelManager()
				));
	}

	@Override
	public ResourceLocation getTextureLocation(Mob pEntity) {
		return RADIOACTIVE_PIGLIN_LOCATION;
	}

	@Override
	protected boolean isShaking(Mob pEntity) {
		// A non-piglin mob shakes only if the parent says so; an AbstractPiglin also shakes
		// whenever isConverting() is true.
		return super.isShaking(pEntity) || pEntity instanceof AbstractPiglin && ((AbstractPiglin)pEntity).isConverting();
	}
}

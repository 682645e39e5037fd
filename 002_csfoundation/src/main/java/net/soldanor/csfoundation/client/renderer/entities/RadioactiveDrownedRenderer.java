/*
 * Client-only renderer that draws any Zombie, including the Drowned subclass, with the standard
 * zombie body and armor models and one fixed radioactive-drowned texture.
 */
package net.soldanor.csfoundation.client.renderer.entities;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RadioactiveDrownedRenderer extends ZombieRenderer {
	private static final ResourceLocation RADIOACTIVE_DROWNED_LOCATION = ResourceLocation.fromNamespaceAndPath("csfoundation", "textures/entity/zombie/radioactive_drowned.png");
	
	/**
	 * The zombie model layers are used, not drowned-specific ones, so the texture must fit the
	 * zombie model's UV layout.
	 */
	public RadioactiveDrownedRenderer(EntityRendererProvider.Context pContext) {
		super(pContext, ModelLayers.ZOMBIE, ModelLayers.ZOMBIE_INNER_ARMOR, ModelLayers.ZOMBIE_OUTER_ARMOR);
	}
	
	/**
	 * Returns the constant texture for every entity, whatever its state.
	 */
	public ResourceLocation getTextureLocation(Zombie pEntity) {
		return RADIOACTIVE_DROWNED_LOCATION;
	}
}

/*
 * Client-only renderer that draws any Zombie with the standard zombie body and armor models and
 * one fixed radioactive-zombie texture.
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
public class RadioactiveZombieRenderer extends ZombieRenderer {
	private static final ResourceLocation RADIOACTIVE_ZOMBIE_LOCATION = ResourceLocation.fromNamespaceAndPath("csfoundation", "textures/entity/zombie/radioactive_zombie.png");
	
	public RadioactiveZombieRenderer(EntityRendererProvider.Context pContext) {
		// The plain zombie model layers are used, so the texture must match the zombie model's UV
		// layout.
		super(pContext, ModelLayers.ZOMBIE, ModelLayers.ZOMBIE_INNER_ARMOR, ModelLayers.ZOMBIE_OUTER_ARMOR);
	}
	
	public ResourceLocation getTextureLocation(Zombie pEntity) {
		// Returns the constant texture for every entity, whatever its state.
		return RADIOACTIVE_ZOMBIE_LOCATION;
	}
}

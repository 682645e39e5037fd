package net.soldanor.csfoundation.Entities;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only renderer; it reuses the zombie model layers and swaps in the radioactive drowned
 * texture.
 */
@OnlyIn(Dist.CLIENT)
public class RadioactiveDrownedRenderer extends ZombieRenderer {
	private static final ResourceLocation RADIOACTIVE_DROWNED_LOCATION = new ResourceLocation("csfoundation", "textures/entity/zombie/radioactive_drowned.png");
	
	public RadioactiveDrownedRenderer(EntityRendererProvider.Context pContext) {
		super(pContext, ModelLayers.f_171223_, ModelLayers.f_171226_, ModelLayers.f_171227_);
	}
	
	/**
	 * Every entity drawn here gets the same texture, whatever its state.
	 */
	public ResourceLocation m_5478_(Zombie pEntity) {
		return RADIOACTIVE_DROWNED_LOCATION;
	}
}

package net.soldanor.csfoundation.Entities;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only renderer with zombie model layers and the radioactive zombie texture.
 */
@OnlyIn(Dist.CLIENT)
public class RadioactiveZombieRenderer extends ZombieRenderer {
	private static final ResourceLocation RADIOACTIVE_ZOMBIE_LOCATION = new ResourceLocation("csfoundation", "textures/entity/zombie/radioactive_zombie.png");
	
	public RadioactiveZombieRenderer(EntityRendererProvider.Context pContext) {
		super(pContext, ModelLayers.f_171223_, ModelLayers.f_171226_, ModelLayers.f_171227_);
	}
	
	/**
	 * Always the same texture, regardless of entity state.
	 */
	public ResourceLocation m_5478_(Zombie pEntity) {
		return RADIOACTIVE_ZOMBIE_LOCATION;
	}
}

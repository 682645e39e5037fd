/*
 * Client-only renderer that draws a piglin-shaped mob with one fixed texture and adds a humanoid
 * armor layer built from the inner and outer armor layers given to the constructor.
 */
package net.soldanor.csfoundation.Entities;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.PiglinRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RadioactivePiglinRenderer extends PiglinRenderer {
	private static final ResourceLocation RADIOACTIVE_ZOMBIE_LOCATION = new ResourceLocation("csfoundation", "textures/entity/zombie/radioactive_piglin.png");
	
	public RadioactivePiglinRenderer(EntityRendererProvider.Context pContext, ModelLayerLocation pLayer, ModelLayerLocation innerArmor, ModelLayerLocation outerArmor, boolean pNoRightEar) {
		// The superclass always gets the same three constant model layers; the next line then adds
		// a separate armor layer whose models are baked from innerArmor and outerArmor.
		super(pContext, ModelLayers.f_171231_, ModelLayers.f_171232_, ModelLayers.f_171233_, pNoRightEar);
		this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(pContext.m_174023_(innerArmor)), new HumanoidArmorModel(pContext.m_174023_(outerArmor)), pContext.m_266367_()));
	}
	
	/**
	 * Every mob gets this one texture, whatever its state.
	 */
	public ResourceLocation m_5478_(Mob pEntity) {
		return RADIOACTIVE_ZOMBIE_LOCATION;
	}
	
	/**
	 * True when the superclass says so, or when the mob is an AbstractPiglin whose m_34666_ is
	 * true; any other mob type gets only the superclass answer.
	 */
	protected boolean m_5936_(Mob pEntity) {
		return super.m_5936_(pEntity) || pEntity instanceof AbstractPiglin && ((AbstractPiglin)pEntity).m_34666_();
	}
}

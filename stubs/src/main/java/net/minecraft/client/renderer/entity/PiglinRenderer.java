// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.PiglinModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public class PiglinRenderer extends HumanoidMobRenderer<Mob, PiglinModel<Mob>> {
    private static final ResourceLocation PIGLIN_LOCATION = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/piglin/piglin.png");
    /**
     * Ignores armour layers and noRightEar; Minecraft adds armour and hides the right ear when
     * set.
     */
    public PiglinRenderer(EntityRendererProvider.Context context, ModelLayerLocation layer, ModelLayerLocation innerArmorLayer, ModelLayerLocation outerArmorLayer, boolean noRightEar) {
        super(context, new PiglinModel<>(context.bakeLayer(layer)), 0.5F);
    }
    @Override public ResourceLocation getTextureLocation(Mob entity) { return PIGLIN_LOCATION; }
    @Override protected boolean isShaking(Mob entity) { return super.isShaking(entity); }
}

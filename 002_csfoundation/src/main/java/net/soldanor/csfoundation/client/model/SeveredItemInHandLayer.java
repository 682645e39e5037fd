package net.soldanor.csfoundation.client.model;

import com.mojang.blaze3d.vertex.PoseStack;

import net.soldanor.csfoundation.core.services.LimbService;
import net.soldanor.csfoundation.registry.LibDataAttachmentRegistry;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.PlayerItemInHandLayer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Subclass of {@link PlayerItemInHandLayer} that skips rendering the held item when
 * the arm it would be held in is severed. Without this, the hand items render
 * even when the corresponding arm is no longer attached.
 */
public class SeveredItemInHandLayer extends PlayerItemInHandLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    public SeveredItemInHandLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer,
                                   ItemInHandRenderer itemInHandRenderer) {
        super(renderer, itemInHandRenderer);
    }

    @Override
    protected void renderArmWithItem(LivingEntity entity, ItemStack stack, ItemDisplayContext displayContext,
                                      HumanoidArm arm, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Skip item rendering when this hand's arm is severed.
        if (entity instanceof AbstractClientPlayer player && isSevered(player, arm)) {
            return;
        }
        super.renderArmWithItem(entity, stack, displayContext, arm, poseStack, buffer, packedLight);
    }

    // Players without entity data have no severed limbs.
    private static boolean isSevered(AbstractClientPlayer player, HumanoidArm arm) {
        if (!player.hasData(LibDataAttachmentRegistry.ENTITY_DATA.get())) return false;
        // Any arm value other than RIGHT maps to "left_arm".
        String limbId = arm == HumanoidArm.RIGHT ? "right_arm" : "left_arm";
        return LimbService.isSevered(LibDataAttachmentRegistry.get(player), limbId);
    }
}

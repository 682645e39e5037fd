// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.neoforge.client.event.RenderArmEvent;
import net.neoforged.neoforge.common.NeoForge;

public class ItemInHandRenderer {
    /** The first-person hands: with an empty main hand the game draws the player's main arm, after NeoForge's RenderArmEvent (which may cancel it); nothing is drawn. */
    public void renderHandsWithItems(float partialTicks, PoseStack poseStack, MultiBufferSource.BufferSource buffer, LocalPlayer player, int combinedLight) {
        if (player.getMainHandItem().isEmpty() && !player.isInvisible())
            NeoForge.EVENT_BUS.post(new RenderArmEvent(poseStack, buffer, combinedLight, player, player.getMainArm()));
    }
}

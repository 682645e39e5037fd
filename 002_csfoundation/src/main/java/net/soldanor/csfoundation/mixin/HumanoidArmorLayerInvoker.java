/*
 * Calls the private renderModel method of HumanoidArmorLayer through a Mixin invoker; callers cast
 * an armor layer to this interface and draw a model with a given texture and tint.
 */
package net.soldanor.csfoundation.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(HumanoidArmorLayer.class)
public interface HumanoidArmorLayerInvoker {
    /**
     * The name given here must match the target method in HumanoidArmorLayer exactly, or the mixin
     * fails when it is applied.
     */
    @Invoker("renderModel")
    void csfoundation$renderModel(PoseStack pose, MultiBufferSource src, int light, Model model, int tint, ResourceLocation texture);
}

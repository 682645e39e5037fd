package net.soldanor.csfoundation.mixin;

import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accessor mixin that exposes a living entity renderer's own (mutable) layer list, so layers can
 * be looked up, removed or replaced after the renderer is built.
 */
@Mixin(LivingEntityRenderer.class)
public interface LivingEntityRendererAccessor<T extends LivingEntity, M extends EntityModel<T>> {
    /**
     * The string must match the field name in LivingEntityRenderer exactly. The csfoundation$
     * prefix keeps the method from clashing with accessors that other mixins add to the same
     * class.
     */
    @Accessor("layers")
    List<RenderLayer<T, M>> csfoundation$getLayers();
}

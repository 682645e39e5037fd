/*
 * Lets a player renderer draw with a different PlayerModel for a while by replacing the inherited
 * model field, then putting the first model back, through the CustomPlayerModelRenderer methods
 * this mixin adds. The model in place before the first swap is remembered once and kept across
 * later swaps.
 */
package net.soldanor.csfoundation.mixin;

import net.soldanor.csfoundation.client.renderer.CustomPlayerModelRenderer;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(PlayerRenderer.class)
public abstract class PlayerRendererMixin extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> implements CustomPlayerModelRenderer {
    /**
     * Holds the model from before the first swap. It is null until a swap happens and is never
     * cleared afterwards.
     */
    @Unique
    private PlayerModel<AbstractClientPlayer> csfoundation$originalModel;

    protected PlayerRendererMixin(EntityRendererProvider.Context ctx, PlayerModel<AbstractClientPlayer> model, float shadow) {
        super(ctx, model, shadow);
    }

    @Override
    public void csfoundation$swapModel(PlayerModel<AbstractClientPlayer> m) {
        // Only the first swap records the original. Two swaps in a row therefore still restore the
        // real model, not the first replacement.
        if (csfoundation$originalModel == null) {
            csfoundation$originalModel = this.model;
        }
        this.model = m;
    }

    @Override
    public void csfoundation$restoreModel() {
        if (csfoundation$originalModel != null) {
            this.model = csfoundation$originalModel;
        }
    }

    @Override
    public PlayerModel<AbstractClientPlayer> csfoundation$getOriginalModel() {
        // Before any swap, the current model is the original one.
        return csfoundation$originalModel != null ? csfoundation$originalModel : this.model;
    }
}

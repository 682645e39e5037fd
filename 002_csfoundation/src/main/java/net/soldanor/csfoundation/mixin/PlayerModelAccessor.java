/*
 * Reads the private slim flag of a PlayerModel through a Mixin accessor by casting the model to
 * this interface.
 */
package net.soldanor.csfoundation.mixin;

import net.minecraft.client.model.PlayerModel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(PlayerModel.class)
public interface PlayerModelAccessor {
    @Accessor("slim")
    boolean csfoundation$isSlim();
}

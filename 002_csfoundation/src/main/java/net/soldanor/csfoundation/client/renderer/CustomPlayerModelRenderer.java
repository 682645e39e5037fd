/*
 * Contract for a player renderer that can swap its player model for another, restore it, and
 * return the original.
 */
package net.soldanor.csfoundation.client.renderer;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;

public interface CustomPlayerModelRenderer {
	void csfoundation$swapModel(PlayerModel<AbstractClientPlayer> newModel);

	void csfoundation$restoreModel();

	PlayerModel<AbstractClientPlayer> csfoundation$getOriginalModel();
}

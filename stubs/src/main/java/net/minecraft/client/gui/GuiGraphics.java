// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.gui;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    /**
     * Draws nothing here, unlike the game, which blits the texture region.
     */
    public void blit(ResourceLocation atlasLocation, int x, int y, int uOffset, int vOffset, int uWidth, int vHeight) {}
}

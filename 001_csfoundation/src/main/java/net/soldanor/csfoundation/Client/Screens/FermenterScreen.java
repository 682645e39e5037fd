/*
 * Draws the client screen for a FermenterMenu: the background texture, then, only while the menu
 * reports crafting, a progress bar whose length comes from the menu's scaled progress. m_88315_
 * runs the background pass before the superclass render, and m_280003_ adds two labels in color
 * 0xFEEAAF.
 */
package net.soldanor.csfoundation.Client.Screens;

import net.soldanor.csfoundation.Client.Menus.FermenterMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FermenterScreen extends AbstractContainerScreen<FermenterMenu> {

    private static final ResourceLocation BG_LOCATION =
        new ResourceLocation("csfoundation", "textures/gui/fermenter_gui.png");

    public FermenterScreen(FermenterMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        int x = this.f_97735_;
        int y = this.f_97736_;

        guiGraphics.m_280218_(BG_LOCATION, x, y, 0, 0, this.f_97726_, this.f_97727_);

        if (this.f_97732_.isCrafting()) {
            int progress = this.f_97732_.getScaledProgress();
            // Here progress sets the width of a 20-tall strip copied from texture column 176, row
            // 14, so the bar grows rightward from x + 51; this screen draws no fuel gauge.
            guiGraphics.m_280218_(BG_LOCATION, x + 51, y + 10, 176, 14, progress, 20);
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(guiGraphics);
        this.m_7286_(guiGraphics, partialTicks, mouseX, mouseY);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        guiGraphics.m_280056_(this.f_96547_, this.f_96539_.getString(), 5, 6, 0xFEEAAF, false);
        // With f_97727_ at 166, this label sits 72 pixels down and, unlike on the alloying furnace
        // screen, 5 pixels from the left.
        guiGraphics.m_280056_(this.f_96547_, this.f_169604_.getString(), 5, this.f_97727_ - 96 + 2, 0xFEEAAF, false);
    }
}

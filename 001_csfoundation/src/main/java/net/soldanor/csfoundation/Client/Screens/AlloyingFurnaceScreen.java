/*
 * Draws the client screen for an AlloyingFurnaceMenu from one texture: the background sheet, a
 * progress bar while the menu reports crafting, then a fuel gauge, with both bar lengths taken
 * from the menu's scaled values. m_88315_ orders the passes each frame, and m_280003_ adds two
 * labels.
 */
package net.soldanor.csfoundation.Client.Screens;

import net.soldanor.csfoundation.Client.Menus.AlloyingFurnaceMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class AlloyingFurnaceScreen extends AbstractContainerScreen<AlloyingFurnaceMenu> {

    private static final ResourceLocation BG_LOCATION =
        new ResourceLocation("csfoundation", "textures/gui/alloying_furnace_gui.png");

    public AlloyingFurnaceScreen(AlloyingFurnaceMenu menu, Inventory playerInventory, Component title) {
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
            // Progress sets the height of a 37-wide strip copied from texture column 176, row 14,
            // so this bar fills downward from y + 26.
            guiGraphics.m_280218_(BG_LOCATION, x + 98, y + 26, 176, 14, 37, progress);
        }
        int fuelBar = this.f_97732_.getScaledFuelProgress();
        // The top moves down by 12 - fuelBar while the height is fuelBar + 1, so the bottom edge
        // stays at y + 49; with fuelBar 4 the strip starts at y + 44, copies from row 9 and is 5
        // tall.
        guiGraphics.m_280218_(BG_LOCATION, x + 67, (y + 36) + (12 - fuelBar), 176, (12 - fuelBar) + 1, 14, fuelBar + 1);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(guiGraphics);
        // The background pass runs before the superclass render, so anything that call draws lands
        // over the texture.
        this.m_7286_(guiGraphics, partialTicks, mouseX, mouseY);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        guiGraphics.m_280056_(this.f_96547_, this.f_96539_.getString(), 5, 6, 0x404040, false);
        guiGraphics.m_280056_(this.f_96547_, this.f_169604_.getString(), 10, this.f_97727_ - 96 + 2, 0x404040, false);
    }
}

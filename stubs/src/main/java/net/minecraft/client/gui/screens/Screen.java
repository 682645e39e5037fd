// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.gui.screens;

import com.google.common.collect.Lists;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class Screen implements Renderable, GuiEventListener {
    protected final Component title;
    private final List<GuiEventListener> children = Lists.newArrayList();
    public final List<Renderable> renderables = Lists.newArrayList();
    @Nullable protected Minecraft minecraft;
    protected Font font;
    public int width, height;
    private boolean focused;

    protected Screen(Component title) { this.title = title; }
    /**
     * No background is drawn first; the game's render draws it.
     */
    @Override public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable renderable : renderables) renderable.render(guiGraphics, mouseX, mouseY, partialTick);
    }
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {}
    @Override public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && shouldCloseOnEsc()) { onClose(); return true; }
        for (GuiEventListener child : children) if (child.isFocused() && child.keyPressed(keyCode, scanCode, modifiers)) return true;
        return false;
    }
    /**
     * A child that takes the click gets no focus here; the game focuses it.
     */
    @Override public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : children) if (child.mouseClicked(mouseX, mouseY, button)) return true;
        return false;
    }
    public boolean shouldCloseOnEsc() { return true; }
    public void onClose() { if (minecraft != null) minecraft.setScreen(null); }
    protected <T extends GuiEventListener & Renderable & NarratableEntry> T addRenderableWidget(T widget) { renderables.add(widget); children.add(widget); return widget; }
    /**
     * A fresh Font each time; the game uses the client's font.
     */
    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft; this.font = new Font(); this.width = width; this.height = height;
        renderables.clear(); children.clear(); init();
    }
    protected void init() {}
    public boolean isPauseScreen() { return true; }
    /**
     * Always false; the game checks the shift keys.
     */
    public static boolean hasShiftDown() { return false; }
    @Override public void setFocused(boolean focused) { this.focused = focused; }
    @Override public boolean isFocused() { return focused; }
}

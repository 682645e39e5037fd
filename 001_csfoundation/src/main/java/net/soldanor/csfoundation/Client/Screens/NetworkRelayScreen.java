/*
 * Shows a centred panel with a channel text field for a relay block and sends the trimmed text to
 * the server in one C2SSetRelayChannelPacket tied to the block position. Init lays out the panel
 * and field, render overlays hover sprites for the close and save regions, and the mouse and key
 * handlers use the same rectangles to decide whether to close, save, or pass input on to the
 * field. Nothing is sent unless the save button or Enter is used.
 */
package net.soldanor.csfoundation.Client.Screens;

import net.soldanor.csfoundation.Network.LibNetwork;
import net.soldanor.csfoundation.Network.Packets.C2SSetRelayChannelPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import org.lwjgl.glfw.GLFW;

public class NetworkRelayScreen extends Screen {

    private static final ResourceLocation BG_LOCATION =
            ResourceLocation.fromNamespaceAndPath("csfoundation", "textures/gui/network_relay_screen.png");

    private static final int BG_WIDTH = 190;
    private static final int BG_HEIGHT = 54;

    // Close button region
    private static final int CLOSE_X = 2;
    private static final int CLOSE_Y = 2;
    private static final int CLOSE_SIZE = 10;
    // Close button UV in the texture when hovered
    private static final int CLOSE_HL_U = 27;
    private static final int CLOSE_HL_V = 68;

    // Save button
    private static final int SAVE_X = 157;
    private static final int SAVE_Y = 20;
    private static final int SAVE_W = 17;
    private static final int SAVE_H = 17;
    private static final int SAVE_HL_U = 1;
    private static final int SAVE_HL_V = 64;

    // Channel text field
    private static final int FIELD_X = 24;
    private static final int FIELD_Y = 23;
    private static final int FIELD_W = 124;
    private static final int FIELD_H = 11;

    /**
     * Block whose channel is edited; it is carried unchanged in the outgoing packet.
     */
    private final BlockPos targetPos;
    /**
     * Null-safe starting text; init copies it into the field each time it builds the layout.
     */
    private final String initialChannel;

    /**
     * Panel corner in screen space, assigned in init and used by every draw and hit test.
     */
    private int leftPos;
    private int topPos;

    private EditBox channelField;

    public NetworkRelayScreen(BlockPos pos, String currentChannel) {
        super(Component.m_237119_());
        this.targetPos = pos;
        this.initialChannel = currentChannel == null ? "" : currentChannel;
    }

    @Override
    protected void m_7856_() {
        // Integer division rounds down: on an odd 481-wide screen, (481 - 190) / 2 = 145.
        this.leftPos = (this.f_96543_ - BG_WIDTH) / 2;
        this.topPos = (this.f_96544_ - BG_HEIGHT) / 2;

        this.channelField = new EditBox(this.f_96547_, leftPos + FIELD_X, topPos + FIELD_Y, FIELD_W, FIELD_H, Component.m_237119_());
        this.channelField.m_94199_(64);
        this.channelField.m_94182_(false);
        this.channelField.m_94144_(initialChannel);
        this.channelField.m_93692_(true);
        // Registering the field as a child lets super's render and input handling include it.
        this.m_142416_(channelField);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_280273_(g);
        g.m_280218_(BG_LOCATION, leftPos, topPos, 0, 0, BG_WIDTH, BG_HEIGHT);

        // Hover overlays come after the full panel so they cover the plain button art.
        boolean closeHovered = isOverClose(mouseX, mouseY);
        if (closeHovered) {
            g.m_280218_(BG_LOCATION, leftPos + CLOSE_X, topPos + CLOSE_Y, CLOSE_HL_U, CLOSE_HL_V, CLOSE_SIZE, CLOSE_SIZE);
        }

        boolean saveHovered = isOverSave(mouseX, mouseY);
        if (saveHovered) {
            g.m_280218_(BG_LOCATION, leftPos + SAVE_X, topPos + SAVE_Y, SAVE_HL_U, SAVE_HL_V, SAVE_W, SAVE_H);
        }

        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Left clicks on close or save are consumed; everything else goes to super, which passes
        // it on to the field.
        if (button == 0) {
            if (isOverClose((int) mouseX, (int) mouseY)) {
                playClickSound();
                m_7379_();
                return true;
            }
            if (isOverSave((int) mouseX, (int) mouseY)) {
                playClickSound();
                saveAndClose();
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Enter is caught before super so the field never receives it.
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            playClickSound();
            saveAndClose();
            return true;
        }
        // Escape discards the edit: no packet and no sound.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            m_7379_();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    private void saveAndClose() {
        // An all-whitespace entry is sent as an empty string.
        String channel = channelField.m_94155_().trim();
        LibNetwork.CHANNEL.sendToServer(new C2SSetRelayChannelPacket(targetPos, channel));
        m_7379_();
    }

    @Override
    public boolean m_7043_() { return false; }

    private void playClickSound() {
        Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1.0F));
    }

    private boolean isOverClose(int mx, int my) {
        // Inclusive bounds make the close area 11 pixels wide and tall, from leftPos+2 to
        // leftPos+12.
        return mx >= leftPos + CLOSE_X && mx <= leftPos + CLOSE_X + CLOSE_SIZE
                && my >= topPos + CLOSE_Y && my <= topPos + CLOSE_Y + CLOSE_SIZE;
    }

    private boolean isOverSave(int mx, int my) {
        // Save spans x from leftPos+157 to leftPos+174, 18 pixels.
        return mx >= leftPos + SAVE_X && mx <= leftPos + SAVE_X + SAVE_W
                && my >= topPos + SAVE_Y && my <= topPos + SAVE_Y + SAVE_H;
    }
}

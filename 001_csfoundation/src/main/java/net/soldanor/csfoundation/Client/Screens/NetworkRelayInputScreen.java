/*
 * Lets the player edit a relay block's channel name and toggle its lockdown flag, sending each
 * change to the server as a packet keyed by the block position. Init centres a 190×54 panel and
 * builds the text field; render draws that panel and overlays hover or active sprites cut from the
 * same texture; the mouse and key handlers hit-test those same sprite rectangles. The lockdown
 * toggle is sent on every lock click, while the channel is sent only by the save button or Enter.
 * Closing with Escape or the close button therefore keeps a lockdown change but drops an edited
 * channel.
 */
package net.soldanor.csfoundation.Client.Screens;

import net.soldanor.csfoundation.Network.LibNetwork;
import net.soldanor.csfoundation.Network.Packets.C2SSetLockdownModePacket;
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

public class NetworkRelayInputScreen extends Screen {

    private static final ResourceLocation BG_LOCATION =
            ResourceLocation.fromNamespaceAndPath("csfoundation", "textures/gui/network_relay_screen.png");

    private static final int BG_WIDTH = 190;
    private static final int BG_HEIGHT = 54;

    // Close button
    private static final int CLOSE_X = 2;
    private static final int CLOSE_Y = 2;
    private static final int CLOSE_SIZE = 10;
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

    // Lockdown button
    private static final int LOCK_X = 2;
    private static final int LOCK_Y = 19;
    private static final int LOCK_W = 17;
    private static final int LOCK_H = 17;
    /**
     * Lock sprites come in three UV variants: active, hovered, and active while hovered; the
     * inactive, unhovered look is just the bare background.
     */
    private static final int LOCK_ACTIVATED_U = 46;
    private static final int LOCK_ACTIVATED_V = 67;
    private static final int LOCK_HIGHLIGHT_U = 67;
    private static final int LOCK_HIGHLIGHT_V = 67;
    private static final int LOCK_ACTIVATED_HIGHLIGHT_U = 88;
    private static final int LOCK_ACTIVATED_HIGHLIGHT_V = 67;

    private final BlockPos targetPos;
    private final String initialChannel;
    /**
     * Non-final because each lock click flips it; render reads it to pick the lock sprite, and the
     * packet carries its new value.
     */
    private boolean lockdownMode;

    /**
     * Screen-space top-left of the panel, set in init; every hit test and draw adds the layout
     * offsets to these, so they stay zero until init has run.
     */
    private int leftPos;
    private int topPos;

    private EditBox channelField;

    public NetworkRelayInputScreen(BlockPos pos, String currentChannel, boolean lockdownMode) {
        super(Component.m_237119_());
        this.targetPos = pos;
        // A null channel becomes an empty string so the text field can always be filled from it.
        this.initialChannel = currentChannel == null ? "" : currentChannel;
        this.lockdownMode = lockdownMode;
    }

    @Override
    protected void m_7856_() {
        // Centres the panel: on a 480-wide screen, (480 - 190) / 2 = 145.
        this.leftPos = (this.f_96543_ - BG_WIDTH) / 2;
        this.topPos = (this.f_96544_ - BG_HEIGHT) / 2;

        this.channelField = new EditBox(this.f_96547_, leftPos + FIELD_X, topPos + FIELD_Y, FIELD_W, FIELD_H, Component.m_237119_());
        this.channelField.m_94199_(64);
        this.channelField.m_94182_(false);
        // Each init rebuilds the field from initialChannel, not from any text typed into an
        // earlier field.
        this.channelField.m_94144_(initialChannel);
        this.channelField.m_93692_(true);
        this.m_142416_(channelField);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Layer order matters: the panel first, then highlight sprites over it, and super last so
        // the added text field is drawn on top.
        m_280273_(g);
        g.m_280218_(BG_LOCATION, leftPos, topPos, 0, 0, BG_WIDTH, BG_HEIGHT);

        if (isOverClose(mouseX, mouseY)) {
            g.m_280218_(BG_LOCATION, leftPos + CLOSE_X, topPos + CLOSE_Y, CLOSE_HL_U, CLOSE_HL_V, CLOSE_SIZE, CLOSE_SIZE);
        }
        if (isOverSave(mouseX, mouseY)) {
            g.m_280218_(BG_LOCATION, leftPos + SAVE_X, topPos + SAVE_Y, SAVE_HL_U, SAVE_HL_V, SAVE_W, SAVE_H);
        }

        boolean lockHovered = isOverLock(mouseX, mouseY);
        // The active-and-hovered case is tested first because the plain active branch would
        // otherwise catch it; at most one lock sprite is drawn per frame.
        if (lockdownMode && lockHovered) {
            g.m_280218_(BG_LOCATION, leftPos + LOCK_X, topPos + LOCK_Y, LOCK_ACTIVATED_HIGHLIGHT_U, LOCK_ACTIVATED_HIGHLIGHT_V, LOCK_W, LOCK_H);
        } else if (lockdownMode) {
            g.m_280218_(BG_LOCATION, leftPos + LOCK_X, topPos + LOCK_Y, LOCK_ACTIVATED_U, LOCK_ACTIVATED_V, LOCK_W, LOCK_H);
        } else if (lockHovered) {
            g.m_280218_(BG_LOCATION, leftPos + LOCK_X, topPos + LOCK_Y, LOCK_HIGHLIGHT_U, LOCK_HIGHLIGHT_V, LOCK_W, LOCK_H);
        }

        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Only the left button is intercepted; other buttons, and left clicks outside the three
        // regions, fall through to super so the text field can take focus and cursor clicks.
        if (button == 0) {
            // Coordinates are truncated to int before hit testing, so 12.9 counts as 12.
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
            if (isOverLock((int) mouseX, (int) mouseY)) {
                playClickSound();
                // The flag is flipped before the packet is built so the server receives the new
                // state.
                lockdownMode = !lockdownMode;
                LibNetwork.CHANNEL.sendToServer(new C2SSetLockdownModePacket(targetPos, lockdownMode));
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Enter and keypad Enter are consumed here and never reach the text field; they save
        // exactly like the save button.
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            playClickSound();
            saveAndClose();
            return true;
        }
        // Escape closes without sending the channel and without the click sound.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            m_7379_();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    private void saveAndClose() {
        // Surrounding whitespace is trimmed; a field holding only spaces sends an empty string.
        String channel = channelField.m_94155_().trim();
        LibNetwork.CHANNEL.sendToServer(new C2SSetRelayChannelPacket(targetPos, channel));
        // m_7379_ is called only after the packet has been handed to the channel.
        m_7379_();
    }

    @Override
    public boolean m_7043_() { return false; }

    /**
     * Shared by the close, save, lock and Enter paths.
     */
    private void playClickSound() {
        Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1.0F));
    }

    private boolean isOverClose(int mx, int my) {
        // Both bounds are inclusive, so the close area spans 11 pixels each way (leftPos+2 through
        // leftPos+12), one more than CLOSE_SIZE.
        return mx >= leftPos + CLOSE_X && mx <= leftPos + CLOSE_X + CLOSE_SIZE
                && my >= topPos + CLOSE_Y && my <= topPos + CLOSE_Y + CLOSE_SIZE;
    }

    private boolean isOverSave(int mx, int my) {
        // Same inclusive test: with leftPos 145 the save area runs from x 302 to 319.
        return mx >= leftPos + SAVE_X && mx <= leftPos + SAVE_X + SAVE_W
                && my >= topPos + SAVE_Y && my <= topPos + SAVE_Y + SAVE_H;
    }

    private boolean isOverLock(int mx, int my) {
        // The lock rectangle (y 19 to 36) lies below the close rectangle (y 2 to 12), so the click
        // order in m_6375_ never has to choose between overlapping regions.
        return mx >= leftPos + LOCK_X && mx <= leftPos + LOCK_X + LOCK_W
                && my >= topPos + LOCK_Y && my <= topPos + LOCK_Y + LOCK_H;
    }
}

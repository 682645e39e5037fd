/*
 * Pop-up screen that edits the channel name of the block at a given position and toggles its
 * lockdown mode. init centres the background and stores its corner, which render and mouseClicked
 * both use through isOver to place sprites and hit areas. Toggling lockdown sends a packet at once
 * and keeps the screen open. The channel is sent only by the save button or Enter, which then
 * close the screen. The close button and Escape close without sending the channel.
 */
package net.soldanor.csfoundation.client.screens;

import net.soldanor.csfoundation.network.packets.C2SSetLockdownModePacket;
import net.soldanor.csfoundation.network.packets.C2SSetRelayChannelPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.neoforged.neoforge.network.PacketDistributor;

public class NetworkRelayScreen extends Screen {
	@SuppressWarnings("all") private static final ResourceLocation BACKGROUND = ResourceLocation.fromNamespaceAndPath("csfoundation", "textures/gui/network_relay_screen.png");;
	private static final int BACKGROUND_WIDTH = 190;
	private static final int BACKGROUND_HEIGHT = 54;
	private static final int MAX_CHANNEL_LENGTH = 32;


	private final BlockPos targetPos;
	private final String initialChannel;
	/**
	 * Local copy of the lockdown flag, flipped on each click so the button sprite follows it
	 * without waiting for the server.
	 */
	private boolean lockdownMode;

	private int leftPos;
	private int topPos;

	private EditBox channelField;

	public NetworkRelayScreen(BlockPos pos, String currentChannel, boolean lockdownMode) {
		super(Component.empty());
		this.targetPos = pos;
		// A null channel becomes an empty string so the text field always gets a value.
		this.initialChannel = currentChannel != null ? currentChannel : "";
		this.lockdownMode = lockdownMode;
	}

	@Override
	protected void init() {
		// Centres the panel; on a 480-wide screen, (480 - 190) / 2 gives leftPos 145.
		this.leftPos = (this.width - BACKGROUND_WIDTH) / 2;
		this.topPos = (this.height - BACKGROUND_HEIGHT) / 2;

		// Text field for channel name, positioned to fill the long middle bar
		this.channelField = new EditBox(this.font, leftPos + 24, topPos + 23, 124, 11, Component.empty());
		// Typed or pasted text is capped at 32 characters.
		this.channelField.setMaxLength(MAX_CHANNEL_LENGTH);
		this.channelField.setBordered(false); // Remove default border, we'll use texture
		this.channelField.setValue(initialChannel);
		// Starts focused so typing goes straight into the field.
		this.channelField.setFocused(true);
		this.addRenderableWidget(channelField);
	}

	@Override
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		// Render background first
		this.renderBackground(graphics, mouseX, mouseY, partialTick);

		// Draw main background
		graphics.blit(BACKGROUND, leftPos, topPos, 0, 0, BACKGROUND_WIDTH, BACKGROUND_HEIGHT);

		// Buttons are only drawn over the background when hovered or active

		// Close button at top-left
		if (isOver(mouseX, mouseY, 2, 2, 10, 10)) {
			graphics.blit(BACKGROUND, leftPos + 2, topPos + 2, 27, 68, 10, 10);
		}

		// Save button at right side
		if (isOver(mouseX, mouseY, 157, 20, 17, 17)) {
			graphics.blit(BACKGROUND, leftPos + 157, topPos + 20, 1, 64, 17, 17);
		}

		// Lockdown button at left side
		if (lockdownMode && isOver(mouseX, mouseY, 2, 19, 17, 17)) {
			graphics.blit(BACKGROUND, leftPos + 2, topPos + 19, 88, 67, 17, 17);
		} else if (lockdownMode) {
			graphics.blit(BACKGROUND, leftPos + 2, topPos + 19, 46, 67, 17, 17);
		} else if (isOver(mouseX, mouseY, 2, 19, 17, 17)) {
			graphics.blit(BACKGROUND, leftPos + 2, topPos + 19, 67, 67, 17, 17);
		}

		// Widgets are drawn after the texture so the borderless text field shows on top of the
		// bar.
		for (Renderable renderable : this.renderables) {
			renderable.render(graphics, mouseX, mouseY, partialTick);
		}
	}

	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		if (button == 0) { // Left click
			// Truncates the coordinates so they can be compared with whole-pixel bounds in isOver.
			int x = (int) mouseX;
			int y = (int) mouseY;

			// Close button
			if (isOver(x, y, 2, 2, 10, 10)) {
				playClickSound();
				onClose();
				return true;
			}

			// Save button
			if (isOver(x, y, 157, 20, 17, 17)) {
				playClickSound();
				saveAndClose();
				return true;
			}

			// Lockdown button
			if (isOver(x, y, 2, 19, 17, 17)) {
				playClickSound();
				// The flag flips before sending, so the packet carries the new state.
				lockdownMode = !lockdownMode;
				PacketDistributor.sendToServer(
						new C2SSetLockdownModePacket(targetPos, lockdownMode)
				);
				return true;
			}
		}
		// Other clicks, including those on the text field, go to the parent, which passes them on
		// to widgets.
		return super.mouseClicked(mouseX, mouseY, button);
	}

	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		// ENTER or KP_ENTER to save
		if (keyCode == 257 || keyCode == 335) {
			playClickSound();
			saveAndClose();
			return true;
		}
		// ESC to close
		if (keyCode == 256) {
			// Escape closes without the click sound and without sending the channel.
			onClose();
			return true;
		}
		return super.keyPressed(keyCode, scanCode, modifiers);
	}

	@Override
	public boolean isPauseScreen() {
		// Keeps the game running while the screen is open.
		return false;
	}

	private void saveAndClose() {
		// Save the channel name
		PacketDistributor.sendToServer(
				new C2SSetRelayChannelPacket(targetPos, channelField.getValue().trim())
		);
		this.onClose();
	}

	private void playClickSound() {
		Minecraft.getInstance().getSoundManager().play(
				SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, 1.0F)
		);
	}

	private boolean isOver(int mouseX, int mouseY, int x, int y, int width, int height) {
		int actualX = leftPos + x;
		int actualY = topPos + y;
		// Bounds are half-open: with leftPos 100, the close button covers x 102 to 111, and x 112
		// misses.
		return mouseX >= actualX && mouseX < actualX + width &&
				mouseY >= actualY && mouseY < actualY + height;
	}
}

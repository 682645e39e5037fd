// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.ByteBufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.joml.Matrix4f;

public class GameRenderer {
    /** Packed light of full sky and block light. */
    private static final int FULL_BRIGHT = 0xF000F0;
    private final Camera mainCamera = new Camera();
    private final LevelRenderer levelRenderer = new LevelRenderer();
    private final MultiBufferSource.BufferSource bufferSource = MultiBufferSource.immediate(new ByteBufferBuilder(786432));
    public final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();
    public Camera getMainCamera() { return mainCamera; }
    /** One frame: with a level, each player through its renderer (the local player only in third person), the level render's stages the project hooks, in the game's order, and in first person the hands; nothing is drawn. */
    public void render(DeltaTracker deltaTracker, boolean renderLevel) {
        Minecraft mc = Minecraft.getInstance();
        if (!renderLevel || mc.level == null) return;
        float partialTick = deltaTracker.getGameTimeDeltaPartialTick(false);
        boolean firstPerson = mc.options.getCameraType().isFirstPerson();
        for (Player player : mc.level.players())
            if (player != mc.player || !firstPerson)
                mc.getEntityRenderDispatcher().render(player, player.getX(), player.getY(), player.getZ(), player.getYRot(), partialTick, new PoseStack(), bufferSource, FULL_BRIGHT);
        for (RenderLevelStageEvent.Stage stage : new RenderLevelStageEvent.Stage[] {RenderLevelStageEvent.Stage.AFTER_PARTICLES, RenderLevelStageEvent.Stage.AFTER_LEVEL})
            NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, levelRenderer, new PoseStack(), new Matrix4f(), new Matrix4f(), 0, deltaTracker, mainCamera, new Frustum()));
        if (firstPerson && mc.player != null) itemInHandRenderer.renderHandsWithItems(partialTick, new PoseStack(), bufferSource, mc.player, FULL_BRIGHT);
    }
}

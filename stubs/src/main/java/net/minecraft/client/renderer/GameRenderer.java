// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.culling.Frustum;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.joml.Matrix4f;

public class GameRenderer {
    private final Camera mainCamera = new Camera();
    private final LevelRenderer levelRenderer = new LevelRenderer();
    public Camera getMainCamera() { return mainCamera; }
    /** One frame: with a level, the level render's stages the project hooks, in the game's order; nothing is drawn. */
    public void render(DeltaTracker deltaTracker, boolean renderLevel) {
        if (!renderLevel || Minecraft.getInstance().level == null) return;
        for (RenderLevelStageEvent.Stage stage : new RenderLevelStageEvent.Stage[] {RenderLevelStageEvent.Stage.AFTER_PARTICLES, RenderLevelStageEvent.Stage.AFTER_LEVEL})
            NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, levelRenderer, new PoseStack(), new Matrix4f(), new Matrix4f(), 0, deltaTracker, mainCamera, new Frustum()));
    }
}

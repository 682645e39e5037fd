package net.soldanor.csfoundation.core.effect.render;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.ByteBufferBuilder;
import com.mojang.blaze3d.vertex.VertexSorting;

import java.util.ArrayList;
import java.util.List;

import net.soldanor.csfoundation.core.effect.ClientEffectRuntime;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.event.level.LevelEvent;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;
import org.joml.Matrix4fStack;

/**
 * Draws the emissive pass of every visible glowing {@link HdrParticle} at
 * {@link RenderLevelStageEvent.Stage#AFTER_PARTICLES}, using the level render's own modelview and projection.
 * The depth buffer is left intact and not written, so earlier geometry still occludes these particles.
 */
@EventBusSubscriber(modid = "csfoundation", value = Dist.CLIENT)
public final class EffectRenderPipeline {

    private static final int INITIAL_BUFFER_BYTES = 64 * 1024;

    private static final List<HdrParticle> VISIBLE_EMISSIVE = new ArrayList<>();

    private static @Nullable ByteBufferBuilder byteBuffer;
    private static MultiBufferSource.@Nullable BufferSource bufferSource;

    private EffectRenderPipeline() {
    }

    @SubscribeEvent
    public static void onRenderLevel(final RenderLevelStageEvent event) {
        // Only the after-particles stage draws.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES) {
            return;
        }
        final Minecraft mc = Minecraft.getInstance();
        // Expired particles are dropped before the emptiness check, so a registry holding only
        // stale entries still skips the pass.
        HdrParticleRegistry.prune(mc.level);
        if (HdrParticleRegistry.isEmpty()) {
            return;
        }

        final Camera camera = mc.gameRenderer.getMainCamera();
        // The false argument asks for the partial tick without honouring a frozen tick, so
        // culling, sorting and drawing all see the same interpolated positions.
        final float partialTick = event.getPartialTick().getGameTimeDeltaPartialTick(false);

        // Frustum-cull against the event's frustum and sort the survivors far-to-near for blending.
        VISIBLE_EMISSIVE.clear();
        final Vec3 cameraPos = camera.getPosition();
        for (final HdrParticle particle : HdrParticleRegistry.glowing()) {
            if (event.getFrustum().isVisible(particle.getRenderBoundingBox(partialTick))) {
                VISIBLE_EMISSIVE.add(particle);
            }
        }
        if (VISIBLE_EMISSIVE.isEmpty()) {
            return;
        }
        // Squared distances keep the order without a square root; second before first gives a
        // descending order, so the farthest particle blends first.
        VISIBLE_EMISSIVE.sort((first, second) -> Double.compare(second.distanceToSqr(cameraPos), first.distanceToSqr(cameraPos)));

        final RenderTarget main = mc.getMainRenderTarget();
        // True also sets the viewport to the main target, so the pass draws into the same buffer
        // whose depth the level already filled.
        main.bindWrite(true);

        // Own the whole modelview stack for this pass: push, set the level's modelview, restore afterwards.
        final Matrix4f savedProjection = new Matrix4f(RenderSystem.getProjectionMatrix());
        final Matrix4fStack modelView = RenderSystem.getModelViewStack();
        modelView.pushMatrix();
        // Set after the push, so the pop in the finally block brings back whatever modelview was
        // in place before this pass.
        modelView.set(event.getModelViewMatrix());
        RenderSystem.applyModelViewMatrix();
        // Use the same projection the level was rendered with.
        RenderSystem.setProjectionMatrix(event.getProjectionMatrix(), VertexSorting.DISTANCE_TO_ORIGIN);

        try {
            ensureBufferSource();
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            // Draw both faces and never write depth.
            RenderSystem.disableCull();
            RenderSystem.depthMask(false);
            for (final HdrParticle particle : VISIBLE_EMISSIVE) {
                // bufferSource is non-null here because ensureBufferSource ran just above on the
                // same thread.
                particle.renderEmissive(bufferSource, camera, partialTick);
            }
            // Nothing reaches the GPU until this flush, so blend, cull and depth-mask state must
            // still be the pass's own at this point.
            bufferSource.endBatch();

            // These resets sit inside the try, so an exception thrown while drawing leaves blend,
            // cull and depth mask as the pass set them; only the matrices are restored in every
            // case.
            RenderSystem.disableBlend();
            RenderSystem.enableCull();
            RenderSystem.depthMask(true);
        } finally {
            modelView.popMatrix();
            RenderSystem.applyModelViewMatrix();
            RenderSystem.setProjectionMatrix(savedProjection, VertexSorting.DISTANCE_TO_ORIGIN);
        }
    }

    @SubscribeEvent
    public static void onLevelUnload(final LevelEvent.Unload event) {
        // Server levels unload too; only the client level owns these particles and GPU resources.
        if (!event.getLevel().isClientSide()) {
            return;
        }
        // Live particles reference the level that is going away: drop them all and reset the renderer.
        // The effects that spawn them go too, so none from this level runs in the next.
        ClientEffectRuntime.clear();
        HdrParticleRegistry.clear();
        invalidate();
    }

    /**
     * Drops every live HDR particle, frees the buffer, closes the particle shaders and clears the cached render
     * types. Called on level unload.
     */
    public static void invalidate() {
        // Clearing here as well means a direct call, not only one from onLevelUnload, leaves no
        // particle holding a closed shader or buffer.
        HdrParticleRegistry.clear();
        if (byteBuffer != null) {
            byteBuffer.close();
            byteBuffer = null;
        }
        // The immediate source wraps the closed byte buffer, so it is dropped with it;
        // ensureBufferSource rebuilds both together.
        bufferSource = null;
        EffectShaderLibrary.unload();
        EffectRenderTypes.clear();
    }

    private static void ensureBufferSource() {
        // One check covers both fields because they are only ever assigned and nulled as a pair.
        if (byteBuffer == null) {
            byteBuffer = new ByteBufferBuilder(INITIAL_BUFFER_BYTES);
            bufferSource = MultiBufferSource.immediate(byteBuffer);
        }
    }
}

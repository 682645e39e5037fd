package net.soldanor.csfoundation.api.shader;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.pipeline.TextureTarget;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.shaders.AbstractUniform;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.client.renderer.PostPass;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL30;

/**
 * Lifecycle wrapper for one {@link PostEffectDef} whose persistent targets carry
 * state from frame to frame.
 *
 * <p>Owns the {@link PostChain} and handles:
 * <ul>
 *   <li>Initial build from the resource manager.</li>
 *   <li>Saving persistent buffers (GPU→GPU blit) before tearing down.</li>
 *   <li>Restoring them back into the new chain after a resize rebuild.</li>
 *   <li>Per-frame uniform push ({@code Intensity}, {@code FrameTime}, then the
 *       def's custom {@link PostEffectDef#uniformPusher()}).</li>
 *   <li>Per-frame process.</li>
 * </ul>
 *
 * <p>No CPU readback — every transfer is GPU→GPU via
 * {@link GlStateManager#_glBindFramebuffer}/{@link GL30#glBlitFramebuffer}.
 */
public final class TemporalEffectRenderer {
    private static final Logger LOGGER = LogManager.getLogger();

    private final String key;
    private final PostEffectDef def;
    /**
     * Persistent-target contents, keyed by target name, kept between closing the old chain and
     * filling the new one. Every entry is owned here and freed through destroySavedBuffers.
     */
    private final Map<String, RenderTarget> savedBuffers = new HashMap<>();

    private PostChain chain;
    /**
     * When true, the next process() call first fills the history targets from the main buffer. It
     * starts true because a fresh renderer has no history to carry over.
     */
    private boolean seedPending = true;

    public TemporalEffectRenderer(String key, PostEffectDef def) {
        this.key = key;
        this.def = def;
    }

    // -------------------------------------------------------------------------
    // Utilities
    // -------------------------------------------------------------------------

    /**
     * Copy src into dst via {@link GL30#glBlitFramebuffer}, then rebind the main
     * framebuffer. Pure GPU→GPU, no CPU transfer.
     */
    private static void blitFBO(RenderTarget src, RenderTarget dst) {
        // Only the read and draw bindings change here. The last step rebinds GL_FRAMEBUFFER, which
        // sets both back to the main target, so callers never see a stray binding.
        GlStateManager._glBindFramebuffer(GL30.GL_READ_FRAMEBUFFER, src.frameBufferId); // GL_READ_FRAMEBUFFER
        GlStateManager._glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, dst.frameBufferId); // GL_DRAW_FRAMEBUFFER
        // Stretches when the sizes differ, e.g. a 1920x1080 source blitted into a 960x540 target
        // is scaled down. GL_NEAREST keeps history texels unfiltered.
        GL30.glBlitFramebuffer(
                0, 0, src.width, src.height,
                0, 0, dst.width, dst.height,
                GL30.GL_COLOR_BUFFER_BIT, GL30.GL_NEAREST); // GL_COLOR_BUFFER_BIT, GL_NEAREST
        GlStateManager._glBindFramebuffer(GL30.GL_FRAMEBUFFER, // GL_FRAMEBUFFER
                Minecraft.getInstance().getMainRenderTarget().frameBufferId);
    }

    // -------------------------------------------------------------------------
    // Public lifecycle
    // -------------------------------------------------------------------------

    /**
     * Build (or rebuild) the chain at the given size. On rebuild: save persistent
     * buffers → close → open → restore. On first build: nothing to restore, seed
     * all history targets from the main buffer on the next {@link #process} call.
     *
     * @return {@code true} if the chain is ready; {@code false} on load failure.
     */
    public boolean build(int width, int height) {
        // The save has to run before closeChainOnly, because closing destroys the chain's targets.
        // On the first build the chain is null and the save does nothing.
        saveBeforeClose();
        closeChainOnly();

        Minecraft mc = Minecraft.getInstance();
        try {
            chain = new PostChain(
                    mc.getTextureManager(),
                    mc.getResourceManager(),
                    mc.getMainRenderTarget(),
                    def.shaderLocation());
            // Resize before restore so the persistent targets already have their final size. The
            // blit then scales the saved contents into them.
            chain.resize(width, height);
            // restoreIntoChain always empties savedBuffers, so the saved state is used once and
            // then discarded.
            boolean restored = restoreIntoChain();
            // If there's nothing to restore (very first build), seed from main buffer
            // on the next process(). If we restored, the buffers already carry state.
            seedPending = !restored;
            return true;
        } catch (IOException e) {
            LOGGER.error("Failed to build temporal chain '{}'.", key, e);
            // Leaves the renderer not ready. process() then returns early until a build succeeds.
            chain = null;
            return false;
        }
    }

    /**
     * Run one frame: push uniforms then run the chain and rebind the main buffer.
     *
     * @param partialTick  interpolation fraction
     * @param frameSeconds value pushed to the {@code FrameTime} uniform
     * @param intensity    value pushed to the {@code Intensity} uniform
     */
    public void process(float partialTick, float frameSeconds, float intensity) {
        if (chain == null) return;

        if (seedPending) {
            // Seeding happens here rather than in build, so the main buffer holds the current
            // frame's image when it is copied.
            seedHistoryFromMain();
            seedPending = false;
        }

        pushUniforms(intensity, frameSeconds, partialTick);
        chain.process(partialTick);
        // chain.process can leave a different framebuffer bound, so the main target is bound again
        // for whatever renders next.
        Minecraft.getInstance().getMainRenderTarget().bindWrite(false);
    }

    /** Resize = rebuild with state preserved. */
    public void resize(int width, int height) {
        // A failed rebuild is ignored here. Check isReady() afterwards.
        build(width, height);
    }

    /** Tear down the chain only; {@link #savedBuffers} are left untouched. */
    public void closeChainOnly() {
        if (chain == null) return;
        chain.close();
        chain = null;
    }

    /** Full teardown — drops chain AND any saved persistent buffers. */
    public void close() {
        closeChainOnly();
        destroySavedBuffers();
        // Once the saved buffers are gone, a later build has nothing to restore and must seed
        // again.
        seedPending = true;
    }

    public boolean isReady() {
        return chain != null;
    }

    public String getKey() {
        return key;
    }

    // -------------------------------------------------------------------------
    // Save / restore persistent buffers
    // -------------------------------------------------------------------------

    /** GPU→GPU copy from each persistent target into a self-owned {@link TextureTarget}. */
    private void saveBeforeClose() {
        if (chain == null) return;
        for (String name : def.persistentTargets()) {
            RenderTarget chainTarget = chain.customRenderTargets.get(name);
            // Names listed as persistent but missing from the chain are skipped silently.
            if (chainTarget == null) continue;
            RenderTarget saved = savedBuffers.get(name);
            // A saved buffer is reused only when its size matches the chain target. Otherwise it
            // is freed and a new one is allocated, cleared to transparent black.
            if (saved == null
                    || saved.width != chainTarget.width
                    || saved.height != chainTarget.height) {
                if (saved != null) saved.destroyBuffers();
                saved = new TextureTarget(chainTarget.width, chainTarget.height, false, Minecraft.ON_OSX);
                saved.setClearColor(0f, 0f, 0f, 0f);
                saved.clear(Minecraft.ON_OSX);
                savedBuffers.put(name, saved);
            }
            blitFBO(chainTarget, saved);
        }
    }

    /** GPU→GPU copy from saved buffers into the newly-built chain's matching targets. */
    private boolean restoreIntoChain() {
        boolean restoredAny = false;
        for (Map.Entry<String, RenderTarget> entry : savedBuffers.entrySet()) {
            // Saved names that no longer appear in the rebuilt chain are dropped without being
            // restored.
            RenderTarget chainTarget = chain.customRenderTargets.get(entry.getKey());
            if (chainTarget == null) continue;
            blitFBO(entry.getValue(), chainTarget);
            restoredAny = true;
        }
        destroySavedBuffers();
        // Returns false when nothing matched, e.g. on a first build or when the saved map is
        // empty. That makes build request a seed.
        return restoredAny;
    }

    /** Seed every persistent target from the current main buffer. Fresh-effect cold start. */
    private void seedHistoryFromMain() {
        RenderTarget main = Minecraft.getInstance().getMainRenderTarget();
        for (String name : def.persistentTargets()) {
            // Targets that are absent from the chain are skipped, so a def listing an unknown name
            // does not fail.
            RenderTarget target = chain.customRenderTargets.get(name);
            if (target != null) {
                blitFBO(main, target);
            }
        }
    }

    private void destroySavedBuffers() {
        for (RenderTarget buf : savedBuffers.values()) {
            if (buf != null) buf.destroyBuffers();
        }
        savedBuffers.clear();
    }

    // -------------------------------------------------------------------------
    // Uniforms
    // -------------------------------------------------------------------------

    private void pushUniforms(float intensity, float frameSeconds, float partialTick) {
        if (chain == null) return;
        // Runs for every pass. Passes whose shader lacks Intensity or FrameTime have those
        // uniforms skipped, which relies on safeGetUniform returning null for a missing uniform.
        // The custom pusher still runs for every pass.
        for (PostPass pass : chain.passes) {
            AbstractUniform intensityUniform = pass.getEffect().safeGetUniform("Intensity");
            if (intensityUniform != null) intensityUniform.set(intensity);

            AbstractUniform frameTimeUniform = pass.getEffect().safeGetUniform("FrameTime");
            if (frameTimeUniform != null) frameTimeUniform.set(frameSeconds);

            if (def.uniformPusher() != null) {
                def.uniformPusher().accept(pass, partialTick);
            }
        }
    }
}

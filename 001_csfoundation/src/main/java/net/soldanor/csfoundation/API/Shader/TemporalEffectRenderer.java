package net.soldanor.csfoundation.API.Shader;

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
 * Own PostChain for a single temporal (stateful) effect.
 * Each instance owns exactly one PostChain and its FBOs.
 *
 * Inter-frame history is stored in independent RenderTargets keyed by the
 * effect's declared persistent target names. These buffers survive chain
 * closes and resizes — only the PostChain's own FBOs are recreated.
 *
 * Pipeline:
 *   On build — snapshot persistent PostChain targets into the saved buffers,
 *              recreate the chain, then blit the saved buffers back into it.
 *   Per frame — push uniforms, then the PostChain runs all passes and
 *               writes the composited result to minecraft:main.
 *
 * All GL takes place in RenderSafety boundaries.
 */
public final class TemporalEffectRenderer {

    private static final Logger LOGGER = LogManager.getLogger();

    private final String key;
    private final PostEffectDef      def;

    // Copies of the persistent targets, kept across chain rebuilds.
    private final Map<String, RenderTarget> savedBuffers = new HashMap<>();

    private PostChain postChain;

    public TemporalEffectRenderer(String key, PostEffectDef def) {
        this.key = key;
        this.def = def;
    }

    // ── FBO utility ───────────────────────────────────────────────────────

    /**
     * Copies {@code src} into {@code dst} using {@code glBlitFramebuffer}.
     * <p>
     * Unlike shader blits, no texture is bound to any active texture unit.
     * <p>
     * This is used to move pixels between the {@code savedBuffers} and the
     * PostChain targets. Only the color buffer is copied, with nearest filtering.
     */
    private static void blitFBO(RenderTarget src, RenderTarget dst) {
        // Explicitly bind each FBO rather than relying on whatever bindings happen to be active.
        GlStateManager._glBindFramebuffer(GL30.GL_READ_FRAMEBUFFER,  src.f_83920_);
        // Both framebuffers stay bound after the blit. The caller or the next chain process is
        // expected to rebind what it needs.
        GlStateManager._glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER,  dst.f_83920_);
        // Source and destination rectangles are each a target's full size, so sizes that differ
        // are scaled with nearest filtering. For example, 800x600 history into a 1600x1200 chain
        // doubles each pixel.
        GL30.glBlitFramebuffer(
                0, 0, src.f_83915_, src.f_83916_,
                0, 0, dst.f_83915_, dst.f_83916_,
                GL30.GL_COLOR_BUFFER_BIT, GL30.GL_NEAREST
        );
    }

    // ── Build / rebuild ───────────────────────────────────────────────────

    /**
     * Creates the PostChain, then restores any saved history.
     *
     * @param width  current window pixel width
     * @param height current window pixel height
     * @return true on success, false if the chain failed to build
     */
    public boolean build(int width, int height) {
        // Must run before closeChainOnly(): once the chain is closed its targets are gone and the
        // history cannot be read.
        saveBeforeClose();      // snapshot current data before FBOs are destroyed
        closeChainOnly();

        Minecraft mc = Minecraft.m_91087_();
        try {
            postChain = new PostChain(
                    mc.m_91097_(),
                    mc.m_91098_(),
                    mc.m_91385_(),
                    def.shaderLocation()
            );
            postChain.m_110025_(width, height);
            // Only names that exist in both the new chain and savedBuffers are restored; new
            // persistent targets keep the chain's initial contents.
            restoreIntoChain();
            LOGGER.debug("[TemporalEffectRenderer] Built chain for '{}' ({}x{}).", key, width, height);
            return true;
        } catch (IOException e) {
            LOGGER.error("[TemporalEffectRenderer] Failed to build chain for '{}': {}", key, e.getMessage());
            postChain = null;
            return false;
        }
    }

    // ── Per-frame processing ──────────────────────────────────────────────

    public void process(float partialTick, float intensity) {
        if (postChain == null) return;
        pushUniforms(intensity, partialTick);
        postChain.m_110023_(partialTick);
        Minecraft.m_91087_().m_91385_().m_83947_(false);
    }


    // ── Lifecycle ─────────────────────────────────────────────────────────

    /**
     * Called on resize. Snapshots the persistent targets
     * from the old PostChain before closing it, then rebuilds at the new dimensions
     * and restores the snapshots via blits.
     */
    public void resize(int width, int height) {
        // Reuses build(), so a resize saves the history at the old size before rebuilding.
        build(width, height);
    }

    /**
     * Closes the PostChain and destroys its targets.
     */
    public void closeChainOnly() {
        if (postChain == null) return;
        postChain.close();
        postChain = null;
    }

    /**
     * Closes the PostChain and releases the saved history buffers.
     */
    public void close() {
        closeChainOnly();
        for (RenderTarget buf : savedBuffers.values()) {
            if (buf != null) buf.m_83930_();
        }
        savedBuffers.clear();
    }

    public boolean isReady() { return postChain != null; }

    public String getKey() { return key; }

    // ── Save / restore ────────────────────────────────────────────────────

    /**
     * Snapshots the current persistent target contents
     * into the savedBuffers via FBO-to-FBO blits before
     * the old PostChain's FBOs are destroyed.
     * <p>
     * Called at the start of every {@link #build} call, so a resize
     * keeps a correctly-sized copy of the history.
     */
    private void saveBeforeClose() {
        if (postChain == null) return;

        for (String name : def.persistentTargets()) {
            RenderTarget chainTarget = postChain.f_110010_.get(name);
            if (chainTarget == null) continue;

            // Ensure the savedBuffer exists and matches the current chain target dimensions.
            RenderTarget saved = savedBuffers.get(name);
            // The saved buffer is matched to the old chain's size, not the new one. The scaling to
            // the new size happens later, in the restore blit.
            if (saved == null
                    || saved.f_83915_ != chainTarget.f_83915_
                    || saved.f_83916_ != chainTarget.f_83916_) {
                if (saved != null) saved.m_83930_();
                // useDepth = false — color only.
                saved = new TextureTarget(chainTarget.f_83915_, chainTarget.f_83916_, false, Minecraft.f_91002_);
                // Cleared to transparent black when created so that no undefined texture memory is
                // seen; the blit that follows overwrites it anyway.
                saved.m_83931_(0f, 0f, 0f, 0f);
                saved.m_83954_(Minecraft.f_91002_);
                savedBuffers.put(name, saved);
            }

            // chainTarget → saved
            blitFBO(chainTarget, saved);
        }
    }

    /**
     * Copies each saved RenderTarget into its PostChain target slot via
     * FBO-to-FBO blits.
     */
    private void restoreIntoChain() {
        for (Map.Entry<String, RenderTarget> entry : savedBuffers.entrySet()) {
            RenderTarget chainTarget = postChain.f_110010_.get(entry.getKey());
            if (chainTarget == null) continue;

            // saved → chainTarget
            blitFBO(entry.getValue(), chainTarget);
        }
    }

    // ── Per-frame uniform push ────────────────────────────────────────────

    private void pushUniforms(float intensity, float partialTick) {
        // Intensity is written first on each pass, so a custom uniform pusher can override it.
        if (postChain == null || postChain.f_110009_.isEmpty()) return;
        for (PostPass postPass : postChain.f_110009_) {
            AbstractUniform u = postPass.m_110074_().m_108960_("Intensity");
            if (u != null) u.m_5985_(intensity);

            if (def.uniformPusher() != null) {
                def.uniformPusher().accept(postPass, partialTick);
            }
        }
    }
}

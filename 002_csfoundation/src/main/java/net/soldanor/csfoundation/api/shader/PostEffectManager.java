/*
 * Manages client post-processing effects of two kinds: stateless effects, whose pass JSON files
 * are merged into one PostChain, and temporal effects, each held in its own
 * TemporalEffectRenderer. enable, disable and reload only edit activeEffects and raise a dirty
 * flag. The AFTER_LEVEL render handler then rebuilds, rebuilds again on a window size change,
 * copies world depth, pushes uniforms, runs the merged chain and then each temporal renderer.
 * passMap pairs each merged pass with the effect it came from by index, so it is refilled on every
 * rebuild. Effects that fail to build or crash are marked in RenderSafety and left out until
 * cleared.
 */
package net.soldanor.csfoundation.api.shader;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.shaders.AbstractUniform;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.client.renderer.PostPass;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.event.level.LevelEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL30;

@EventBusSubscriber(modid = "csfoundation", value = Dist.CLIENT)
public final class PostEffectManager {

    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * The generated combined JSON is handed to DynamicResourceManager under this location, and the
     * PostChain is loaded from the same location.
     */
    private static final ResourceLocation COMBINED_LOCATION =
            ResourceLocation.fromNamespaceAndPath("csfoundation", "shaders/post/_combined.json");
    /**
     * Added unrenamed to the merged targets when any effect uses depth, so every effect can read
     * it by this name; copyWorldDepth fills it each frame.
     */
    private static final String DEPTH_TARGET = "cs_world_depth";

    /**
     * Keyed by def.key().
     */
    private static final Map<String, PostEffectDef>      registry         = new LinkedHashMap<>();
    /**
     * Insertion order decides the order in which passes are merged and run; an effect that is
     * disabled and then enabled again moves to the end.
     */
    private static final Map<String, ActiveEffect>       activeEffects    = new LinkedHashMap<>();
    // Persists per temporal effect across stateless rebuilds — if the shader compiled before, no need to rebuild
    private static final Map<String, TemporalEffectRenderer> temporalRenderers = new LinkedHashMap<>();

    /**
     * Entry i describes pass i of statelessChain; it is cleared whenever the chain is closed or
     * its JSON is regenerated.
     */
    private static final List<PassEntry> passMap = new ArrayList<>();

    /**
     * Parsed effect JSON by location. The cached objects are never edited, because passes and
     * object targets are deep-copied before renaming.
     */
    private static final Map<ResourceLocation, JsonObject> jsonCache = new ConcurrentHashMap<>();

    private static PostChain statelessChain       = null;
    /**
     * Set by the public calls and consumed at the start of the next AFTER_LEVEL render.
     */
    private static volatile boolean dirty         = false;
    /**
     * -1 never equals a real window size, so the next frame treats the size as changed.
     */
    private static int lastWidth = -1, lastHeight = -1;
    /**
     * 0 means no previous frame, and the next frame then uses 1/60 s.
     */
    private static long lastFrameNanos = 0;  // for computing FrameTime (delta seconds)

    private PostEffectManager() {}

    /**
     * Re-registering a key replaces its def without marking dirty, so a chain that is already
     * built keeps the old def until the next rebuild.
     */
    public static void register(PostEffectDef def) {
        registry.put(def.key(), def);
    }

    public static void enable(String key, float intensity) {
        PostEffectDef def = registry.get(key);
        if (def == null) { LOGGER.warn("Effect '{}' is not registered; ignoring enable.", key); return; }
        // An effect that is already active keeps its position in the order.
        ActiveEffect existing = activeEffects.get(key);
        if (existing != null) {
            existing.setIntensity(intensity);
            // Already active — only the intensity changes, no rebuild needed
            return;
        }
        // A newly enabled effect loses any earlier failure mark so it gets another build attempt
        // on the next frame.
        activeEffects.put(key, new ActiveEffect(intensity));
        RenderSafety.clearFailed(key);
        dirty = true;
    }

    public static void disable(String key) {
        // Disabling a key that isn't active changes nothing and triggers no rebuild.
        if (activeEffects.remove(key) != null) dirty = true;
    }

    /**
     * Marks dirty even when nothing was active; the rebuild then only closes the chain and prunes
     * temporal renderers.
     */
    public static void disableAll() { activeEffects.clear(); dirty = true; }

    public static boolean isActive(String key) { return activeEffects.containsKey(key); }

    /**
     * No rebuild is needed because intensity is read from ActiveEffect on every frame by both
     * render paths; inactive keys are ignored.
     */
    public static void setIntensity(String key, float intensity) {
        ActiveEffect ae = activeEffects.get(key);
        if (ae != null) ae.setIntensity(intensity);
    }

    /**
     * Only forces a re-read on the next build; it does not mark dirty.
     */
    public static void clearJsonCache() { jsonCache.clear(); }

    /**
     * All chains, renderers and failure marks are dropped here, because they may refer to
     * resources that changed.
     */
    public static void onResourcesReloaded() {
        jsonCache.clear();
        RenderSafety.reset();
        closeStatelessChain();
        temporalRenderers.values().forEach(TemporalEffectRenderer::close);
        temporalRenderers.clear();
        lastWidth  = -1;
        lastHeight = -1;
        // Keep active effects; just mark dirty so they rebuild next frame.
        dirty = !activeEffects.isEmpty();
    }

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_LEVEL) return;

        Minecraft mc = Minecraft.getInstance();

        // Compute FrameTime — seconds elapsed since last frame, clamped to avoid spikes
        long nowNanos = System.nanoTime();
        // The delta is clamped to 0.001..0.1 s: a 33 ms frame gives 0.033, while a 250 ms hitch
        // gives 0.1.
        float frameTime = lastFrameNanos == 0 ? 1f / 60f
                : Math.max(0.001f, Math.min(0.1f, (nowNanos - lastFrameNanos) / 1_000_000_000f));
        lastFrameNanos = nowNanos;

        // Update motion tracker before anything uses it
        CameraMotionTracker.INSTANCE.update(mc.gameRenderer.getMainCamera(), frameTime);

        // The flag is cleared before the rebuild, so a rebuild that throws is not retried every
        // frame.
        if (dirty) {
            dirty = false;
            // rebuild() closes the old chain and returns early if activeEffects is empty
            try { rebuild(); } catch (Exception e) { LOGGER.error("Effect rebuild failed.", e); }
        }

        int w = mc.getWindow().getWidth(), h = mc.getWindow().getHeight();
        // rebuild stores the size it built for, so a fresh build is not rebuilt here a second
        // time.
        if (w != lastWidth || h != lastHeight) {
            try { handleResize(w, h); } catch (Exception e) { LOGGER.error("Resize handling failed.", e); }
        }

        float tick = event.getPartialTick().getGameTimeDeltaPartialTick(false);

        if (statelessChain != null) {
            try {
                // Depth is copied before process so that the depth target holds this frame's world
                // depth; bindWrite afterwards makes the main target the draw target again for
                // later rendering.
                copyWorldDepth(mc);
                pushStatelessUniforms(tick, frameTime);
                statelessChain.process(tick);
                mc.getMainRenderTarget().bindWrite(false);
            } catch (Exception e) {
                LOGGER.error("Stateless chain crashed; disabling stateless effects until reload.", e);
                // Closing the chain does not mark dirty, and the failed keys are skipped by
                // buildCombinedJson. Stateless effects therefore stay off until enable clears a
                // key or a reload resets all failure marks.
                closeStatelessChain();
                // Immediately mark all active stateless effects as failed
                for (String key : activeEffects.keySet()) {
                    PostEffectDef def = registry.get(key);
                    if (def != null && !def.isTemporal()) RenderSafety.markFailed(key);
                }
            }
        }

        // Renderers are pruned only at rebuild, so a renderer whose effect was just disabled is
        // skipped here; runSafe also skips keys already marked failed.
        for (var entry : temporalRenderers.entrySet()) {
            String effectKey = entry.getKey();
            ActiveEffect ae = activeEffects.get(effectKey);
            if (ae == null) continue;
            RenderSafety.runSafe(effectKey, () ->
                    entry.getValue().process(tick, frameTime, ae.intensity()));
        }
    }

    @SubscribeEvent
    public static void onLevelUnload(LevelEvent.Unload event) {
        // Unloads of server-side levels are ignored.
        if (!event.getLevel().isClientSide()) return;
        closeStatelessChain();
        temporalRenderers.values().forEach(TemporalEffectRenderer::close);
        temporalRenderers.clear();
        jsonCache.clear();
        CameraMotionTracker.INSTANCE.reset();
        lastFrameNanos = 0;
        lastWidth  = -1;
        lastHeight = -1;
        dirty = !activeEffects.isEmpty();
    }

    /**
     * Renderers for keys that are no longer active and temporal are closed first. Ready renderers
     * are reused, missing ones are created, and stateless entries, failed ones included, are
     * passed on to be merged, where failed ones are skipped.
     */
    private static void rebuild() {
        closeStatelessChain();
        Set<String> liveTemporal = collectActiveTemporalKeys();
        pruneTemporalRenderers(liveTemporal);
        if (activeEffects.isEmpty()) return;

        Minecraft mc = Minecraft.getInstance();
        int w = mc.getWindow().getWidth(), h = mc.getWindow().getHeight();

        List<Map.Entry<String, ActiveEffect>> statelessEntries = new ArrayList<>();
        for (Map.Entry<String, ActiveEffect> entry : activeEffects.entrySet()) {
            String key = entry.getKey();
            PostEffectDef def = registry.get(key);
            if (def == null) continue;

            if (liveTemporal.contains(key)) {
                // Keep the existing renderer if it's already ready
                TemporalEffectRenderer tr = temporalRenderers.computeIfAbsent(key,
                        k -> new TemporalEffectRenderer(k, def));
                // build is attempted only for renderers that are not ready; a failed renderer
                // stays in the map and runSafe skips it afterwards.
                if (!tr.isReady() && !tr.build(w, h)) {
                    RenderSafety.markFailed(key);
                }
            } else {
                statelessEntries.add(entry);
            }
        }

        if (!statelessEntries.isEmpty()) {
            buildStatelessChain(mc, mc.getResourceManager(), statelessEntries, w, h);
        }
        lastWidth = w; lastHeight = h;
    }

    /**
     * The stateless chain is rebuilt from scratch, while temporal renderers are resized in place.
     */
    private static void handleResize(int w, int h) {
        lastWidth = w; lastHeight = h;
        closeStatelessChain();
        for (var entry : temporalRenderers.entrySet())
            RenderSafety.runSafe(entry.getKey(), () -> entry.getValue().resize(w, h));
        List<Map.Entry<String, ActiveEffect>> se = collectStatelessEntries();
        if (!se.isEmpty())
            buildStatelessChain(Minecraft.getInstance(), Minecraft.getInstance().getResourceManager(), se, w, h);
    }

    /**
     * If the merged chain throws, each effect is built alone and the chain is rebuilt from the
     * survivors. For A, B and C where only B fails, the retry uses A and C. When every effect or
     * no effect builds alone, no retry is made and the chain stays null.
     */
    private static void buildStatelessChain(Minecraft mc, ResourceManager rm,
            List<Map.Entry<String, ActiveEffect>> entries, int w, int h) {
        String json = buildCombinedJson(rm, entries);
        if (json == null) return;

        try {
            statelessChain = new PostChain(mc.getTextureManager(),
                    new DynamicResourceManager(rm, COMBINED_LOCATION, json),
                    mc.getMainRenderTarget(), COMBINED_LOCATION);
            statelessChain.resize(w, h);
        } catch (Exception e) {
            LOGGER.error("Stateless chain build failed; isolating bad effects.", e);
            statelessChain = null; passMap.clear();
            List<Map.Entry<String, ActiveEffect>> ok = isolateBadEffects(mc, rm, entries, w, h);
            if (ok.size() < entries.size() && !ok.isEmpty()) buildStatelessChain(mc, rm, ok, w, h);
        }
    }

    // Test each effect individually to find which ones fail to build
    private static List<Map.Entry<String, ActiveEffect>> isolateBadEffects(
            Minecraft mc, ResourceManager rm,
            List<Map.Entry<String, ActiveEffect>> entries, int w, int h) {
        List<Map.Entry<String, ActiveEffect>> good = new ArrayList<>();
        for (Map.Entry<String, ActiveEffect> entry : entries) {
            String key = entry.getKey();
            String json = buildCombinedJson(rm, List.of(entry));
            if (json == null) continue;
            try {
                PostChain t = new PostChain(mc.getTextureManager(),
                        new DynamicResourceManager(rm, COMBINED_LOCATION, json),
                        mc.getMainRenderTarget(), COMBINED_LOCATION);
                // The test chain is closed at once; only construction and resize are checked.
                t.resize(w, h); t.close();
                good.add(entry);
            } catch (Exception e) {
                LOGGER.error("Effect '{}' fails to build in isolation; disabling.", key, e);
                RenderSafety.markFailed(key);
            }
        }
        return good;
    }

    private static void closeStatelessChain() {
        // passMap is cleared at the same time so it never describes a closed chain.
        if (statelessChain != null) { statelessChain.close(); statelessChain = null; }
        passMap.clear();
    }

    /**
     * Blits the main target's depth buffer into the depth target; a depth blit requires GL_NEAREST
     * filtering.
     */
    private static void copyWorldDepth(Minecraft mc) {
        RenderTarget depthTarget = statelessChain.customRenderTargets.get(DEPTH_TARGET);
        if (depthTarget == null) return;
        RenderTarget main = mc.getMainRenderTarget();
        GlStateManager._glBindFramebuffer(GL30.GL_READ_FRAMEBUFFER,  main.frameBufferId);
        GlStateManager._glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, depthTarget.frameBufferId);
        GL30.glBlitFramebuffer(
                0, 0, main.width, main.height,
                0, 0, depthTarget.width, depthTarget.height,
                GL30.GL_DEPTH_BUFFER_BIT, GL30.GL_NEAREST);
        // Rebinds the main framebuffer for both reading and drawing.
        GlStateManager._glBindFramebuffer(GL30.GL_FRAMEBUFFER, main.frameBufferId);
    }

    private static void pushStatelessUniforms(float tick, float frameTime) {
        // Passes pair with passMap entries by index
        if (statelessChain == null || statelessChain.passes.isEmpty() || passMap.isEmpty()) return;
        // The smaller of the two counts is used, so a mismatch between passes and passMap cannot
        // index out of range.
        int paired = Math.min(statelessChain.passes.size(), passMap.size());
        for (int i = 0; i < paired; i++) {
            PassEntry pe = passMap.get(i);
            PostPass pass = statelessChain.passes.get(i);

            // Intensity and FrameTime are set through safeGetUniform on every pass, whether or not
            // the pass's shader declares them.
            AbstractUniform intensityOnPass = pass.getEffect().safeGetUniform("Intensity");
            intensityOnPass.set(pe.effect().intensity());

            AbstractUniform frameTimeOnPass = pass.getEffect().safeGetUniform("FrameTime");
            frameTimeOnPass.set(frameTime);

            if (pe.def().uniformPusher() != null) pe.def().uniformPusher().accept(pass, tick);
        }
    }

    /**
     * shaderIndex advances for every entry, skipped ones included, so suffixes follow list
     * position. If A and B both declare "swap", they get "swap_0" and "swap_1"; if B is skipped, C
     * still gets "_2". Returns null when no pass is left.
     */
    private static String buildCombinedJson(ResourceManager rm, List<Map.Entry<String, ActiveEffect>> entries) {
        passMap.clear();
        JsonArray allTargets = new JsonArray();
        JsonArray allPasses  = new JsonArray();
        int shaderIndex = 0;

        boolean anyUsesDepth = false;
        for (Map.Entry<String, ActiveEffect> e : entries) {
            PostEffectDef d = registry.get(e.getKey());
            if (d != null && d.usesDepth()) { anyUsesDepth = true; break; }
        }
        if (anyUsesDepth) allTargets.add(DEPTH_TARGET);

        for (Map.Entry<String, ActiveEffect> entry : entries) {
            String key = entry.getKey();
            PostEffectDef def = registry.get(key);
            // Failed or unregistered effects are left out of the merged JSON.
            if (def == null || RenderSafety.isEffectFailed(key)) { shaderIndex++; continue; }

            JsonObject json = readEffectJson(rm, def.shaderLocation());
            if (json == null || !json.has("passes") || json.getAsJsonArray("passes").isEmpty()) {
                LOGGER.warn("Effect '{}' has no passes; skipping.", key);
                shaderIndex++; continue;
            }

            Map<String,String> rename = buildTargetRemap(json, allTargets, shaderIndex);

            for (JsonElement passEl : json.getAsJsonArray("passes")) {
                JsonObject pass = passEl.getAsJsonObject().deepCopy();
                remapPassTargets(pass, rename);
                allPasses.add(pass);
                // One entry is added per pass, in the same order the passes enter the JSON, which
                // keeps the indices aligned.
                passMap.add(new PassEntry(def, entry.getValue()));
            }

            shaderIndex++;
        }

        if (allPasses.isEmpty()) { LOGGER.warn("No stateless passes to render."); return null; }

        JsonObject combined = new JsonObject();
        combined.add("targets", allTargets);
        combined.add("passes",  allPasses);
        return combined.toString();
    }

    /**
     * Suffixes every declared target with the effect's index and appends it to the shared target
     * list. Both plain string targets and object targets with a name are handled; other element
     * types are ignored.
     */
    private static Map<String,String> buildTargetRemap(JsonObject json, JsonArray allTargets, int index) {
        Map<String,String> rename = new HashMap<>();
        if (!json.has("targets")) return rename;
        for (JsonElement el : json.getAsJsonArray("targets")) {
            if (el.isJsonPrimitive()) {
                String orig = el.getAsString(), renamed = orig + "_" + index;
                rename.put(orig, renamed); allTargets.add(renamed);
            } else if (el.isJsonObject()) {
                JsonObject obj = el.getAsJsonObject().deepCopy();
                String orig = obj.get("name").getAsString(), renamed = orig + "_" + index;
                rename.put(orig, renamed); obj.addProperty("name", renamed); allTargets.add(obj);
            }
        }
        return rename;
    }

    /**
     * Names missing from the rename map, such as the shared depth target, are left unchanged.
     */
    private static void remapPassTargets(JsonObject pass, Map<String,String> rename) {
        remapField(pass, "intarget",  rename);
        remapField(pass, "outtarget", rename);
        if (pass.has("auxtargets"))
            for (JsonElement aux : pass.getAsJsonArray("auxtargets"))
                if (aux.isJsonObject()) remapField(aux.getAsJsonObject(), "id", rename);
    }

    private static void remapField(JsonObject obj, String field, Map<String,String> rename) {
        if (!obj.has(field)) return;
        String val = obj.get(field).getAsString();
        // minecraft:main is never renamed, so all effects read and write the same main target.
        if (!"minecraft:main".equals(val)) obj.addProperty(field, rename.getOrDefault(val, val));
    }

    /**
     * A missing or unreadable file returns null and is not cached, so it is tried again on the
     * next build.
     */
    private static JsonObject readEffectJson(ResourceManager rm, ResourceLocation loc) {
        JsonObject cached = jsonCache.get(loc);
        if (cached != null) return cached;

        Optional<Resource> res = rm.getResource(loc);
        if (res.isEmpty()) { LOGGER.error("Effect JSON missing: {}", loc); return null; }
        try (InputStreamReader r = new InputStreamReader(res.get().open(), StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
            jsonCache.put(loc, json);
            return json;
        } catch (IOException | RuntimeException e) {
            LOGGER.error("Failed to parse {}", loc, e);
            return null;
        }
    }

    /**
     * Keys whose def is not registered appear in neither this set nor collectStatelessEntries.
     */
    private static Set<String> collectActiveTemporalKeys() {
        Set<String> out = new HashSet<>();
        for (String key : activeEffects.keySet()) {
            PostEffectDef def = registry.get(key);
            if (def != null && def.isTemporal()) out.add(key);
        }
        return out;
    }

    private static List<Map.Entry<String,ActiveEffect>> collectStatelessEntries() {
        List<Map.Entry<String,ActiveEffect>> out = new ArrayList<>();
        for (var entry : activeEffects.entrySet()) {
            PostEffectDef def = registry.get(entry.getKey());
            if (def != null && !def.isTemporal()) out.add(entry);
        }
        return out;
    }

    // Keep only the renderers for keys that are still active — close and drop the rest
    private static void pruneTemporalRenderers(Set<String> liveTemporal) {
        Iterator<Map.Entry<String, TemporalEffectRenderer>> it = temporalRenderers.entrySet().iterator();
        while (it.hasNext()) {
            var e = it.next();
            if (!liveTemporal.contains(e.getKey())) {
                e.getValue().close();
                it.remove();
            }
        }
    }

    /**
     * Sets the uniform on every pass that belongs to the key in the current chain. Only 1 to 4
     * values are accepted. Intensity or FrameTime set here is overwritten by pushStatelessUniforms
     * on the next frame.
     */
    public static void setUniform(String key, String name, float... values) {
        if (statelessChain == null || passMap.isEmpty()) return;
        // Only iterate paired passes to avoid IndexOutOfBounds
        int paired = Math.min(statelessChain.passes.size(), passMap.size());
        for (int i = 0; i < paired; i++) {
            if (!passMap.get(i).def().key().equals(key)) continue;
            PostPass pass = statelessChain.passes.get(i);
            AbstractUniform u = pass.getEffect().safeGetUniform(name);
            switch (values.length) {
                case 1 -> u.set(values[0]);
                case 2 -> u.set(values[0], values[1]);
                case 3 -> u.set(values[0], values[1], values[2]);
                case 4 -> u.set(values[0], values[1], values[2], values[3]);
                default -> LOGGER.warn("Cannot set '{}' on '{}': {} values given.", name, key, values.length);
            }
        }
    }

    private record PassEntry(PostEffectDef def, ActiveEffect effect) {}
}

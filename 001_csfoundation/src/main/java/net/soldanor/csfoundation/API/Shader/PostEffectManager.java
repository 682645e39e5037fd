/*
 * Keeps a registry of post-processing effect definitions and a map of enabled effects with their
 * intensities, and draws the enabled ones at the AFTER_LEVEL render stage. Enabling or disabling
 * only marks the manager dirty; the next render event rebuilds the chains, and a change in window
 * size rebuilds them again. Non-temporal effects are merged into one PostChain built from
 * generated JSON, with passMap recording which definition and active effect own each pass so
 * uniforms can be set per pass. Temporal effects each get a TemporalEffectRenderer, kept in
 * temporalRenderers across rebuilds. A client level unload clears all of this state and resets
 * RenderSafety.
 */
package net.soldanor.csfoundation.API.Shader;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.shaders.AbstractUniform;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.client.renderer.PostPass;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Central manager for all active screen-space post-processing effects.
 * Owns the full lifecycle: registry, enable/disable, frame hook, and resource management.
 *
 * Two rendering strategies:
 *
 *   Stateless ( isTemporal=false ): all active stateless effects are merged into one
 *   PostChain via a combined JSON. Each effect's targets are renamed with a per-effect
 *   suffix so they don't collide. Triggered directly from onRenderLevel in this class.
 *
 *   Temporal ( isTemporal=true ): delegated to TemporalEffectRenderer (one instance
 *   per effect) which owns its own PostChain. Handles stateful effects.
 *
 * All setup and rendering is wrapped in RenderSafety.
 */
@Mod.EventBusSubscriber(
        modid = "csfoundation",
        bus = Mod.EventBusSubscriber.Bus.FORGE,
        value = Dist.CLIENT)
public final class PostEffectManager {

    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * The generated JSON is handed to DynamicResourceManager under this location, and the same
     * location is passed to the PostChain as its definition.
     */
    private static final ResourceLocation COMBINED_LOCATION =
            new ResourceLocation("csfoundation", "shaders/post/_combined.json");

    // ── State ──────────────────────────────────────────────────────────────
    private static final Map<String, PostEffectDef> registry       = new LinkedHashMap<>();
    /**
     * Insertion order decides the order of effects in the combined JSON, and so the order in which
     * their passes run.
     */
    private static final Map<String, ActiveEffect>  activeEffects  = new LinkedHashMap<>();
    /**
     * A renderer stays here across rebuilds while its effect is active, so its saved history is
     * kept; it is closed when pruned or on level unload.
     */
    private static final Map<String, TemporalEffectRenderer> temporalRenderers =
            new LinkedHashMap<>();

    // ── Stateless chain + pass map ─────────────────────────────────────────
    // passMap[i] mirrors statelessChain.f_110009_[i] — used in pushStatelessUniforms() and setUniform().
    private static final List<PassEntry> passMap = new ArrayList<>();

    /**
     * Only successful reads are cached, so a missing file is looked up again on every build.
     */
    private static final Map<ResourceLocation, JsonObject> jsonCache = new HashMap<>();

    /**
     * Null when no stateless effect is active or building failed; each use checks for null first.
     */
    private static PostChain statelessChain = null;

    /**
     * Consumed once per frame in onRenderLevel, which clears it after the rebuild.
     */
    private static boolean dirty = false;
    /**
     * A value of -1 makes the first frame after startup or unload count as a size change.
     */
    private static int lastWidth  = -1;
    private static int lastHeight = -1;

    private PostEffectManager() {}

    // ── Registry ──────────────────────────────────────────────────────────

    public static void register(PostEffectDef def) {
        // A second register with the same key replaces the earlier definition; passMap keeps the
        // old definition until the stateless chain is next built.
        registry.put(def.key(), def);
        LOGGER.debug("[PostEffectManager] Registered effect def '{}'.", def.key());
    }

    // ── Enable / disable ──────────────────────────────────────────────────

    public static void enable(String key, float intensity) {
        // Unregistered keys are only logged, so activeEffects only ever holds registered keys.
        PostEffectDef def = registry.get(key);
        if (def == null) {
            LOGGER.warn("[PostEffectManager] No effect registered under key '{}' — call register() first.", key);
            return;
        }
        // Re-enabling an active key only updates its intensity; dirty is not set, so no rebuild
        // happens and any failed flag for that key stays.
        ActiveEffect existing = activeEffects.get(key);
        if (existing != null) {
            existing.setIntensity(intensity);
            return;
        }
        activeEffects.put(key, new ActiveEffect(intensity));
        // A fresh enable clears an earlier per-effect failure so the effect gets another try at
        // the next rebuild.
        RenderSafety.clearFailed(key);
        dirty = true;
    }

    public static void disable(String key) {
        // Dirty is set only when the key was actually active.
        if (activeEffects.remove(key) != null) dirty = true;
    }

    public static void disableAll() {
        activeEffects.clear();
        // Dirty is set even when nothing was active; the following rebuild then just closes the
        // chains.
        dirty = true;
    }

    public static boolean isActive(String key) {
        return activeEffects.containsKey(key);
    }

    /**
     * No rebuild is needed, because each frame reads the intensity from the ActiveEffect; inactive
     * keys are ignored.
     */
    public static void setIntensity(String key, float intensity) {
        ActiveEffect effect = activeEffects.get(key);
        if (effect != null) effect.setIntensity(intensity);
    }

    /**
     * Only forces effect JSON to be re-read at the next chain build; it does not rebuild by
     * itself.
     */
    public static void clearJsonCache() {
        jsonCache.clear();
    }

    // ── Frame hook ────────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // Every other stage is ignored, so effects run once, at this stage.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_LEVEL) return;
        // After a global failure nothing below runs, including the camera tracker update, until
        // RenderSafety.reset on level unload.
        if (!RenderSafety.isGlobalCapable()) return;

        Minecraft mc = Minecraft.m_91087_();

        // Updated before any chain is built or run in this frame.
        CameraMotionTracker.INSTANCE.update(mc.f_91063_.m_109153_());

        // Lazy rebuild for newly enabled / disabled effects.
        if (dirty) {
            // Dirty is cleared whether or not the rebuild succeeded; a throw inside it clears
            // RenderSafety's global flag instead.
            RenderSafety.runGlobal(PostEffectManager::rebuild);
            dirty = false;
        }

        // Resize detection — rebuild whenever screen resolution changes.
        int w = mc.m_91268_().m_85441_();
        int h = mc.m_91268_().m_85442_();
        // For example, after a rebuild at 1920x1080 records that size, a window change to 1280x720
        // fails this comparison and handleResize runs.
        if (w != lastWidth || h != lastHeight) {
            // Rebuild synchronously on the render thread.
            // handleResize() updates lastWidth/lastHeight, so this block fires only once per resize.
            RenderSafety.runGlobal(() -> handleResize(w, h));
        }

        // Stateless merged chain.
        if (statelessChain != null) {
            // The uniform push, the chain run and the final call on the main target share one
            // runGlobal, so a throw in an effect's uniform pusher disables all post-processing,
            // not only that effect.
            RenderSafety.runGlobal(() -> {
                pushStatelessUniforms(event.getPartialTick());
                statelessChain.m_110023_(event.getPartialTick());
                mc.m_91385_().m_83947_(false);
            });
        }

        // Temporal chains — one per active temporal effect.
        for (Map.Entry<String, TemporalEffectRenderer> entry : temporalRenderers.entrySet()) {
            String key = entry.getKey();
            ActiveEffect effect = activeEffects.get(key);
            // Renderers whose key is inactive or already failed are skipped; runSafe limits a
            // throw to that key.
            if (effect == null || RenderSafety.isEffectFailed(key)) continue;
            RenderSafety.runSafe(key, () -> entry.getValue().process(event.getPartialTick(), effect.intensity()));
        }
    }

    @SubscribeEvent
    public static void onLevelUnload(LevelEvent.Unload event) {
        // Everything below is dropped together: active effects, cached JSON, both kinds of chains
        // and all failure flags, so the next level starts with nothing enabled.
        if (!event.getLevel().m_5776_()) return;
        activeEffects.clear();
        jsonCache.clear();
        dirty = false;
        lastWidth = -1;
        lastHeight = -1;
        closeStatelessChain();
        // close also frees each renderer's saved history buffers, unlike the closeChainOnly used
        // during rebuild.
        temporalRenderers.values().forEach(TemporalEffectRenderer::close);
        temporalRenderers.clear();
        CameraMotionTracker.INSTANCE.reset();
        RenderSafety.reset();
    }

    // ── Rebuild ───────────────────────────────────────────────────────────

    private static void rebuild() {
        // The old stateless chain is freed and temporal renderers are pruned or have only their
        // chains closed before anything new is created.
        closeStatelessChain();

        Set<String> activeTemporalKeys = collectActiveTemporalKeys();
        pruneTemporalRenderers(activeTemporalKeys);

        // With nothing active the method ends after cleanup, leaving lastWidth and lastHeight
        // unchanged.
        if (activeEffects.isEmpty()) return;

        Minecraft mc = Minecraft.m_91087_();
        int w = mc.m_91268_().m_85441_();
        int h = mc.m_91268_().m_85442_();

        List<Map.Entry<String, ActiveEffect>> statelessEntries = new ArrayList<>();

        for (Map.Entry<String, ActiveEffect> entry : activeEffects.entrySet()) {
            String    key = entry.getKey();
            PostEffectDef def = registry.get(key);
            if (def == null) continue;

            if (activeTemporalKeys.contains(key)) {
                // computeIfAbsent reuses the renderer kept by pruneTemporalRenderers, so its
                // history buffers carry over into build; a failed build marks only this key.
                TemporalEffectRenderer renderer = temporalRenderers.computeIfAbsent(key,
                        k -> new TemporalEffectRenderer(k, def));
                RenderSafety.runSafe(key, () -> renderer.build(w, h));
            } else {
                statelessEntries.add(entry);
            }
        }

        // A failure while building the merged stateless chain is global, while a temporal build
        // failure is limited to its key.
        if (!statelessEntries.isEmpty()) {
            ResourceManager rm = mc.m_91098_();
            RenderSafety.runGlobal(() -> buildStatelessChain(mc, rm, statelessEntries, w, h));
        }

        // Recording the size here stops the resize check in onRenderLevel from rebuilding again in
        // the same frame.
        lastWidth  = w;
        lastHeight = h;
    }

    /**
     * The size is recorded before any work, so a throw below does not cause the resize to be
     * retried on every frame.
     */
    private static void handleResize(int width, int height) {
        lastWidth  = width;
        lastHeight = height;

        // The stateless chain is rebuilt from scratch at the new size; temporal renderers go
        // through resize, which rebuilds them while keeping their history.
        closeStatelessChain();

        for (Map.Entry<String, TemporalEffectRenderer> entry : temporalRenderers.entrySet()) {
            RenderSafety.runSafe(entry.getKey(), () -> entry.getValue().resize(width, height));
        }

        // The effect JSON comes from jsonCache when present, so a resize usually does not re-read
        // effect files.
        List<Map.Entry<String, ActiveEffect>> statelessEntries = collectStatelessEntries();
        if (!statelessEntries.isEmpty()) {
            Minecraft mc = Minecraft.m_91087_();
            RenderSafety.runGlobal(
                    () -> buildStatelessChain(mc, mc.m_91098_(), statelessEntries, width, height));
        }
    }

    // ── Stateless chain construction ──────────────────────────────────────

    private static void buildStatelessChain(Minecraft mc, ResourceManager rm,
                                            List<Map.Entry<String, ActiveEffect>> entries,
                                            int width, int height) {
        // A null result means no effect contributed a pass; statelessChain then stays null from
        // the earlier close.
        String json = buildCombinedJson(rm, entries);
        if (json == null) return;

        try {
            // DynamicResourceManager wraps rm and receives the generated JSON together with
            // COMBINED_LOCATION, the location this chain is built from.
            statelessChain = new PostChain(
                    mc.m_91097_(),
                    new DynamicResourceManager(rm, COMBINED_LOCATION, json),
                    mc.m_91385_(),
                    COMBINED_LOCATION);
            statelessChain.m_110025_(width, height);
            LOGGER.debug("[PostEffectManager] Built stateless chain ({} passes).",
                    statelessChain.f_110009_.size());
        } catch (IOException e) {
            // passMap is emptied so it describes no passes while no chain exists; only IOException
            // is handled here, and any other throw reaches runGlobal.
            LOGGER.error("[PostEffectManager] Failed to build stateless chain: {}", e.getMessage());
            statelessChain = null;
            passMap.clear();
        }
    }

    /**
     * passMap is cleared even when there is no chain, keeping the two in step.
     */
    private static void closeStatelessChain() {
        if (statelessChain != null) {
            statelessChain.close();
            statelessChain = null;
        }
        passMap.clear();
    }

    // ── Per-frame stateless uniform push ──────────────────────────────────

    private static void pushStatelessUniforms(float partialTick) {
        if (statelessChain == null || statelessChain.f_110009_.isEmpty() || passMap.isEmpty()) return;

        // Taking the smaller size keeps both get calls in range if the chain and passMap ever
        // differ in length.
        int n = Math.min(statelessChain.f_110009_.size(), passMap.size());
        for (int i = 0; i < n; i++) {
            PassEntry pe = passMap.get(i);
            PostPass  pass = statelessChain.f_110009_.get(i);

            // Intensity is set first; the effect's own uniform pusher may override it.
            AbstractUniform u = pass.m_110074_().m_108960_("Intensity");
            if (u != null) u.m_5985_(pe.effect().intensity());

            // The pusher runs once per pass, so a two-pass effect's pusher is called twice per
            // frame, once with each of its passes.
            if (pe.def().uniformPusher() != null) {
                pe.def().uniformPusher().accept(pass, partialTick);
            }
        }
    }

    // ── Combined JSON writing ─────────────────────────────────────────────

    private static String buildCombinedJson(ResourceManager rm,
                                            List<Map.Entry<String, ActiveEffect>> entries) {
        // passMap is refilled in step with allPasses, one entry per added pass, so entry i
        // describes pass i of the chain built from this JSON.
        passMap.clear();

        JsonArray  allTargets = new JsonArray();
        JsonArray  allPasses  = new JsonArray();
        // index counts every entry, skipped ones included, so the suffix follows the entry's
        // position: a target named swap in the second entry becomes swap_1.
        int        index      = 0;

        for (Map.Entry<String, ActiveEffect> entry : entries) {
            String    key = entry.getKey();
            PostEffectDef def = registry.get(key);
            if (def == null) { index++; continue; }

            JsonObject effectJson = readEffectJson(rm, def.shaderLocation());
            // Skipping here, before buildTargetRemap runs, means a skipped effect adds no targets
            // either.
            if (effectJson == null || !effectJson.has("passes")
                    || effectJson.getAsJsonArray("passes").isEmpty()) {
                LOGGER.warn("[PostEffectManager] Skipping effect '{}' — missing or empty passes.", key);
                index++;
                continue;
            }

            // The name map must exist before the passes are rewritten with it.
            Map<String, String> targetRemap = buildTargetRemap(effectJson, allTargets, index);

            for (JsonElement passEl : effectJson.getAsJsonArray("passes")) {
                // The copy leaves the object in jsonCache untouched, so later builds remap from
                // the original names.
                JsonObject pass = passEl.getAsJsonObject().deepCopy();
                remapPassTargets(pass, targetRemap);
                allPasses.add(pass);
                passMap.add(new PassEntry(def, entry.getValue()));
            }

            index++;
        }

        if (allPasses.isEmpty()) {
            LOGGER.warn("[PostEffectManager] Stateless combined pass list is empty — nothing to render.");
            return null;
        }

        JsonObject combined = new JsonObject();
        combined.add("targets", allTargets);
        combined.add("passes",  allPasses);

        LOGGER.debug("[PostEffectManager] Built combined stateless JSON ({} passes).",
                allPasses.size());
        // Only targets and passes are written; any other top-level field of an effect JSON is
        // dropped.
        return combined.toString();
    }

    /**
     * String targets and object targets with a name field are renamed with the _index suffix;
     * other element kinds are neither renamed nor added. Object targets are copied for the same
     * cache reason as the passes.
     */
    private static Map<String, String> buildTargetRemap(JsonObject effectJson,
                                                        JsonArray allTargets, int index) {
        Map<String, String> remap = new HashMap<>();
        if (!effectJson.has("targets")) return remap;

        for (JsonElement el : effectJson.getAsJsonArray("targets")) {
            if (el.isJsonPrimitive()) {
                String name     = el.getAsString();
                String remapped = name + "_" + index;
                remap.put(name, remapped);
                allTargets.add(remapped);
            } else if (el.isJsonObject()) {
                JsonObject obj  = el.getAsJsonObject().deepCopy();
                // An object target without a name field throws here, and the throw reaches the
                // runGlobal around the build.
                String name     = obj.get("name").getAsString();
                String remapped = name + "_" + index;
                remap.put(name, remapped);
                obj.addProperty("name", remapped);
                allTargets.add(obj);
            }
        }
        return remap;
    }

    /**
     * Only intarget, outtarget and each aux target's id are rewritten; every other field passes
     * through unchanged.
     */
    private static void remapPassTargets(JsonObject pass, Map<String, String> remap) {
        remapField(pass, "intarget",  remap);
        remapField(pass, "outtarget", remap);
        if (pass.has("auxtargets")) {
            for (JsonElement auxEl : pass.getAsJsonArray("auxtargets")) {
                if (auxEl.isJsonObject()) remapField(auxEl.getAsJsonObject(), "id", remap);
            }
        }
    }

    /**
     * With remap {swap → swap_0}, swap becomes swap_0, while minecraft:main and any name this
     * effect did not declare as a target keep their value.
     */
    private static void remapField(JsonObject obj, String field, Map<String, String> remap) {
        if (!obj.has(field)) return;
        String value = obj.get(field).getAsString();
        if (!"minecraft:main".equals(value)) {
            obj.addProperty(field, remap.getOrDefault(value, value));
        }
    }

    /**
     * The cached object is returned as is; callers in this class copy it before editing.
     */
    private static JsonObject readEffectJson(ResourceManager rm, ResourceLocation loc) {
        if (jsonCache.containsKey(loc)) return jsonCache.get(loc);

        Optional<Resource> res = rm.m_213713_(loc);
        if (res.isEmpty()) {
            LOGGER.error("[PostEffectManager] Missing effect JSON: {}", loc);
            return null;
        }
        try (var reader = new InputStreamReader(res.get().m_215507_())) {
            // Malformed JSON, or a root that is not an object, throws a Gson runtime exception
            // that this catch does not handle; it reaches the surrounding RenderSafety boundary.
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            jsonCache.put(loc, json);
            return json;
        } catch (IOException e) {
            LOGGER.error("[PostEffectManager] Failed to read '{}': {}", loc, e.getMessage());
            return null;
        }
    }

    // ── Helpers ───────────────────────────────────────────────────────────

    private static Set<String> collectActiveTemporalKeys() {
        Set<String> temporalKeys = new HashSet<>();
        for (String key : activeEffects.keySet()) {
            PostEffectDef def = registry.get(key);
            if (def != null && def.isTemporal()) temporalKeys.add(key);
        }
        return temporalKeys;
    }

    /**
     * Mirrors the split in rebuild: registered keys that are not temporal, in activeEffects order.
     */
    private static List<Map.Entry<String, ActiveEffect>> collectStatelessEntries() {
        List<Map.Entry<String, ActiveEffect>> result = new ArrayList<>();
        for (Map.Entry<String, ActiveEffect> entry : activeEffects.entrySet()) {
            PostEffectDef def = registry.get(entry.getKey());
            if (def != null && !def.isTemporal()) result.add(entry);
        }
        return result;
    }

    /**
     * Renderers whose keys are no longer active are fully closed and removed through the iterator,
     * so the map can be changed while it is walked.
     */
    private static void pruneTemporalRenderers(Set<String> activeTemporalKeys) {
        Iterator<Map.Entry<String, TemporalEffectRenderer>> it =
                temporalRenderers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, TemporalEffectRenderer> entry = it.next();
            if (!activeTemporalKeys.contains(entry.getKey())) {
                entry.getValue().close();
                it.remove();
            } else {
                // Close only the chain; the saved history buffers are kept.
                // The chain is rebuilt for the current screen size in rebuild().
                entry.getValue().closeChainOnly();
            }
        }
    }

    /**
     * Sets a uniform on the named effect's pass(es) in the combined stateless chain.
     * For multi-pass effects, the value is set on every pass that belongs to the key.
     * No-op if the effect has no active pass or the uniform does not exist on that pass.
     *
     * @param key         registered effect key
     * @param uniformName GLSL uniform name, exactly as declared in the add-on shader
     * @param values      one (float), two (vec2), three (vec3), or four (vec4) floats
     */
    public static void setUniform(String key, String uniformName, float... values) {
        // Nothing happens when no stateless chain exists. Intensity and pusher values are
        // rewritten by pushStatelessUniforms every frame, so values set here last only until a
        // later write.
        if (statelessChain == null || passMap.isEmpty()) return;

        int n = Math.min(statelessChain.f_110009_.size(), passMap.size());
        for (int i = 0; i < n; i++) {
            PassEntry pe = passMap.get(i);
            // Matching on the definition's key visits every pass of a multi-pass effect.
            if (!pe.def().key().equals(key)) continue;

            PostPass toApply = statelessChain.f_110009_.get(i);
            AbstractUniform u = toApply.m_110074_().m_108960_(uniformName);
            if (u == null) continue;

            // The count of floats picks the setter; for example, setUniform(k, "Offset", 0.5f, 1f)
            // takes the two-float case. Zero or more than four floats only logs a warning, once
            // for each matching pass.
            switch (values.length) {
                case 1 -> u.m_5985_(values[0]);
                case 2 -> u.m_7971_(values[0], values[1]);
                case 3 -> u.m_5889_(values[0], values[1], values[2]);
                case 4 -> u.m_5805_(values[0], values[1], values[2], values[3]);
                default -> LOGGER.warn(
                        "[PostEffectManager] setUniform '{}' on '{}': unsupported value count {}.",
                        uniformName, key, values.length);
            }
        }
    }

    // ── Inner types ───────────────────────────────────────────────────────

    private record PassEntry(PostEffectDef def, ActiveEffect effect) {}
}

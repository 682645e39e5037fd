package net.soldanor.csfoundation.Client.Shaders;

import com.mojang.blaze3d.shaders.AbstractUniform;

import net.soldanor.csfoundation.API.Interfaces.GogglesMode;
import net.soldanor.csfoundation.API.Interfaces.IEnergyItem;
import net.soldanor.csfoundation.API.Interfaces.IEquipmentCap;
import net.soldanor.csfoundation.API.Shader.NVGProfile;
import net.soldanor.csfoundation.API.Shader.PostEffectDef;
import net.soldanor.csfoundation.API.Shader.PostEffectManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Manages the lifecycle of the NVG post-processing effect.
 *
 * Each client tick at END phase:
 *   1. Checks if the player is wearing a valid NV-capable helmet.
 *   2. If yes: resolves the NVG shader, registers it (if changed), and enables it.
 *   3. Applies Night Vision effect so the world is bright enough to see.
 *   4. If no: disables the shader and removes the Night Vision effect.
 *
 * Night Vision effect duration: we refresh it every tick
 * to NV_DURATION ticks so it never expires while the NV is on.
 */
@Mod.EventBusSubscriber(modid = "csfoundation", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class NVGHandler {

    private static final String NVG_KEY = "csfoundation:nvg";

    /**
     * Duration of the Night Vision effect in ticks, refreshed every tick while active.
     */
    private static final int NV_DURATION = 210;

    /** Tracks which shader ResourceLocation is currently registered, if any. */
    private static ResourceLocation lastShader = null;

    /** NVG profile of the equipped goggles, read by the uniform pusher. */
    private static NVGProfile currentProfile = NVGProfile.GREEN;

    /** True while the Night Vision effect applied by this handler may still be on the player. */
    private static boolean nvApplied = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Runs once per tick, at END, after the player's state has been updated.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        // There is no player on the title screen or while a world loads.
        if (player == null) return;

        ItemStack head = player.m_6844_(EquipmentSlot.HEAD);

        // ── Item doesn't implement IEquipmentCap with NV ──────────────────
        if (!(head.m_41720_() instanceof IEquipmentCap cap)
                || !cap.getSupportedModes().contains(GogglesMode.NIGHT_VISION)) {
            disable(player);
            return;
        }

        // ── Mode check: player may have switched away from NVG ────────────
        GogglesMode activeMode = resolveActiveMode(player);
        // With no resolver installed the mode is always NONE, so the effect stays off.
        if (activeMode != GogglesMode.NIGHT_VISION) {
            disable(player);
            return;
        }

        // ── Energy check: disable when the item is out of energy ──────────
        if (cap instanceof IEnergyItem energyItem) {
            // Infinite items skip the energy check; otherwise zero or negative stored energy turns
            // the goggles off.
            if (!energyItem.isInfinite() && energyItem.getStoredEnergy(head) <= 0) {
                disable(player);
                return;
            }
        }

        // ── Resolve shader ────────────────────────────────────────────────
        ResourceLocation shader = cap.getShaderForMode(GogglesMode.NIGHT_VISION);
        if (shader == null) {
            disable(player);
            return;
        }

        // The pusher lambda reads this static field every frame, so updating it here changes tint
        // and gain without rebuilding the effect.
        currentProfile = cap.getNVGProfile(GogglesMode.NIGHT_VISION);

        // ── Register/update shader if it changed ──────────────────────────
        if (!shader.equals(lastShader)) {
            // The old definition is disabled before registering a new one under the same key, so
            // two shaders never run together when the goggles change.
            PostEffectManager.disable(NVG_KEY);
            PostEffectDef def = PostEffectDef.stateless(NVG_KEY, shader)
                .uniformPusher((pass, partialTick) -> {
                    AbstractUniform tint =
                        pass.m_110074_().m_108960_("TintColor");
                    // A shader may not declare these uniforms; each is looked up and set only when
                    // present.
                    if (tint != null) {
                        float[] t = currentProfile.tintArray();
                        tint.m_5889_(t[0], t[1], t[2]);
                    }
                    AbstractUniform gain =
                        pass.m_110074_().m_108960_("Gain");
                    if (gain != null) {
                        gain.m_5985_(currentProfile.gain());
                    }
                })
                .build();
            PostEffectManager.register(def);
            lastShader = shader;
        }

        PostEffectManager.enable(NVG_KEY, 1.0f);

        // ── Refresh Night Vision effect ───────────────────────────────────
        player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, NV_DURATION, 0, false, false, false));
        nvApplied = true;
    }

    private static void disable(Player player) {
        // lastShader works as an "enabled" flag: clearing it here makes the next active tick
        // register the definition again.
        if (lastShader != null) {
            PostEffectManager.disable(NVG_KEY);
            lastShader = null;
        }
        // Remove NV effect only if it was ours — check duration to avoid
        // clobbering NV from another source (potions, beacon, etc.).
        MobEffectInstance existing = player.m_21124_(MobEffects.f_19611_);
        // Only when this handler applied the effect, and only an effect that is not ambient and has
        // at most NV_DURATION ticks left is removed; a longer effect from a potion survives. A
        // source that also applies short, non-ambient effects may still be removed.
        if (nvApplied && existing != null && !existing.m_19571_() && existing.m_19557_() <= NV_DURATION) {
            player.m_21195_(MobEffects.f_19611_);
        }
        nvApplied = false;
    }

    /**
     * Delegates to whatever system resolves the active mode.
     * Returns GogglesMode.NONE if no resolver is registered.
     */
    private static GogglesMode resolveActiveMode(Player player) {
        if (GogggleModeResolver.INSTANCE != null) {
            return GogggleModeResolver.INSTANCE.resolve(player);
        }
        return GogglesMode.NONE;
    }

    /** Replaceable resolver for the active goggles mode. */
    public static class GogggleModeResolver {
        /**
         * Null until a resolver is installed; until then the mode resolves to NONE.
         */
        public static GogggleModeResolver INSTANCE = null;

        public GogglesMode resolve(Player player) {
            return GogglesMode.NONE;
        }
    }
}

package net.soldanor.csfoundation.client.shaders;

import com.mojang.blaze3d.shaders.AbstractUniform;

import net.soldanor.csfoundation.api.interfaces.GogglesMode;
import net.soldanor.csfoundation.api.interfaces.IEnergyItem;
import net.soldanor.csfoundation.api.interfaces.IEquipmentCap;
import net.soldanor.csfoundation.api.shader.NVGProfile;
import net.soldanor.csfoundation.api.shader.PostEffectDef;
import net.soldanor.csfoundation.api.shader.PostEffectManager;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(modid = "csfoundation", value = Dist.CLIENT)
public class NVGHandler {
    private static final String NVG_KEY = "csfoundation:nvg";
    private static final int NV_DURATION = 210;

    /**
     * The shader currently applied to the {@link PostEffectManager} pipeline for NVG.
     * Used to detect changes in goggle shader and avoid re-registering it every tick.
     */
    private static ResourceLocation lastShader   = null;

    /**
     * The {@link NVGProfile} of the worn goggles, updated every tick and read by the
     * uniform pusher. Defaults to {@link NVGProfile#GREEN}.
     */
    private static NVGProfile currentProfile  = NVGProfile.GREEN;

    /**
     * Whether the night-vision effect was added by this handler.
     * Prevents stripping a night-vision effect the handler did not apply.
     */
    private static boolean nvgApplied   = false;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;
        if (player == null) return;

        ItemStack head = player.getItemBySlot(EquipmentSlot.HEAD);

        // Any headgear that lists night vision among its modes is handled here; all other headgear
        // turns the effect off.
        if (head.getItem() instanceof IEquipmentCap cap
                && cap.getSupportedModes().contains(GogglesMode.NIGHT_VISION)) {

            // Check whether the player has selected NV via the goggle mode cycler
            if (resolveActiveMode(player) != GogglesMode.NIGHT_VISION) {
                disable(player);
                return;
            }

            // Check energy depletion for IEnergyItem caps
            if (cap instanceof IEnergyItem energyItem
                    && !energyItem.isInfinite()
                    && energyItem.getStoredEnergy(head) <= 0) {
                disable(player);
                return;
            }

            ResourceLocation shader = cap.getShaderForMode(GogglesMode.NIGHT_VISION);
            if (shader == null) {
                disable(player);
                return;
            }

            // Updated every tick before the shader check, because the uniform pusher reads this
            // field rather than a captured copy.
            currentProfile = cap.getNVGProfile(GogglesMode.NIGHT_VISION);

            // Re-register the stateless shader if the goggle shader changed
            if (!shader.equals(lastShader)) {
                PostEffectManager.disable(NVG_KEY);
                PostEffectDef def = PostEffectDef.stateless(NVG_KEY, shader)
                        .uniformPusher((pass, partialTick) -> {
                            AbstractUniform tint = pass.getEffect().safeGetUniform("TintColor");
                            if (tint != null) {
                                // Expects at least three elements, used as the red, green and blue
                                // tint.
                                float[] t = currentProfile.tintArray();
                                tint.set(t[0], t[1], t[2]);
                            }
                            AbstractUniform gain = pass.getEffect().safeGetUniform("Gain");
                            if (gain != null) gain.set(currentProfile.gain());
                        })
                        .build();

                PostEffectManager.register(def);
                lastShader = shader;
            }

            // Re-enable every tick
            PostEffectManager.enable(NVG_KEY, 1.0f);

            // Ensure the underlying night-vision potion is present
            MobEffectInstance existing = player.getEffect(MobEffects.NIGHT_VISION);
            // The 210 tick effect is renewed once it drops below 210, so it stays topped up while
            // the goggles are on and runs out about ten seconds after they stop.
            if (existing == null || existing.getDuration() < NV_DURATION) {
                // Added without ambient, particles or icon, which lets disable tell it apart from
                // an ambient effect from another source.
                player.addEffect(new MobEffectInstance(
                        MobEffects.NIGHT_VISION, NV_DURATION, 0, false, false, false
                ));
                nvgApplied = true;
            }

        } else {
            disable(player);
        }
    }

    private static void disable(Player player) {
        // lastShader is null whenever nothing is registered, so repeated calls do nothing.
        if (lastShader != null) {
            PostEffectManager.disable(NVG_KEY);
            lastShader = null;
        }

        if (nvgApplied) {
            MobEffectInstance existing = player.getEffect(MobEffects.NIGHT_VISION);
            // Only a non-ambient effect no longer than this handler's own duration is removed, so
            // a longer night vision from elsewhere is kept.
            if (existing != null && !existing.isAmbient() && existing.getDuration() <= NV_DURATION) {
                player.removeEffect(MobEffects.NIGHT_VISION);
            }
            nvgApplied = false;
        }
    }

    private static GogglesMode resolveActiveMode(Player player) {
        // Use the registered resolver, if any
        if (GogggleModeResolver.INSTANCE != null) {
            // With no resolver installed no mode is ever active, so the goggles stay off.
            return GogggleModeResolver.INSTANCE.resolve(player);
        }
        // Without a registered resolver no mode is active
        return GogglesMode.NONE;
    }

    public static class GogggleModeResolver {
        public static GogggleModeResolver INSTANCE = null;
        public GogglesMode resolve(Player player) { return GogglesMode.NONE; }
    }
}

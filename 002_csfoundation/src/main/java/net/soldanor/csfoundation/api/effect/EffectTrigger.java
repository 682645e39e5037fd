package net.soldanor.csfoundation.api.effect;

import net.soldanor.csfoundation.core.effect.ServerEffectTracker;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;

/**
 * Starts a particle effect server-side through the {@link ServerEffectTracker}.
 */
public final class EffectTrigger {

    private EffectTrigger() {
    }

    /** Starts the effect at the anchor with {@link EffectParams#DEFAULT}. */
    public static EffectHandle play(ServerLevel level, ResourceLocation effectId, EffectAnchor anchor) {
        return play(level, effectId, anchor, EffectParams.DEFAULT);
    }

    public static EffectHandle play(ServerLevel level, ResourceLocation effectId,
            EffectAnchor anchor, EffectParams params) {
        // All state and tracking live in ServerEffectTracker; this class only forwards to it.
        return ServerEffectTracker.start(level, effectId, anchor, params);
    }
}

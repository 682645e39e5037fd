// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderTarget;
import java.io.IOException;
import net.minecraft.server.packs.resources.ResourceProvider;

public class PostPass implements AutoCloseable {
    private final EffectInstance effect;
    public final RenderTarget inTarget, outTarget;
    /**
     * The linear filter flag is ignored; the game sets the pass's filtering from it.
     */
    public PostPass(ResourceProvider resourceProvider, String name, RenderTarget inTarget, RenderTarget outTarget, boolean useLinearFilter) throws IOException {
        this.effect = new EffectInstance(resourceProvider, name); this.inTarget = inTarget; this.outTarget = outTarget;
    }
    public EffectInstance getEffect() { return effect; }
    @Override public void close() { effect.close(); }
}

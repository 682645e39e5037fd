// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.renderer;

public class PostPass implements AutoCloseable {
    private final EffectInstance effect = new EffectInstance();
    public EffectInstance getEffect() { return effect; }
    @Override public void close() { effect.close(); }
}

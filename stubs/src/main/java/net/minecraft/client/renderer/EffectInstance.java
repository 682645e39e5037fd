// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.shaders.AbstractUniform;

public class EffectInstance implements AutoCloseable {
    public AbstractUniform safeGetUniform(String name) { return new AbstractUniform(); }
    @Override public void close() {}
}

// Stand-in for Blaze3D (Minecraft 1.21.1): only the members this project calls.
package com.mojang.blaze3d.pipeline;

public abstract class RenderTarget {
    public int width, height, viewWidth, viewHeight, frameBufferId = -1;
    public final boolean useDepth;
    private final float[] clearChannels = {1, 1, 1, 0};
    public RenderTarget(boolean useDepth) { this.useDepth = useDepth; }
    /**
     * Only stores sizes; Minecraft also rebuilds the GL framebuffer and textures.
     */
    public void resize(int width, int height, boolean clearError) { this.width = this.viewWidth = width; this.height = this.viewHeight = height; }
    public void destroyBuffers() {}
    public void setClearColor(float r, float g, float b, float a) { clearChannels[0] = r; clearChannels[1] = g; clearChannels[2] = b; clearChannels[3] = a; }
    public void clear(boolean clearError) {}
    public void bindWrite(boolean setViewport) {}
}

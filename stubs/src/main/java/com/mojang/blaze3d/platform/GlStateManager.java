// Stand-in for Blaze3D (Minecraft 1.21.1): only the members this project calls.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    /**
     * Empty here; Blaze3D binds the GL framebuffer.
     */
    public static void _glBindFramebuffer(int target, int framebuffer) {}
    public enum SourceFactor { ONE, ONE_MINUS_SRC_ALPHA, SRC_ALPHA, ZERO }
    public enum DestFactor { ONE, ONE_MINUS_SRC_ALPHA, SRC_ALPHA, ZERO }
}

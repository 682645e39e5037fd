// Stand-in for Blaze3D (Minecraft 1.21.1): only the members this project calls.
package com.mojang.blaze3d.platform;

public final class Window {
    /**
     * Fixed at 854 by 480 here, not the real window size.
     */
    private int width = 854, height = 480;
    public int getWidth() { return width; }
    public int getHeight() { return height; }
}

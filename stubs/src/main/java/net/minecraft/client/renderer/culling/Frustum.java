// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.renderer.culling;

import net.minecraft.world.phys.AABB;

public class Frustum {
    /**
     * Always true here; the game tests the box against the view frustum.
     */
    public boolean isVisible(AABB aabb) { return true; }
}

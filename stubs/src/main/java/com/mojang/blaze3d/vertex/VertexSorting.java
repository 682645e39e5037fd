// Stand-in for Blaze3D (Minecraft 1.21.1): only the members this project calls.
package com.mojang.blaze3d.vertex;

import org.joml.Vector3f;

public interface VertexSorting {
    /**
     * Gives no order here; Blaze3D sorts by distance.
     */
    VertexSorting DISTANCE_TO_ORIGIN = centroids -> new int[0];
    int[] sort(Vector3f[] centroids);
}

// Stand-in for Blaze3D (Minecraft 1.21.1): only the members this project calls.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat PARTICLE = new VertexFormat();
}

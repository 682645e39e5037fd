// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public final class MissingTextureAtlasSprite {
    private static final ResourceLocation MISSING_TEXTURE_LOCATION = ResourceLocation.fromNamespaceAndPath("minecraft", "missingno");
    public static ResourceLocation getLocation() { return MISSING_TEXTURE_LOCATION; }
}

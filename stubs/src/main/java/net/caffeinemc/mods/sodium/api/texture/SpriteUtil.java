// Stand-in for Sodium: only the members this project calls.
package net.caffeinemc.mods.sodium.api.texture;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface SpriteUtil {
    /**
     * Does nothing here, unlike Sodium, where it marks the sprite's animation as active so it
     * updates.
     */
    SpriteUtil INSTANCE = sprite -> {};
    void markSpriteActive(TextureAtlasSprite sprite);
}

package net.soldanor.csfoundation.api.effect;

import net.caffeinemc.mods.sodium.api.texture.SpriteUtil;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.neoforged.fml.ModList;

/**
 * Compatibility shim for Sodium: marks particle sprites active through Sodium's {@link SpriteUtil}.
 *
 * <p>The {@link SpriteUtil} reference below is only reached behind the {@code sodium} mod-loaded
 * check, so this class is safe on clients without Sodium installed.</p>
 */
public final class SodiumParticleCompat {

    /**
     * Checked once when the class initializes; needs the mod list to be ready by the first use.
     */
    private static final boolean SODIUM_LOADED = ModList.get().isLoaded("sodium");

    private SodiumParticleCompat() {
    }

    /** Marks {@code sprite} active in Sodium. No-op when Sodium is absent. */
    public static void markSpriteActive(TextureAtlasSprite sprite) {
        // The SpriteUtil call stays inside this check, so Sodium classes are only resolved when
        // the mod is loaded.
        if (SODIUM_LOADED) {
            SpriteUtil.INSTANCE.markSpriteActive(sprite);
        }
    }
}

// Stand-in for Sodium: only the members this project calls.
package net.caffeinemc.mods.sodium.api.texture;

public class SpriteUtil {
}

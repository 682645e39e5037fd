// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class TextureAtlas extends AbstractTexture {
    public static final ResourceLocation LOCATION_BLOCKS = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/atlas/blocks.png");
    public static final ResourceLocation LOCATION_PARTICLES = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/atlas/particles.png");
    private final ResourceLocation location;
    private final Map<ResourceLocation, TextureAtlasSprite> texturesByName = new HashMap<>();
    public TextureAtlas(ResourceLocation location) { this.location = location; }
    /** The stand-in's stitch at resource reload: one whole-atlas sprite for each name. */
    public void stitch(java.util.Collection<ResourceLocation> names) {
        texturesByName.clear();
        // Each sprite spans the whole atlas, UV 0 to 1, where Minecraft packs each into its own
        // region.
        for (ResourceLocation name : names) texturesByName.put(name, new TextureAtlasSprite(location, new SpriteContents(name), 0, 1, 0, 1) {});
    }
    public TextureAtlasSprite getSprite(ResourceLocation name) {
        TextureAtlasSprite sprite = texturesByName.get(name);
        return sprite != null ? sprite : texturesByName.computeIfAbsent(MissingTextureAtlasSprite.getLocation(), l -> new TextureAtlasSprite(location, new SpriteContents(l), 0, 1, 0, 1) {});
    }
}

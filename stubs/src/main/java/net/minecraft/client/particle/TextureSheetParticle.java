// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends Particle {
    protected TextureAtlasSprite sprite;
    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z);
        // Speeds are kept as given; the game's base constructor randomises and rescales them.
        xd = xSpeed; yd = ySpeed; zd = zSpeed;
    }
    protected void setSprite(TextureAtlasSprite sprite) { this.sprite = sprite; }
    public void pickSprite(SpriteSet sprite) { setSprite(sprite.get(level.random)); }
    @Override public void render(VertexConsumer buffer, Camera camera, float partialTick) {}
}

package net.soldanor.csfoundation.core.effect.render;

import java.util.ArrayList;
import java.util.List;

import net.soldanor.csfoundation.api.effect.EffectAnchor;
import net.soldanor.csfoundation.api.effect.LayerDefinition;
import net.soldanor.csfoundation.api.effect.Material;
import net.soldanor.csfoundation.api.effect.MaterialRef;
import net.soldanor.csfoundation.utility.helpers.RegistryHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.renderer.texture.MissingTextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Resolves a {@link HdrParticleOptions} composite into a client-side {@link HdrParticle}.
 * Runs once per spawned particle — so resolving every layer's sprite here is cheap and avoids
 * hot-path sprite lookups during rendering.
 */
public class HdrParticleProvider implements ParticleProvider<HdrParticleOptions> {

    /**
     * Returning null spawns nothing. Velocity is ignored because motion comes from the options.
     */
    @Override
    public Particle createParticle(HdrParticleOptions options, ClientLevel level,
                                   double x, double y, double z,
                                   double vx, double vy, double vz) {
        EffectAnchor anchor = resolveAnchor(options.anchorId(), level, x, y, z);
        // resolveAnchor as written never returns null, so this check does not fire.
        if (anchor == null) return null;

        List<ResolvedLayer> layers = resolveLayers(options.layers(), level);
        if (layers.isEmpty()) return null; // can't render without at least one valid sprite

        // A per-particle random source seeded from the level random, so spawn jitter differs
        // between particles.
        RandomSource random = RandomSource.create(level.random.nextLong());
        return new HdrParticle(level, x, y, z, options, layers, anchor, random);
    }

    private EffectAnchor resolveAnchor(int anchorId, ClientLevel level, double x, double y, double z) {
        // Only checks that the entity exists now; the anchor stores the id and is looked up again
        // later.
        Entity e = level.getEntity(anchorId);
        if (e != null) return new EffectAnchor.EntityAnchor(anchorId);
        // IDs that don't resolve to an entity fall back to a world anchor at the spawn point.
        return new EffectAnchor.WorldAnchor(new Vec3(x, y, z));
    }

    private List<ResolvedLayer> resolveLayers(List<LayerDefinition> defs, ClientLevel level) {
        List<ResolvedLayer> result = new ArrayList<>();
        // Throws if the material registry is absent from the level's registry access.
        Registry<Material> materials = level.registryAccess().registryOrThrow(RegistryHelper.MATERIAL_KEY);

        TextureAtlas atlas = (TextureAtlas) Minecraft.getInstance()
            .getTextureManager()
            .getTexture(TextureAtlas.LOCATION_PARTICLES);

        for (LayerDefinition def : defs) {
            Material material = resolveMaterial(def.material(), materials);
            // Layers whose material cannot be resolved are dropped silently and do not stop the
            // other layers.
            if (material == null) continue;

            // Pool picks a random sprite per-spawn; otherwise fall back to the material's own sprite.
            ResourceLocation chosenLoc = def.spritePool().isEmpty()
                ? material.sprite()
                : def.spritePool().get(level.random.nextInt(def.spritePool().size()));

            TextureAtlasSprite sprite = atlas.getSprite(chosenLoc);
            // The atlas returns the missing-texture sprite instead of null, so a missing entry is
            // detected by comparing names.
            if (sprite.contents().name().equals(MissingTextureAtlasSprite.getLocation())) {
                // Sprite missing from atlas — skip this layer rather than render the pink-black checker.
                continue;
            }
            // Resolve the paired emissive mask sprite (same path with an `_e` suffix).
            // `null` when the atlas has no such sprite, in which case the layer simply doesn't draw
            // its emissive pass.
            ResourceLocation emissiveLoc = ResourceLocation.fromNamespaceAndPath(
                chosenLoc.getNamespace(),
                chosenLoc.getPath() + "_e"
            );
            // The emissive sprite follows the chosen pool sprite, so each pool entry needs its own
            // _e mask.
            TextureAtlasSprite emissiveSprite = atlas.getSprite(emissiveLoc);
            if (emissiveSprite.contents().name().equals(MissingTextureAtlasSprite.getLocation())) {
                // A null emissive sprite turns off this layer's emissive pass.
                emissiveSprite = null;
            }
            result.add(new ResolvedLayer(def, material, sprite, emissiveSprite, def.offset(), def.scale(), def.alpha(),
                new Vector3f((float) def.tint().x, (float) def.tint().y, (float) def.tint().z)));
        }
        return result;
    }

    private Material resolveMaterial(MaterialRef ref, Registry<Material> registry) {
        // Any other kind of reference yields null and the layer is skipped.
        if (ref instanceof MaterialRef.Inline inline) {
            return inline.material();
        }
        if (ref instanceof MaterialRef.Reference reference) {
            // An unknown id returns null from the registry, which also drops the layer.
            return registry.get(reference.id());
        }
        return null;
    }
}

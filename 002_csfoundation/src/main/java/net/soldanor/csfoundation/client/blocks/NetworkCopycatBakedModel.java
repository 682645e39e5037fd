/*
 * Client model that draws a network block as another block when the block entity's model data
 * holds a mimic state, and as its base model otherwise. Calls that take model data look the mimic
 * up there, fetch that state's model from the block model shaper and forward to it with empty
 * data. Calls without data go straight to the fallback, and item transforms and the GUI-3D flag
 * always come from it, while the lighting flags are fixed.
 */
package net.soldanor.csfoundation.client.blocks;

import java.util.List;

import net.soldanor.csfoundation.api.blockentities.NetworkBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockModelShaper;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.ChunkRenderTypeSet;
import net.neoforged.neoforge.client.model.data.ModelData;

import org.jetbrains.annotations.Nullable;

/**
 * Mimics the visuals of whichever block is stored in a Network node's BlockEntity. If the BE has
 * no mimic set, defers to the wrapped fallback (the base model from the JSON).
 */
public class NetworkCopycatBakedModel implements BakedModel {

    /**
     * Base model baked from JSON; it answers every call when no mimic is stored and every call
     * that carries no model data.
     */
    private final BakedModel fallback;

    public NetworkCopycatBakedModel(BakedModel fallback) {
        this.fallback = fallback;
    }

    /** Returns the BakedModel for the stored mimic state, or null if none is set. */
    @Nullable
    private BakedModel resolveMimic(ModelData data) {
        BlockState mimic = data.get(NetworkBlockEntity.MIMIC_STATE);
        if (mimic == null) return null;

        // The shaper is asked on each call instead of caching the result, so a new mimic state
        // takes effect on the next render.
        BlockModelShaper shaper = Minecraft.getInstance().getBlockRenderer().getBlockModelShaper();
        return shaper.getBlockModel(mimic);
    }

    @Override
    public ChunkRenderTypeSet getRenderTypes(BlockState state, RandomSource rand, ModelData data) {
        BakedModel mimic = resolveMimic(data);
        // Render types are taken from the mimic's own state so its layers match that block, and
        // the mimic is given empty data rather than this block's data.
        if (mimic != null) return mimic.getRenderTypes(data.get(NetworkBlockEntity.MIMIC_STATE), rand, ModelData.EMPTY);
        return fallback.getRenderTypes(state, rand, data);
    }

    @Override
    public List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, RandomSource rand,
                                    ModelData data, @Nullable RenderType renderType) {
        BakedModel mimic = resolveMimic(data);
        if (mimic != null) {
            // Quads come from the mimic model for the stored mimic state, not the network block's
            // state, so faces follow that block; a null side asks for its unculled quads.
            return mimic.getQuads(data.get(NetworkBlockEntity.MIMIC_STATE), side, rand, ModelData.EMPTY, renderType);
        }
        return fallback.getQuads(state, side, rand, data, renderType);
    }

    @Override
    public List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, RandomSource rand) {
        // Without model data there is no mimic state, so use the fallback.
        return fallback.getQuads(state, side, rand);
    }

    @Override
    public boolean useAmbientOcclusion() {
        return true;
    }

    @Override
    public boolean isGui3d() {
        return fallback.isGui3d();
    }

    @Override
    public boolean usesBlockLight() {
        return true;
    }

    @Override
    public boolean isCustomRenderer() {
        return false;
    }

    @Override
    public TextureAtlasSprite getParticleIcon() {
        return fallback.getParticleIcon();
    }

    @Override
    public TextureAtlasSprite getParticleIcon(ModelData data) {
        BakedModel mimic = resolveMimic(data);
        if (mimic != null) return mimic.getParticleIcon(ModelData.EMPTY);
        return fallback.getParticleIcon();
    }

    @Override
    public ItemTransforms getTransforms() {
        return fallback.getTransforms();
    }

    @Override
    public ItemOverrides getOverrides() {
        // No item overrides, so an item drawn with this model never switches to another model
        // based on stack data.
        return ItemOverrides.EMPTY;
    }
}

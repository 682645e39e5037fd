/*
 * Renders a relay block as another block. Each ModelData-aware query reads a BlockState from the
 * mimic property, looks up that state's baked model on the client, and forwards the call to it.
 * When the property is absent, the wrapped base model answers instead. The constructor fixes which
 * entity's property is read, so one class serves both input and output relays. Queries without
 * ModelData, item transforms and the plain particle sprite always go to the base model.
 */
package net.soldanor.csfoundation.Client.Blocks;

import java.util.List;

import javax.annotation.Nullable;

import net.soldanor.csfoundation.API.BlockEntities.NetworkInputBlockEntity;
import net.soldanor.csfoundation.API.BlockEntities.NetworkOutputBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.BlockModelShaper;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.client.model.data.ModelProperty;

/**
 * Wraps the base model and swaps it out for the mimic block's model when one is set.
 * When no mimic is set, renders the base model as normal.
 */
public class NetworkCopycatBakedModel implements BakedModel {

    private final BakedModel fallback;
    private final ModelProperty<BlockState> mimicProperty;

    /**
     * isOutput picks the key: true reads NetworkOutputBlockEntity.MIMIC_STATE and false reads
     * NetworkInputBlockEntity.MIMIC_STATE. Data stored under the other key is never seen.
     */
    public NetworkCopycatBakedModel(BakedModel fallback, boolean isOutput) {
        this.fallback = fallback;
        this.mimicProperty = isOutput
                ? NetworkOutputBlockEntity.MIMIC_STATE
                : NetworkInputBlockEntity.MIMIC_STATE;
    }

    /** Resolves the mimic model from ModelData, or null if not set. */
    @Nullable
    private BakedModel resolveMimicModel(ModelData data) {
        // A null here covers both an unset property and empty data, so such calls fall through to
        // the fallback model.
        BlockState mimic = data.get(mimicProperty);
        if (mimic == null) return null;
        // The model for the mimic state comes from the client's shared BlockModelShaper, so it is
        // looked up again on every call rather than cached.
        BlockModelShaper shaper = Minecraft.m_91087_().m_91289_().m_110907_();
        return shaper.m_110893_(mimic);
    }

    @Override
    public net.minecraftforge.client.ChunkRenderTypeSet getRenderTypes(BlockState state, net.minecraft.util.RandomSource rand, ModelData data) {
        BakedModel mimic = resolveMimicModel(data);
        if (mimic != null) {
            // The mimic model is queried with the mimic's own state rather than the relay's, and
            // with ModelData.EMPTY. The relay's data serves only to find the mimic and is not
            // handed on.
            BlockState mimicState = data.get(mimicProperty);
            return mimic.getRenderTypes(mimicState, rand, ModelData.EMPTY);
        }
        return fallback.getRenderTypes(state, rand, data);
    }

    @Override
    public List<net.minecraft.client.renderer.block.model.BakedQuad> getQuads(
            @Nullable BlockState state, @Nullable Direction side,
            net.minecraft.util.RandomSource rand, ModelData data,
            @Nullable net.minecraft.client.renderer.RenderType renderType) {
        BakedModel mimic = resolveMimicModel(data);
        if (mimic != null) {
            BlockState mimicState = data.get(mimicProperty);
            return mimic.getQuads(mimicState, side, rand, ModelData.EMPTY, renderType);
        }
        return fallback.getQuads(state, side, rand, data, renderType);
    }

    // getQuads overload without ModelData
    @Override
    public List<net.minecraft.client.renderer.block.model.BakedQuad> m_213637_(
            @Nullable BlockState state, @Nullable Direction side,
            net.minecraft.util.RandomSource rand) {
        // Callers that pass no ModelData cannot see a mimic, so this overload always returns the
        // base quads.
        return fallback.m_213637_(state, side, rand);
    }

    /**
     * Two of these flags are fixed true and one is fixed false, whatever the mimic is. Only
     * m_7539_ follows the base model.
     */
    @Override public boolean m_7541_() { return true; }
    @Override public boolean m_7539_() { return fallback.m_7539_(); }
    @Override public boolean m_7547_() { return true; }
    @Override public boolean m_7521_() { return false; }

    @Override
    public net.minecraft.client.renderer.texture.TextureAtlasSprite m_6160_() {
        return fallback.m_6160_();
    }

    /**
     * Unlike m_6160_ above, this data-aware version switches to the mimic's sprite. The two can
     * therefore differ while a mimic is set.
     */
    @Override
    public net.minecraft.client.renderer.texture.TextureAtlasSprite getParticleIcon(ModelData data) {
        BakedModel mimic = resolveMimicModel(data);
        if (mimic != null) {
            return mimic.getParticleIcon(ModelData.EMPTY);
        }
        return fallback.m_6160_();
    }

    @Override
    public ItemTransforms m_7442_() {
        return fallback.m_7442_();
    }

    /**
     * It returns the shared ItemOverrides.f_111734_ constant, so the base model's own value is not
     * consulted.
     */
    @Override
    public net.minecraft.client.renderer.block.model.ItemOverrides m_7343_() {
        return net.minecraft.client.renderer.block.model.ItemOverrides.f_111734_;
    }
}

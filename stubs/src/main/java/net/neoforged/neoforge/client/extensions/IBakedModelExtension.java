// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.client.extensions;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.ChunkRenderTypeSet;
import net.neoforged.neoforge.client.model.data.ModelData;

public interface IBakedModelExtension {
    private BakedModel self() { return (BakedModel) this; }
    default List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, RandomSource rand, ModelData data, @Nullable RenderType renderType) { return self().getQuads(state, side, rand); }
    default TextureAtlasSprite getParticleIcon(ModelData data) { return self().getParticleIcon(); }
    /**
     * This stub always returns the empty set, while NeoForge's default returns the render types
     * set for the state's block.
     */
    default ChunkRenderTypeSet getRenderTypes(BlockState state, RandomSource rand, ModelData data) { return ChunkRenderTypeSet.none(); }
}

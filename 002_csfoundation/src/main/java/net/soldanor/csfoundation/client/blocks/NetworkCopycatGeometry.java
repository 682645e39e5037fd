/*
 * Model geometry that names a base model in its JSON, resolves that model's parents while models
 * load, and bakes it wrapped in a NetworkCopycatBakedModel. The nested Loader builds the geometry
 * from the JSON object's base_model field. Bake then asks the baker for that location and wraps
 * the result, so the mimic swapping happens later, per render, inside the wrapper.
 */
package net.soldanor.csfoundation.client.blocks;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import java.util.function.Function;

import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.Material;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.client.resources.model.ModelState;
import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.model.geometry.IGeometryBakingContext;
import net.neoforged.neoforge.client.model.geometry.IGeometryLoader;
import net.neoforged.neoforge.client.model.geometry.IUnbakedGeometry;

/**
 * Resolves the base model during resource reload, then bakes it with a
 * {@link NetworkCopycatBakedModel} wrapper that swaps quads based on the
 * mimic state stored in the BlockEntity.
 */
public class NetworkCopycatGeometry implements IUnbakedGeometry<NetworkCopycatGeometry> {

    /**
     * Location of the model baked as the fallback; it is read from JSON and fixed for this
     * geometry's lifetime.
     */
    private final ResourceLocation baseModel;

    public NetworkCopycatGeometry(ResourceLocation baseModel) {
        this.baseModel = baseModel;
    }

    @Override
    public void resolveParents(Function<ResourceLocation, UnbakedModel> modelGetter, IGeometryBakingContext context) {
        UnbakedModel base = modelGetter.apply(baseModel);
        // The base model's own parent chain is resolved now, during loading, so it is complete
        // when bake asks for it.
        base.resolveParents(modelGetter);
    }

    @Override
    public BakedModel bake(IGeometryBakingContext context, ModelBaker baker,
                           Function<Material, TextureAtlasSprite> spriteGetter,
                           ModelState modelState, ItemOverrides overrides) {
        BakedModel baked = baker.bake(baseModel, modelState, spriteGetter);
        // If the base model cannot be baked, the game's missing model is wrapped instead, so the
        // wrapper never holds a null fallback.
        if (baked == null) baked = baker.bake(ModelBakery.MISSING_MODEL_LOCATION, modelState, spriteGetter);
        return new NetworkCopycatBakedModel(baked);
    }

    public static class Loader implements IGeometryLoader<NetworkCopycatGeometry> {

        public static final Loader INSTANCE = new Loader();

        @Override
        public NetworkCopycatGeometry read(JsonObject jsonObject, JsonDeserializationContext deserializationContext) {
            // base_model must be present and hold a string that parses as a resource location; a
            // missing key or bad value throws here and the model fails to load.
            ResourceLocation base = ResourceLocation.parse(jsonObject.get("base_model").getAsString());
            return new NetworkCopycatGeometry(base);
        }
    }
}

/*
 * Builds the unbaked relay geometry from a model JSON. A loader reads the base_model location and
 * records whether the geometry is for output. resolveParents lets the base model resolve through
 * the same getter, and bake bakes that base and wraps it in NetworkCopycatBakedModel. The two
 * nested loaders differ only in the isOutput flag they pass.
 */
package net.soldanor.csfoundation.Client.Blocks;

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
import net.minecraftforge.client.model.geometry.IGeometryBakingContext;
import net.minecraftforge.client.model.geometry.IGeometryLoader;
import net.minecraftforge.client.model.geometry.IUnbakedGeometry;

/**
 * Geometry wrapper for relay blocks.
 * Bakes the base model (falling back to the missing model) and wraps it in a
 * NetworkCopycatBakedModel.
 *
 * Both input and output blocks use the same bake logic; the distinction
 * between them is handled by which BlockEntity + ModelProperty is active.
 */
public class NetworkCopycatGeometry implements IUnbakedGeometry<NetworkCopycatGeometry> {

    /**
     * Carried unchanged into NetworkCopycatBakedModel, where it picks which entity's mimic
     * property is read.
     */
    private final boolean isOutput;
    private final ResourceLocation baseModelLocation;

    public NetworkCopycatGeometry(boolean isOutput, ResourceLocation baseModelLocation) {
        this.isOutput = isOutput;
        this.baseModelLocation = baseModelLocation;
    }

    @Override
    public void resolveParents(Function<ResourceLocation, UnbakedModel> modelGetter, IGeometryBakingContext context) {
        // Looks up the base model through the getter and passes the same getter to its m_5500_.
        // The base model's own lookups therefore use the getter supplied for this geometry.
        modelGetter.apply(baseModelLocation).m_5500_(modelGetter);
    }

    @Override
    public BakedModel bake(IGeometryBakingContext context, ModelBaker baker, Function<Material, TextureAtlasSprite> spriteGetter,
                           ModelState modelState, ItemOverrides overrides, ResourceLocation modelLocation) {
        // The base is baked with the state and sprite getter given to this geometry, so both relay
        // directions share the base model's orientation handling.
        BakedModel baseBaked = baker.bake(baseModelLocation, modelState, spriteGetter);
        // A null from the first bake is replaced by baking ModelBakery.f_119230_ with the same
        // state and sprites. The wrapper then never receives that null.
        if (baseBaked == null) {
            baseBaked = baker.bake(ModelBakery.f_119230_, modelState, spriteGetter);
        }
        return new NetworkCopycatBakedModel(baseBaked, isOutput);
    }

    /** Loader for NetworkRelayInput. */
    public static class InputLoader implements IGeometryLoader<NetworkCopycatGeometry> {
        /**
         * The loader holds no fields, so one shared instance can serve every read.
         */
        public static final InputLoader INSTANCE = new InputLoader();

        @Override
        public NetworkCopycatGeometry read(JsonObject json, JsonDeserializationContext context) {
            // The base_model member must be a string that ResourceLocation.parse accepts. If it is
            // absent, json.get returns null and getAsString throws, which fails the load.
            ResourceLocation base = ResourceLocation.parse(json.get("base_model").getAsString());
            return new NetworkCopycatGeometry(false, base);
        }
    }

    /** Loader for NetworkRelayOutput. */
    public static class OutputLoader implements IGeometryLoader<NetworkCopycatGeometry> {
        /**
         * Like InputLoader, it holds no fields, so a single shared instance is enough.
         */
        public static final OutputLoader INSTANCE = new OutputLoader();

        @Override
        public NetworkCopycatGeometry read(JsonObject json, JsonDeserializationContext context) {
            // Parsing matches InputLoader; only the true flag passed to the geometry differs.
            ResourceLocation base = ResourceLocation.parse(json.get("base_model").getAsString());
            return new NetworkCopycatGeometry(true, base);
        }
    }
}

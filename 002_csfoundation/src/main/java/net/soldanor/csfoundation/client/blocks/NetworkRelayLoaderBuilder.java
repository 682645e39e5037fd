package net.soldanor.csfoundation.client.blocks;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.model.generators.BlockModelBuilder;
import net.neoforged.neoforge.client.model.generators.CustomLoaderBuilder;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * Datagen side of {@link NetworkCopycatGeometry}: writes the "loader" id and the "base_model" field
 * that {@link NetworkCopycatGeometry.Loader} reads back.
 */
public class NetworkRelayLoaderBuilder extends CustomLoaderBuilder<BlockModelBuilder> {

    /**
     * Stays null until {@link #baseModel} is called; a model written without one cannot be loaded.
     */
    private ResourceLocation baseModel;

    public NetworkRelayLoaderBuilder(ResourceLocation loaderId, BlockModelBuilder parent, ExistingFileHelper existingFileHelper) {
        super(loaderId, parent, existingFileHelper, false);
    }

    /**
     * The model the relay draws when it mimics nothing, e.g. "csfoundation:block/network_relay_input_base".
     */
    public NetworkRelayLoaderBuilder baseModel(ResourceLocation baseModel) {
        this.baseModel = baseModel;
        return this;
    }

    @Override
    public JsonObject toJson(JsonObject json) {
        // super writes the loader id and the shared fields before base_model is added.
        json = super.toJson(json);
        // baseModel must be set first; calling toString on null throws and stops datagen for this
        // model.
        json.addProperty("base_model", baseModel.toString());
        return json;
    }
}

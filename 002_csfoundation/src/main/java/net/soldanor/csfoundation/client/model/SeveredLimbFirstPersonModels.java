/*
 * Lazily bakes and keeps one severed-limb model per arm width, building it from the client's
 * entity model set the first time that width is requested and reusing it afterwards.
 */
package net.soldanor.csfoundation.client.model;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;

/**
 * Cached holder for first-person {@link SeveredLimbModel} instances, baked lazily
 * on first use from the client's entity model set.
 */
public final class SeveredLimbFirstPersonModels {

    private static SeveredLimbModel wide;
    private static SeveredLimbModel slim;

    private SeveredLimbFirstPersonModels() {}

    public static SeveredLimbModel get(boolean slimArm) {
        if (slimArm) {
            if (slim == null) {
                // Slim arms bake the slim layer; every other request gets the wide LAYER model
                // below.
                ModelPart root = Minecraft.getInstance().getEntityModels().bakeLayer(SeveredLimbModel.LAYER_SLIM);
                slim = new SeveredLimbModel(root);
            }
            return slim;
        }
        if (wide == null) {
            ModelPart root = Minecraft.getInstance().getEntityModels().bakeLayer(SeveredLimbModel.LAYER);
            wide = new SeveredLimbModel(root);
        }
        return wide;
    }
}

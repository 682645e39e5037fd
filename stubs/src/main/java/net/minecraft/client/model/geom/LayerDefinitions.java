// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

public class LayerDefinitions {
    /** The vanilla layers the stand-in has (humanoid and player meshes), then the mods' own from RegisterLayerDefinitions. */
    public static Map<ModelLayerLocation, LayerDefinition> createRoots() {
        Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();
        // The game gives each of these layers its own mesh and texture size; here every one shares
        // one of two meshes whose parts are all the same 8×12×4 box at zero pose.
        LayerDefinition humanoid = LayerDefinition.create(humanoidMesh(false), 64, 64), player = LayerDefinition.create(humanoidMesh(true), 64, 64);
        for (ModelLayerLocation layer : List.of(ModelLayers.ZOMBIE, ModelLayers.ZOMBIE_INNER_ARMOR, ModelLayers.ZOMBIE_OUTER_ARMOR, ModelLayers.SKELETON, ModelLayers.SKELETON_INNER_ARMOR,
                ModelLayers.SKELETON_OUTER_ARMOR, ModelLayers.ZOMBIFIED_PIGLIN_INNER_ARMOR, ModelLayers.ZOMBIFIED_PIGLIN_OUTER_ARMOR)) roots.put(layer, humanoid);
        for (ModelLayerLocation layer : List.of(ModelLayers.PLAYER, ModelLayers.PLAYER_SLIM, ModelLayers.ZOMBIFIED_PIGLIN)) roots.put(layer, player);
        ModLoader.postEvent(new EntityRenderersEvent.RegisterLayerDefinitions(roots));
        return roots;
    }
    private static MeshDefinition humanoidMesh(boolean player) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        for (String part : player ? List.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg", "left_sleeve", "right_sleeve", "left_pants", "right_pants", "jacket")
                : List.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"))
            root.addOrReplaceChild(part, CubeListBuilder.create().addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F), PartPose.ZERO);
        return mesh;
    }
}

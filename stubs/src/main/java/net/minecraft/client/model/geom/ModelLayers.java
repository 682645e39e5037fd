// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation PLAYER = register("player");
    public static final ModelLayerLocation PLAYER_SLIM = register("player_slim");
    public static final ModelLayerLocation SKELETON = register("skeleton");
    public static final ModelLayerLocation SKELETON_INNER_ARMOR = register("skeleton", "inner_armor");
    public static final ModelLayerLocation SKELETON_OUTER_ARMOR = register("skeleton", "outer_armor");
    public static final ModelLayerLocation ZOMBIE = register("zombie");
    public static final ModelLayerLocation ZOMBIE_INNER_ARMOR = register("zombie", "inner_armor");
    public static final ModelLayerLocation ZOMBIE_OUTER_ARMOR = register("zombie", "outer_armor");
    public static final ModelLayerLocation ZOMBIFIED_PIGLIN = register("zombified_piglin");
    public static final ModelLayerLocation ZOMBIFIED_PIGLIN_INNER_ARMOR = register("zombified_piglin", "inner_armor");
    public static final ModelLayerLocation ZOMBIFIED_PIGLIN_OUTER_ARMOR = register("zombified_piglin", "outer_armor");
    private static ModelLayerLocation register(String path) { return register(path, "main"); }
    /**
     * Unlike the game's, which adds each location to a set of all layers and throws
     * IllegalStateException on a duplicate, nothing is recorded or checked here.
     */
    private static ModelLayerLocation register(String path, String layer) { return new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("minecraft", path), layer); }
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public class ModelBakery {
    public static final ResourceLocation MISSING_MODEL_LOCATION = ResourceLocation.fromNamespaceAndPath("minecraft", "builtin/missing");
}

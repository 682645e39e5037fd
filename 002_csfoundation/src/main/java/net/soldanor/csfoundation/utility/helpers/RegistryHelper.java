/*
 * Declares the keys of the csfoundation effect and material registries and looks up an effect
 * definition by id in a server level's registries.
 */
package net.soldanor.csfoundation.utility.helpers;

import net.soldanor.csfoundation.api.effect.EffectDefinition;
import net.soldanor.csfoundation.api.effect.Material;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;

public class RegistryHelper {
    // Registry keys for the effect and material registries.
    public static final ResourceKey<Registry<EffectDefinition>> EFFECT_KEY =
            ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("csfoundation", "effect"));
    public static final ResourceKey<Registry<Material>> MATERIAL_KEY =
            ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("csfoundation", "material"));

    public static EffectDefinition getEffectDefinition(ServerLevel level, ResourceLocation id) {
        // registryOrThrow throws if the level lacks the effect registry, and get returns null for
        // an unknown id.
        return level.registryAccess().registryOrThrow(EFFECT_KEY).get(id);
    }
}

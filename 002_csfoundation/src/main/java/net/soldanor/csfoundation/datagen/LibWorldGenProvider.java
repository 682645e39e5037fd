/*
 * Lists the datapack registry entries this mod generates, namely configured features, placed
 * features, biome modifiers and enchantments, and has the NeoForge provider write them out as data
 * files. Each registry is filled by a bootstrap method from LibFeatureSetup or LibEnchantments.
 */
package net.soldanor.csfoundation.datagen;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.soldanor.csfoundation.registry.LibEnchantments;
import net.soldanor.csfoundation.registry.LibFeatureSetup;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class LibWorldGenProvider extends DatapackBuiltinEntriesProvider {
    /**
     * BUILDER is public and static, so the same registry set can be read without creating a
     * provider.
     */
    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .add(Registries.CONFIGURED_FEATURE, LibFeatureSetup::bootstrapConfigured)
            .add(Registries.PLACED_FEATURE, LibFeatureSetup::bootstrapPlaced)
            .add(NeoForgeRegistries.Keys.BIOME_MODIFIERS, LibFeatureSetup::bootstrapBiomeModifiers)
            .add(Registries.ENCHANTMENT, LibEnchantments::bootstrap);

    public LibWorldGenProvider(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pRegistries) {
        // Set.of("csfoundation") limits the written files to entries in that namespace, so vanilla
        // entries present in the registry lookup are not copied into this mod's data.
        super(pOutput, pRegistries, BUILDER, Set.of("csfoundation"));
    }
}

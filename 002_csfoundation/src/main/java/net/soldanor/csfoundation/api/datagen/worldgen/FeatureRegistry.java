package net.soldanor.csfoundation.api.datagen.worldgen;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.BiomeModifiers;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Central store of all {@link FeatureBuilder} instances registered by mods.
 *
 * <p>Mods register their builders; the store then bootstraps configured
 * features, placed features, and biome modifiers for a given mod ID.</p>
 *
 * <pre>{@code
 * FeatureRegistry.register("my_mod", new MyTreeFeature());
 * }</pre>
 */
public class FeatureRegistry {

    /**
     * Keyed by "modId:name"; registering the same pair again replaces the earlier builder.
     */
    private static final Map<String, FeatureBuilder<?>> FEATURES = new HashMap<>();

    /** Register a feature builder under the csfoundation mod ID */
    public static void register(FeatureBuilder<?> builder) {
        register("csfoundation", builder);
    }

    /** Register a feature builder for a specific mod */
    public static void register(String modId, FeatureBuilder<?> builder) {
        // The mod ID is set before build and before the map key is formed, so subclass build logic
        // and the registry keys see the final ID.
        builder.modId(modId);
        builder.build(); // finalize
        FEATURES.put(modId + ":" + builder.name(), builder);
    }

    /** Bootstrap all configured features for a given mod */
    public static void bootstrapConfiguredFeatures(String modId, BootstrapContext<ConfiguredFeature<?, ?>> context) {
        for (FeatureBuilder<?> builder : FEATURES.values()) {
            // Each bootstrap pass walks all stored builders and skips those of other mods.
            if (!builder.modId().equals(modId)) continue;
            register(context, builder);
        }
    }

    /** Bootstrap all configured features using the csfoundation mod ID */
    public static void bootstrapConfiguredFeatures(BootstrapContext<ConfiguredFeature<?, ?>> context) {
        bootstrapConfiguredFeatures("csfoundation", context);
    }

    /** Bootstrap all placed features for a given mod */
    public static void bootstrapPlacedFeatures(String modId, BootstrapContext<PlacedFeature> context) {
        // Requires configured features to be bootstrapped first; getOrThrow fails for a builder
        // whose configured feature was not registered.
        var configured = context.lookup(Registries.CONFIGURED_FEATURE);

        for (FeatureBuilder<?> builder : FEATURES.values()) {
            if (!builder.modId().equals(modId)) continue;

            ResourceKey<ConfiguredFeature<?, ?>> cf = builder.configuredKey();
            context.register(
                    builder.placedKey(),
                    new PlacedFeature(
                            configured.getOrThrow(cf),
                            List.copyOf(builder.placementModifiers())
                    )
            );
        }
    }

    /** Bootstrap all placed features using the csfoundation mod ID */
    public static void bootstrapPlacedFeatures(BootstrapContext<PlacedFeature> context) {
        bootstrapPlacedFeatures("csfoundation", context);
    }

    /** Bootstrap biome modifiers for a given mod */
    public static void bootstrapBiomeModifiers(String modId, BootstrapContext<BiomeModifier> context) {
        var placed = context.lookup(Registries.PLACED_FEATURE);
        var biomes = context.lookup(Registries.BIOME);

        for (FeatureBuilder<?> builder : FEATURES.values()) {
            if (!builder.modId().equals(modId)) continue;
            // Builders without biome tags still get configured and placed features, but no biome
            // modifier.
            if (builder.biomeTags().isEmpty()) continue;

            for (TagKey<Biome> tag : builder.biomeTags()) {
                // One modifier per tag, named from the tag path only, so two tags with the same
                // path in different namespaces give the same key.
                context.register(
                        ResourceKey.create(NeoForgeRegistries.Keys.BIOME_MODIFIERS,
                                ResourceLocation.fromNamespaceAndPath(modId,
                                        "add_" + builder.name() + "_" + tag.location().getPath())),
                        new BiomeModifiers.AddFeaturesBiomeModifier(
                                biomes.getOrThrow(tag),
                                HolderSet.direct(placed.getOrThrow(builder.placedKey())),
                                builder.step()
                        )
                );
            }
        }
    }

    /** Bootstrap biome modifiers using the csfoundation mod ID */
    public static void bootstrapBiomeModifiers(BootstrapContext<BiomeModifier> context) {
        bootstrapBiomeModifiers("csfoundation", context);
    }

    /** Reset all features */
    public static void clear() {
        // Removes every mod's builders, not only those of one mod ID.
        FEATURES.clear();
    }

    /* ---- Internal ---- */

    @SuppressWarnings("unchecked")
    private static <C extends FeatureConfiguration> void register(
            BootstrapContext<ConfiguredFeature<?, ?>> context,
            FeatureBuilder<?> builder
    ) {
        // Unchecked cast that lets the wildcard feature and configuration pair be passed together
        // to the ConfiguredFeature constructor.
        FeatureBuilder<C> b = (FeatureBuilder<C>) builder;
        context.register(
                b.configuredKey(),
                new ConfiguredFeature<>(b.feature(), b.configuration())
        );
    }
}

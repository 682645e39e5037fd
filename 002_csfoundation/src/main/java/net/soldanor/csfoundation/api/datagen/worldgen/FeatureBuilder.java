package net.soldanor.csfoundation.api.datagen.worldgen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

/**
 * Fluent builder for world features.
 *
 * <p>Each feature is registered as a {@link ConfiguredFeature}+{@link PlacedFeature}
 * pair plus optional {@link net.neoforged.neoforge.common.world.BiomeModifiers.AddFeaturesBiomeModifier} entries
 * through {@link FeatureRegistry}.</p>
 */
public abstract class FeatureBuilder<C extends FeatureConfiguration> {

    /**
     * Used for both registry paths, so it must be unique within its mod ID.
     */
    protected final String name;
    /**
     * Overwritten whenever the builder is passed to FeatureRegistry.register, so a value set
     * earlier with modId does not survive registration.
     */
    protected String modId = "csfoundation"; // overridden by {@link FeatureRegistry#register(String, FeatureBuilder)}
    protected Feature<C> feature;
    /**
     * Never set here; subclasses must assign it, since the registry passes it straight into a
     * ConfiguredFeature.
     */
    protected C configuration;
    protected final List<PlacementModifier> placementModifiers = new ArrayList<>();
    protected final List<TagKey<Biome>> biomeTags = new ArrayList<>();
    /**
     * Only used for biome modifiers, so it has no effect when no biome tag is set.
     */
    protected GenerationStep.Decoration step = GenerationStep.Decoration.RAW_GENERATION;

    protected FeatureBuilder(String name, Feature<C> feature) {
        this.name = name;
        this.feature = feature;
    }

    /* ---- Placement ---- */

    /** Add placement modifiers (count, height, spread, etc.) */
    public FeatureBuilder<C> withPlacement(PlacementModifier... modifiers) {
        // Appends, so repeated calls accumulate modifiers in call order, and that order becomes
        // the placement order.
        this.placementModifiers.addAll(Arrays.asList(modifiers));
        return this;
    }

    /** Set which biome tag this feature generates in */
    public FeatureBuilder<C> inBiome(TagKey<Biome> biomeTag) {
        // Replaces rather than appends, so only the last inBiome or inBiomes call takes effect.
        this.biomeTags.clear();
        this.biomeTags.add(biomeTag);
        return this;
    }

    /** Set multiple biome tags */
    public FeatureBuilder<C> inBiomes(TagKey<Biome>... biomeTags) {
        this.biomeTags.clear();
        this.biomeTags.addAll(Arrays.asList(biomeTags));
        return this;
    }

    /** Set the generation step. Default: RAW_GENERATION */
    public FeatureBuilder<C> inStep(GenerationStep.Decoration step) {
        this.step = step;
        return this;
    }

    /** Set the mod ID for registry keys. Overridden by {@link FeatureRegistry#register(String, FeatureBuilder)}. */
    public FeatureBuilder<C> modId(String modId) {
        this.modId = modId;
        return this;
    }

    /* ---- Accessors ---- */

    public String modId() { return modId; }
    public String name() { return name; }
    public Feature<C> feature() { return feature; }
    public C configuration() { return configuration; }
    /**
     * Returns a copy; changes to the returned list do not reach the builder.
     */
    public List<PlacementModifier> placementModifiers() { return new ArrayList<>(placementModifiers); }
    public List<TagKey<Biome>> biomeTags() { return new ArrayList<>(biomeTags); }
    public GenerationStep.Decoration step() { return step; }

    /** Get the configured feature resource key */
    public ResourceKey<ConfiguredFeature<?, ?>> configuredKey() {
        // Keys are computed on each call from the current modId, so they change if modId is
        // changed afterwards.
        return ResourceKey.create(Registries.CONFIGURED_FEATURE,
                ResourceLocation.fromNamespaceAndPath(modId, name));
    }

    /** Get the placed feature resource key */
    public ResourceKey<PlacedFeature> placedKey() {
        // The placed key adds a "_placed" suffix, for example my_mod:ore becomes
        // my_mod:ore_placed, so it never equals the configured path.
        return ResourceKey.create(Registries.PLACED_FEATURE,
                ResourceLocation.fromNamespaceAndPath(modId, name + "_placed"));
    }

    /** Finalize the builder; implemented by subclasses. Returns self. */
    public abstract FeatureBuilder<C> build();
}

/*
 * Declares biome-modifier resource keys under the csfoundation namespace, and in bootstrap binds
 * most of them to a Forge AddFeaturesBiomeModifier so that custom ores, stone-like features and a
 * crop are added to sets of biomes during world generation. Every key is built by registerKey
 * while the class initializes, so the static fields exist before bootstrap is called. bootstrap
 * fetches the placed-feature and biome holder getters once, then hands the context one modifier
 * per key. Each modifier is the same triple: a biome tag set, exactly one placed feature picked
 * from CSPlacedFeatures by key, and a decoration step.
 */
package net.soldanor.csfoundation.WorldGeneration;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ForgeBiomeModifiers;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds no instance state: only static keys plus the bootstrap entry point, which its caller
 * supplies with a BootstapContext for biome modifiers.
 */
public class CSBiomeModifiers {
    /**
     * A key's identity is the string passed to registerKey, not the field name. The string becomes
     * the path of csfoundation:<name>, so renaming a string changes the id that any data referring
     * to the modifier must use, while renaming a field only affects Java references.
     */
    public static final ResourceKey<BiomeModifier> ADD_AMBER_ORE = registerKey("add_amber_ore");
    public static final ResourceKey<BiomeModifier> ADD_NETHER_AMBER_ORE = registerKey("add_nether_amber_ore");
    public static final ResourceKey<BiomeModifier> ADD_BLOODSTONE_ORE = registerKey("add_bloodstone_ore");
    public static final ResourceKey<BiomeModifier> ADD_CITRINE_ORE = registerKey("add_citrine_ore");
    public static final ResourceKey<BiomeModifier> ADD_FLUORITE_ORE = registerKey("add_fluorite_ore");
    public static final ResourceKey<BiomeModifier> ADD_JASPER_ORE = registerKey("add_jasper_ore");
    public static final ResourceKey<BiomeModifier> ADD_COCOALITH_ORE = registerKey("add_cocoalith_ore");
    public static final ResourceKey<BiomeModifier> ADD_ONYX_ORE = registerKey("add_onyx_ore");
    public static final ResourceKey<BiomeModifier> ADD_ROSE_QUARTZ_ORE = registerKey("add_rose_quartz_ore");
    public static final ResourceKey<BiomeModifier> ADD_MALACHITE_ORE = registerKey("add_malachite_ore");
    public static final ResourceKey<BiomeModifier> ADD_JADE_ORE = registerKey("add_jade_ore");
    public static final ResourceKey<BiomeModifier> ADD_SAPPHIRE_ORE = registerKey("add_sapphire_ore");
    public static final ResourceKey<BiomeModifier> ADD_RUBY_ORE = registerKey("add_ruby_ore");
    /**
     * The field name drops the ore suffix, but the id is add_black_diamond_ore, and that id is
     * what the modifier registered in bootstrap is stored under.
     */
    public static final ResourceKey<BiomeModifier> ADD_BLACK_DIAMOND = registerKey("add_black_diamond_ore");
    public static final ResourceKey<BiomeModifier> ADD_TOPAZ_ORE = registerKey("add_topaz_ore");
    public static final ResourceKey<BiomeModifier> ADD_QUARTZ_ORE = registerKey("add_quartz_ore");
    /**
     * ADD_OPAL and ADD_OPAL_ORE are separate ids. bootstrap gives both the same biome tag but
     * different placed features and different decoration steps.
     */
    public static final ResourceKey<BiomeModifier> ADD_OPAL = registerKey("add_opal");
    public static final ResourceKey<BiomeModifier> ADD_OPAL_ORE = registerKey("add_opal_ore");
    public static final ResourceKey<BiomeModifier> ADD_COBALT_ORE = registerKey("add_cobalt_ore");
    public static final ResourceKey<BiomeModifier> ADD_LEAD_ORE = registerKey("add_lead_ore");
    public static final ResourceKey<BiomeModifier> ADD_NICKEL_ORE = registerKey("add_nickel_ore");
    public static final ResourceKey<BiomeModifier> ADD_TIN_ORE = registerKey("add_tin_ore");
    public static final ResourceKey<BiomeModifier> ADD_SILVER_ORE = registerKey("add_silver_ore");
    public static final ResourceKey<BiomeModifier> ADD_URANIUM_ORE = registerKey("add_uranium_ore");
    public static final ResourceKey<BiomeModifier> ADD_BAUXITE_ORE = registerKey("add_bauxite_ore");
    public static final ResourceKey<BiomeModifier> ADD_MAGNESIUM_ORE = registerKey("add_magnesium_ore");
    public static final ResourceKey<BiomeModifier> ADD_ZINC_ORE = registerKey("add_zinc_ore");
    public static final ResourceKey<BiomeModifier> ADD_SULFUR_ORE = registerKey("add_sulfur_ore");
    public static final ResourceKey<BiomeModifier> ADD_POTASSIUM_ORE = registerKey("add_potassium_ore");
    public static final ResourceKey<BiomeModifier> ADD_ARSENIC_ORE = registerKey("add_arsenic_ore");
    public static final ResourceKey<BiomeModifier> ADD_THORIUM_ORE = registerKey("add_thorium_ore");
    public static final ResourceKey<BiomeModifier> ADD_RADIUM_ORE = registerKey("add_radium_ore");
    public static final ResourceKey<BiomeModifier> ADD_LITHIUM_ORE = registerKey("add_lithium_ore");
    public static final ResourceKey<BiomeModifier> ADD_POLONIUM_ORE = registerKey("add_polonium_ore");
    public static final ResourceKey<BiomeModifier> ADD_PLATINUM_ORE = registerKey("add_platinum_ore");
    public static final ResourceKey<BiomeModifier> ADD_TITANIUM_ORE = registerKey("add_titanium_ore");

    //Crops
    public static final ResourceKey<BiomeModifier> ADD_COTTON_CROP = registerKey("add_cotton_crop");
    public static final ResourceKey<BiomeModifier> ADD_ACID_MUSHROOM = registerKey("add_acid_mushroom");

    /**
     * Each modifier is built the same way. The biome set is a tag looked up through the biome
     * getter, the feature set is a direct HolderSet wrapping one placed feature, and the step
     * picks the decoration phase the feature runs in. Placed features are resolved by key through
     * the getter rather than created here, so this method relies on CSPlacedFeatures keys naming
     * placed features registered under those same keys.
     */
    public static void bootstrap(BootstapContext<BiomeModifier> context) {
        // Fetched once and reused by every registration below; the lookups go through the same
        // context that then receives the modifiers.
        HolderGetter<PlacedFeature> placedFeatures = context.m_255420_(Registries.f_256988_);
        // Biomes are only used here as tag sets; no single biome is named anywhere in this method.
        HolderGetter<Biome> biomes = context.m_255420_(Registries.f_256952_);

        //Add Features
        //Ore
        context.m_255272_(ADD_AMBER_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.AMBER_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // This call switches to the tag BiomeTags.f_207612_, unlike plain amber above, which uses
        // f_215817_. The step is the same, but the placed feature key is distinct, so the two
        // amber variants are placed independently.
        context.m_255272_(ADD_NETHER_AMBER_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_207612_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.NETHER_AMBER_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // Bloodstone, citrine, rose quartz, thorium, jasper, onyx, fluorite and malachite all
        // reuse the f_207612_ tag with UNDERGROUND_ORES and differ only in placed feature key.
        // Changing how one of them is placed therefore means editing its placed feature, not this
        // call.
        context.m_255272_(ADD_BLOODSTONE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_207612_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.BLOODSTONE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_CITRINE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_207612_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.CITRINE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_ROSE_QUARTZ_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_207612_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.ROSE_QUARTZ_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // Thorium is grouped with the f_207612_ entries here, whereas uranium, radium and polonium
        // further down use f_215817_.
        context.m_255272_(ADD_THORIUM_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_207612_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.THORIUM_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_JASPER_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_207612_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.JASPER_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_ONYX_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_207612_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.ONYX_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_FLUORITE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_207612_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.FLUORITE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_MALACHITE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_207612_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.MALACHITE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // Jade returns to f_215817_, the tag shared by amber and by every ore from here through
        // titanium except cobalt.
        context.m_255272_(ADD_JADE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.JADE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_SAPPHIRE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.SAPPHIRE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_RUBY_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.RUBY_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_TOPAZ_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.TOPAZ_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // Registered under ADD_BLACK_DIAMOND, whose id carries the _ore suffix, and paired with
        // BLACK_DIAMOND_ORE_PLACED_KEY.
        context.m_255272_(ADD_BLACK_DIAMOND, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.BLACK_DIAMOND_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_QUARTZ_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.QUARTZ_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // Cobalt is the one entry between jade and titanium that uses the f_207612_ tag instead of
        // f_215817_.
        context.m_255272_(ADD_COBALT_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_207612_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.COBALT_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // Lead through titanium form one run of identical calls: f_215817_ biomes, the
        // UNDERGROUND_ORES step and one placed feature each. Another ore of this kind needs its
        // own declared key and a copy of one call with its own placed-feature key; a key that is
        // declared but not passed to the context here gets no modifier.
        context.m_255272_(ADD_LEAD_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.LEAD_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_NICKEL_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.NICKEL_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_TIN_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.TIN_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_SILVER_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.SILVER_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // Uranium, radium and polonium below all take the same f_215817_ tag as the ordinary
        // metals, so nothing in this class restricts them to other biomes.
        context.m_255272_(ADD_URANIUM_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.URANIUM_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_BAUXITE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.BAUXITE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_MAGNESIUM_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.MAGNESIUM_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_ZINC_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.ZINC_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // Potassium is registered before sulfur, the reverse of their field order. Each call
        // stands alone, so the order of registration here does not have to follow the field
        // declarations.
        context.m_255272_(ADD_POTASSIUM_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.POTASSIUM_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_SULFUR_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.SULFUR_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_RADIUM_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.RADIUM_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_LITHIUM_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.LITHIUM_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_POLONIUM_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.POLONIUM_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_ARSENIC_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.ARSENIC_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_PLATINUM_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.PLATINUM_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_TITANIUM_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.TITANIUM_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // Cocoalith is placed in RAW_GENERATION rather than UNDERGROUND_ORES, a decoration phase
        // that comes earlier than the ores. Its placed key also lacks the ORE suffix that its
        // modifier key carries.
        context.m_255272_(ADD_COCOALITH_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.COCOALITH_PLACED_KEY)),
                GenerationStep.Decoration.RAW_GENERATION));

        // Opal and its ore use a third tag, BiomeTags.f_215818_. The plain opal feature goes into
        // RAW_GENERATION, while the ore below is placed with the other ores.
        context.m_255272_(ADD_OPAL, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215818_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.OPAL_PLACED_KEY)),
                GenerationStep.Decoration.RAW_GENERATION));

        // Both opal features are added to the same biome set, each in its own step, so adjusting
        // one tag here affects only that feature's biomes.
        context.m_255272_(ADD_OPAL_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215818_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.OPAL_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        //Plant

        context.m_255272_(ADD_COTTON_CROP, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_207611_), HolderSet.m_205809_(placedFeatures.m_255043_(CSPlacedFeatures.COTTON_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));
    }

    /**
     * Builds a key in Forge's biome-modifier registry under the csfoundation namespace. It is only
     * called from the static field initializers, so every key exists once the class is loaded and
     * before bootstrap runs.
     */
    private static ResourceKey<BiomeModifier> registerKey(String name) {
        // Keys built from the same name string refer to the same id, so the names passed in above
        // need to stay distinct for each modifier to have its own entry.
        return ResourceKey.m_135785_(ForgeRegistries.Keys.BIOME_MODIFIERS, new ResourceLocation("csfoundation", name));
    }
}

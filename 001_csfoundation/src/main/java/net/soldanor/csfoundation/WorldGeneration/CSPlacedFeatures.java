/*
 * Declares the placed-feature keys for the csfoundation namespace, and during world-generation
 * bootstrap binds each key to a configured feature plus a list of placement modifiers. The keys
 * are static finals built by registerKey when the class initializes, so they already exist when
 * bootstrap runs. bootstrap fetches one getter for configured features from the context and
 * resolves each matching CSConfiguredFeatures key into a Holder. It passes that holder to register
 * with a modifier list, and register wraps both in a PlacedFeature and hands it to the context.
 * Ore entries take their modifiers from CSOrePlacement; cotton uses an explicit list.
 */
package net.soldanor.csfoundation.WorldGeneration;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;

/**
 * Has no instance state: every member is static, and the keys are shared with any code that refers
 * to placed features by constant.
 */
public class CSPlacedFeatures {
    /**
     * The string passed to registerKey becomes the path of the identifier, so AMBER_ORE_PLACED_KEY
     * names csfoundation:amber_ore_placed. Changing a string changes the generated identifier even
     * if the constant name stays the same.
     */
    public static final ResourceKey<PlacedFeature> AMBER_ORE_PLACED_KEY = registerKey("amber_ore_placed");
    public static final ResourceKey<PlacedFeature> NETHER_AMBER_ORE_PLACED_KEY = registerKey("nether_amber_ore_placed");
    public static final ResourceKey<PlacedFeature> BLOODSTONE_ORE_PLACED_KEY = registerKey("bloodstone_ore_placed");
    public static final ResourceKey<PlacedFeature> CITRINE_ORE_PLACED_KEY = registerKey("citrine_ore_placed");
    public static final ResourceKey<PlacedFeature> FLUORITE_ORE_PLACED_KEY = registerKey("fluorite_ore_placed");
    public static final ResourceKey<PlacedFeature> JASPER_ORE_PLACED_KEY = registerKey("jasper_ore_placed");
    public static final ResourceKey<PlacedFeature> ONYX_ORE_PLACED_KEY = registerKey("onyx_ore_placed");
    public static final ResourceKey<PlacedFeature> ROSE_QUARTZ_ORE_PLACED_KEY = registerKey("rose_quartz_ore_placed");
    public static final ResourceKey<PlacedFeature> MALACHITE_ORE_PLACED_KEY = registerKey("malachite_ore_placed");
    public static final ResourceKey<PlacedFeature> JADE_ORE_PLACED_KEY = registerKey("jade_ore_placed");
    public static final ResourceKey<PlacedFeature> SAPPHIRE_ORE_PLACED_KEY = registerKey("sapphire_ore_placed");
    public static final ResourceKey<PlacedFeature> RUBY_ORE_PLACED_KEY = registerKey("ruby_ore_placed");
    public static final ResourceKey<PlacedFeature> BLACK_DIAMOND_ORE_PLACED_KEY = registerKey("black_diamond_ore_placed");
    public static final ResourceKey<PlacedFeature> TOPAZ_ORE_PLACED_KEY = registerKey("topaz_ore_placed");
    public static final ResourceKey<PlacedFeature> QUARTZ_ORE_PLACED_KEY = registerKey("quartz_ore_placed");
    /**
     * OPAL_PLACED_KEY and OPAL_ORE_PLACED_KEY are separate entries. The first is bound to
     * CSConfiguredFeatures.OPAL_KEY through rareOrePlacement, and the second to OPAL_ORE_KEY
     * through commonOrePlacement.
     */
    public static final ResourceKey<PlacedFeature> OPAL_PLACED_KEY = registerKey("opal_placed");
    public static final ResourceKey<PlacedFeature> OPAL_ORE_PLACED_KEY = registerKey("opal_ore_placed");
    public static final ResourceKey<PlacedFeature> COBALT_ORE_PLACED_KEY = registerKey("cobalt_ore_placed");
    public static final ResourceKey<PlacedFeature> LEAD_ORE_PLACED_KEY = registerKey("lead_ore_placed");
    public static final ResourceKey<PlacedFeature> NICKEL_ORE_PLACED_KEY = registerKey("nickel_ore_placed");
    public static final ResourceKey<PlacedFeature> TIN_ORE_PLACED_KEY = registerKey("tin_ore_placed");
    public static final ResourceKey<PlacedFeature> SILVER_ORE_PLACED_KEY = registerKey("silver_ore_placed");
    public static final ResourceKey<PlacedFeature> URANIUM_ORE_PLACED_KEY = registerKey("uranium_ore_placed");
    public static final ResourceKey<PlacedFeature> BAUXITE_ORE_PLACED_KEY = registerKey("bauxite_ore_placed");
    public static final ResourceKey<PlacedFeature> MAGNESIUM_ORE_PLACED_KEY = registerKey("magnesium_ore_placed");
    public static final ResourceKey<PlacedFeature> ZINC_ORE_PLACED_KEY = registerKey("zinc_ore_placed");
    public static final ResourceKey<PlacedFeature> SULFUR_ORE_PLACED_KEY = registerKey("sulfur_ore_placed");
    public static final ResourceKey<PlacedFeature> POTASSIUM_ORE_PLACED_KEY = registerKey("potassium_ore_placed");
    public static final ResourceKey<PlacedFeature> COCOALITH_PLACED_KEY = registerKey("cocoalith_placed");
    public static final ResourceKey<PlacedFeature> THORIUM_ORE_PLACED_KEY = registerKey("thorium_ore_placed");
    public static final ResourceKey<PlacedFeature> LITHIUM_ORE_PLACED_KEY = registerKey("lithium_ore_placed");
    public static final ResourceKey<PlacedFeature> POLONIUM_ORE_PLACED_KEY = registerKey("polonium_ore_placed");
    public static final ResourceKey<PlacedFeature> RADIUM_ORE_PLACED_KEY = registerKey("radium_ore_placed");
    public static final ResourceKey<PlacedFeature> ARSENIC_ORE_PLACED_KEY = registerKey("arsenic_ore_placed");
    public static final ResourceKey<PlacedFeature> PLATINUM_ORE_PLACED_KEY = registerKey("platinum_ore_placed");
    public static final ResourceKey<PlacedFeature> TITANIUM_ORE_PLACED_KEY = registerKey("titanium_ore_placed");
    /**
     * COTTON_PLACED_KEY is the only key whose modifier list is written out in bootstrap instead of
     * coming from CSOrePlacement.
     */
    public static final ResourceKey<PlacedFeature> COTTON_PLACED_KEY = registerKey("cotton_placed");



    /**
     * Registers each of the 37 keys declared above exactly once, in an order that differs from the
     * declaration order (for example, topaz before black diamond, and cotton last under the flora
     * heading). A key added above without a matching register call here gets no PlacedFeature from
     * this method. Every ore call follows one shape: getter lookup, then a CSOrePlacement factory
     * given an integer and a height range between two VerticalAnchor values.
     */
    public static void bootstrap(BootstapContext<PlacedFeature> context) {
        // The getter is fetched once and reused for every lookup below. Calling m_255043_ on it
        // with a CSConfiguredFeatures key yields the Holder<ConfiguredFeature<?,?>> that
        // register's third parameter requires.
        HolderGetter<ConfiguredFeature<?, ?>> configuredFeatures = context.m_255420_(Registries.f_256911_);
        // Amber is one of only two entries using rareOrePlacement, the other being opal. Its
        // anchors, -65 and -59, are 6 apart, which makes this the narrowest height band in the
        // method.
        register(context, AMBER_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.AMBER_ORE_KEY),CSOrePlacement.rareOrePlacement(1, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-65), VerticalAnchor.m_158922_(-59))));
        // The nether variant uses commonOrePlacement with 2 and anchors 0 to 25, so it is
        // configured independently of the overworld amber entry above.
        register(context, NETHER_AMBER_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.NETHER_AMBER_ORE_KEY),CSOrePlacement.commonOrePlacement(2, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(25))));
        register(context, BLOODSTONE_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.BLOODSTONE_ORE_KEY),CSOrePlacement.commonOrePlacement(1, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(15))));
        register(context, CITRINE_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.CITRINE_ORE_KEY),CSOrePlacement.commonOrePlacement(3, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(60), VerticalAnchor.m_158922_(125))));
        register(context, FLUORITE_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.FLUORITE_ORE_KEY),CSOrePlacement.commonOrePlacement(3, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(60))));
        register(context, JASPER_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.JASPER_ORE_KEY),CSOrePlacement.commonOrePlacement(3, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(125))));
        register(context, ONYX_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.ONYX_ORE_KEY),CSOrePlacement.commonOrePlacement(4, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(50), VerticalAnchor.m_158922_(125))));
        register(context, ROSE_QUARTZ_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.ROSE_QUARTZ_ORE_KEY),CSOrePlacement.commonOrePlacement(6, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(125))));
        // Malachite, uranium, potassium, radium and platinum all share the band from -65 to 0 and
        // differ only in the integer (3, 3, 4, 3 and 2).
        register(context, MALACHITE_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.MALACHITE_ORE_KEY),CSOrePlacement.commonOrePlacement(3, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-65), VerticalAnchor.m_158922_(0))));
        register(context, JADE_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.JADE_ORE_KEY),CSOrePlacement.commonOrePlacement(2, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-65), VerticalAnchor.m_158922_(25))));
        register(context, SAPPHIRE_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.SAPPHIRE_ORE_KEY),CSOrePlacement.commonOrePlacement(2, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-65), VerticalAnchor.m_158922_(-30))));
        register(context, RUBY_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.RUBY_ORE_KEY),CSOrePlacement.commonOrePlacement(2, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-65), VerticalAnchor.m_158922_(-10))));
        register(context, TOPAZ_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.TOPAZ_ORE_KEY),CSOrePlacement.commonOrePlacement(2, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(25))));
        register(context, BLACK_DIAMOND_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.BLACK_DIAMOND_ORE_KEY),CSOrePlacement.commonOrePlacement(2, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-65), VerticalAnchor.m_158922_(-30))));
        // Quartz is the last of the gem-style entries; the metal and mineral entries that follow
        // use the same commonOrePlacement shape.
        register(context, QUARTZ_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.QUARTZ_ORE_KEY),CSOrePlacement.commonOrePlacement(2, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(45))));

        register(context, THORIUM_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.THORIUM_ORE_KEY),CSOrePlacement.commonOrePlacement(2, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(25), VerticalAnchor.m_158922_(65))));
        register(context, COBALT_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.COBALT_ORE_KEY),CSOrePlacement.commonOrePlacement(2, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(35))));
        register(context, LEAD_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.LEAD_ORE_KEY),CSOrePlacement.commonOrePlacement(2, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-65), VerticalAnchor.m_158922_(-15))));
        // Nickel and silver share the range -30 to 70 but pass 4 and 2 respectively. Tin keeps 4
        // and shifts the band to -25 to 80, so comparing entries means checking both arguments.
        register(context, NICKEL_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.NICKEL_ORE_KEY),CSOrePlacement.commonOrePlacement(4, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-30), VerticalAnchor.m_158922_(70))));
        register(context, TIN_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.TIN_ORE_KEY),CSOrePlacement.commonOrePlacement(4, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-25), VerticalAnchor.m_158922_(80))));
        register(context, SILVER_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.SILVER_ORE_KEY),CSOrePlacement.commonOrePlacement(2, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-30), VerticalAnchor.m_158922_(70))));
        register(context, URANIUM_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.URANIUM_ORE_KEY),CSOrePlacement.commonOrePlacement(3, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-65), VerticalAnchor.m_158922_(0))));

        register(context, BAUXITE_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.BAUXITE_ORE_KEY),CSOrePlacement.commonOrePlacement(3, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-45), VerticalAnchor.m_158922_(45))));
        register(context, MAGNESIUM_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.MAGNESIUM_ORE_KEY),CSOrePlacement.commonOrePlacement(3, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-35), VerticalAnchor.m_158922_(45))));
        // Zinc's upper anchor of 150 is the highest among the entries that do not run to 256.
        register(context, ZINC_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.ZINC_ORE_KEY),CSOrePlacement.commonOrePlacement(4, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(150))));
        register(context, SULFUR_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.SULFUR_ORE_KEY),CSOrePlacement.commonOrePlacement(4, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-35), VerticalAnchor.m_158922_(60))));
        register(context, POTASSIUM_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.POTASSIUM_ORE_KEY),CSOrePlacement.commonOrePlacement(4, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-65), VerticalAnchor.m_158922_(0))));
        register(context, LITHIUM_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.LITHIUM_ORE_KEY),CSOrePlacement.commonOrePlacement(4, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(25), VerticalAnchor.m_158922_(85))));
        register(context, RADIUM_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.RADIUM_ORE_KEY),CSOrePlacement.commonOrePlacement(3, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-65), VerticalAnchor.m_158922_(0))));
        register(context, POLONIUM_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.POLONIUM_ORE_KEY),CSOrePlacement.commonOrePlacement(2, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(35))));
        register(context, PLATINUM_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.PLATINUM_ORE_KEY),CSOrePlacement.commonOrePlacement(2, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-65), VerticalAnchor.m_158922_(0))));
        // Titanium passes 1, as bloodstone does, and is confined to -65 to -50, a band 15 wide
        // near the lowest anchor used in this method.
        register(context, TITANIUM_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.TITANIUM_ORE_KEY),CSOrePlacement.commonOrePlacement(1, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-65), VerticalAnchor.m_158922_(-50))));

        // Arsenic, cocoalith, opal and opal ore all span anchors 0 to 256, the widest range here.
        register(context, ARSENIC_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.ARSENIC_ORE_KEY),CSOrePlacement.commonOrePlacement(4, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(256))));

        register(context, COCOALITH_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.COCOALITH_KEY),CSOrePlacement.commonOrePlacement(2, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(256))));

        // Opal passes 10 to rareOrePlacement while amber passes 1. The integer's effect is decided
        // inside CSOrePlacement, so values for the rare and common factories are not directly
        // comparable.
        register(context, OPAL_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.OPAL_KEY),CSOrePlacement.rareOrePlacement(10, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(256))));
        // Opal ore passes 30, the largest integer given to either factory. The cotton registration
        // after it builds its modifiers inline from RarityFilter, InSquarePlacement,
        // PlacementUtils and BiomeFilter in that listed order, with 12 passed to the RarityFilter
        // call.
        register(context, OPAL_ORE_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.OPAL_ORE_KEY),CSOrePlacement.commonOrePlacement(30, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(256))));

        //flora
        register(
                context, CSPlacedFeatures.COTTON_PLACED_KEY, configuredFeatures.m_255043_(CSConfiguredFeatures.COTTON_KEY),
                List.of(RarityFilter.m_191900_(12), InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_())
        );

    }

    /**
     * Only called from the static field initializers above, so every key is created once when the
     * class initializes.
     */
    private static ResourceKey<PlacedFeature> registerKey(String name) {
        // The namespace is fixed at "csfoundation", so all keys differ only by the name passed in.
        // Two calls with the same name would produce keys for the same identifier.
        return ResourceKey.m_135785_(Registries.f_256988_, ResourceLocation.fromNamespaceAndPath("csfoundation", name));
    }

    /**
     * The caller supplies the holder already resolved through the configured-feature getter; this
     * helper does no lookup of its own.
     */
    private static void register(BootstapContext<PlacedFeature> context, ResourceKey<PlacedFeature> key, Holder<ConfiguredFeature<?,?>> configuration, List<PlacementModifier> modifiers) {
        // List.copyOf gives the PlacedFeature its own unmodifiable list, so later changes to the
        // caller's list cannot alter it. A null element in modifiers makes List.copyOf throw
        // NullPointerException before the context receives anything.
        context.m_255272_(key, new PlacedFeature(configuration, List.copyOf(modifiers)));
    }
}

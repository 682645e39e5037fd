/*
 * Registers three custom world generation feature types under the csfoundation namespace through a
 * NeoForge DeferredRegister. Each supplier builds its feature with the codec that decodes its
 * configuration. The cored ore feature has its own codec, while the geode and attached-to-log
 * features reuse Minecraft's GeodeConfiguration and SimpleBlockConfiguration codecs.
 */
package net.soldanor.csfoundation.registry;

import net.soldanor.csfoundation.api.datagen.worldgen.customfeatures.AttachedToLogFeature;
import net.soldanor.csfoundation.api.datagen.worldgen.customfeatures.CoredOreConfiguration;
import net.soldanor.csfoundation.api.datagen.worldgen.customfeatures.CoredOreFeature;
import net.soldanor.csfoundation.api.datagen.worldgen.customfeatures.GeodeFeature;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.GeodeConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class LibFeatures {
    /**
     * The suppliers below only run when this register fires on the event bus, not when the class
     * loads.
     */
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(Registries.FEATURE, "csfoundation");

    public static final DeferredHolder<Feature<?>, CoredOreFeature> CORED_ORE_FEATURE = FEATURES.register(
            "cored_ore",
            () -> new CoredOreFeature(CoredOreConfiguration.CODEC)
    );

    public static final DeferredHolder<Feature<?>, GeodeFeature> GEODE_FEATURE = FEATURES.register(
            "geode",
            () -> new GeodeFeature(GeodeConfiguration.CODEC)
    );

    public static final DeferredHolder<Feature<?>, AttachedToLogFeature> ATTACHED_TO_LOG = FEATURES.register(
            "attached_to_log",
            () -> new AttachedToLogFeature(SimpleBlockConfiguration.CODEC)
    );

    /**
     * Must be given the mod event bus, or the suppliers never run and the three holders stay
     * unbound.
     */
    public static void register(IEventBus eventBus) {
        FEATURES.register(eventBus);
    }
}

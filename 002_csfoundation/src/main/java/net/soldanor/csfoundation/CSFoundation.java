/*
 * Entry point that NeoForge builds for the mod id below. Its constructor passes the mod event bus
 * to the register method of each registry class in the listed sequence, so items, blocks, block
 * entities, effects, particles, entities, data components, features and the rest are hooked into
 * mod loading. It then attaches the common config spec, which makes the loader read and save the
 * values that CommonConfig defines.
 */
package net.soldanor.csfoundation;

import com.mojang.logging.LogUtils;

import net.soldanor.csfoundation.registry.LibArmorTiers;
import net.soldanor.csfoundation.registry.LibBlockEntities;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.soldanor.csfoundation.registry.LibCompositeParticleRegistry;
import net.soldanor.csfoundation.registry.LibCreativeTab;
import net.soldanor.csfoundation.registry.LibDataAttachmentRegistry;
import net.soldanor.csfoundation.registry.LibDataComponents;
import net.soldanor.csfoundation.registry.LibEffects;
import net.soldanor.csfoundation.registry.LibEntities;
import net.soldanor.csfoundation.registry.LibFeatures;
import net.soldanor.csfoundation.registry.LibItems;
import net.soldanor.csfoundation.registry.LibLootModifiers;
import net.soldanor.csfoundation.registry.LibParticles;
import net.soldanor.csfoundation.registry.LibPotions;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(CSFoundation.MOD_ID)
public class CSFoundation
{
    /**
     * Shared id used by the annotation above and by CommonConfig's event subscriber, so the two
     * must stay equal.
     */
    public static final String MOD_ID = "csfoundation";
    public static final Logger LOGGER = LogUtils.getLogger();

    public CSFoundation(IEventBus modEventBus, ModContainer modContainer) {
        LibItems.register(modEventBus);
        LibBlocks.register(modEventBus);
        LibBlockEntities.register(modEventBus);
        LibArmorTiers.register(modEventBus);
        LibCreativeTab.register(modEventBus);
        LibDataAttachmentRegistry.register(modEventBus);
        LibLootModifiers.register(modEventBus);
        LibEffects.register(modEventBus);
        LibPotions.register(modEventBus);
        LibParticles.register(modEventBus);
        LibEntities.register(modEventBus);
        LibDataComponents.register(modEventBus);
        LibFeatures.register(modEventBus);
        LibCompositeParticleRegistry.register(modEventBus);
        // Reading CommonConfig.SPEC runs CommonConfig's static setup, which defines every value
        // before the spec is built and handed over as the COMMON config.
        modContainer.registerConfig(ModConfig.Type.COMMON, CommonConfig.SPEC);
    }

    
}

/*
 * Serves as the entry class that the mod loader builds for the csfoundation mod. The constructor
 * takes the mod event bus and hands it to each registry class. It then attaches commonSetup and
 * addCreative as listeners on that bus. It also registers the instance on the Forge event bus so
 * that the @SubscribeEvent method is found. commonSetup adds one brewing recipe made from entries
 * that those registries supply.
 */
package net.soldanor.csfoundation;

import com.mojang.logging.LogUtils;

import net.soldanor.csfoundation.Registry.LibBlockEntities;
import net.soldanor.csfoundation.Registry.LibBlocks;
import net.soldanor.csfoundation.Registry.LibCreativeTab;
import net.soldanor.csfoundation.Registry.LibEffects;
import net.soldanor.csfoundation.Registry.LibEnchantments;
import net.soldanor.csfoundation.Registry.LibEntities;
import net.soldanor.csfoundation.Registry.LibItems;
import net.soldanor.csfoundation.Registry.LibLootModifiers;
import net.soldanor.csfoundation.Registry.LibMenu;
import net.soldanor.csfoundation.Registry.LibPotions;
import net.soldanor.csfoundation.Registry.LibRecipeSerializers;
import net.soldanor.csfoundation.Registry.LibRecipeTypes;
import net.soldanor.csfoundation.Utility.CSBrewingRecipe;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(CSFoundation.MOD_ID)
public class CSFoundation {

    // Define mod id in a common place for everything to reference
    public static final String MOD_ID = "csfoundation";
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();

    public CSFoundation() {
        // Obtained from the loading context during construction. Each Lib register call below
        // receives this same bus.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        LibItems.register(modEventBus);
        LibBlocks.register(modEventBus);
        LibBlockEntities.register(modEventBus);
        LibEnchantments.register(modEventBus);
        LibLootModifiers.register(modEventBus);
        LibEffects.register(modEventBus);
        LibPotions.register(modEventBus);
        LibEntities.register(modEventBus);
        LibRecipeTypes.register(modEventBus);
        LibRecipeSerializers.register(modEventBus);
        LibMenu.register(modEventBus);
        LibCreativeTab.register(modEventBus);


        modEventBus.addListener(this::commonSetup);

        // Registering the instance rather than the class lets the non-static onServerStarting be
        // found.
        MinecraftForge.EVENT_BUS.register(this);

        // BuildCreativeModeTabContentsEvent is fired on the mod bus, so this listener goes there
        // and not on MinecraftForge.EVENT_BUS.
        modEventBus.addListener(this::addCreative);
    }

    private void commonSetup(final FMLCommonSetupEvent event)
    {
        // The .get() calls read registry entries, which are filled by the time common setup runs.
        // enqueueWork runs the lambda on the main thread instead of the parallel setup thread.
        // CSBrewingRecipe receives BEAKER_WATER, ACID_MUSHROOM and BEAKER_BATTERY_ACID in that
        // order.
        event.enqueueWork(() -> BrewingRecipeRegistry.addRecipe(new CSBrewingRecipe(LibItems.BEAKER_WATER.get(), LibBlocks.ACID_MUSHROOM.get(), LibItems.BEAKER_BATTERY_ACID.get())));
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {

    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {

    }

}

/*
 * Binds each mod menu type to the screen that shows it, once, during client setup. The subscriber
 * sits on the mod bus and is limited to the client side, so the screen classes are not loaded on a
 * dedicated server.
 */
package net.soldanor.csfoundation.Registry;

import net.soldanor.csfoundation.Client.Menus.AlloyingFurnaceMenu;
import net.soldanor.csfoundation.Client.Menus.FermenterMenu;
import net.soldanor.csfoundation.Client.Screens.AlloyingFurnaceScreen;
import net.soldanor.csfoundation.Client.Screens.FermenterScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "csfoundation", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class LibRenderers {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // The menu type is read with get(), so registration must be finished by client setup. The
        // cast assumes every menu of this type is a FermenterMenu and would throw
        // ClassCastException otherwise.
        MenuScreens.m_96206_(
                LibMenu.FERMENTER_MENU.get(),                 // The menu type from LibMenu
                ((menu, inventory, title) ->           // Construct function
                        new FermenterScreen(                         // The screen to display
                                (FermenterMenu) menu,        // Cast to the actual menu
                                inventory,                       // Player inventory
                                title                            // The title or container name
                        )));
        MenuScreens.m_96206_(
                LibMenu.ALLOYING_FURNACE_MENU.get(),
                ((menu, inventory, title) ->
                    new AlloyingFurnaceScreen((AlloyingFurnaceMenu) menu, inventory, title)
                )
        );
    }
}

// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.common;

import net.neoforged.bus.EventBus;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.IModBusEvent;

public class NeoForge {
    public static final IEventBus EVENT_BUS = new EventBus(c -> !IModBusEvent.class.isAssignableFrom(c), "IModBusEvent events are not allowed on the common NeoForge bus! Use a mod bus instead.");
}

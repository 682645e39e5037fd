// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.fml;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public final class ModLoader {
    private ModLoader() {}
    public static <T extends Event & IModBusEvent> void postEvent(T e) { ModList.get().forEachModContainer((id, container) -> container.getEventBus().post(e)); }
}

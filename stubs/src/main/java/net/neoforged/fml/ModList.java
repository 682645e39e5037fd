// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.fml;

import java.util.*;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();
    public static ModList get() { return INSTANCE; }
    /**
     * minecraft and neoforge count as loaded without containers, so getModContainerById finds
     * neither, unlike NeoForge.
     */
    public boolean isLoaded(String modId) { return mods.containsKey(modId) || modId.equals("minecraft") || modId.equals("neoforge"); }
    public void add(ModContainer container) { mods.put(container.getModId(), container); }
    public void forEachModContainer(java.util.function.BiConsumer<String, ModContainer> modConsumer) { mods.forEach(modConsumer); }
    public Optional<? extends ModContainer> getModContainerById(String modId) { return Optional.ofNullable(mods.get(modId)); }
}

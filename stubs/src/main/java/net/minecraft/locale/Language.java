// Stand-in for Minecraft 1.21.1: the translations a translatable component resolves through; holds none until the client's language loads.
package net.minecraft.locale;

import java.util.Map;
import javax.annotation.Nullable;

public class Language {
    /**
     * Starts empty here; the game's class loads its English table first.
     */
    private static volatile Language instance = new Language(Map.of());
    private final Map<String, String> storage;

    public Language(Map<String, String> storage) { this.storage = Map.copyOf(storage); }
    public static Language getInstance() { return instance; }
    public static void inject(Language language) { instance = language; }
    @Nullable public String getOrDefault(String key, @Nullable String defaultValue) { return storage.getOrDefault(key, defaultValue); }
}

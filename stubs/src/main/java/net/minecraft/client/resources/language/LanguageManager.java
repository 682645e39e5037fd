// Stand-in for Minecraft 1.21.1: the client's language, en_us only. Each resource reload reads lang/en_us.json of every namespace in every pack (later packs win) and makes it the Language components resolve through.
package net.minecraft.client.resources.language;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;

public class LanguageManager implements ResourceManagerReloadListener {
    public static final String DEFAULT_LANGUAGE_CODE = "en_us";

    @Override
    public void onResourceManagerReload(ResourceManager resourceManager) {
        Map<String, String> storage = new HashMap<>();
        for (String namespace : resourceManager.getNamespaces()) {
            for (Resource resource : resourceManager.getResourceStack(ResourceLocation.fromNamespaceAndPath(namespace, "lang/" + DEFAULT_LANGUAGE_CODE + ".json"))) {
                // An unreadable file fails the whole reload here; Minecraft logs a warning and
                // skips that file.
                try (Reader reader = new InputStreamReader(resource.open(), StandardCharsets.UTF_8)) {
                    // Values are kept raw; Minecraft rewrites %d-style specifiers to %s.
                    JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> storage.put(e.getKey(), e.getValue().getAsString()));
                } catch (IOException e) { throw new UncheckedIOException(e); }
            }
        }
        Language.inject(new Language(storage));
    }
}

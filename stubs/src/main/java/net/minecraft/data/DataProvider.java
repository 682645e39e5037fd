// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.data;

import com.google.common.hash.Hashing;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

public interface DataProvider {
    CompletableFuture<?> run(CachedOutput output);
    String getName();
    static CompletableFuture<?> saveStable(CachedOutput output, JsonElement json, Path path) {
        return CompletableFuture.runAsync(() -> {
            // Keys keep insertion order here, but the real saveStable sorts them with its key
            // comparator.
            byte[] bytes = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json).getBytes(StandardCharsets.UTF_8);
            try { output.writeIfNeeded(path, bytes, Hashing.sha1().hashBytes(bytes)); }
            catch (IOException e) { throw new RuntimeException("Failed to save file to " + path, e); }
        });
    }
}

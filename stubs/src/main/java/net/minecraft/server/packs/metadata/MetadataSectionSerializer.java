// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.server.packs.metadata;

import com.google.gson.JsonObject;

public interface MetadataSectionSerializer<T> {
    String getMetadataSectionName();
    T fromJson(JsonObject json);
}

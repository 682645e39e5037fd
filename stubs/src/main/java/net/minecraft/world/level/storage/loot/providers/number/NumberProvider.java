// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;
import net.minecraft.world.level.storage.loot.LootContext;

public interface NumberProvider {
    float getFloat(LootContext context);
    default int getInt(LootContext context) { return Math.round(getFloat(context)); }
    JsonElement toJson();
    /** Reads what toJson writes: a number, or a constant or uniform provider object. */
    static NumberProvider fromJson(JsonElement json) {
        if (json.isJsonPrimitive()) return ConstantValue.exactly(json.getAsFloat());
        com.google.gson.JsonObject o = json.getAsJsonObject();
        return switch (o.get("type").getAsString()) {
            case "minecraft:constant" -> ConstantValue.exactly(o.get("value").getAsFloat());
            case "minecraft:uniform" -> new UniformGenerator(fromJson(o.get("min")), fromJson(o.get("max")));
            default -> throw new IllegalArgumentException("Unsupported number provider: " + json);
        };
    }
}

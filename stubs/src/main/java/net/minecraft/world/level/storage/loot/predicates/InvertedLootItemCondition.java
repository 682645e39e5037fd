// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.LootContext;

public record InvertedLootItemCondition(LootItemCondition term) implements LootItemCondition {
    public static LootItemCondition.Builder invert(LootItemCondition.Builder toInvert) { return () -> new InvertedLootItemCondition(toInvert.build()); }
    @Override public boolean test(LootContext context) { return !term.test(context); }
    @Override public JsonObject toJson() { JsonObject o = new JsonObject(); o.addProperty("condition", "minecraft:inverted"); o.add("term", term.toJson()); return o; }
}

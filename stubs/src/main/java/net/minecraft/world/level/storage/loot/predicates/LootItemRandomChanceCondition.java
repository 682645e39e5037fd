// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public record LootItemRandomChanceCondition(NumberProvider chance) implements LootItemCondition {
    public static LootItemCondition.Builder randomChance(float chance) { return () -> new LootItemRandomChanceCondition(ConstantValue.exactly(chance)); }
    @Override public boolean test(LootContext context) { return context.getRandom().nextFloat() < chance.getFloat(context); }
    /**
     * Minecraft has no toJson on loot conditions; it serializes them through codecs.
     */
    @Override public JsonObject toJson() { JsonObject o = new JsonObject(); o.addProperty("condition", "minecraft:random_chance"); o.add("chance", chance.toJson()); return o; }
}

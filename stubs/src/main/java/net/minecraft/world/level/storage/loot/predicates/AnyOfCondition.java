// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.storage.loot.LootContext;

public record AnyOfCondition(List<LootItemCondition> terms) implements LootItemCondition {
    public static Builder anyOf(LootItemCondition.Builder... conditions) { return new Builder(conditions); }
    @Override public boolean test(LootContext context) { for (LootItemCondition c : terms) if (c.test(context)) return true; return false; }
    @Override public JsonObject toJson() { JsonObject o = new JsonObject(); o.addProperty("condition", "minecraft:any_of"); JsonArray a = new JsonArray(); terms.forEach(t -> a.add(t.toJson())); o.add("terms", a); return o; }

    public static class Builder implements LootItemCondition.Builder {
        private final List<LootItemCondition.Builder> terms = new ArrayList<>();
        public Builder(LootItemCondition.Builder... terms) { this.terms.addAll(List.of(terms)); }
        @Override public Builder or(LootItemCondition.Builder other) { terms.add(other); return this; }
        @Override public LootItemCondition build() { return new AnyOfCondition(terms.stream().map(LootItemCondition.Builder::build).toList()); }
    }
}

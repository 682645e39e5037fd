// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    private final List<LootPoolEntryContainer> entries; private final List<LootItemCondition> conditions; private final List<LootItemFunction> functions;
    private final NumberProvider rolls, bonusRolls;
    LootPool(List<LootPoolEntryContainer> entries, List<LootItemCondition> conditions, List<LootItemFunction> functions, NumberProvider rolls, NumberProvider bonusRolls) { this.entries = entries; this.conditions = conditions; this.functions = functions; this.rolls = rolls; this.bonusRolls = bonusRolls; }
    public void addRandomItems(java.util.function.Consumer<ItemStack> output, LootContext context) {
        for (LootItemCondition c : conditions) if (!c.test(context)) return;
        java.util.function.Consumer<ItemStack> out = s -> { for (LootItemFunction f : functions) s = f.apply(s, context); output.accept(s); };
        int n = rolls.getInt(context) + (int) Math.floor(bonusRolls.getFloat(context) * context.getLuck());
        for (int i = 0; i < n; i++) {
            List<net.minecraft.world.level.storage.loot.entries.LootPoolEntry> found = new java.util.ArrayList<>();
            int total = 0;
            for (LootPoolEntryContainer e : entries) e.expand(context, found::add);
            for (var e : found) total += e.getWeight(context.getLuck());
            if (found.isEmpty() || total == 0) continue;
            // This stub draws a random number even when one entry holds all the weight. Minecraft
            // hands a lone entry its item without a draw, so later rolls can come out differently
            // from the game.
            int pick = context.getRandom().nextInt(total);
            for (var e : found) { pick -= e.getWeight(context.getLuck()); if (pick < 0) { e.createItemStack(out, context); break; } }
        }
    }
    public static Builder lootPool() { return new Builder(); }
    static LootPool fromJson(com.google.gson.JsonElement json) {
        JsonObject o = json.getAsJsonObject();
        return new LootPool(LootTable.list(o, "entries", LootPoolEntryContainer::fromJson), LootTable.list(o, "conditions", LootItemCondition::fromJsonOrThrow), LootTable.list(o, "functions", LootItemFunction::fromJson),
                NumberProvider.fromJson(o.get("rolls")), o.has("bonus_rolls") ? NumberProvider.fromJson(o.get("bonus_rolls")) : ConstantValue.exactly(0.0F));
    }
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.add("bonus_rolls", bonusRolls.toJson());
        if (!conditions.isEmpty()) { JsonArray a = new JsonArray(); conditions.forEach(c -> a.add(c.toJson())); o.add("conditions", a); }
        JsonArray e = new JsonArray(); entries.forEach(x -> e.add(x.toJson())); o.add("entries", e);
        if (!functions.isEmpty()) { JsonArray a = new JsonArray(); functions.forEach(f -> a.add(f.toJson())); o.add("functions", a); }
        o.add("rolls", rolls.toJson());
        return o;
    }

    public static class Builder implements FunctionUserBuilder<Builder>, ConditionUserBuilder<Builder> {
        private final List<LootPoolEntryContainer> entries = new ArrayList<>(); private final List<LootItemCondition> conditions = new ArrayList<>(); private final List<LootItemFunction> functions = new ArrayList<>();
        private NumberProvider rolls = ConstantValue.exactly(1.0F), bonusRolls = ConstantValue.exactly(0.0F);
        public Builder setRolls(NumberProvider rolls) { this.rolls = rolls; return this; }
        public Builder setBonusRolls(NumberProvider bonusRolls) { this.bonusRolls = bonusRolls; return this; }
        public Builder add(LootPoolEntryContainer.Builder<?> entriesBuilder) { entries.add(entriesBuilder.build()); return this; }
        @Override public Builder when(LootItemCondition.Builder condition) { conditions.add(condition.build()); return this; }
        @Override public Builder apply(LootItemFunction.Builder function) { functions.add(function.build()); return this; }
        @Override public Builder unwrap() { return this; }
        public LootPool build() { return new LootPool(List.copyOf(entries), List.copyOf(conditions), List.copyOf(functions), rolls, bonusRolls); }
    }
}

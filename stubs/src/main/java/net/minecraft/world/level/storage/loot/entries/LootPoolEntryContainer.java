// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer {
    protected final List<LootItemCondition> conditions;
    protected LootPoolEntryContainer(List<LootItemCondition> conditions) { this.conditions = conditions; }
    protected abstract void writeJson(JsonObject json);
    protected final boolean canRun(LootContext context) { for (LootItemCondition c : conditions) if (!c.test(context)) return false; return true; }
    public abstract boolean expand(LootContext context, java.util.function.Consumer<LootPoolEntry> output);
    /**
     * Only item and alternatives entries are read in this stub; any other type, such as a tag or
     * empty entry, throws, whereas Minecraft decodes every registered entry type.
     */
    public static LootPoolEntryContainer fromJson(com.google.gson.JsonElement json) {
        JsonObject o = json.getAsJsonObject();
        List<LootItemCondition> conditions = LootTable.list(o, "conditions", LootItemCondition::fromJsonOrThrow);
        return switch (o.get("type").getAsString()) {
            case "minecraft:item" -> LootItem.fromJson(o, conditions);
            case "minecraft:alternatives" -> new AlternativesEntry(LootTable.list(o, "children", LootPoolEntryContainer::fromJson), conditions);
            default -> throw new IllegalArgumentException("Unsupported loot entry: " + json);
        };
    }
    public JsonObject toJson() {
        JsonObject o = new JsonObject(); writeJson(o);
        if (!conditions.isEmpty()) { JsonArray a = new JsonArray(); conditions.forEach(c -> a.add(c.toJson())); o.add("conditions", a); }
        return o;
    }

    public abstract static class Builder<T extends Builder<T>> implements ConditionUserBuilder<T> {
        private final List<LootItemCondition> conditions = new ArrayList<>();
        protected abstract T getThis();
        @Override public T when(LootItemCondition.Builder condition) { conditions.add(condition.build()); return getThis(); }
        @Override public final T unwrap() { return getThis(); }
        protected List<LootItemCondition> getConditions() { return List.copyOf(conditions); }
        public AlternativesEntry.Builder otherwise(LootPoolEntryContainer.Builder<?> childBuilder) { return new AlternativesEntry.Builder(this, childBuilder); }
        public abstract LootPoolEntryContainer build();
    }
}

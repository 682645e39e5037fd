// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class AlternativesEntry extends LootPoolEntryContainer {
    private final List<LootPoolEntryContainer> children;
    AlternativesEntry(List<LootPoolEntryContainer> children, List<LootItemCondition> conditions) { super(conditions); this.children = children; }
    public static Builder alternatives(LootPoolEntryContainer.Builder<?>... children) { return new Builder(children); }
    @Override public boolean expand(LootContext context, java.util.function.Consumer<LootPoolEntry> output) {
        if (!canRun(context)) return false;
        for (LootPoolEntryContainer c : children) if (c.expand(context, output)) return true;
        return false;
    }
    @Override protected void writeJson(JsonObject o) { o.addProperty("type", "minecraft:alternatives"); JsonArray a = new JsonArray(); children.forEach(c -> a.add(c.toJson())); o.add("children", a); }

    public static class Builder extends LootPoolEntryContainer.Builder<Builder> {
        private final List<LootPoolEntryContainer.Builder<?>> entries = new ArrayList<>();
        public Builder(LootPoolEntryContainer.Builder<?>... children) { entries.addAll(List.of(children)); }
        @Override protected Builder getThis() { return this; }
        @Override public Builder otherwise(LootPoolEntryContainer.Builder<?> childBuilder) { entries.add(childBuilder); return this; }
        @Override public LootPoolEntryContainer build() { return new AlternativesEntry(entries.stream().map(LootPoolEntryContainer.Builder::build).toList(), getConditions()); }
    }
}

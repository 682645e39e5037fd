// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.common.loot;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootTableIdCondition implements LootItemCondition {
    public static final ResourceLocation UNKNOWN_LOOT_TABLE = ResourceLocation.fromNamespaceAndPath("neoforge", "unknown_loot_table");
    private final ResourceLocation targetLootTableId;
    private LootTableIdCondition(ResourceLocation targetLootTableId) { this.targetLootTableId = targetLootTableId; }
    @Override public boolean test(LootContext context) { return context.getQueriedLootTableId().equals(targetLootTableId); }
    @Override public JsonObject toJson() { JsonObject o = new JsonObject(); o.addProperty("condition", "neoforge:loot_table_id"); o.addProperty("loot_table_id", targetLootTableId.toString()); return o; }
    public static Builder builder(ResourceLocation targetLootTableId) { return new Builder(targetLootTableId); }

    public static class Builder implements LootItemCondition.Builder {
        private final ResourceLocation targetLootTableId;
        public Builder(ResourceLocation targetLootTableId) { if (targetLootTableId == null) throw new IllegalArgumentException("Target loot table must not be null"); this.targetLootTableId = targetLootTableId; }
        @Override public LootItemCondition build() { return new LootTableIdCondition(targetLootTableId); }
    }
}

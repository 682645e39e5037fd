// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.JsonOps;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.neoforged.neoforge.common.loot.LootTableIdCondition;

public interface LootItemCondition extends Predicate<LootContext> {
    Codec<LootItemCondition> DIRECT_CODEC = new Codec<>() {
        @Override public <T> DataResult<Pair<LootItemCondition, T>> decode(DynamicOps<T> ops, T input) { return fromJson(ops instanceof JsonOps ? (JsonElement) input : ops.convertTo(JsonOps.INSTANCE, input)).map(c -> Pair.of(c, ops.empty())); }
        @SuppressWarnings("unchecked") @Override public <T> DataResult<T> encode(LootItemCondition input, DynamicOps<T> ops, T prefix) { return ops.mergeToPrimitive(prefix, ops instanceof JsonOps ? (T) input.toJson() : JsonOps.INSTANCE.convertTo(ops, input.toJson())); }
    };
    JsonObject toJson();
    static LootItemCondition fromJsonOrThrow(JsonElement json) { return fromJson(json).getOrThrow(); }

    /**
     * Only the condition types below decode in this stub; any other type, or a random_chance whose
     * chance is not a plain number, gives an error result, while Minecraft's codec accepts every
     * registered condition type and number provider.
     */
    private static DataResult<LootItemCondition> fromJson(JsonElement json) {
        if (!json.isJsonObject() || !json.getAsJsonObject().has("condition")) return DataResult.error(() -> "Not a loot condition: " + json);
        JsonObject o = json.getAsJsonObject(); String type = o.get("condition").getAsString();
        switch (type) {
            case "minecraft:random_chance": if (o.get("chance").isJsonPrimitive()) return DataResult.success(new LootItemRandomChanceCondition(ConstantValue.exactly(o.get("chance").getAsFloat()))); break;
            case "neoforge:loot_table_id": return DataResult.success(LootTableIdCondition.builder(ResourceLocation.parse(o.get("loot_table_id").getAsString())).build());
            case "minecraft:survives_explosion": return DataResult.success(ExplosionCondition.survivesExplosion().build());
            case "minecraft:match_tool": return DataResult.success(new MatchTool(Optional.ofNullable(o.getAsJsonObject("predicate")).map(ItemPredicate::fromJson)));
            case "minecraft:block_state_property": {
                Map<String, String> properties = new HashMap<>();
                if (o.has("properties")) o.getAsJsonObject("properties").entrySet().forEach(e -> properties.put(e.getKey(), e.getValue().getAsString()));
                // An unknown block throws in this stub instead of giving an error result as
                // Minecraft's codec does.
                return DataResult.success(new LootItemBlockStatePropertyCondition(BuiltInRegistries.BLOCK.getOptional(ResourceLocation.parse(o.get("block").getAsString())).orElseThrow(),
                        o.has("properties") ? Optional.of(new StatePropertiesPredicate(Map.copyOf(properties))) : Optional.empty()));
            }
            case "minecraft:inverted": return fromJson(o.get("term")).map(InvertedLootItemCondition::new);
            case "minecraft:any_of": {
                List<LootItemCondition> terms = new ArrayList<>();
                for (JsonElement e : o.getAsJsonArray("terms")) { DataResult<LootItemCondition> r = fromJson(e); if (r.result().isEmpty()) return r; terms.add(r.result().get()); }
                return DataResult.success(new AnyOfCondition(terms));
            }
            default: break;
        }
        return DataResult.error(() -> "Unsupported loot condition: " + json);
    }

    @FunctionalInterface
    interface Builder {
        LootItemCondition build();
        default Builder invert() { return InvertedLootItemCondition.invert(this); }
        default AnyOfCondition.Builder or(Builder other) { return AnyOfCondition.anyOf(this, other); }
    }
}

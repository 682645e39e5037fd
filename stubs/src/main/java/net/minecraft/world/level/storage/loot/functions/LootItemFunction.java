// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import java.util.function.BiFunction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemFunction extends BiFunction<ItemStack, LootContext, ItemStack> {
    JsonObject toJson();
    /**
     * Only set_count, explosion_decay and apply_bonus are read in this stub; any other function
     * type throws, whereas Minecraft decodes every registered function type.
     */
    static LootItemFunction fromJson(com.google.gson.JsonElement json) {
        JsonObject o = json.getAsJsonObject();
        java.util.List<LootItemCondition> c = LootTable.list(o, "conditions", LootItemCondition::fromJsonOrThrow);
        return switch (o.get("function").getAsString()) {
            case "minecraft:set_count" -> new SetItemCountFunction(c, NumberProvider.fromJson(o.get("count")), o.has("add") && o.get("add").getAsBoolean());
            case "minecraft:explosion_decay" -> new ApplyExplosionDecay(c);
            case "minecraft:apply_bonus" -> new ApplyBonusCount(c, ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(o.get("enchantment").getAsString())), o.get("formula").getAsString(),
                    o.has("parameters") ? o.getAsJsonObject("parameters").get("bonusMultiplier").getAsInt() : 0);
            default -> throw new IllegalArgumentException("Unsupported loot function: " + json);
        };
    }

    interface Builder {
        LootItemFunction build();
    }
}

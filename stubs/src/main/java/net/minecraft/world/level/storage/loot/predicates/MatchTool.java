// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import java.util.Optional;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public record MatchTool(Optional<ItemPredicate> predicate) implements LootItemCondition {
    public static LootItemCondition.Builder toolMatches(ItemPredicate.Builder toolPredicateBuilder) { return () -> new MatchTool(Optional.of(toolPredicateBuilder.build())); }
    @Override public boolean test(LootContext context) { ItemStack tool = context.getParamOrNull(LootContextParams.TOOL); return tool != null && (predicate.isEmpty() || predicate.get().test(tool)); }
    /**
     * Minecraft has no toJson on this condition; it is written through a codec.
     */
    @Override public JsonObject toJson() { JsonObject o = new JsonObject(); o.addProperty("condition", "minecraft:match_tool"); predicate.ifPresent(p -> o.add("predicate", p.toJson())); return o; }
}

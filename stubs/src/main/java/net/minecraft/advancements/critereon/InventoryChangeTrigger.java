// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Arrays;
import java.util.List;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class InventoryChangeTrigger implements CriterionTrigger<InventoryChangeTrigger.TriggerInstance> {
    public static final InventoryChangeTrigger INSTANCE = new InventoryChangeTrigger();
    @Override public String id() { return "minecraft:inventory_changed"; }

    /**
     * The stub keeps only item predicates; the game's instance also holds player and slot
     * conditions.
     */
    public record TriggerInstance(List<ItemPredicate> items) implements CriterionTriggerInstance {
        public static Criterion<TriggerInstance> hasItems(ItemPredicate.Builder... items) { return hasItems(Arrays.stream(items).map(ItemPredicate.Builder::build).toArray(ItemPredicate[]::new)); }
        public static Criterion<TriggerInstance> hasItems(ItemPredicate... items) { return INSTANCE.createCriterion(new TriggerInstance(List.of(items))); }
        public static Criterion<TriggerInstance> hasItems(ItemLike... items) { return hasItems(Arrays.stream(items).map(i -> ItemPredicate.Builder.item().of(i).build()).toArray(ItemPredicate[]::new)); }
        public boolean matches(List<ItemStack> stacks) { return items.stream().allMatch(p -> stacks.stream().anyMatch(p)); }
        @Override public JsonObject toJson() { JsonObject o = new JsonObject(); JsonArray a = new JsonArray(); items.forEach(p -> a.add(p.toJson())); o.add("items", a); return o; }
    }
}

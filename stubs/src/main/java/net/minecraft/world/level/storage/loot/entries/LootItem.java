// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootItem extends LootPoolSingletonContainer {
    private final Item item;
    private LootItem(Item item, int weight, int quality, List<LootItemCondition> conditions, List<LootItemFunction> functions) { super(weight, quality, conditions, functions); this.item = item; }
    public static LootPoolSingletonContainer.Builder<?> lootTableItem(ItemLike item) { Item i = item.asItem(); return simpleBuilder((w, q, c, f) -> new LootItem(i, w, q, c, f)); }
    /**
     * An unknown item name throws IllegalArgumentException in this stub, whereas Minecraft's entry
     * codec reports a decode error instead.
     */
    static LootItem fromJson(JsonObject o, List<LootItemCondition> conditions) {
        net.minecraft.resources.ResourceLocation name = net.minecraft.resources.ResourceLocation.parse(o.get("name").getAsString());
        return new LootItem(BuiltInRegistries.ITEM.getOptional(name).orElseThrow(() -> new IllegalArgumentException("Unknown item " + name)), o.has("weight") ? o.get("weight").getAsInt() : DEFAULT_WEIGHT,
                o.has("quality") ? o.get("quality").getAsInt() : DEFAULT_QUALITY, conditions, net.minecraft.world.level.storage.loot.LootTable.list(o, "functions", LootItemFunction::fromJson));
    }
    @Override protected void createItemStack(java.util.function.Consumer<ItemStack> output, LootContext context) { output.accept(new ItemStack(item)); }
    @Override protected void writeJson(JsonObject o) { o.addProperty("type", "minecraft:item"); o.addProperty("name", BuiltInRegistries.ITEM.getKey(item).toString()); }
}

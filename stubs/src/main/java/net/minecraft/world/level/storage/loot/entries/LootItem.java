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
    @Override protected void createItemStack(java.util.function.Consumer<ItemStack> output, LootContext context) { output.accept(new ItemStack(item)); }
    @Override protected void writeJson(JsonObject o) { o.addProperty("type", "minecraft:item"); o.addProperty("name", BuiltInRegistries.ITEM.getKey(item).toString()); }
}

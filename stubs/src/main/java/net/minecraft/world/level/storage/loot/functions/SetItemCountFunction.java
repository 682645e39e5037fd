// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemCountFunction extends LootItemConditionalFunction {
    private final NumberProvider value; private final boolean add;
    SetItemCountFunction(List<LootItemCondition> predicates, NumberProvider value, boolean add) { super(predicates); this.value = value; this.add = add; }
    public static LootItemConditionalFunction.Builder<?> setCount(NumberProvider countValue) { return simpleBuilder(c -> new SetItemCountFunction(c, countValue, false)); }
    public static LootItemConditionalFunction.Builder<?> setCount(NumberProvider countValue, boolean add) { return simpleBuilder(c -> new SetItemCountFunction(c, countValue, add)); }
    @Override protected ItemStack run(ItemStack stack, LootContext context) { int n = value.getInt(context); stack.setCount(Math.max(0, add ? stack.getCount() + n : n)); return stack; }
    @Override protected void writeJson(JsonObject o) { o.addProperty("function", "minecraft:set_count"); o.addProperty("add", add); o.add("count", value.toJson()); }
}

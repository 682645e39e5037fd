// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class ApplyExplosionDecay extends LootItemConditionalFunction {
    ApplyExplosionDecay(List<LootItemCondition> predicates) { super(predicates); }
    public static LootItemConditionalFunction.Builder<?> explosionDecay() { return simpleBuilder(ApplyExplosionDecay::new); }
    @Override protected ItemStack run(ItemStack stack, LootContext context) {
        Float r = context.getParamOrNull(LootContextParams.EXPLOSION_RADIUS);
        if (r == null) return stack;
        int kept = 0; for (int i = 0; i < stack.getCount(); i++) if (context.getRandom().nextFloat() <= 1.0F / r) kept++;
        stack.setCount(kept); return stack;
    }
    @Override protected void writeJson(JsonObject o) { o.addProperty("function", "minecraft:explosion_decay"); }
}

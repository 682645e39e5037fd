// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class ExplosionCondition implements LootItemCondition {
    private static final ExplosionCondition INSTANCE = new ExplosionCondition();
    public static LootItemCondition.Builder survivesExplosion() { return () -> INSTANCE; }
    @Override public boolean test(LootContext context) { Float r = context.getParamOrNull(LootContextParams.EXPLOSION_RADIUS); return r == null || context.getRandom().nextFloat() <= 1.0F / r; }
    @Override public JsonObject toJson() { JsonObject o = new JsonObject(); o.addProperty("condition", "minecraft:survives_explosion"); return o; }
}

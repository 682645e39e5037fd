// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class ApplyBonusCount extends LootItemConditionalFunction {
    /** The enchantment by key, found in the level's registry when rolled, since a loaded table holds no holder. */
    private final ResourceKey<Enchantment> enchantment; private final String formula; private final int multiplier;
    ApplyBonusCount(List<LootItemCondition> predicates, ResourceKey<Enchantment> enchantment, String formula, int multiplier) { super(predicates); this.enchantment = enchantment; this.formula = formula; this.multiplier = multiplier; }
    public static LootItemConditionalFunction.Builder<?> addOreBonusCount(Holder<Enchantment> enchantment) { return simpleBuilder(c -> new ApplyBonusCount(c, key(enchantment), "minecraft:ore_drops", 0)); }
    public static LootItemConditionalFunction.Builder<?> addUniformBonusCount(Holder<Enchantment> enchantment) { return addUniformBonusCount(enchantment, 1); }
    public static LootItemConditionalFunction.Builder<?> addUniformBonusCount(Holder<Enchantment> enchantment, int bonusMultiplier) { return simpleBuilder(c -> new ApplyBonusCount(c, key(enchantment), "minecraft:uniform_bonus_count", bonusMultiplier)); }
    private static ResourceKey<Enchantment> key(Holder<Enchantment> enchantment) { return enchantment.unwrapKey().orElseThrow(() -> new IllegalStateException("Unregistered enchantment holder")); }
    @Override protected ItemStack run(ItemStack stack, LootContext context) {
        ItemStack tool = context.getParamOrNull(LootContextParams.TOOL);
        int level = tool == null ? 0 : context.getLevel().registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolder(enchantment).map(tool::getEnchantmentLevel).orElse(0);
        // Returns before any random draw at level zero or less; Minecraft's uniform formula still
        // calls nextInt(1) at level zero, so the random sequence differs.
        if (level <= 0) return stack;
        int count = stack.getCount();
        // Any formula not ending in ore_drops is rolled as a uniform bonus in this stub, unlike
        // Minecraft, which also has a binomial formula.
        if (formula.endsWith("ore_drops")) { int bonus = context.getRandom().nextInt(level + 2) - 1; count *= Math.max(0, bonus) + 1; }
        else count += context.getRandom().nextInt(multiplier * level + 1);
        stack.setCount(count); return stack;
    }
    @Override protected void writeJson(JsonObject o) {
        o.addProperty("function", "minecraft:apply_bonus");
        o.addProperty("enchantment", enchantment.location().toString());
        o.addProperty("formula", formula);
        if (multiplier > 0) { JsonObject p = new JsonObject(); p.addProperty("bonusMultiplier", multiplier); o.add("parameters", p); }
    }
}

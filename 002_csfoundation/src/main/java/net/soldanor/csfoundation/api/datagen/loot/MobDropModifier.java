/*
 * Adds one configured item stack to a mob's generated drops once the modifier's loot conditions
 * pass. The count is a random roll between the clamped minimum and maximum. When enabled, one
 * extra bonus roll is added for each Looting level on the attacker's main-hand weapon. When
 * cooking is enabled and the victim is burning or the weapon has Fire Aspect, the stack is swapped
 * for its smelting result at the same count. CODEC reads and writes every setting, filling
 * defaults for absent fields, and codec() hands it to the loot modifier system.
 */
package net.soldanor.csfoundation.api.datagen.loot;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

/**
 * Adds custom mob drops as a global loot modifier (GLM).
 * Can be serialized into data files and used with standard loot tables.
 */
public class MobDropModifier extends LootModifier implements IGlobalLootModifier {
    /**
     * Memoized, so the codec is built once on the first get() and reused. With all optional fields
     * absent the modifier drops exactly one item, and looting adds nothing because the bonus range
     * defaults to 0..0.
     */
    public static final Supplier<MapCodec<MobDropModifier>> CODEC =
            Suppliers.memoize(() ->
                    RecordCodecBuilder.mapCodec(inst ->
                            LootModifier.codecStart(inst).and(inst.group(
                                    BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").forGetter(m -> m.item),
                                    Codec.INT.optionalFieldOf("minCount", 1).forGetter(m -> m.minCount),
                                    Codec.INT.optionalFieldOf("maxCount", 1).forGetter(m -> m.maxCount),
                                    Codec.BOOL.optionalFieldOf("applyLooting", true).forGetter(m -> m.applyLooting),
                                    Codec.INT.optionalFieldOf("lootingMinBonus", 0).forGetter(m -> m.lootingMinBonus),
                                    Codec.INT.optionalFieldOf("lootingMaxBonus", 0).forGetter(m -> m.lootingMaxBonus),
                                    Codec.BOOL.optionalFieldOf("cookWithFire", false).forGetter(m -> m.cookWithFire)
                            )).apply(inst, MobDropModifier::new)
                    ));

    private final Item item;
    private final int minCount;
    private final int maxCount;
    private final boolean applyLooting;
    private final int lootingMinBonus;
    private final int lootingMaxBonus;
    private final boolean cookWithFire;

    public MobDropModifier(LootItemCondition[] conditionsIn, Item item, int minCount, int maxCount,
                           boolean applyLooting, int lootingMinBonus, int lootingMaxBonus,
                           boolean cookWithFire) {
        super(conditionsIn);
        this.item = item;
        // Clamping keeps 0 <= minCount <= maxCount, which doApply relies on for a positive nextInt
        // bound. For example, min -2 and max -5 become 0 and 0, and min 3 with max 1 becomes 3 and
        // 3.
        this.minCount = Math.max(0, minCount);
        this.maxCount = Math.max(this.minCount, maxCount);
        this.applyLooting = applyLooting;
        // Same clamping for the per-level bonus: 0 <= lootingMinBonus <= lootingMaxBonus.
        this.lootingMinBonus = Math.max(0, lootingMinBonus);
        this.lootingMaxBonus = Math.max(this.lootingMinBonus, lootingMaxBonus);
        this.cookWithFire = cookWithFire;
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // The conditions were already tested by LootModifier.apply before this is called.
        RandomSource random = context.getRandom();

        // When the bounds are equal, the random draw is skipped. For min 1 and max 3 this is 1 +
        // nextInt(3), giving 1, 2 or 3.
        int count = minCount == maxCount ? minCount : minCount + random.nextInt((maxCount - minCount) + 1);
        // A lootingMaxBonus of 0 also means lootingMinBonus is 0, so skipping the loop changes
        // nothing.
        if (applyLooting && lootingMaxBonus > 0) {
            int lootingLevel = getLootingLevel(context);
            // Add looting bonus for each level.
            for (int i = 0; i < lootingLevel; i++) {
                // Each level rolls independently. With bonus 0..2 and Looting III there are three
                // draws of 0..2, adding between 0 and 6 to the count.
                int bonus = random.nextInt(lootingMaxBonus - lootingMinBonus + 1) + lootingMinBonus;
                count += bonus;
            }
        }

        // This is only reachable when minCount is 0 and every roll came out 0. The loot list is
        // then returned untouched, so no zero-size stack is added.
        if (count <= 0) {
            return generatedLoot;
        }

        ItemStack drop = new ItemStack(item, count);

        // If the victim is burning or the attacker's weapon has Fire Aspect, drop the item cooked.
        if (cookWithFire && this.shouldCook(context)) {
            drop = smeltItem(drop, context);
        }

        if (!drop.isEmpty()) {
            generatedLoot.add(drop);
        }

        return generatedLoot;
    }

    /**
     * Returns 0 when there is no living attacker or the main hand is empty. getOrThrow throws if
     * Looting is absent from the level's enchantment registry.
     */
    private int getLootingLevel(LootContext context) {
        Entity attacker = context.getParamOrNull(LootContextParams.ATTACKING_ENTITY);
        if (!(attacker instanceof LivingEntity livingAttacker)) {
            return 0;
        }

        ItemStack weapon = livingAttacker.getMainHandItem();
        if (weapon.isEmpty()) {
            return 0;
        }

        Holder<Enchantment> looting = context.getLevel().registryAccess()
                .lookupOrThrow(Registries.ENCHANTMENT)
                .getOrThrow(Enchantments.LOOTING);
        return weapon.getEnchantmentLevel(looting);
    }

    /**
     * The victim's burning state is checked first, so a burning victim is cooked whatever the
     * attacker holds.
     */
    private boolean shouldCook(LootContext context) {
        Entity victim = context.getParamOrNull(LootContextParams.THIS_ENTITY);
        if (victim != null && victim.isOnFire()) {
            return true;
        }

        Entity attacker = context.getParamOrNull(LootContextParams.ATTACKING_ENTITY);
        if (!(attacker instanceof LivingEntity livingAttacker)) {
            return false;
        }
        ItemStack weapon = livingAttacker.getMainHandItem();
        if (weapon.isEmpty()) {
            return false;
        }
        Holder<Enchantment> fireAspect = context.getLevel().registryAccess()
                .lookupOrThrow(Registries.ENCHANTMENT)
                .getOrThrow(Enchantments.FIRE_ASPECT);
        return weapon.getEnchantmentLevel(fireAspect) > 0;
    }

    /**
     * Uses the first smelting recipe the recipe manager matches for this stack. If there is no
     * recipe or its result is empty, the uncooked stack is returned as it was.
     */
    private ItemStack smeltItem(ItemStack stack, LootContext context) {
        if (stack.isEmpty()) {
            return stack;
        }
        RecipeManager recipeManager = context.getLevel().getRecipeManager();
        SingleRecipeInput input = new SingleRecipeInput(stack);
        Optional<SmeltingRecipe> recipe = recipeManager
                .getRecipeFor(RecipeType.SMELTING, input, context.getLevel())
                .map(RecipeHolder::value);
        if (recipe.isPresent()) {
            ItemStack result = recipe.get().getResultItem(context.getLevel().registryAccess());
            if (!result.isEmpty()) {
                // The result is copied before setCount so the recipe's own result stack is not
                // changed. The count is then set to the input count: five raw items give five
                // cooked ones, not the recipe's output count.
                ItemStack cooked = result.copy();
                cooked.setCount(stack.getCount());
                return cooked;
            }
        }
        return stack;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}

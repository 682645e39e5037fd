/*
 * Adds an extra stack of one configured item to generated loot. Its codec reads the target item
 * and a min/max count from data, and doApply appends a single stack of that item to the loot list,
 * sized from those bounds plus the context's looting level.
 */
package net.soldanor.csfoundation.Utility.Loot;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

public class FleshLootModifier extends LootModifier {
    /**
     * Memoized so the codec is built once, on the first get(). The field names item, min and max
     * are the keys that data for this modifier must use, alongside the conditions read by
     * codecStart.
     */
    public static final Supplier<Codec<FleshLootModifier>> CODEC = Suppliers.memoize(() ->
            RecordCodecBuilder.create(inst -> codecStart(inst).and(inst.group(
                    BuiltInRegistries.f_257033_.m_194605_().fieldOf("item").forGetter(m -> m.pItem),
                    Codec.INT.fieldOf("min").forGetter(m -> m.minCount),
                    Codec.INT.fieldOf("max").forGetter(m -> m.maxCount)
            )).apply(inst, FleshLootModifier::new)));

    private final Item pItem;
    private final int minCount;
    private final int maxCount;

    public FleshLootModifier(LootItemCondition[] conditionsIn, Item pItem, int minCount, int maxCount){
        super(conditionsIn);
        this.pItem = pItem;
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context){
        if (context.m_230907_().m_188501_() <= 1.0f){
            int lootingLevel = context.getLootingModifier();
            // The count combines a value drawn using minCount and maxCount with a second value
            // bounded by lootingLevel + 1, so a higher looting level raises the ceiling of the
            // extra term. For example, looting 2 gives that term a bound of 3, while looting 0
            // gives a bound of 1.
            int count = context.m_230907_().m_216332_(this.minCount, this.maxCount) + context.m_230907_().m_188503_(lootingLevel + 1);
            // A zero or negative total adds no stack, so generatedLoot is returned unchanged.
            if (count > 0) generatedLoot.add(new ItemStack(this.pItem, count));
        }
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec(){
        return CODEC.get();
    }
}

package net.soldanor.csfoundation.api.datagen.loot;

import com.google.common.base.Suppliers;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

/**
 * Global loot modifier (GLM) that adds one of an item to the generated loot when all of its
 * conditions pass, e.g. a template in ancient city chests.
 */
public class AddItemModifier extends LootModifier {
    /**
     * Memoized so the codec is built once on first use; "item" is the key read from the loot
     * modifier data file, next to the standard "conditions" list.
     */
    public static final Supplier<MapCodec<AddItemModifier>> CODEC =
            Suppliers.memoize(() ->
                    RecordCodecBuilder.mapCodec(inst ->
                            LootModifier.codecStart(inst).and(
                                    BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").forGetter(m -> m.item)
                            ).apply(inst, AddItemModifier::new)
                    ));

    /**
     * Stored as given. Each pass adds a fresh count-one stack of it.
     */
    private final Item item;

    /**
     * With an empty conditions array every loot roll gets the item, chests and mob drops alike.
     */
    public AddItemModifier(LootItemCondition[] conditionsIn, Item item) {
        super(conditionsIn);
        this.item = item;
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // The conditions were already tested by LootModifier.apply before this is called.
        generatedLoot.add(new ItemStack(this.item));
        // The same list is changed and returned, so the stack stays after any loot already
        // generated.
        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        // Always the memoized instance, so every call returns the same codec.
        return CODEC.get();
    }
}

// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.common.loot;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public interface IGlobalLootModifier {
    @SuppressWarnings({"unchecked", "rawtypes"})
    Codec<IGlobalLootModifier> DIRECT_CODEC = new Codec<>() {
        @Override public <T> DataResult<Pair<IGlobalLootModifier, T>> decode(DynamicOps<T> ops, T input) {
            return ops.get(input, "type").flatMap(ops::getStringValue).flatMap(id -> {
                MapCodec<? extends IGlobalLootModifier> c = NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get(ResourceLocation.parse(id));
                if (c == null) return DataResult.error(() -> "Unknown loot modifier type: " + id);
                return ops.getMap(input).flatMap(m -> ((MapCodec) c).decode(ops, m)).map(v -> Pair.of((IGlobalLootModifier) v, ops.empty()));
            });
        }
        @Override public <T> DataResult<T> encode(IGlobalLootModifier input, DynamicOps<T> ops, T prefix) {
            ResourceLocation id = NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getKey(input.codec());
            if (id == null) return DataResult.error(() -> "Unregistered loot modifier codec: " + input.codec());
            return ((MapCodec) input.codec()).encode(input, ops, ops.mapBuilder().add("type", ops.createString(id.toString()))).build(prefix);
        }
    };
    Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = LootItemCondition.DIRECT_CODEC.listOf().xmap(list -> list.toArray(LootItemCondition[]::new), List::of);
    ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
    MapCodec<? extends IGlobalLootModifier> codec();
}

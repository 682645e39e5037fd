// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: only the members this project calls.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.JsonOps;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.world.Container;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.neoforge.common.CommonHooks;

public class LootTable {
    public static final LootTable EMPTY = new LootTable(LootContextParamSets.EMPTY, Optional.empty(), List.of(), List.of());
    /** Reads the JSON that toJson writes; a part this stand-in does not know is an error. */
    public static final Codec<LootTable> DIRECT_CODEC = new Codec<>() {
        @Override public <T> DataResult<Pair<LootTable, T>> decode(DynamicOps<T> ops, T input) {
            try { return DataResult.success(Pair.of(fromJson((ops instanceof JsonOps ? (JsonElement) input : ops.convertTo(JsonOps.INSTANCE, input)).getAsJsonObject()), ops.empty())); }
            catch (RuntimeException e) { return DataResult.error(() -> "Not a loot table: " + e.getMessage()); }
        }
        @SuppressWarnings("unchecked") @Override public <T> DataResult<T> encode(LootTable input, DynamicOps<T> ops, T prefix) { return ops.mergeToPrimitive(prefix, ops instanceof JsonOps ? (T) input.toJson() : JsonOps.INSTANCE.convertTo(ops, input.toJson())); }
    };
    private final LootContextParamSet paramSet; private final Optional<ResourceLocation> randomSequence; private final List<LootPool> pools; private final List<LootItemFunction> functions;
    @Nullable private ResourceLocation lootTableId;
    LootTable(LootContextParamSet paramSet, Optional<ResourceLocation> randomSequence, List<LootPool> pools, List<LootItemFunction> functions) { this.paramSet = paramSet; this.randomSequence = randomSequence; this.pools = pools; this.functions = functions; }
    public it.unimi.dsi.fastutil.objects.ObjectArrayList<ItemStack> getRandomItems(LootParams params) {
        return getRandomItems(new LootContext.Builder(params).create(randomSequence));
    }
    /** Rolls the pools, then hands the loot to the global loot modifiers, as NeoForge does. */
    public it.unimi.dsi.fastutil.objects.ObjectArrayList<ItemStack> getRandomItems(LootContext context) {
        context.setQueriedLootTableId(lootTableId);
        it.unimi.dsi.fastutil.objects.ObjectArrayList<ItemStack> out = new it.unimi.dsi.fastutil.objects.ObjectArrayList<>();
        // This stub adds stacks as rolled. Unlike Minecraft, it does not split a stack larger than
        // its maximum stack size into several stacks.
        java.util.function.Consumer<ItemStack> add = s -> { for (LootItemFunction f : functions) s = f.apply(s, context); if (!s.isEmpty()) out.add(s); };
        for (LootPool pool : pools) pool.addRandomItems(add, context);
        return CommonHooks.modifyLoot(out, context);
    }
    /** Puts the rolled stacks into random empty slots of the container (the game also splits stacks across slots). */
    public void fill(Container container, LootParams params, long seed) {
        LootContext context = new LootContext.Builder(params).withOptionalRandomSeed(seed).create(randomSequence);
        List<ItemStack> loot = getRandomItems(context);
        List<Integer> empty = new ArrayList<>();
        for (int i = 0; i < container.getContainerSize(); i++) if (container.getItem(i).isEmpty()) empty.add(i);
        java.util.Collections.shuffle(empty, new java.util.Random(context.getRandom().nextLong()));
        for (ItemStack s : loot) if (!empty.isEmpty()) container.setItem(empty.remove(empty.size() - 1), s);
    }
    public void setLootTableId(ResourceLocation id) { lootTableId = id; }
    @Nullable public ResourceLocation getLootTableId() { return lootTableId; }
    public static <T> List<T> list(JsonObject o, String key, java.util.function.Function<JsonElement, T> read) { return o.has(key) ? o.getAsJsonArray(key).asList().stream().map(read).toList() : List.of(); }
    private static LootTable fromJson(JsonObject o) {
        LootContextParamSet set = o.has("type") ? LootContextParamSets.REGISTRY.get(ResourceLocation.parse(o.get("type").getAsString())) : LootContextParamSets.ALL_PARAMS;
        if (set == null) throw new IllegalArgumentException("Unknown loot table type " + o.get("type"));
        return new LootTable(set, Optional.ofNullable(o.get("random_sequence")).map(r -> ResourceLocation.parse(r.getAsString())), list(o, "pools", LootPool::fromJson), list(o, "functions", LootItemFunction::fromJson));
    }
    public static Builder lootTable() { return new Builder(); }
    public LootContextParamSet getParamSet() { return paramSet; }
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        ResourceLocation type = LootContextParamSets.REGISTRY.inverse().get(paramSet);
        if (type != null) o.addProperty("type", type.toString());
        if (!pools.isEmpty()) { JsonArray a = new JsonArray(); pools.forEach(p -> a.add(p.toJson())); o.add("pools", a); }
        if (!functions.isEmpty()) { JsonArray a = new JsonArray(); functions.forEach(f -> a.add(f.toJson())); o.add("functions", a); }
        randomSequence.ifPresent(r -> o.addProperty("random_sequence", r.toString()));
        return o;
    }

    public static class Builder implements FunctionUserBuilder<Builder> {
        private final List<LootPool> pools = new ArrayList<>(); private final List<LootItemFunction> functions = new ArrayList<>();
        private LootContextParamSet paramSet = LootContextParamSets.ALL_PARAMS; private Optional<ResourceLocation> randomSequence = Optional.empty();
        public Builder withPool(LootPool.Builder lootPool) { pools.add(lootPool.build()); return this; }
        public Builder setParamSet(LootContextParamSet parameterSet) { paramSet = parameterSet; return this; }
        public Builder setRandomSequence(ResourceLocation randomSequence) { this.randomSequence = Optional.of(randomSequence); return this; }
        @Override public Builder apply(LootItemFunction.Builder functionBuilder) { functions.add(functionBuilder.build()); return this; }
        @Override public Builder unwrap() { return this; }
        public LootTable build() { return new LootTable(paramSet, randomSequence, List.copyOf(pools), List.copyOf(functions)); }
    }
}

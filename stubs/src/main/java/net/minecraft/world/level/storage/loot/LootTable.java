// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

public class LootTable {
    public static final LootTable EMPTY = new LootTable(LootContextParamSets.EMPTY, Optional.empty(), List.of(), List.of());
    private final LootContextParamSet paramSet; private final Optional<ResourceLocation> randomSequence; private final List<LootPool> pools; private final List<LootItemFunction> functions;
    LootTable(LootContextParamSet paramSet, Optional<ResourceLocation> randomSequence, List<LootPool> pools, List<LootItemFunction> functions) { this.paramSet = paramSet; this.randomSequence = randomSequence; this.pools = pools; this.functions = functions; }
    public it.unimi.dsi.fastutil.objects.ObjectArrayList<ItemStack> getRandomItems(LootParams params) {
        LootContext context = new LootContext.Builder(params).create(randomSequence);
        it.unimi.dsi.fastutil.objects.ObjectArrayList<ItemStack> out = new it.unimi.dsi.fastutil.objects.ObjectArrayList<>();
        java.util.function.Consumer<ItemStack> add = s -> { for (LootItemFunction f : functions) s = f.apply(s, context); if (!s.isEmpty()) out.add(s); };
        for (LootPool pool : pools) pool.addRandomItems(add, context);
        return out;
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

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    public static final int DEFAULT_WEIGHT = 1, DEFAULT_QUALITY = 0;
    protected final int weight, quality; protected final List<LootItemFunction> functions;
    protected LootPoolSingletonContainer(int weight, int quality, List<LootItemCondition> conditions, List<LootItemFunction> functions) { super(conditions); this.weight = weight; this.quality = quality; this.functions = functions; }
    @Override public JsonObject toJson() {
        JsonObject o = super.toJson();
        if (weight != DEFAULT_WEIGHT) o.addProperty("weight", weight);
        if (quality != DEFAULT_QUALITY) o.addProperty("quality", quality);
        if (!functions.isEmpty()) { JsonArray a = new JsonArray(); functions.forEach(f -> a.add(f.toJson())); o.add("functions", a); }
        return o;
    }
    protected abstract void createItemStack(java.util.function.Consumer<ItemStack> output, LootContext context);
    @Override public boolean expand(LootContext context, java.util.function.Consumer<LootPoolEntry> output) {
        if (!canRun(context)) return false;
        output.accept(new LootPoolEntry() {
            @Override public int getWeight(float luck) { return Math.max((int) Math.floor(weight + quality * luck), 0); }
            @Override public void createItemStack(java.util.function.Consumer<ItemStack> out, LootContext c) {
                LootPoolSingletonContainer.this.createItemStack(s -> { for (LootItemFunction f : functions) s = f.apply(s, c); out.accept(s); }, c);
            }
        });
        return true;
    }
    public static Builder<?> simpleBuilder(EntryConstructor constructor) { return new DummyBuilder(constructor); }

    @FunctionalInterface
    public interface EntryConstructor { LootPoolSingletonContainer build(int weight, int quality, List<LootItemCondition> conditions, List<LootItemFunction> functions); }

    public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> implements FunctionUserBuilder<T> {
        protected int weight = DEFAULT_WEIGHT, quality = DEFAULT_QUALITY;
        private final List<LootItemFunction> functions = new ArrayList<>();
        @Override public T apply(LootItemFunction.Builder functionBuilder) { functions.add(functionBuilder.build()); return getThis(); }
        protected List<LootItemFunction> getFunctions() { return List.copyOf(functions); }
        public T setWeight(int weight) { this.weight = weight; return getThis(); }
        public T setQuality(int quality) { this.quality = quality; return getThis(); }
    }

    static class DummyBuilder extends Builder<DummyBuilder> {
        private final EntryConstructor constructor;
        DummyBuilder(EntryConstructor constructor) { this.constructor = constructor; }
        @Override protected DummyBuilder getThis() { return this; }
        @Override public LootPoolEntryContainer build() { return constructor.build(weight, quality, getConditions(), getFunctions()); }
    }
}

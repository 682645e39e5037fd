// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: only the members this project calls.
package net.minecraft.data.loot;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected final HolderLookup.Provider registries;
    protected final Set<Item> explosionResistant;
    protected final FeatureFlagSet enabledFeatures;
    protected final Map<ResourceKey<LootTable>, LootTable.Builder> map = new LinkedHashMap<>();
    private final Map<ResourceKey<LootTable>, Block> owners = new HashMap<>();
    /**
     * enabledFeatures is stored but never read here, while the real class handles only the blocks
     * that this feature set enables.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) { this.explosionResistant = explosionResistant; this.enabledFeatures = enabledFeatures; this.registries = registries; }
    protected abstract void generate();
    @Override public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        map.clear(); owners.clear(); generate();
        Map<ResourceKey<LootTable>, LootTable.Builder> left = new LinkedHashMap<>(map);
        for (Block b : getKnownBlocks()) {
            ResourceKey<LootTable> k = lootKey(b);
            if (!left.containsKey(k)) { if (map.containsKey(k)) continue; throw new IllegalStateException("Missing loottable '" + k.location() + "' for '" + BuiltInRegistries.BLOCK.getKey(b) + "'"); }
            output.accept(k, left.remove(k));
        }
        if (!left.isEmpty()) throw new IllegalStateException("Created block loot tables for non-blocks: " + left.keySet());
    }
    /**
     * Only blocks given a table through add count as known here, so a block left without a table
     * passes silently unless a subclass overrides this. NeoForge's default returns every
     * registered block, so a missing table there throws.
     */
    protected Iterable<Block> getKnownBlocks() { return owners.values(); }
    /**
     * The key is built from the block's registry id, while the real class uses
     * block.getLootTable(). That differs for blocks whose properties take their drops from another
     * block, and the real class skips blocks that have no loot table.
     */
    private static ResourceKey<LootTable> lootKey(Block block) { ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block); return ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "blocks/" + id.getPath())); }
    protected <T extends FunctionUserBuilder<T>> T applyExplosionDecay(ItemLike item, FunctionUserBuilder<T> functionBuilder) { return explosionResistant.contains(item.asItem()) ? functionBuilder.unwrap() : functionBuilder.apply(ApplyExplosionDecay.explosionDecay()); }
    protected <T extends ConditionUserBuilder<T>> T applyExplosionCondition(ItemLike item, ConditionUserBuilder<T> conditionBuilder) { return explosionResistant.contains(item.asItem()) ? conditionBuilder.unwrap() : conditionBuilder.when(ExplosionCondition.survivesExplosion()); }
    protected LootItemCondition.Builder hasSilkTouch() { return () -> new MatchTool(Optional.of(new ItemPredicate(List.of(), null, Map.of(Enchantments.SILK_TOUCH, 1)))); }
    public LootTable.Builder createSingleItemTable(ItemLike item) { return LootTable.lootTable().withPool(applyExplosionCondition(item, LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F)).add(LootItem.lootTableItem(item)))); }
    protected static LootTable.Builder createSelfDropDispatchTable(Block block, LootItemCondition.Builder condition, LootPoolEntryContainer.Builder<?> alternative) {
        return LootTable.lootTable().withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F)).add(LootItem.lootTableItem(block).when(condition).otherwise(alternative)));
    }
    protected LootTable.Builder createSilkTouchDispatchTable(Block block, LootPoolEntryContainer.Builder<?> builder) { return createSelfDropDispatchTable(block, hasSilkTouch(), builder); }
    public LootTable.Builder createSilkTouchOnlyTable(ItemLike item) { return LootTable.lootTable().withPool(LootPool.lootPool().when(hasSilkTouch()).setRolls(ConstantValue.exactly(1.0F)).add(LootItem.lootTableItem(item))); }
    protected LootTable.Builder createSlabItemTable(Block block) {
        return LootTable.lootTable().withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F)).add(applyExplosionDecay(block, LootItem.lootTableItem(block)
            .apply(SetItemCountFunction.setCount(ConstantValue.exactly(2.0F)).when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(block).setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(SlabBlock.TYPE, SlabType.DOUBLE)))))));
    }
    protected LootTable.Builder createDoorTable(Block block) { return createSinglePropConditionTable(block, DoorBlock.HALF, DoubleBlockHalf.LOWER); }
    protected <T extends Comparable<T> & net.minecraft.util.StringRepresentable> LootTable.Builder createSinglePropConditionTable(Block block, net.minecraft.world.level.block.state.properties.Property<T> property, T value) {
        return LootTable.lootTable().withPool(applyExplosionCondition(block, LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F)).add(LootItem.lootTableItem(block)
            .when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(block).setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(property, value))))));
    }
    protected LootTable.Builder createOreDrop(Block block, Item item) {
        HolderLookup.RegistryLookup<net.minecraft.world.item.enchantment.Enchantment> ench = registries.lookupOrThrow(Registries.ENCHANTMENT);
        return createSilkTouchDispatchTable(block, applyExplosionDecay(block, LootItem.lootTableItem(item).apply(ApplyBonusCount.addOreBonusCount(ench.getOrThrow(net.minecraft.world.item.enchantment.Enchantments.FORTUNE)))));
    }
    protected void dropSelf(Block block) { dropOther(block, block); }
    protected void dropOther(Block block, ItemLike item) { add(block, createSingleItemTable(item)); }
    protected void add(Block block, Function<Block, LootTable.Builder> factory) { add(block, factory.apply(block)); }
    protected void add(Block block, LootTable.Builder builder) { ResourceKey<LootTable> k = lootKey(block); map.put(k, builder); owners.put(k, block); }
}

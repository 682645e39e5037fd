package net.soldanor.csfoundation.datagen;

import java.util.function.Function;

import net.soldanor.csfoundation.api.datagen.LibBaseBlockLootTableProvider;
import net.soldanor.csfoundation.datagen.loot.LibAluminiumLoot;
import net.soldanor.csfoundation.datagen.loot.LibCropLoot;
import net.soldanor.csfoundation.datagen.loot.LibGemLoot;
import net.soldanor.csfoundation.datagen.loot.LibMetalLoot;
import net.soldanor.csfoundation.datagen.loot.LibSteelLoot;
import net.soldanor.csfoundation.datagen.loot.LibStoneLoot;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;

/**
 * Block loot tables of the "csfoundation" namespace. The tables themselves are registered by the
 * per-family classes in the loot subpackage, which receive this provider.
 */
public class LibBlockLootTableProvider extends LibBaseBlockLootTableProvider {

    /**
     * The registry lookup is passed straight to the base provider for the data run.
     */
    public LibBlockLootTableProvider(HolderLookup.Provider registries) {
        super(registries);
    }

    @Override
    protected void generate() {
        // Each family class adds its own blocks' tables through the public delegates below. A
        // block that none of them covers fails the getKnownBlocks check.
        LibStoneLoot.generate(this);
        LibSteelLoot.generate(this);
        LibAluminiumLoot.generate(this);
        LibMetalLoot.generate(this);
        LibGemLoot.generate(this);
        LibCropLoot.generate(this);
    }

    /**
     * Every block of the mod must get a table from generate(); the provider fails the run for a
     * known block without one.
     */
    @Override
    protected Iterable<Block> getKnownBlocks() {
        // The stream is built once, when the method reference is made, so the returned Iterable
        // can be walked only once. A second iterator() call throws IllegalStateException.
        return LibBlocks.BLOCKS.getEntries().stream().map(Holder::value)::iterator;
    }

    // Public delegates to the vanilla and base builder routines.

    /**
     * These overrides exist only to raise visibility to public, so that the loot classes outside
     * this package can call them. Each one forwards its arguments unchanged to super. Removing one
     * of them breaks any loot class that calls that method.
     */
    @Override public void add(Block block, LootTable.Builder builder) { super.add(block, builder); }
    @Override public void add(Block block, Function<Block, LootTable.Builder> factory) { super.add(block, factory); }
    @Override public void dropSelf(Block block) { super.dropSelf(block); }
    /**
     * Vanilla's slab table drops two items when the slab state is double.
     */
    @Override public LootTable.Builder createSlabItemTable(Block block) { return super.createSlabItemTable(block); }
    @Override public LootTable.Builder createDoorTable(Block block) { return super.createDoorTable(block); }
    /**
     * Vanilla's ore table drops the block itself under silk touch, and otherwise the given item
     * with fortune and explosion decay applied.
     */
    @Override public LootTable.Builder createOreDrop(Block block, Item item) { return super.createOreDrop(block, item); }
    @Override public LootTable.Builder createSilkTouchDispatchTable(Block block, LootPoolEntryContainer.Builder<?> builder) { return super.createSilkTouchDispatchTable(block, builder); }
    /**
     * Returns the builder it was given, typed as T, so the call can sit in the middle of a builder
     * chain.
     */
    @Override public <T extends FunctionUserBuilder<T>> T applyExplosionDecay(ItemLike item, FunctionUserBuilder<T> functionBuilder) { return super.applyExplosionDecay(item, functionBuilder); }
    @Override public LootTable.Builder createSilkTouchOnlyTable(ItemLike item) { return super.createSilkTouchOnlyTable(item); }
    @Override public LootTable.Builder createVariableOreDrops(Block block, Item drop, float lowEnd, float highEnd) { return super.createVariableOreDrops(block, drop, lowEnd, highEnd); }
    @Override public LootTable.Builder createCropDrops(Block cropBlock, Item seedItem, Item fruitItem, IntegerProperty ageProperty, int minAgeForFruit, int maxAge) { return super.createCropDrops(cropBlock, seedItem, fruitItem, ageProperty, minAgeForFruit, maxAge); }
}

// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class DeferredBlock<T extends Block> extends DeferredHolder<Block, T> implements ItemLike {
    protected DeferredBlock(ResourceKey<Block> key) { super(key); }
    public static <T extends Block> DeferredBlock<T> createBlock(ResourceKey<Block> key) { return new DeferredBlock<>(key); }
    public ItemStack toStack() { return toStack(1); }
    /**
     * A block with no item gives an empty stack here, while NeoForge throws IllegalStateException.
     */
    public ItemStack toStack(int count) { return new ItemStack(this, count); }
    @Override public Item asItem() { return get().asItem(); }
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Nameable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container, Nameable {
    public static final int INVENTORY_SIZE = 36, SLOT_OFFHAND = 40;
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
    public int selected;
    public final Player player;

    public Inventory(Player player) { this.player = player; }
    public void tick() { for (NonNullList<ItemStack> list : compartments) for (int i = 0; i < list.size(); i++) if (!list.get(i).isEmpty()) list.get(i).inventoryTick(player.level(), player, i, selected == i); }
    public ItemStack getSelected() { return isHotbarSlot(selected) ? items.get(selected) : ItemStack.EMPTY; }
    public static int getSelectionSize() { return 9; }
    public static boolean isHotbarSlot(int slot) { return slot >= 0 && slot < 9; }
    public int getFreeSlot() { for (int i = 0; i < items.size(); i++) if (items.get(i).isEmpty()) return i; return -1; }
    public int findSlotMatchingItem(ItemStack stack) { for (int i = 0; i < items.size(); i++) if (!items.get(i).isEmpty() && ItemStack.isSameItemSameComponents(stack, items.get(i))) return i; return -1; }
    private boolean hasRemainingSpaceForItem(ItemStack dest, ItemStack stack) { return !dest.isEmpty() && ItemStack.isSameItemSameComponents(dest, stack) && dest.isStackable() && dest.getCount() < getMaxStackSize(dest); }
    public int getSlotWithRemainingSpace(ItemStack stack) {
        if (hasRemainingSpaceForItem(getItem(selected), stack)) return selected;
        if (hasRemainingSpaceForItem(getItem(SLOT_OFFHAND), stack)) return SLOT_OFFHAND;
        for (int i = 0; i < items.size(); i++) if (hasRemainingSpaceForItem(items.get(i), stack)) return i;
        return -1;
    }
    public boolean add(ItemStack stack) { return add(-1, stack); }
    public boolean add(int slot, ItemStack stack) {
        if (stack.isEmpty()) return false;
        if (stack.isDamaged()) {
            if (slot == -1) slot = getFreeSlot();
            // Vanilla also gives the placed stack a pop time for the pickup animation; this stub
            // does not.
            if (slot >= 0) { items.set(slot, stack.copyAndClear()); return true; }
            if (player.hasInfiniteMaterials()) { stack.setCount(0); return true; }
            return false;
        }
        int before;
        do { before = stack.getCount(); if (slot == -1) stack.setCount(addResource(stack)); else stack.setCount(addResource(slot, stack)); }
        while (!stack.isEmpty() && stack.getCount() < before);
        if (stack.getCount() == before && player.hasInfiniteMaterials()) { stack.setCount(0); return true; }
        return stack.getCount() < before;
    }
    private int addResource(ItemStack stack) { int i = getSlotWithRemainingSpace(stack); if (i == -1) i = getFreeSlot(); return i == -1 ? stack.getCount() : addResource(i, stack); }
    private int addResource(int slot, ItemStack stack) {
        int count = stack.getCount();
        ItemStack dest = getItem(slot);
        if (dest.isEmpty()) { dest = stack.copyWithCount(0); setItem(slot, dest); }
        int move = Math.min(count, getMaxStackSize(dest) - dest.getCount());
        if (move <= 0) return count;
        dest.grow(move);
        return count - move;
    }
    public void placeItemBackInInventory(ItemStack stack) {
        while (!stack.isEmpty()) {
            int i = getSlotWithRemainingSpace(stack); if (i == -1) i = getFreeSlot();
            if (i == -1) { player.drop(stack, false); break; }
            int move = stack.getMaxStackSize() - getItem(i).getCount();
            // No slot packet is sent here; vanilla sends each filled slot to a server player's
            // client.
            if (add(i, stack.split(move))) continue;
        }
    }
    public void removeItem(ItemStack stack) { for (NonNullList<ItemStack> list : compartments) for (int i = 0; i < list.size(); i++) if (list.get(i) == stack) { list.set(i, ItemStack.EMPTY); return; } }
    public boolean contains(ItemStack stack) { for (NonNullList<ItemStack> list : compartments) for (ItemStack s : list) if (!s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack)) return true; return false; }
    public boolean contains(TagKey<Item> tag) { for (NonNullList<ItemStack> list : compartments) for (ItemStack s : list) if (!s.isEmpty() && s.is(tag)) return true; return false; }

    @Override public int getContainerSize() { return items.size() + armor.size() + offhand.size(); }
    @Override public boolean isEmpty() { for (NonNullList<ItemStack> list : compartments) for (ItemStack s : list) if (!s.isEmpty()) return false; return true; }
    @Override
    public ItemStack getItem(int slot) {
        for (NonNullList<ItemStack> list : compartments) { if (slot < list.size()) return list.get(slot); slot -= list.size(); }
        return ItemStack.EMPTY;
    }
    @Override
    public ItemStack removeItem(int slot, int amount) {
        for (NonNullList<ItemStack> list : compartments) { if (slot < list.size()) return !list.get(slot).isEmpty() ? ContainerHelper.removeItem(list, slot, amount) : ItemStack.EMPTY; slot -= list.size(); }
        return ItemStack.EMPTY;
    }
    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        for (NonNullList<ItemStack> list : compartments) { if (slot < list.size()) { ItemStack s = list.get(slot); list.set(slot, ItemStack.EMPTY); return s; } slot -= list.size(); }
        return ItemStack.EMPTY;
    }
    @Override
    public void setItem(int slot, ItemStack stack) {
        for (NonNullList<ItemStack> list : compartments) { if (slot < list.size()) { list.set(slot, stack); return; } slot -= list.size(); }
    }
    /**
     * Empty in this stub; vanilla increments a change counter here.
     */
    @Override public void setChanged() {}
    @Override public boolean stillValid(Player player) { return player == this.player; }
    @Override public void clearContent() { for (NonNullList<ItemStack> list : compartments) list.clear(); }
    public void dropAll() { for (NonNullList<ItemStack> list : compartments) for (int i = 0; i < list.size(); i++) { ItemStack s = list.get(i); if (!s.isEmpty()) { player.drop(s, true, false); list.set(i, ItemStack.EMPTY); } } }
    @Override public Component getName() { return Component.translatable("container.inventory"); }
}

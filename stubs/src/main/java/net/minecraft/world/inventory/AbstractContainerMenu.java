// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    @Nullable private final MenuType<?> menuType;
    public final int containerId;
    private ItemStack carried = ItemStack.EMPTY;
    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }
    public MenuType<?> getType() { if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type"); return menuType; }
    protected Slot addSlot(Slot slot) { slot.index = slots.size(); slots.add(slot); return slot; }
    public Slot getSlot(int index) { return slots.get(index); }
    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);
    /**
     * Empty here; Minecraft returns a non-empty carried stack to the player's inventory or drops
     * it.
     */
    public void removed(Player player) {}
    /**
     * Empty here; Minecraft syncs changed slots to listeners.
     */
    public void broadcastChanges() {}
    public ItemStack getCarried() { return carried; }
    public void setCarried(ItemStack stack) { carried = stack; }
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int k = 0; k < end - start && !stack.isEmpty(); k++) {
                int i = reverse ? end - 1 - k : start + k;
                Slot slot = slots.get(i); ItemStack dest = slot.getItem();
                if (pass == 0 && !dest.isEmpty() && ItemStack.isSameItemSameComponents(stack, dest)) {
                    int max = slot.getMaxStackSize(dest), total = dest.getCount() + stack.getCount();
                    if (total <= max) { stack.setCount(0); dest.setCount(total); slot.setChanged(); moved = true; }
                    else if (dest.getCount() < max) { stack.shrink(max - dest.getCount()); dest.setCount(max); slot.setChanged(); moved = true; }
                } else if (pass == 1 && dest.isEmpty() && slot.mayPlace(stack)) {
                    // Minecraft stops after filling one empty slot; this keeps filling further
                    // empty slots.
                    slot.setByPlayer(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack)))); moved = true;
                }
            }
        }
        return moved;
    }
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;
    private final int containerRows;
    public ChestMenu(MenuType<?> type, int containerId, Inventory playerInventory, Container container, int rows) {
        super(type, containerId);
        // No size check here; Minecraft throws IllegalArgumentException when the container has
        // fewer than rows * 9 slots.
        this.container = container; this.containerRows = rows;
        container.startOpen(playerInventory.player);
        for (int r = 0; r < rows; r++) for (int c = 0; c < 9; c++) addSlot(new Slot(container, c + r * 9, 8 + c * 18, 18 + r * 18));
        int off = (rows - 4) * 18;
        for (int r = 0; r < 3; r++) for (int c = 0; c < 9; c++) addSlot(new Slot(playerInventory, c + r * 9 + 9, 8 + c * 18, 103 + r * 18 + off));
        for (int c = 0; c < 9; c++) addSlot(new Slot(playerInventory, c, 8 + c * 18, 161 + off));
    }
    public static ChestMenu oneRow(int id, Inventory inv) { return new ChestMenu(MenuType.GENERIC_9x1, id, inv, new SimpleContainer(9), 1); }
    public static ChestMenu twoRows(int id, Inventory inv) { return new ChestMenu(MenuType.GENERIC_9x2, id, inv, new SimpleContainer(18), 2); }
    public static ChestMenu threeRows(int id, Inventory inv) { return new ChestMenu(MenuType.GENERIC_9x3, id, inv, new SimpleContainer(27), 3); }
    public static ChestMenu fourRows(int id, Inventory inv) { return new ChestMenu(MenuType.GENERIC_9x4, id, inv, new SimpleContainer(36), 4); }
    public static ChestMenu fiveRows(int id, Inventory inv) { return new ChestMenu(MenuType.GENERIC_9x5, id, inv, new SimpleContainer(45), 5); }
    public static ChestMenu sixRows(int id, Inventory inv) { return new ChestMenu(MenuType.GENERIC_9x6, id, inv, new SimpleContainer(54), 6); }
    public static ChestMenu threeRows(int id, Inventory inv, Container c) { return new ChestMenu(MenuType.GENERIC_9x3, id, inv, c, 3); }
    public static ChestMenu sixRows(int id, Inventory inv, Container c) { return new ChestMenu(MenuType.GENERIC_9x6, id, inv, c, 6); }
    @Override public boolean stillValid(Player player) { return container.stillValid(player); }
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack result = ItemStack.EMPTY;
        Slot slot = slots.get(index);
        if (slot.hasItem()) {
            ItemStack stack = slot.getItem(); result = stack.copy();
            int n = containerRows * 9;
            if (index < n ? !moveItemStackTo(stack, n, slots.size(), true) : !moveItemStackTo(stack, 0, n, false)) return ItemStack.EMPTY;
            if (stack.isEmpty()) slot.setByPlayer(ItemStack.EMPTY); else slot.setChanged();
        }
        return result;
    }
    @Override public void removed(Player player) { super.removed(player); container.stopOpen(player); }
    public Container getContainer() { return container; }
    public int getRowCount() { return containerRows; }
}

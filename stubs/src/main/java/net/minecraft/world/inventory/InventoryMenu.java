// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractContainerMenu {
    public final boolean active;
    private final Player owner;
    public InventoryMenu(Inventory playerInventory, boolean active, Player owner) {
        super(null, 0);
        this.active = active; this.owner = owner;
        // Menu slot i is inventory slot i, unlike Minecraft's 46-slot crafting-first order.
        for (int i = 0; i < 41; i++) addSlot(new Slot(playerInventory, i, 0, 0));
    }
    @Override public boolean stillValid(Player player) { return true; }
    @Override public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }
}

/*
 * Supplies chest menus of one, two and five rows, each paired with the generic nine-wide menu type
 * of the same height.
 */
package net.soldanor.csfoundation.api.client.menu;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;

public class ChestMenus extends ChestMenu {
    /**
     * Passes every argument unchanged to ChestMenu; the row count should match the height of the
     * given menu type.
     */
    public ChestMenus(MenuType<?> pType, int pContainerId, Inventory pPlayerInventory, Container pContainer, int pRows) {
        super(pType, pContainerId, pPlayerInventory, pContainer, pRows);
    }

    /**
     * The factories build plain ChestMenu instances, not this subclass.
     */
    public static ChestMenu oneRow(int pContainerId, Inventory pPlayerInventory, Container pContainer) {
        return new ChestMenu(MenuType.GENERIC_9x1, pContainerId, pPlayerInventory, pContainer, 1);
    }

    public static ChestMenu twoRows(int pContainerId, Inventory pPlayerInventory, Container pContainer) {
        return new ChestMenu(MenuType.GENERIC_9x2, pContainerId, pPlayerInventory, pContainer, 2);
    }

    public static ChestMenu fiveRows(int pContainerId, Inventory pPlayerInventory, Container pContainer) {
        return new ChestMenu(MenuType.GENERIC_9x5, pContainerId, pPlayerInventory, pContainer, 5);
    }
}

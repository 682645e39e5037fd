// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.item;

import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public interface Equipable {
    EquipmentSlot getEquipmentSlot();
    default Holder<SoundEvent> getEquipSound() { return SoundEvents.ARMOR_EQUIP_GENERIC; }
    default InteractionResultHolder<ItemStack> swapWithEquipmentSlot(Item item, Level level, Player player, InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand);
        EquipmentSlot slot = player.getEquipmentSlotForItem(held);
        ItemStack worn = player.getItemBySlot(slot);
        // Fails only on matching stacks here; Minecraft also checks the slot is usable, keeps
        // binding-cursed armor outside creative, and awards the item-used statistic.
        if (ItemStack.matches(held, worn)) return InteractionResultHolder.fail(held);
        ItemStack wornCopy = worn.isEmpty() ? held : worn.copyAndClear();
        ItemStack heldCopy = player.isCreative() ? held.copy() : held.copyAndClear();
        player.setItemSlot(slot, heldCopy);
        return InteractionResultHolder.sidedSuccess(wornCopy, level.isClientSide());
    }
    @Nullable
    static Equipable get(ItemStack stack) {
        if (stack.getItem() instanceof Equipable e) return e;
        if (stack.getItem() instanceof BlockItem bi && bi.getBlock() instanceof Equipable e) return e;
        return null;
    }
}

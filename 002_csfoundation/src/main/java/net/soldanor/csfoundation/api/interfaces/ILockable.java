package net.soldanor.csfoundation.api.interfaces;

import java.util.function.Supplier;

import net.soldanor.csfoundation.api.items.KeyItem;
import net.soldanor.csfoundation.registry.LibTags;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface ILockable {
    /**
     * Shared handler for block entities that use ILockable for lock/unlock/access.
     * Handles key-placement on locks, shift+key unlocking, creative lock clearing,
     * access checks, and chat messages.
     */
    static InteractionResult handleBlockInteraction(BlockState state, Level level, BlockPos pos, Player player,
                                                    Supplier<InteractionResult> openMenu) {
        // The client just reports success; all lock changes and access checks run on the server.
        if (level.isClientSide) return InteractionResult.SUCCESS;

        BlockEntity be = level.getBlockEntity(pos);
        // Blocks whose entity is not ILockable pass, leaving the interaction to others.
        if (!(be instanceof ILockable lockable)) return InteractionResult.PASS;

        ItemStack held = player.getMainHandItem();
        boolean isSneaking = player.isShiftKeyDown();

        // Shift+click in creative clears the lock
        if (isSneaking && player.isCreative()) {
            if (lockable.isLocked()) {
                lockable.clearLock();
                player.displayClientMessage(
                        Component.translatable("message.csfoundation.lock_cleared"), true);
            }
            return InteractionResult.SUCCESS;
        }

        // Key usage
        if (held.getItem() instanceof KeyItem) {
            // Shift+click with a key in locked container = unlock (if key matches)
            if (isSneaking && lockable.isLocked() && lockable.hasMatchingKey(player)) {
                lockable.clearLock();
                player.displayClientMessage(
                        Component.translatable("message.csfoundation.lock_cleared"), true);
                return InteractionResult.SUCCESS;
            }

            // A key on a lock that is already locked falls through to the normal access check.
            if (!lockable.isLocked()) {
                if (!KeyItem.hasKeyCode(held)) {
                    player.displayClientMessage(
                            Component.translatable("message.csfoundation.key_unnamed"), true);
                    return InteractionResult.FAIL;
                }
                lockable.tryApplyLock(player, held);
                player.displayClientMessage(
                        Component.translatable("message.csfoundation.lock_applied",
                                KeyItem.getKeyCode(held)), true);
                return InteractionResult.SUCCESS;
            }
        }

        // Access check
        if (!lockable.canAccess(player)) {
            player.displayClientMessage(
                    Component.translatable("message.csfoundation.locked"), true);
            level.playSound(null, pos, SoundEvents.CHEST_LOCKED, SoundSource.BLOCKS, 0.8f, 0.8f);
            return InteractionResult.FAIL;
        }

        // Open menu
        return openMenu.get();
    }
    /**
     * Returns the current lock code, or null if no lock is applied.
     * The code is derived from the custom name of the KeyItem that locked the item.
     */

    String getLockCode();

    /**
     * Sets the lock code for this instance.
     * @param code The key code to store, or null to clear the lock.
     */
    void setLockCode(String code);

    /**
     * Returns true if this instance has an active lock.
     */
    default boolean isLocked() {
        // An empty string counts as unlocked, the same as null.
        return getLockCode() != null && !getLockCode().isEmpty();
    }

    /**
     * Clears the current lock.
     */
    default void clearLock() {
        setLockCode(null);
    }

    /**
     * Checks if a player can access this locked instance.
     * Creative players and holders of a lock-bypass item always have access.
     */
    default boolean canAccess(Player player) {
        // Order matters only for cost: the cheap creative check runs before the inventory scans.
        if (!isLocked()) return true;
        if (player.isCreative()) return true;
        if (hasLockBypass(player)) return true;
        return hasMatchingKey(player);
    }

    /**
     * Checks if the player has a KeyItem whose custom name matches the lock code.
     */
    default boolean hasMatchingKey(Player player) {
        String code = getLockCode();
        if (code == null) return false;

        // Scans the main inventory list and then the offhand; armor slots are not checked.
        for (ItemStack stack : player.getInventory().items) {
            // Codes compare by exact, case-sensitive string equality with the key's displayed
            // name.
            if (stack.getItem() instanceof KeyItem && code.equals(KeyItem.getKeyCode(stack))) {
                return true;
            }
        }

        ItemStack offhand = player.getOffhandItem();
        return offhand.getItem() instanceof KeyItem && code.equals(KeyItem.getKeyCode(offhand));
    }

    /**
     * Checks if the player holds any item tagged as lock-bypass.
     */
    default boolean hasLockBypass(Player player) {
        // As with keys, armor slots are not searched for bypass items.
        for (ItemStack stack : player.getInventory().items) {
            if (stack.is(LibTags.Items.LOCK_BYPASS)) {
                return true;
            }
        }
        return player.getOffhandItem().is(LibTags.Items.LOCK_BYPASS);
    }

    /**
     * Attempts to apply a lock using a KeyItem. The key must have a custom name.
     * If this instance is already locked, the lock is not changed (clear first).
     * Does NOT consume the key.
     */
    default void tryApplyLock(Player player, ItemStack heldStack) {
        if (!(heldStack.getItem() instanceof KeyItem)) return;
        if (!KeyItem.hasKeyCode(heldStack)) return;
        // Locking never overwrites an existing code; callers must clear first to re-key.
        if (isLocked()) return;

        setLockCode(KeyItem.getKeyCode(heldStack));
    }
}

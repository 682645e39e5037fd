/*
 * Guards a lockable block entity with a string lock code, where null or empty means unlocked.
 * handleBlockInteraction runs a click through fixed steps in order. A sneaking creative player
 * clears the lock. A sneaking key holder with a matching key clears it. A key held on an unlocked
 * block applies its code. Anything else must pass canAccess before openMenu runs. The default
 * methods underneath hold the key matching, the bypass and the apply rules that these steps use.
 */
package net.soldanor.csfoundation.API.Interfaces;

import java.util.function.Supplier;

import net.soldanor.csfoundation.API.Items.KeyItem;
import net.soldanor.csfoundation.Registry.LibTags;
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
    String getLockCode();
    void setLockCode(String code);

    static InteractionResult handleBlockInteraction(
            BlockState state, Level level, BlockPos pos,
            Player player, Supplier<InteractionResult> openMenu) {

        // Returns SUCCESS at once when f_46443_ is true, so lock changes and openMenu happen only
        // on the other side.
        if (level.f_46443_)
            return InteractionResult.SUCCESS;

        BlockEntity be = level.m_7702_(pos);
        // A block entity that does not implement ILockable yields PASS, and openMenu is not
        // called.
        if (!(be instanceof ILockable lockable))
            return InteractionResult.PASS;

        ItemStack held = player.m_21205_();
        boolean isSneaking = player.m_6144_();

        // Creative players clear locks by sneaking
        if (isSneaking && player.m_7500_()) {
            // The lock is cleared only if one is set. SUCCESS is returned either way, so a
            // sneaking creative player never opens the menu.
            if (lockable.isLocked()) {
                lockable.clearLock();
                player.m_5661_(Component.m_237115_(
                        "message.csfoundation.lock_cleared"), true);
            }
            return InteractionResult.SUCCESS;
        }

        // Key interactions
        if (held.m_41720_() instanceof KeyItem) {
            // Try to clear lock if key matches
            if (isSneaking && lockable.isLocked() && lockable.hasMatchingKey(player)) {
                // The matching key may be anywhere in the inventory or offhand, not only the held
                // one. A held key on a locked block that does not clear it falls through to the
                // access check below.
                lockable.clearLock();
                player.m_5661_(Component.m_237115_(
                        "message.csfoundation.lock_cleared"), true);
                return InteractionResult.SUCCESS;
            }

            // Apply new lock
            if (!lockable.isLocked()) {
                // An unlocked block and a key with no code gives FAIL with a message, and no menu
                // opens.
                if (!KeyItem.hasKeyCode(held)) {
                    player.m_5661_(Component.m_237115_(
                            "message.csfoundation.key_unnamed"), true);
                    return InteractionResult.FAIL;
                }
                // tryApplyLock checks again, but every condition already holds here, so the lock
                // becomes the held key's code.
                lockable.tryApplyLock(player, held);
                player.m_5661_(Component.m_237110_(
                        "message.csfoundation.lock_applied",
                        KeyItem.getKeyCode(held)), true);
                return InteractionResult.SUCCESS;
            }
        }

        // Check if container is accessible
        if (!lockable.canAccess(player)) {
            // On denial the player gets a message and a sound plays at pos. openMenu is not
            // invoked.
            player.m_5661_(Component.m_237115_(
                    "message.csfoundation.locked"), true);
            level.m_5594_(null, pos, SoundEvents.f_11748_,
                    SoundSource.BLOCKS, 0.8f, 0.8f);
            return InteractionResult.FAIL;
        }

        // Perform the action
        return openMenu.get();
    }

    default boolean isLocked() {
        // Both null and "" count as unlocked, and clearLock writes null.
        return getLockCode() != null && !getLockCode().isEmpty();
    }

    default void clearLock() {
        setLockCode(null);
    }

    /**
     * Checks in order: no lock, then creative, then a LOCK_BYPASS-tagged item, then a matching
     * key. The first one that passes grants access.
     */
    default boolean canAccess(Player player) {
        if (!isLocked()) return true;
        if (player.m_7500_()) return true; // Creative bypass
        if (hasLockBypass(player)) return true; // Bypass item
        return hasMatchingKey(player);
    }

    default boolean hasMatchingKey(Player player) {
        String code = getLockCode();
        if (code == null) return false;

        // Check inventory for a key with the lock code
        for (ItemStack stack : player.m_150109_().f_35974_) {
            // Scans every stack in f_35974_ for a KeyItem whose code equals the lock's code. The
            // offhand is checked separately below.
            if (stack.m_41720_() instanceof KeyItem &&
                    code.equals(KeyItem.getKeyCode(stack)))
                return true;
        }

        // Check offhand
        ItemStack offhand = player.m_21206_();
        return offhand.m_41720_() instanceof KeyItem &&
                code.equals(KeyItem.getKeyCode(offhand));
    }

    /**
     * Any LOCK_BYPASS-tagged stack in f_35974_ or the offhand is enough; it does not need to be
     * held.
     */
    default boolean hasLockBypass(Player player) {
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_204117_(LibTags.Items.LOCK_BYPASS))
                return true;
        }
        return player.m_21206_().m_204117_(LibTags.Items.LOCK_BYPASS);
    }

    // Apply lock if key has a code
    default void tryApplyLock(Player player, ItemStack heldStack) {
        // Does nothing unless the stack is a coded KeyItem, and it never overwrites an existing
        // lock.
        if (!(heldStack.m_41720_() instanceof KeyItem)) return;
        if (!KeyItem.hasKeyCode(heldStack)) return;
        if (isLocked()) return;
        setLockCode(KeyItem.getKeyCode(heldStack));
    }
}

/*
 * A right-click aimed at a source block matching Blocks.f_49990_ trades two BRASS_TANK items from
 * the player's inventory for one TANK_OXYGEN and one TANK_HYDROGEN, and then passes the separator
 * to reduceDurabilityAndPlayBreakSound. The work is done only while pLevel.f_46443_ is false.
 * hasTwoBrassTanks must pass before removeBrassTanks runs, because the removal loop takes whatever
 * it finds and never checks the total. Each output goes into the inventory first and falls back to
 * m_36176_. In crafting it returns itself as the remainder, and only REFINED_BATTERY repairs it.
 */
package net.soldanor.csfoundation.Items.SpecialItems;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.soldanor.csfoundation.Registry.LibItems;
import net.soldanor.csfoundation.Utility.CSFoundationUtil;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class ElectrolyticSeperatorItem extends Item {
    public ElectrolyticSeperatorItem(Item.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack itemStackInHand = pPlayer.m_21120_(pUsedHand);

        // While f_46443_ is true nothing is checked, and the call falls through to the m_19098_
        // result.
        if (!pLevel.f_46443_) {
            HitResult hitResult = m_41435_(pLevel, pPlayer, ClipContext.Fluid.SOURCE_ONLY);
            if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
                BlockHitResult blockHitResult = (BlockHitResult) hitResult;
                if (pLevel.m_8055_(blockHitResult.m_82425_()).m_60713_(Blocks.f_49990_)) {
                    // Without two tanks the use ends in m_19098_, and the separator and inventory
                    // stay as they were.
                    if (hasTwoBrassTanks(pPlayer)) {
                        // Tanks are removed before the separator is touched and before any output
                        // is given. For example, two separate stacks of one tank each pass the
                        // count check together, and both are emptied.
                        removeBrassTanks(pPlayer, 2);
                        reduceDurabilityAndPlayBreakSound(pLevel, pPlayer, itemStackInHand);
                        // If m_36054_ returns false, a new tank of the same kind is passed to
                        // m_36176_, so each output has a second route.
                        if (!giveItemToPlayer(pPlayer, new ItemStack(LibItems.TANK_OXYGEN.get(), 1))) {
                            pPlayer.m_36176_(new ItemStack(LibItems.TANK_OXYGEN.get(), 1), false);
                        }
                        if (!giveItemToPlayer(pPlayer, new ItemStack(LibItems.TANK_HYDROGEN.get(), 1))) {
                            pPlayer.m_36176_(new ItemStack(LibItems.TANK_HYDROGEN.get(), 1), false);
                        }
                        // The hand stack is read again here rather than reusing itemStackInHand.
                        return InteractionResultHolder.m_19090_(pPlayer.m_21120_(pUsedHand));
                    }
                }
            }
        }

        return InteractionResultHolder.m_19098_(itemStackInHand);
    }

    public void reduceDurabilityAndPlayBreakSound(Level pLevel, Player pPlayer, ItemStack pStack) {
        // Only when m_220157_ returns true is the stack shrunk by one and sound f_12018_ played at
        // the player's position, at volume 1.0 and pitch 0.8.
        if (pStack.m_220157_(1, pLevel.f_46441_, null)) {
            pStack.m_41774_(1);
            pLevel.m_6263_(pPlayer, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(), SoundEvents.f_12018_, SoundSource.PLAYERS, 1.0F, 0.8F);
        }
    }

    private boolean hasTwoBrassTanks(Player player) {
        int count = 0;
        // Counts are summed over every matching entry of f_35974_, so one stack of 2 and two
        // stacks of 1 both reach the threshold of 2.
        for (ItemStack itemStack : player.m_150109_().f_35974_) {
            if (itemStack.m_41720_() == LibItems.BRASS_TANK.get()) {
                count += itemStack.m_41613_();
            }
        }
        return count >= 2;
    }

    private void removeBrassTanks(Player player, int amount) {
        for (ItemStack itemStack : player.m_150109_().f_35974_) {
            if (itemStack.m_41720_() == LibItems.BRASS_TANK.get()) {
                // Takes at most what is still owed. With amount 2, a stack of 5 drops to 3 and the
                // loop ends. A stack of 1 drops to 0, leaving 1 owed from the next match.
                int removeAmount = Math.min(itemStack.m_41613_(), amount);
                itemStack.m_41774_(removeAmount);
                amount -= removeAmount;
                if (itemStack.m_41613_() <= 0) {
                    // An emptied entry is replaced with ItemStack.f_41583_ at the position that
                    // indexOf finds for it in the list.
                    player.m_150109_().f_35974_.set(player.m_150109_().f_35974_.indexOf(itemStack), ItemStack.f_41583_);
                }
                if (amount <= 0) {
                    break;
                }
            }
        }
    }

    private boolean giveItemToPlayer(Player player, ItemStack itemStack) {
        // Returns m_36054_'s result as it is; false makes the caller use the m_36176_ fallback.
        return player.m_150109_().m_36054_(itemStack);
    }

    @Override
    public boolean m_6832_(ItemStack pToRepair, ItemStack pRepair) {
        // pToRepair is not checked; only the item of pRepair decides.
        return pRepair.m_41720_() == LibItems.REFINED_BATTERY.get();
    }

    @Override
    public @Nonnull ItemStack getCraftingRemainingItem(@Nonnull ItemStack stack) {
        ItemStack container = stack.m_41777_();
        // Works on container, so the input stack stays as it is; a true result from m_220157_
        // makes the remainder ItemStack.f_41583_.
        if (container.m_220157_(1, CSFoundationUtil.RANDOM_SOURCE, null)) return ItemStack.f_41583_;
        return container;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        // When Screen.m_96638_() is true, the description key shows in light purple; otherwise
        // only the shift_info key shows, in yellow. Both come before super's lines.
        if (Screen.m_96638_())
            components.add(Component.m_237115_("tooltip.csfoundation.electrolytic_separator").m_130940_(ChatFormatting.LIGHT_PURPLE));
        else
            components.add(Component.m_237115_("tooltip.csfoundation.shift_info").m_130940_(ChatFormatting.YELLOW));
        super.m_7373_(stack, level, components, flag);
    }

    @Override
    public boolean hasCraftingRemainingItem(@Nonnull ItemStack stack) {
        // Always true, so every craft takes its remainder from getCraftingRemainingItem.
        return true;
    }

}

package net.soldanor.csfoundation.Items;

import javax.annotation.Nonnull;

import net.soldanor.csfoundation.Utility.CSFoundationUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelReader;

/**
 * Base tool implementation with crafting remainder behavior.
 */
public class BasicToolItem extends Item
{

    public BasicToolItem(Properties properties) {
        super(properties);
    }

    /**
     * Returns the remaining crafting result after this tool is used.
     *
     * @param stack the input tool stack
     * @return a copy of the tool damaged by one point, or EMPTY if it broke
     */
    @Override
    @Nonnull
    public ItemStack getCraftingRemainingItem(@Nonnull ItemStack stack) {
        // The copy is damaged, so the input stack is never changed; with no player passed, no
        // player stat or trigger is involved.
        ItemStack container = stack.m_41777_();

        if (container.m_220157_(1, CSFoundationUtil.RANDOM_SOURCE, null)) {
            // When the damage breaks the copy, crafting leaves an empty slot in the grid.
            return ItemStack.f_41583_;
        }

        return container;
    }

    @Override
    public boolean hasCraftingRemainingItem(@Nonnull ItemStack stack) {
        return true;
    }

    @Override
    public boolean m_6832_(ItemStack stack, ItemStack repairCandidate) {
        // Only a candidate that is the empty stack's item counts as repair material, so ordinary
        // items never repair it.
        return repairCandidate.m_150930_(ItemStack.f_41583_.m_41720_());
    }


    @Override
    public boolean doesSneakBypassUse(ItemStack stack, LevelReader world, BlockPos pos, Player player) {
        // Sneak-clicking a block uses the block instead of this item.
        return true;
    }


}

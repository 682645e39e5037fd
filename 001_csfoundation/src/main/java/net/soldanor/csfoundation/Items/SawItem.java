/*
 * A digging tool effective on blocks in the vanilla block tag passed below. After crafting it
 * stays in the grid, losing two durability points per craft, and sneaking does not stop the
 * targeted block's use.
 */
package net.soldanor.csfoundation.Items;

import javax.annotation.Nonnull;

import net.soldanor.csfoundation.Utility.CSFoundationUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.LevelReader;

/**
 * Saw used to mine blocks with tags like: {@link BlockTags#f_144280_}
 *<p>
 * It stays in the grid after crafting, losing durability each time.
 */
public class SawItem extends DiggerItem
{

    public SawItem(Tier pTier, float pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
        super(pAttackDamageModifier, pAttackSpeedModifier, pTier, BlockTags.f_144280_, pProperties);
    }

    @Override
    @Nonnull
    public ItemStack getCraftingRemainingItem(@Nonnull ItemStack stack) {
        ItemStack container = stack.m_41777_();

        // With an odd number of uses left, such as 3, the second craft pushes the damage past the
        // maximum, breaks the copy and leaves the slot empty.
        if (container.m_220157_(2, CSFoundationUtil.RANDOM_SOURCE, null)) {
            return ItemStack.f_41583_;
        }

        return container;
    }


    @Override
    public boolean hasCraftingRemainingItem(@Nonnull ItemStack stack) {
        return true;
    }

    /**
     * Repair material must be the item of the shared empty stack, which no ordinary material is.
     */
    @Override
    public boolean m_6832_(ItemStack stack, ItemStack repairCandidate) {
        return repairCandidate.m_150930_(ItemStack.f_41583_.m_41720_());
    }


    @Override
    public boolean doesSneakBypassUse(ItemStack stack, LevelReader world, BlockPos pos, Player player) {
        return true;
    }
}

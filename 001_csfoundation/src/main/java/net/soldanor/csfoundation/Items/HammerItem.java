/*
 * A digging tool effective on blocks in the mod's hammer tag. After crafting it stays in the grid,
 * losing two durability points per craft, and holding it does not stop blocks reacting to a
 * sneaking player's use.
 */
package net.soldanor.csfoundation.Items;

import javax.annotation.Nonnull;

import net.soldanor.csfoundation.Registry.LibTags;
import net.soldanor.csfoundation.Utility.CSFoundationUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.LevelReader;

/**
 * Hammer used to mine blocks with tags like: {@link LibTags.Blocks#NEEDS_HAMMER_TOOL}
 * <p>
 * It stays in the grid after crafting, losing durability each time.
 */
public class HammerItem extends DiggerItem
{

    public HammerItem(Tier pTier, float pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
        // The superclass takes damage and speed before the tier, unlike this constructor's order.
        super(pAttackDamageModifier, pAttackSpeedModifier, pTier, LibTags.Blocks.NEEDS_HAMMER_TOOL, pProperties);
    }

    @Override
    @Nonnull
    public ItemStack getCraftingRemainingItem(@Nonnull ItemStack stack) {
        ItemStack container = stack.m_41777_();

        // Each craft costs two points, so a hammer with 10 durability left gives four crafts that
        // return it and a fifth that returns empty.
        if (container.m_220157_(2, CSFoundationUtil.RANDOM_SOURCE, null)) {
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
        return repairCandidate.m_150930_(ItemStack.f_41583_.m_41720_());
    }


    @Override
    public boolean doesSneakBypassUse(ItemStack stack, LevelReader world, BlockPos pos, Player player) {
        return true;
    }
}

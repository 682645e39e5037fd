package net.soldanor.csfoundation.Items;

import com.google.common.collect.Sets;

import java.util.Set;

import javax.annotation.Nonnull;

import net.soldanor.csfoundation.Registry.LibTags;
import net.soldanor.csfoundation.Utility.CSFoundationUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Knives stay in the grid after crafting, losing durability each time.
 *<p>
 *They mine blocks with tags like: {@link LibTags.Blocks#NEEDS_KNIFE_TOOL}
 *<p>
 *Knives accept a fixed set of weapon enchantments at the enchanting table.
 */
public class Knives extends DiggerItem
{

    public Knives(Tier pTier, float pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
        super(pAttackDamageModifier, pAttackSpeedModifier, pTier, LibTags.Blocks.NEEDS_KNIFE_TOOL, pProperties);
    }

    @Override
    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) {
        // In creative a knife never breaks blocks, as with a sword; in survival it mines normally.
        return !player.m_7500_();
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        //Use 1 durability per hit
        pStack.m_41622_(1, pAttacker, (user) -> user.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    @Override
    @Nonnull
    public ItemStack getCraftingRemainingItem(@Nonnull ItemStack stack) {
        ItemStack container = stack.m_41777_();

        // Each craft costs 1 durability; an empty stack is returned once the knife breaks.
        if (container.m_220157_(1, CSFoundationUtil.RANDOM_SOURCE, null)) {
            return ItemStack.f_41583_;
        }

        return container;
    }

    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack) {
        return true;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // The sets are built on every call; allowed entries win even when the item's category
        // would reject them.
        Set<Enchantment> ALLOWED_ENCHANTMENTS = Sets.newHashSet(Enchantments.f_44977_, // Sharpness
                                                                Enchantments.f_44978_, // Smite
                                                                Enchantments.f_44979_, // Bane of Arthropods
                                                                Enchantments.f_44980_, // Knockback
                                                                Enchantments.f_44981_, // Fire Aspect
                                                                Enchantments.f_44982_  // Looting
                                                               );
        if (ALLOWED_ENCHANTMENTS.contains(enchantment)) {
            return true;
        }

        Set<Enchantment> DENIED_ENCHANTMENTS = Sets.newHashSet(Enchantments.f_44987_
                                                              );
        // The denied entry is checked after the allowed list, so listing the same enchantment in
        // both leaves it allowed.
        if (DENIED_ENCHANTMENTS.contains(enchantment)) {
            return false;
        }

        // Anything in neither list follows the enchantment's own category test for this item.
        return enchantment.f_44672_.m_7454_(stack.m_41720_());
    }
}

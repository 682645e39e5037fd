/*
 * A digging weapon tied to the NEEDS_KNIFE_TOOL tag. Its hits put BLEEDING on the target and cost
 * one point through m_41622_, and they stop having any effect once m_41773_ reaches m_41776_() -
 * 1. Table enchanting checks an allow set first, then a deny set, then the enchantment's own
 * category test. While held selected at exactly m_41776_() - 1, it applies two short effects to
 * its holder.
 */
package net.soldanor.csfoundation.Items.SpecialItems;

import com.google.common.collect.Sets;

import java.util.Set;

import net.soldanor.csfoundation.Registry.LibEffects;
import net.soldanor.csfoundation.Registry.LibTags;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class WristBladeItem extends DiggerItem {
    public WristBladeItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pAttackDamageModifier, pAttackSpeedModifier, pTier, LibTags.Blocks.NEEDS_KNIFE_TOOL, pProperties);
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // For example, with m_41776_() of 250, an m_41773_ of 249 or more returns false with no
        // bleeding and no damage.
        if (pStack.m_41773_() >= pStack.m_41776_() - 1) {
            return false;
        }

        // BLEEDING lasts 260 ticks at amplifier 1 with particles hidden, is credited to pAttacker,
        // and is applied before m_41622_ runs.
        pTarget.m_147207_(new MobEffectInstance(LibEffects.BLEEDING.get(), 260, 1, false, false), pAttacker);

        pStack.m_41622_(1, pAttacker, entity -> entity.m_21166_(EquipmentSlot.MAINHAND));

        return true;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // These six return true before the deny set and the category check, so they are accepted
        // even where f_44672_ would reject this item.
        Set<Enchantment> ALLOWED_ENCHANTMENTS = Sets.newHashSet(
                Enchantments.f_44977_,
                Enchantments.f_44978_,
                Enchantments.f_44979_,
                Enchantments.f_44980_,
                Enchantments.f_44981_,
                Enchantments.f_44982_
        );
        if (ALLOWED_ENCHANTMENTS.contains(enchantment))
            return true;

        // The two sets share no entry, so as they stand the order between them changes no result.
        Set<Enchantment> DENIED_ENCHANTMENTS = Sets.newHashSet(
                Enchantments.f_44987_,
                Enchantments.f_44962_,
                Enchantments.f_44985_,
                Enchantments.f_44984_
        );
        if (DENIED_ENCHANTMENTS.contains(enchantment))
            return false;

        // Any other enchantment is decided by f_44672_.m_7454_ on this item.
        return enchantment.f_44672_.m_7454_(stack.m_41720_());
    }

    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int itemSlot, boolean isSelected) {
        if (entity instanceof LivingEntity livingEntity) {
            // m_21205_() must be this very stack object, not merely an equal one.
            if (isSelected && livingEntity.m_21205_() == stack) {
                // Only an exact match applies the effects; an m_41773_ above m_41776_() - 1
                // applies nothing here.
                if (stack.m_41773_() == stack.m_41776_() - 1) {
                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 5, 5, false, false));
                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 5, 5, false, false));
                }
            }
        }
        super.m_6883_(stack, world, entity, itemSlot, isSelected);
    }

    @Override
    public boolean m_6777_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer) {
        // Returns false exactly when m_7500_() is true for the player.
        return !pPlayer.m_7500_();
    }
}

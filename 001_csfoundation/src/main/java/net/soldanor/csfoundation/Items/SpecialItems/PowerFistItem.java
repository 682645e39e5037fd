/*
 * A digging weapon tied to the NEEDS_KNIFE_TOOL block tag. It launches whatever it hits upward and
 * along the attacker's facing, and each hit costs one point through m_41622_. Once m_41773_
 * reaches m_41776_() - 1, hits stop having any effect. While it is held selected at exactly that
 * value, two short effects are applied each time m_6883_ runs. TANK_STEAM repairs it, eight
 * enchantments are refused at the table, and it always disables shields.
 */
package net.soldanor.csfoundation.Items.SpecialItems;

import com.google.common.collect.Sets;

import java.util.Set;

import net.soldanor.csfoundation.Registry.LibItems;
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

public class PowerFistItem extends DiggerItem {
    public PowerFistItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        // The arguments are passed to DiggerItem in a different order: damage, speed, tier, then
        // the block tag.
        super(pAttackDamageModifier, pAttackSpeedModifier, pTier, LibTags.Blocks.NEEDS_KNIFE_TOOL, pProperties);
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // Do nothing once only one point of durability is left
        if (pStack.m_41773_() >= pStack.m_41776_() - 1) {
            // For example, with m_41776_() of 100, an m_41773_ of 99 or more returns false before
            // any push or damage.
            return false;
        }

        // Push the target upward and along the direction the attacker's head is facing
        double pushStrength = 1.5;
        // The factor is π/180, which turns f_20885_ from degrees into radians: f_20885_ of 0 gives
        // direction (0, 1), and 90 gives (-1, 0).
        double directionX = -Math.sin(pAttacker.f_20885_ * 0.017453292519943295);
        double directionZ = Math.cos(pAttacker.f_20885_ * 0.017453292519943295);
        if (pTarget instanceof Player player) {
            // With f_20885_ at 0, the value passed is (0, 1.0, 1.5): a fixed upward 1.0 plus 1.5
            // along the facing.
            player.m_20334_(directionX * pushStrength, 1.0, directionZ * pushStrength);
            // Only for player targets is f_19864_ set to true after the velocity; other entities
            // skip this.
            player.f_19864_ = true;
        }
        else
            pTarget.m_20334_(directionX * pushStrength, 1.0, directionZ * pushStrength);


        // Reduce durability
        pStack.m_41622_(1, pAttacker, entity -> entity.m_21166_(EquipmentSlot.MAINHAND));

        // Reached only after the push and the m_41622_ call, whose callback always passes MAINHAND
        // to m_21166_.
        return true;
    }

    @Override
    public boolean m_6832_(ItemStack pToRepair, ItemStack pRepair) {
        // pToRepair is not checked; only a TANK_STEAM stack as pRepair counts.
        return pRepair.m_41720_() == LibItems.TANK_STEAM.get();
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // The set is built anew on every call, and any enchantment in it returns false before the
        // category check.
        Set<Enchantment> DENIED_ENCHANTMENTS = Sets.newHashSet(
                Enchantments.f_44987_,
                Enchantments.f_44977_,
                Enchantments.f_44978_,
                Enchantments.f_44979_,
                Enchantments.f_44980_,
                Enchantments.f_44981_,
                Enchantments.f_44982_,
                Enchantments.f_44962_
        );
        if (DENIED_ENCHANTMENTS.contains(enchantment))
            return false;
        // Outside the deny set, the answer is whatever the enchantment's f_44672_ says about this
        // item through m_7454_.
        return enchantment.f_44672_.m_7454_(stack.m_41720_());
    }

    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int itemSlot, boolean isSelected) {
        if (entity instanceof LivingEntity livingEntity) {
            // m_21205_() is compared by reference, so only this exact stack object qualifies, not
            // an equal copy.
            if (isSelected && livingEntity.m_21205_() == stack) {
                // This is an exact match, unlike the >= check in m_7579_, so values above
                // m_41776_() - 1 apply no effects.
                if (stack.m_41773_() == stack.m_41776_() - 1) {
                    // Both effects last 5 ticks at amplifier 5 and are non-ambient without
                    // particles, so they wear off within moments unless applied again.
                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 5, 5, false, false));
                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 5, 5, false, false));
                }
            }
        }
        super.m_6883_(stack, world, entity, itemSlot, isSelected);
    }

    @Override
    public boolean m_6777_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer) {
        // False for players whose m_7500_() is true, and true for all others.
        return !pPlayer.m_7500_();
    }

    @Override
    public boolean canDisableShield(ItemStack stack, ItemStack shield, LivingEntity entity, LivingEntity attacker) {
        // Always true, whatever the shield or the entities involved.
        return true;
    }
}

/*
 * Knife-tagged digger blade that never breaks, because all wear goes through damageItem, which
 * stops one point below maximum. While it has points left, each hit inflicts bleeding and costs
 * one point. At the last point, hits do nothing extra, and holding it in the main hand keeps
 * mining fatigue and weakness on the holder.
 */
package net.soldanor.csfoundation.items.specialitems;

import net.soldanor.csfoundation.registry.LibEffects;
import net.soldanor.csfoundation.registry.LibTags;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class WristBladeItem extends DiggerItem {

    public WristBladeItem(Tier pTier, Item.Properties pProperties) {
        super(pTier, LibTags.Blocks.NEEDS_KNIFE_TOOL, pProperties);
    }

    @Override
    public boolean hurtEnemy(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // Having points left means damage is at least two below maximum. For example, with max
        // 100, damage 98 still bleeds and wears to 99, after which hits return false.
        if (pStack.getDamageValue() < (pStack.getMaxDamage() - 1)) {
            // 160 ticks of the lowest level, with ambient and particles both off.
            pTarget.addEffect(new MobEffectInstance(LibEffects.BLEEDING, 160, 0, false, false), pAttacker);
            damageItem(pStack, 1, pAttacker);
            return super.hurtEnemy(pStack, pTarget, pAttacker);
        } else {
            return false;
        }
    }

    @Override
    public void postHurtEnemy(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // hurtEnemy has already worn the blade; the digger's own two points would break it.
    }

    @Override
    public boolean mineBlock(ItemStack pStack, Level pLevel, BlockState pState, BlockPos pPos, LivingEntity pEntityLiving) {
        // Mining wear goes through damageItem so the blade stops at its last point.
        if (!pLevel.isClientSide && pState.getDestroySpeed(pLevel, pPos) != 0.0F) {
            damageItem(pStack, 1, pEntityLiving);
        }
        // Returns true even on the client or for instant-break blocks, where no wear is applied.
        return true;
    }

    @Override
    public void inventoryTick(ItemStack stack, Level world, Entity entity, int itemSlot, boolean isSelected) {
        if (entity instanceof LivingEntity && isSelected) {
            LivingEntity livingEntity = (LivingEntity) entity;
            // Identity comparison: only this exact stack instance in the main hand counts, not an
            // equal copy.
            if (livingEntity.getMainHandItem() == stack) {
                if (stack.getDamageValue() == (stack.getMaxDamage() - 1)) {
                    // Five ticks at amplifier 5, renewed every tick while held, so the penalties
                    // last only as long as the worn blade stays in hand.
                    livingEntity.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 5, 5, false, false));
                    livingEntity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 5, 5, false, false));
                }
            }
        }
        super.inventoryTick(stack, world, entity, itemSlot, isSelected);
    }

    @Override
    public boolean canAttackBlock(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer) {
        // Creative players cannot break blocks by swinging the blade.
        return !pPlayer.isCreative();
    }

    /**
     * Applies a specified amount of damage to the stack, without tripping an unbreaking check.
     */
    private void damageItem(ItemStack stack, int amount, LivingEntity entity) {
        // A larger amount is clamped after adding, so damage never passes max minus one and the
        // stack is never destroyed here.
        if (stack.getDamageValue() < (stack.getMaxDamage() - 1)) {
            stack.setDamageValue(stack.getDamageValue() + amount);
            if (stack.getDamageValue() >= (stack.getMaxDamage() - 1)) {
                stack.setDamageValue(stack.getMaxDamage() - 1);
            }
        }
    }

}

/*
 * Turns limb injury states into penalties each tick. Speed, attack damage and jump strength get
 * attribute modifiers keyed by fixed ids from LibAttributeModifiers, and each is removed whenever
 * its computed value is zero. A shattered head adds blindness, and two or more severed arms add
 * mining fatigue and weakness. Items in hands belonging to severed arms are moved to the inventory
 * or dropped.
 */
package net.soldanor.csfoundation.core.services;

import net.soldanor.csfoundation.core.data.LibEntityData;
import net.soldanor.csfoundation.core.data.limb.InjuryStatus;
import net.soldanor.csfoundation.core.data.limb.LimbState;
import net.soldanor.csfoundation.core.data.limb.LimbType;
import net.soldanor.csfoundation.utility.LibAttributeModifiers;
import net.soldanor.csfoundation.utility.helpers.AttributeModifierHelper;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class LimbEffectService {

    /**
     * These are ADD_MULTIPLIED_BASE amounts. One severed leg gives -0.5, halving base speed, and
     * two give -1.0. Each severed or shattered arm costs 0.5 of base attack, with the total
     * floored at -0.9.
     */
    private static final double SPEED_ONE_LEG = 0.5;
    private static final double SPEED_MIN = -1.0;
    private static final double ATTACK_SEVERED = 0.5;
    private static final double ATTACK_MIN = -0.9;

    public static void tick(LivingEntity entity, LibEntityData data) {
        enforceSpeed(entity, data);
        enforceAttack(entity, data);
        enforceJump(entity, data);
        enforceHeadEffects(entity, data);
        enforceArmEffects(entity, data);
        enforceSeveredArms(entity, data);
    }

    private static void enforceSpeed(LivingEntity entity, LibEntityData data) {
        int severedLegs = LimbService.countSevered(data, LimbType.LEG);
        double mult = 0.0;
        if (severedLegs >= 2) {
            mult = SPEED_MIN;
        } else if (severedLegs == 1) {
            mult = -(SPEED_ONE_LEG * 1.0);
        }
        applyOrRemove(entity, Attributes.MOVEMENT_SPEED, LibAttributeModifiers.INJURY_SPEED_ID, mult, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
    }

    private static void enforceAttack(LivingEntity entity, LibEntityData data) {
        // Shattered arms count here as well, unlike enforceArmEffects, which uses
        // LimbService.countSevered. Example: two lost arms give -1.0, clamped to -0.9, leaving 10%
        // of base attack.
        int severedArms = 0;
        for (LimbState limb : data.getLimbs()) {
            if (limb.getType() == LimbType.ARM
                    && (limb.getStatus() == InjuryStatus.SEVERED || limb.getStatus() == InjuryStatus.SHATTERED)) {
                severedArms++;
            }
        }
        double mult = Math.max(ATTACK_MIN, -(ATTACK_SEVERED * severedArms));
        applyOrRemove(entity, Attributes.ATTACK_DAMAGE, LibAttributeModifiers.INJURY_ATTACK_ID, mult, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
    }

    private static void enforceJump(LivingEntity entity, LibEntityData data) {
        double jumpMult = LimbService.getJumpMultiplier(data);
        // The multiplier becomes an ADD_MULTIPLIED_TOTAL offset. 1.0 gives 0, which removes the
        // modifier, and 0.5 gives -0.5.
        double modifier = jumpMult - 1.0;
        applyOrRemove(entity, Attributes.JUMP_STRENGTH, LibAttributeModifiers.INJURY_JUMP_ID, modifier, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    }

    private static void enforceHeadEffects(LivingEntity entity, LibEntityData data) {
        LimbState head = data.getLimb("head");
        if (head == null) {
            return;
        }

        // The effect is refreshed only while the head is shattered. After recovery it simply runs
        // out within 40 ticks.
        if (head.getStatus() == InjuryStatus.SHATTERED) {
            ensureEffect(entity, MobEffects.BLINDNESS, 40, 0);
        }
    }

    private static void enforceArmEffects(LivingEntity entity, LibEntityData data) {
        int severed = LimbService.countSevered(data, LimbType.ARM);
        if (severed >= 2) {
            // Amplifier 4 means level V of each effect.
            ensureEffect(entity, MobEffects.DIG_SLOWDOWN, 40, 4);
            ensureEffect(entity, MobEffects.WEAKNESS, 40, 4);
        } else {
            // This runs every tick below two severed arms, so it clears these effects whatever
            // applied them.
            entity.removeEffect(MobEffects.WEAKNESS);
            entity.removeEffect(MobEffects.DIG_SLOWDOWN);
        }
    }

    private static void enforceSeveredArms(LivingEntity entity, LibEntityData data) {
        for (LimbState limb : data.getLimbs()) {
            if (limb.getType() != LimbType.ARM || limb.getStatus() != InjuryStatus.SEVERED) {
                continue;
            }
            String id = limb.getId();
            // Only these two ids map to a hand. Other severed arm limbs are skipped.
            if (!id.equals("left_arm") && !id.equals("right_arm")) {
                continue;
            }
            InteractionHand hand = getHandForLimb(entity, id);
            ItemStack held = entity.getItemInHand(hand);
            if (held.isEmpty()) {
                continue;
            }
            // The hand is emptied first, and the held reference still carries the stack for
            // stowing or dropping.
            entity.setItemInHand(hand, ItemStack.EMPTY);
            if (entity instanceof Player player) {
                // The selected hotbar slot backs the main hand, so it is skipped to keep the item
                // out of that hand.
                if (!tryStowExcludingSelected(player, held)) {
                    player.drop(held, false, false);
                }
            } else {
                entity.spawnAtLocation(held);
            }
        }
    }

    private static boolean tryStowExcludingSelected(Player player, ItemStack stack) {
        Inventory inv = player.getInventory();
        int selected = inv.selected;
        // Only empty slots of the main item list are used, with no merging into partial stacks.
        // The first empty slot gets a copy, and the original is zeroed.
        for (int i = 0; i < inv.items.size(); i++) {
            if (i == selected) {
                continue;
            }
            ItemStack slot = inv.items.get(i);
            if (slot.isEmpty()) {
                inv.items.set(i, stack.copy());
                stack.setCount(0);
                return true;
            }
        }
        return false;
    }

    private static InteractionHand getHandForLimb(LivingEntity entity, String limbId) {
        boolean isRightArm = limbId.equals("right_arm");
        boolean mainIsRight = entity.getMainArm() == HumanoidArm.RIGHT;

        // Example: for a left-handed entity, left_arm gives false == false, so it maps to
        // MAIN_HAND.
        return (isRightArm == mainIsRight) ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
    }

    private static void ensureEffect(LivingEntity entity, Holder<MobEffect> effect, int ticks, int amplifier) {
        MobEffectInstance existing = entity.getEffect(effect);
        // The effect is re-added only when absent or at half its duration or less (20 of 40
        // ticks), not every tick. The last two constructor flags make it non-ambient and hide its
        // particles.
        if (existing != null && existing.getDuration() > ticks / 2) {
            return;
        }
        entity.addEffect(new MobEffectInstance(effect, ticks, amplifier, false, false));
    }

    private static void applyOrRemove(LivingEntity entity, Holder<Attribute> attribute, ResourceLocation id, double value, AttributeModifier.Operation op) {
        if (value != 0) {
            AttributeModifierHelper.applyModifier(entity, attribute, id, value, op);
        } else {
            AttributeModifierHelper.removeModifier(entity, attribute, id);
        }
    }
}

/*
 * A knife that puts RADIATION_POISONING, credited to the attacker, on whatever it hits before the
 * Knives hit logic runs.
 */
package net.soldanor.csfoundation.Items.KnifeItems;

import net.soldanor.csfoundation.Items.Knives;
import net.soldanor.csfoundation.Registry.LibEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;

public class UraniumKnifeItem extends Knives {

    public UraniumKnifeItem(Tier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // The effect lasts 250 ticks at amplifier 0, is not ambient and shows particles. It is
        // applied before super, so it lands even when super returns false.
        pTarget.m_147207_(new MobEffectInstance(LibEffects.RADIATION_POISONING.get(), 250, 0, false, true), pAttacker);

        return super.m_7579_(pStack, pTarget, pAttacker);
    }
}

/*
 * An enchantment whose extra damage applies only to mobs of type MobType.f_21640_ and which cannot
 * share an item with Enchantments.f_44956_. Its per-level values grow in straight lines.
 */
package net.soldanor.csfoundation.Items.Enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

public class TridentDamageEnchantment extends Enchantment {
    public TridentDamageEnchantment(Enchantment.Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
    }

    @Override
    public boolean m_5975_(Enchantment pEnch) {
        return super.m_5975_(pEnch) && pEnch != Enchantments.f_44956_;
    }

    @Override
    public int m_6183_(int pEnchantmentLevel) {
        // Starts at 1 and adds 10 per level: level 1 gives 1, level 3 gives 21, level 5 gives 41.
        return 1 + (pEnchantmentLevel - 1) * 10;
    }

    @Override
    public int m_6175_(int pEnchantmentLevel) {
        // Always 20 above m_6183_ for the same level, so level 3 gives 41.
        return this.m_6183_(pEnchantmentLevel) + 20;
    }

    @Override
    public int m_6586_() {
        return 5;
    }

    @Override
    public float getDamageBonus(int level, MobType mobType, ItemStack enchantedItem) {
        // Level 1 gives 1.0 and each further level adds 0.5, so level 5 gives 3.0. Math.max keeps
        // level 0 at 1.0 instead of 0.5.
        return mobType == MobType.f_21640_ ? 1.0F + Math.max(0, level - 1) * 0.5F : 0.0F;
    }
}

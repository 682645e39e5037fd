/*
 * Defines a harmful status effect that deals damage to its target at intervals, where a higher
 * amplifier means more damage and shorter intervals. It also builds its list of curative items
 * from the bleeding cure item tag.
 */
package net.soldanor.csfoundation.Effects;

import java.util.List;

import net.soldanor.csfoundation.Registry.LibDamageTypes;
import net.soldanor.csfoundation.Registry.LibTags;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.tags.ITag;
import net.minecraftforge.registries.tags.ITagManager;

public class Bleeding extends MobEffect {
    public Bleeding(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        if (!pLivingEntity.m_9236_().f_46443_)
        {
            // The damage source is rebuilt from the level's registry on every tick that fires. The
            // damage is 1.0 plus 0.5 per amplifier level, so amplifier 0 deals 1.0 and amplifier 2
            // deals 2.0.
            DamageSource bleedingDamage = new DamageSource(pLivingEntity.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(LibDamageTypes.BLEEDING));
            pLivingEntity.m_6469_(bleedingDamage, 1.0F + pAmplifier * 0.5f);
        }
        super.m_6742_(pLivingEntity, pAmplifier);
    }

    @Override public boolean m_19486_() {
        return false;
    }
    @Override public boolean m_6584_(int pDuration, int pAmplifier)
    {
        // The interval is 20 ticks halved for each amplifier level: 20, 10, 5, 2, 1. From
        // amplifier 5 up the shift yields 0, which would fail as a modulus, so the code instead
        // fires on every tick.
        int i = 20  >> pAmplifier;
        if (i > 0)
        {
            return pDuration % i == 0;
        }

        return true;
    }

    @Override
    public List<ItemStack> getCurativeItems() {
        // The method returns an empty list when the tag manager is null or the tag has no items.
        // Otherwise it returns one stack for each tagged item.
        ITagManager<Item> itemTags = ForgeRegistries.ITEMS.tags();
        if (itemTags == null)
        {
            return List.of();
        }
        ITag<Item> toCure = (ITag<Item>) itemTags.getTag(LibTags.Items.BLEEDING_CURES);
        if (toCure.isEmpty())
            return List.of();
        return toCure.stream().map(ItemStack::new).toList();
    }
}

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

public class RadiationPoisoning extends MobEffect {
    public RadiationPoisoning(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        if (!pLivingEntity.m_9236_().f_46443_)
        {
            // The damage type is looked up in the level's registry each time, so the radiation key
            // must be registered.
            DamageSource radiationDamage = new DamageSource(pLivingEntity.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(LibDamageTypes.RADIATION_POISONING));
            // The damage is a flat 1.0 whatever the amplifier; a higher amplifier only makes the
            // ticks come more often.
            pLivingEntity.m_6469_(radiationDamage, 1.0F);
        }
        super.m_6742_(pLivingEntity, pAmplifier);
    }

    @Override public boolean m_19486_() {
        return false;
    }

    @Override
    public int m_19484_() {
        return super.m_19484_();
    }

    @Override public boolean m_6584_(int pDuration, int pAmplifier)
    {
        // The interval starts at 40 and halves per amplifier level: 40, 20, 10, 5, 2, 1. From
        // amplifier 6 on, the shift gives 0 and the effect fires every tick.
        int i = 40  >> pAmplifier;
        if (i > 0)
        {
            // The effect fires only when the remaining duration divides evenly by the interval.
            return pDuration % i == 0;
        }

        return true;
    }

    @Override
    public List<ItemStack> getCurativeItems() {
        ITagManager<Item> itemTags = ForgeRegistries.ITEMS.tags();
        // With no tag manager the effect has no curative items, and an empty list is returned
        // instead of null.
        if (itemTags == null)
        {
            return List.of();
        }
        ITag<Item> toCure = (ITag<Item>) itemTags.getTag(LibTags.Items.RADIATION_CURES);
        // An empty cure tag means nothing removes this effect through curative items.
        if (toCure.isEmpty())
            return List.of();
        return toCure.stream().map(ItemStack::new).toList();
    }


}

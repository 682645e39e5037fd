package net.soldanor.csfoundation.Items.SpecialItems;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class Bandages extends Item {

    public Bandages(Item.Properties pProperties) {
        super(pProperties);
    }
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack itemStack = pPlayer.m_21120_(pUsedHand);
        // Starting use lets m_5929_ count down the use duration; the result is consume, not
        // success.
        pPlayer.m_6672_(pUsedHand);

        return InteractionResultHolder.m_19096_(itemStack);
    }

    @Override
    public void m_5929_(Level pLevel, LivingEntity pLivingEntity, ItemStack pStack, int pRemainingUseDuration) {
        // Healing happens only on the last tick of a 35-tick use, so letting go early heals
        // nothing and uses up no bandage.
        if (pRemainingUseDuration == 1) {
            // Server only, so the health gain and stack shrink are not done twice.
            if (!pLevel.f_46443_) {
                // Heals 4.5 health and uses one bandage.
                pLivingEntity.m_5634_(4.5F);
                pStack.m_41774_(1);
            }
        }
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.BOW;
    }

    @Override
    public @NotNull SoundEvent m_6061_() {
        return SoundEvents.f_12639_;
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        return 35;
    }
}

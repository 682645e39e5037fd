package net.soldanor.csfoundation.items.specialitems;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Bandage applied over 35 ticks. Finishing the use heals 4.5 health and uses up one bandage;
 * letting go early does nothing. Bandages in the bleeding_cures tag also stop bleeding, which
 * LimbHandler does on the same finished use.
 */
public class Bandages extends Item {

    public Bandages(Item.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack itemStack = pPlayer.getItemInHand(pUsedHand);
        // Starting use lets the use duration count down to finishUsingItem; the result is consume,
        // not success.
        pPlayer.startUsingItem(pUsedHand);

        return InteractionResultHolder.consume(itemStack);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {
        // Server only, so the health gain and stack shrink are not done twice. consume leaves the
        // stack alone for creative players.
        if (!pLevel.isClientSide) {
            pLivingEntity.heal(4.5F);
            pStack.consume(1, pLivingEntity);
        }
        return pStack;
    }

    /**
     * With the bow animation no eating or drinking sound plays while the bandage is applied.
     */
    @Override
    public UseAnim getUseAnimation(ItemStack pStack) {
        return UseAnim.BOW;
    }

    @Override
    public int getUseDuration(ItemStack pStack, LivingEntity pEntity) {
        return 35;
    }
}

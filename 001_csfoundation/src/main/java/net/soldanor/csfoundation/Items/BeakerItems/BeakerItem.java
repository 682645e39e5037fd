/*
 * The empty beaker: using it while aiming at a source fluid block tagged FluidTags.f_13131_ swaps
 * one beaker for a LibItems.BEAKER_WATER stack through turnBottleIntoItem. Every other outcome
 * hands back the held stack unchanged through m_19098_. turnBottleIntoItem is the one place where
 * the swap is done, and subclasses can override it.
 */
package net.soldanor.csfoundation.Items.BeakerItems;

import net.soldanor.csfoundation.Registry.LibItems;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class BeakerItem extends Item {

    public BeakerItem(Item.Properties pProperties) {
        super(pProperties);
    }

    /**
     * Fills the beaker with water when the player targets a water source block.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        // A held BEAKER_WATER stack returns at once and never starts the ray cast.
        if (itemstack.m_41720_() == LibItems.BEAKER_WATER.get()) {
            return  InteractionResultHolder.m_19098_(itemstack);
        } else {
            // SOURCE_ONLY lets the ray stop on fluid source blocks, so only a source block can
            // count as a hit here, not flowing fluid.
            BlockHitResult blockhitresult = m_41435_(pLevel, pPlayer, ClipContext.Fluid.SOURCE_ONLY);
            if (blockhitresult.m_6662_() == HitResult.Type.MISS) {
                return InteractionResultHolder.m_19098_(itemstack);
            } else {
                if (blockhitresult.m_6662_() == HitResult.Type.BLOCK) {
                    BlockPos blockpos = blockhitresult.m_82425_();
                    // m_7966_ is checked before the fluid test, so a position that fails this
                    // check for the player leaves the beaker unchanged.
                    if (!pLevel.m_7966_(pPlayer, blockpos)) {
                        return InteractionResultHolder.m_19098_(itemstack);
                    }

                    if (pLevel.m_6425_(blockpos).m_205070_(FluidTags.f_13131_)) {
                        pLevel.m_6263_(pPlayer, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(), SoundEvents.f_11770_, SoundSource.NEUTRAL, 1.0F, 1.0F);
                        pLevel.m_142346_(pPlayer, GameEvent.f_157816_, blockpos);
                        // Plays the sound and sends the game event before the swap, and passes
                        // pLevel.m_5776_() through as the second argument of m_19092_.
                        return InteractionResultHolder.m_19092_(this.turnBottleIntoItem(itemstack, pPlayer, new ItemStack(LibItems.BEAKER_WATER.get())), pLevel.m_5776_());
                    }
                }

                // Reached for a hit that is neither a miss nor a block, or for a block whose fluid
                // lacks the tag.
                return InteractionResultHolder.m_19098_(itemstack);
            }
        }
    }

    protected ItemStack turnBottleIntoItem(ItemStack pBottleStack, Player pPlayer, ItemStack pFilledBottleStack) {
        // Hands the held stack, the player and the filled stack to ItemUtils.m_41813_, and its
        // result becomes the stack in the hand.
        return ItemUtils.m_41813_(pBottleStack, pPlayer, pFilledBottleStack);
    }
}

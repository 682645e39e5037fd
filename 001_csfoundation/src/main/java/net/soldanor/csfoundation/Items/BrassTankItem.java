/*
 * A tank item that, when used while the player looks at a water source block they may interact
 * with, plays a sound, emits a game event and swaps one empty tank for the water-filled tank item.
 * Every other outcome of the use passes without consuming anything. Its tooltip shows a
 * description while Shift is held and a hint to press Shift otherwise.
 */
package net.soldanor.csfoundation.Items;

import java.util.List;

import javax.annotation.Nullable;

import net.soldanor.csfoundation.Registry.LibItems;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class BrassTankItem extends Item

{

    public BrassTankItem(Properties pProperties) {
        super(pProperties);
    }

    /**
     * Fills the tank from a targeted water source, like a glass bottle.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);

        // Using the filled tank item passes straight away, so the ray-trace below only runs for
        // the other items of this class.
        if (itemstack.m_41720_() == LibItems.TANK_WATER.get()) {
            return InteractionResultHolder.m_19098_(itemstack);
        }

        // The ray-trace only stops on source fluid blocks, so flowing water is passed through
        // rather than filled from.
        BlockHitResult blockhitresult = m_41435_(pLevel, pPlayer, ClipContext.Fluid.SOURCE_ONLY);
        if (blockhitresult.m_6662_() == HitResult.Type.MISS) {
            return InteractionResultHolder.m_19098_(itemstack);
        } else if (blockhitresult.m_6662_() == HitResult.Type.BLOCK) {
            BlockPos blockpos = blockhitresult.m_82425_();
            // A block the player is not allowed to interact with passes instead of filling.
            if (!pLevel.m_7966_(pPlayer, blockpos)) {
                return InteractionResultHolder.m_19098_(itemstack);
            } else if (pLevel.m_6425_(blockpos).m_205070_(FluidTags.f_13131_)) {

                pLevel.m_6263_(pPlayer,
                               pPlayer.m_20185_(),
                               pPlayer.m_20186_(),
                               pPlayer.m_20189_(),
                               SoundEvents.f_11770_,
                               SoundSource.NEUTRAL,
                               1.0F,
                               0.6F);

                pLevel.m_142346_(pPlayer, GameEvent.f_157816_, blockpos);
                // The helper receives the held stack and a fresh single filled tank, and returns
                // the stack to leave in the hand.
                ItemStack itemstack1 = turnBottleIntoItem(itemstack, pPlayer, new ItemStack(LibItems.TANK_WATER.get()));
                // Success is reported on the client side and consumed on the server, so the hand
                // swing shows locally.
                return InteractionResultHolder.m_19092_(itemstack1, pLevel.m_5776_());

            } else {
                return InteractionResultHolder.m_19098_(itemstack);
            }
        } else {
            // Entity hits and any other hit type also pass.
            return InteractionResultHolder.m_19098_(itemstack);
        }
    }

    @Override
    public void m_7373_(
                         ItemStack stack,
                         @Nullable Level level,
                         List<Component> components,
                         TooltipFlag flag) {
        // Detail is gated behind Shift; the two translation keys carry the actual text.
        if (Screen.m_96638_()) {
            components.add(Component.m_237115_("tooltip.csfoundation.brass_tank")
                                    .m_130940_(ChatFormatting.LIGHT_PURPLE));
        } else {
            components.add(Component.m_237115_("tooltip.csfoundation.shift_info")
                                    .m_130940_(ChatFormatting.YELLOW));
        }

        // The base class's lines are appended after the custom line.
        super.m_7373_(stack, level, components, flag);
    }

    protected ItemStack turnBottleIntoItem(ItemStack bottleStack, Player player, ItemStack filledBottleStack) {
        return ItemUtils.m_41813_(bottleStack, player, filledBottleStack);
    }


}

/*
 * Declares a relay input block on top of NetworkInputBlock that supplies its own codec, extends
 * the inherited tooltip and creates a NetworkRelayInputBlockEntity at each placed position.
 */
package net.soldanor.csfoundation.blocks;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.soldanor.csfoundation.api.blocks.NetworkInputBlock;
import net.soldanor.csfoundation.blocks.blockentities.NetworkRelayInputBlockEntity;
import net.soldanor.csfoundation.utility.TooltipUtil;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class NetworkRelayInputBlock extends NetworkInputBlock {
    /**
     * simpleCodec rebuilds the block from its Properties alone, which matches the single-argument
     * constructor; codec() hands back this shared instance.
     */
    public static final MapCodec<NetworkRelayInputBlock> CODEC = simpleCodec(NetworkRelayInputBlock::new);

    public NetworkRelayInputBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // The lines from the parent come first, and the relay lines are appended after them.
        super.appendHoverText(stack, context, tooltip, flag);

        // With shift held, the tooltip shows three grey sections (description, lockdown, mimic)
        // joined by dark grey separator lines.
        if (TooltipUtil.isShiftHeld()) {
            tooltip.add(Component.translatable("tooltip.csfoundation.network_relay_input.description").withStyle(ChatFormatting.GRAY));
            tooltip.add(Component.translatable("tooltip.csfoundation.separator").withStyle(ChatFormatting.DARK_GRAY));
            tooltip.add(Component.translatable("tooltip.csfoundation.network_relay_input.lockdown").withStyle(ChatFormatting.GRAY));
            tooltip.add(Component.translatable("tooltip.csfoundation.separator").withStyle(ChatFormatting.DARK_GRAY));
            tooltip.add(Component.translatable("tooltip.csfoundation.network_relay_input.mimic").withStyle(ChatFormatting.GRAY));
        } else {
            // Without shift, it shows one summary line plus the hint to hold shift.
            tooltip.add(Component.translatable("tooltip.csfoundation.network_relay_input.summary").withStyle(ChatFormatting.GRAY));
            TooltipUtil.addShiftHint(tooltip);
        }
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pPos, BlockState pState) {
        // Each call builds a new block entity bound to the given position and state.
        return new NetworkRelayInputBlockEntity(pPos, pState);
    }
}

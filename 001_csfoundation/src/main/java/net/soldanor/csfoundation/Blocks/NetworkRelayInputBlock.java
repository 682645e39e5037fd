/*
 * Defines the relay input block. It adds relay-specific tooltip lines after the parent's, creates
 * a NetworkRelayInputBlockEntity for each placed block, and installs no per-tick logic. All other
 * block behaviour comes from NetworkInputBlock.
 */
package net.soldanor.csfoundation.Blocks;

import java.util.List;

import net.soldanor.csfoundation.API.Blocks.NetworkInputBlock;
import net.soldanor.csfoundation.Blocks.BlockEntities.NetworkRelayInputBlockEntity;
import net.soldanor.csfoundation.Utility.TooltipUtil;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Relay variant of the Network Input Block.
 */
public class NetworkRelayInputBlock extends NetworkInputBlock {

    public NetworkRelayInputBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Relay lines go after whatever the parent added. With shift held, it adds five entries: the
     * description, lockdown and mimic lines, with a dark-gray separator between each pair. Without
     * shift, it adds two entries: one summary line and the shift hint from TooltipUtil.
     */
    @Override
    public void m_5871_(ItemStack stack, @Nullable BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
        // The parent is called first so its lines stay above the relay lines, because each add
        // appends to the end of the list.
        super.m_5871_(stack, level, tooltip, flag);
        if (TooltipUtil.isShiftHeld()) {
            // Each entry is built from a tooltip key paired with ChatFormatting.GRAY. Only the
            // separators use DARK_GRAY, which sets them apart from the text lines.
            tooltip.add(Component.m_237115_("tooltip.csfoundation.network_relay_input.description").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("tooltip.csfoundation.separator").m_130940_(ChatFormatting.DARK_GRAY));
            tooltip.add(Component.m_237115_("tooltip.csfoundation.network_relay_input.lockdown").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("tooltip.csfoundation.separator").m_130940_(ChatFormatting.DARK_GRAY));
            tooltip.add(Component.m_237115_("tooltip.csfoundation.network_relay_input.mimic").m_130940_(ChatFormatting.GRAY));
        } else {
            tooltip.add(Component.m_237115_("tooltip.csfoundation.network_relay_input.summary").m_130940_(ChatFormatting.GRAY));
            TooltipUtil.addShiftHint(tooltip);
        }
    }

    /**
     * It returns the relay subclass rather than the parent's entity. That gives each placed block
     * an entity of the NETWORK_RELAY_INPUT type.
     */
    @Nullable @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new NetworkRelayInputBlockEntity(pos, state);
    }

    /**
     * It ignores level, state and type, so null comes back on both sides and for every entity
     * type.
     */
    @Nullable @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker needed — block entity has no periodic logic
        return null;
    }
}

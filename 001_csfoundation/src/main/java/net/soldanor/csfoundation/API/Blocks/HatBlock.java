/*
 * An abstract RotatableLiteBlock that also acts as Equipable: m_40402_ names the head slot,
 * m_5871_ puts a gold hat line ahead of whatever the superclass adds, and each concrete subclass
 * must supply its own m_5940_.
 */
package net.soldanor.csfoundation.API.Blocks;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public abstract class HatBlock extends RotatableLiteBlock implements Equipable {
    public HatBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    public abstract VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext);

    public void m_5871_(ItemStack pStack, @Nullable BlockGetter pLevel, List<Component> pTooltipComponents, TooltipFlag pFlag) {
        // The line is built from the key tooltip.csfoundation.hat and added before the super call,
        // so it sits above the superclass's own entries.
        pTooltipComponents.add(Component.m_237115_("tooltip.csfoundation.hat").m_130940_(ChatFormatting.GOLD));
        super.m_5871_(pStack, pLevel, pTooltipComponents, pFlag);
    }

    public EquipmentSlot m_40402_() {
        // The slot is fixed; nothing about the stack or state is consulted.
        return EquipmentSlot.HEAD;
    }
}

/*
 * A decorative block that can also be worn. Because the block implements Equipable with the HEAD
 * slot, equipment handling lets its block item go into the head slot. Rotation on use and the
 * tooltip hint come from RotatableLiteBlock, and each concrete hat must supply its own outline.
 */
package net.soldanor.csfoundation.api.blocks;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A wearable headwear block. Provides equipable headwear functionality
 * in the head armor slot.
 */
public abstract class HatBlock extends RotatableLiteBlock implements Equipable {
    /**
     * Constructs a new HatBlock with the given properties.
     *
     * @param pProperties the block properties
     */
    public HatBlock(Properties pProperties) {

        super(pProperties);
    }

    /**
     * Declared abstract again so a hat cannot silently keep the parent's fixed 8x14x8 box.
     */
    @Override
    public abstract VoxelShape getShape(BlockState state, BlockGetter pLevel, BlockPos pos, CollisionContext context);

    @Override
    public void appendHoverText(ItemStack pStack, Item.TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pFlag) {

        // This line is added before the super call, so it shows above the parent's interaction
        // hint.
        pTooltipComponents.add(Component.translatable("tooltip.csfoundation.hat").withStyle(ChatFormatting.GOLD));

        super.appendHoverText(pStack, pContext, pTooltipComponents, pFlag);
    }

    @Override
    public EquipmentSlot getEquipmentSlot() {

        return EquipmentSlot.HEAD;
    }
}

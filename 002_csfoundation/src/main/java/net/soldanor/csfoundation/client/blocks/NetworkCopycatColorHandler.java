package net.soldanor.csfoundation.client.blocks;

import javax.annotation.Nullable;

import net.soldanor.csfoundation.api.blockentities.NetworkInputBlockEntity;
import net.soldanor.csfoundation.api.blockentities.NetworkOutputBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColor;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Delegates block colour to the mimic block when one is set on the block entity.
 * When no mimic is set, returns -1 (no tinting).
 */
public class NetworkCopycatColorHandler implements BlockColor {

    public static final NetworkCopycatColorHandler INSTANCE = new NetworkCopycatColorHandler();

    @Override
    public int getColor(BlockState state, @Nullable BlockAndTintGetter level, @Nullable BlockPos pos, int tintIndex) {
        // With no world or position, as when the item is drawn in an inventory, there is no block
        // entity to read, so no tint applies.
        if (level == null || pos == null) return -1;

        BlockEntity be = level.getBlockEntity(pos);
        BlockState mimicState = null;
        // Output is tested before input; any other block entity leaves the state null and yields
        // no tint.
        if (be instanceof NetworkOutputBlockEntity outputBe) {
            mimicState = outputBe.getMimicState();
        } else if (be instanceof NetworkInputBlockEntity inputBe) {
            mimicState = inputBe.getMimicState();
        }

        if (mimicState == null) return -1; // no mimic, no tint

        // Delegate to the mimic block's own colour handler
        return Minecraft.getInstance().getBlockColors().getColor(mimicState, level, pos, tintIndex);
    }
}

package net.soldanor.csfoundation.world;

import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * Default mimic-block validator. States without a block entity and without
 * directional properties pass; everything else returns {@code false}.
 */
public class NetworkCopycatValidator {
    /**
     * Checks run from cheapest to more specific; any one match rejects the state, so adding a rule
     * only narrows what passes.
     */
    public static boolean isValidMimic(BlockState state) {
        // no air
        if (state.isAir()) return false;
        // no block with block entities
        if (state.getBlock() instanceof EntityBlock) return false;
        // skip blocks with horizontal facing
        if (state.hasProperty(BlockStateProperties.HORIZONTAL_FACING)) return false;
        // skip blocks with full facing
        if (state.hasProperty(BlockStateProperties.FACING)) return false;
        // skip blocks with axis rotation
        if (state.hasProperty(BlockStateProperties.AXIS)) return false;
        // skip blocks that attach to a face
        return !state.hasProperty(BlockStateProperties.ATTACH_FACE);
    }

}

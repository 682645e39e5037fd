/*
 * Decides whether a block state may be mimicked. Any one of six checks rejects it: m_60795_ being
 * true, the block being an EntityBlock, or the state having any of four listed properties. Only a
 * state that passes all six returns true.
 */
package net.soldanor.csfoundation.World;

import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class NetworkCopycatValidator {

    public static boolean isValidMimic(BlockState state) {
        if (state.m_60795_()) return false;
        if (state.m_60734_() instanceof EntityBlock) return false;
        if (state.m_61138_(BlockStateProperties.f_61374_)) return false;
        if (state.m_61138_(BlockStateProperties.f_61372_)) return false;
        if (state.m_61138_(BlockStateProperties.f_61365_)) return false;
        if (state.m_61138_(BlockStateProperties.f_61376_)) return false;
        return true;
    }
}

/*
 * Block entity for the relay's input end; it adds nothing to NetworkInputBlockEntity beyond
 * binding itself to the NETWORK_RELAY_INPUT registered block entity type.
 */
package net.soldanor.csfoundation.blocks.blockentities;

import net.soldanor.csfoundation.api.blockentities.NetworkInputBlockEntity;
import net.soldanor.csfoundation.registry.LibBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class NetworkRelayInputBlockEntity extends NetworkInputBlockEntity {

    public NetworkRelayInputBlockEntity(BlockPos pos, BlockState blockState) {
        super(LibBlockEntities.NETWORK_RELAY_INPUT.get(), pos, blockState);
    }
}

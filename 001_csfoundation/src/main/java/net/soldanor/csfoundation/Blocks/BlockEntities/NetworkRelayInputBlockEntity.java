package net.soldanor.csfoundation.Blocks.BlockEntities;

import net.soldanor.csfoundation.API.BlockEntities.NetworkInputBlockEntity;
import net.soldanor.csfoundation.Registry.LibBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Relay variant of the Network Input Block Entity.
 * Uses the NETWORK_RELAY_INPUT block entity type from LibBlockEntities.
 */
public class NetworkRelayInputBlockEntity extends NetworkInputBlockEntity {

    public NetworkRelayInputBlockEntity(BlockPos pos, BlockState blockState) {
        // The type is passed up so the inherited input logic is saved and synced under the relay's
        // registered entity type.
        super(LibBlockEntities.NETWORK_RELAY_INPUT.get(), pos, blockState);
    }
}

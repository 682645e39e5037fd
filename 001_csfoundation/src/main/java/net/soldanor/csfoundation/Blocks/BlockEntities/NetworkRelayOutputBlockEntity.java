package net.soldanor.csfoundation.Blocks.BlockEntities;

import net.soldanor.csfoundation.API.BlockEntities.NetworkOutputBlockEntity;
import net.soldanor.csfoundation.Registry.LibBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Relay variant of the Network Output Block Entity.
 * Uses the NETWORK_RELAY_OUTPUT block entity type from LibBlockEntities.
 */
public class NetworkRelayOutputBlockEntity extends NetworkOutputBlockEntity {

    public NetworkRelayOutputBlockEntity(BlockPos pos, BlockState blockState) {
        // The type is passed up so the inherited output logic is saved and synced under the
        // relay's registered entity type.
        super(LibBlockEntities.NETWORK_RELAY_OUTPUT.get(), pos, blockState);
    }
}

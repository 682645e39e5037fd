/*
 * Block entity for the relay's output end; it adds nothing to NetworkOutputBlockEntity beyond
 * binding itself to the NETWORK_RELAY_OUTPUT registered block entity type.
 */
package net.soldanor.csfoundation.blocks.blockentities;

import net.soldanor.csfoundation.api.blockentities.NetworkOutputBlockEntity;
import net.soldanor.csfoundation.registry.LibBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class NetworkRelayOutputBlockEntity extends NetworkOutputBlockEntity {

    public NetworkRelayOutputBlockEntity(BlockPos pos, BlockState blockState) {
        super(LibBlockEntities.NETWORK_RELAY_OUTPUT.get(), pos, blockState);
    }
}

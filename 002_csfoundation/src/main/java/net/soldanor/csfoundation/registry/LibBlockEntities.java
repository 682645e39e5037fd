/*
 * Registers block entity types for the network relay input and output blocks. Each type pairs a
 * block entity constructor with the single relay block from LibBlocks that may hold it. The
 * factories call LibBlocks getters, so the types can only be built after blocks are registered,
 * and the deferred register holds them until its registry event fires.
 */
package net.soldanor.csfoundation.registry;

import java.util.function.Supplier;

import net.soldanor.csfoundation.blocks.blockentities.NetworkRelayInputBlockEntity;
import net.soldanor.csfoundation.blocks.blockentities.NetworkRelayOutputBlockEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class LibBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(
            Registries.BLOCK_ENTITY_TYPE,
            "csfoundation"
    );

    /**
     * build(null) passes no data fixer type, so no data fixing is applied to this block entity's
     * saved data. The same holds for the output relay below.
     */
    public static final Supplier<BlockEntityType<NetworkRelayInputBlockEntity>> NETWORK_RELAY_INPUT =
            BLOCK_ENTITIES.register("network_relay_input",
                    () -> BlockEntityType.Builder.of(
                            NetworkRelayInputBlockEntity::new,
                            LibBlocks.NETWORK_RELAY_INPUT.get()
                    ).build(null));

    public static final Supplier<BlockEntityType<NetworkRelayOutputBlockEntity>> NETWORK_RELAY_OUTPUT =
            BLOCK_ENTITIES.register("network_relay_output",
                    () -> BlockEntityType.Builder.of(
                            NetworkRelayOutputBlockEntity::new,
                            LibBlocks.NETWORK_RELAY_OUTPUT.get()
                    ).build(null));

    /**
     * Attaches the deferred register to the mod event bus; both type suppliers stay unresolved
     * until this has run.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }

}

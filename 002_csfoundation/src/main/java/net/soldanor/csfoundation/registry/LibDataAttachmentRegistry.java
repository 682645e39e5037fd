/*
 * Declares three data attachment types, registered through one deferred register: per-entity data,
 * per-chunk network state and a per-holder network bus. It also offers shortcuts to read entity
 * data on living entities. The types differ in how their values are persisted and synced.
 */
package net.soldanor.csfoundation.registry;

import java.util.function.Supplier;

import net.soldanor.csfoundation.core.data.LibEntityData;
import net.soldanor.csfoundation.world.NetworkBus;
import net.soldanor.csfoundation.world.NetworkChunkState;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class LibDataAttachmentRegistry {

    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "csfoundation");

    /**
     * A holder without this attachment gets LibEntityData.empty. Values are sent to clients with
     * STREAM_CODEC and saved to disk with RECORD_CODEC.
     */
    public static final Supplier<AttachmentType<LibEntityData>> ENTITY_DATA = ATTACHMENT_TYPES.register("entity_data",
            () -> AttachmentType.builder(LibEntityData::empty)
                    .sync(LibEntityData.STREAM_CODEC)
                    .serialize(LibEntityData.RECORD_CODEC)
                    .build());

    /**
     * Saved with CODEC only when the state is non-empty, so chunks without network data write
     * nothing. This type has no sync codec, so it is not sent to clients.
     */
    public static final Supplier<AttachmentType<NetworkChunkState>> NETWORK_CHUNK_STATE = ATTACHMENT_TYPES.register("network_chunk_state",
            () -> AttachmentType.builder(NetworkChunkState::new)
                    .serialize(NetworkChunkState.CODEC, state -> !state.isEmpty())
                    .build());

    /**
     * Network bus attachment; transient and never serialized.
     */
    public static final Supplier<AttachmentType<NetworkBus>> NETWORK_BUS = ATTACHMENT_TYPES.register("network_bus",
            () -> AttachmentType.builder(NetworkBus::new).build());

    /**
     * getData stores and returns the default empty value when the entity has none. Calling it
     * therefore attaches data as a side effect.
     */
    public static LibEntityData get(LivingEntity entity) {
        return entity.getData(ENTITY_DATA.get());
    }

    /**
     * Checks for the attachment without creating it. Use this to avoid the side effect of get.
     */
    public static boolean hasData(LivingEntity entity) {
        return entity.hasData(ENTITY_DATA.get());
    }

    public static void register(IEventBus bus) {
        ATTACHMENT_TYPES.register(bus);
    }
}

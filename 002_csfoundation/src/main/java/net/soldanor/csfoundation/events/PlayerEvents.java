/*
 * Keeps per-player entity data up to date on the server. Each tick, limb logic runs for living
 * players and any changed data is written back to the attachment. On death, the data is copied to
 * the new player entity, and on respawn that copy is reset.
 */
package net.soldanor.csfoundation.events;

import net.soldanor.csfoundation.core.data.LibEntityData;
import net.soldanor.csfoundation.core.services.LimbService;
import net.soldanor.csfoundation.registry.LibDataAttachmentRegistry;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "csfoundation")
public class PlayerEvents
{

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Pre event)
    {
        // Client-side player ticks are skipped; limb state is handled on the server only.
        if(!(event.getEntity() instanceof ServerPlayer serverPlayer))
            return;
        LibEntityData data = LibDataAttachmentRegistry.get(serverPlayer);
        if (serverPlayer.isAlive())
        {
            // Dead players skip the limb tick, but the dirty check below still runs.
            LimbService.tick(serverPlayer, data);
        }
        if (data.isDirty())
        {
            // The data is written back before the flag is cleared, so the changes from one tick
            // are stored once.
            serverPlayer.setData(LibDataAttachmentRegistry.ENTITY_DATA.get(), data);
            data.clearDirty();
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event)
    {
        var att = LibDataAttachmentRegistry.ENTITY_DATA.get();
        LibEntityData oldData = event.getOriginal().getData(att);
        // Only death clones copy the data; other clones leave the new entity's attachment as it
        // is.
        if (event.isWasDeath())
            event.getEntity().setData(att, oldData.copy());
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event)
    {
        if(!(event.getEntity() instanceof ServerPlayer player))
            return;

        LibEntityData data = LibDataAttachmentRegistry.get(player);
        // This runs on the data copied during the death clone, so whatever reset() keeps survives
        // death.
        data.reset();
    }
}

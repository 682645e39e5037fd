/*
 * Binds the mod's custom entity types to the renderers that draw them once client setup runs. The
 * registry class listens on the mod bus and only on the client distribution, so none of this runs
 * on a dedicated server. The second nested class listens on the game bus, also client only, and
 * holds no handlers.
 */
package net.soldanor.csfoundation.Events;

import net.soldanor.csfoundation.API.Entities.ChairRenderer;
import net.soldanor.csfoundation.Entities.RadioactiveDrownedRenderer;
import net.soldanor.csfoundation.Entities.RadioactivePiglinRenderer;
import net.soldanor.csfoundation.Entities.RadioactiveSkeletonRenderer;
import net.soldanor.csfoundation.Entities.RadioactiveZombieRenderer;
import net.soldanor.csfoundation.Registry.LibEntities;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class ClientEvents
{

    @Mod.EventBusSubscriber(
            modid = "csfoundation",
            bus = Mod.EventBusSubscriber.Bus.MOD,
            value = Dist.CLIENT)
    public static class CSRendererRegistry
    {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Entity types are read from their registry holders, so they must already be
            // registered when client setup fires.
            EntityRenderers.m_174036_(LibEntities.RADIOACTIVE_ZOMBIE.get(), RadioactiveZombieRenderer::new);
            EntityRenderers.m_174036_(LibEntities.RADIOACTIVE_DROWNED.get(), RadioactiveDrownedRenderer::new);
            // The piglin renderer gets a lambda because it needs three model layers and a false
            // flag besides the context; the others take only the context and use constructor
            // references.
            EntityRenderers.m_174036_(LibEntities.RADIOACTIVE_PIGLIN.get(), (context) -> new RadioactivePiglinRenderer(
                    context,
                    ModelLayers.f_171231_,
                    ModelLayers.f_171232_,
                    ModelLayers.f_171233_,
                    false));

            EntityRenderers.m_174036_(LibEntities.RADIOACTIVE_SKELETON.get(), RadioactiveSkeletonRenderer::new);

            EntityRenderers.m_174036_(LibEntities.CHAIR.get(), ChairRenderer::new);
        }

    }

    @Mod.EventBusSubscriber(
            modid = "csfoundation",
            bus = Mod.EventBusSubscriber.Bus.FORGE,
            value = Dist.CLIENT)
    public static class CSClientForgeEvents {}
}

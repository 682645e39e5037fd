/*
 * Hooks the mod into client rendering at load time: the mod-bus handlers give each custom entity
 * its renderer, register the severed-limb model layers, particle providers, the relay blocks'
 * model loader and colour handler, and a reload listener for post effects. addLayers edits each
 * player renderer's layer list so held items and missing limbs go through this mod's layers. The
 * nested class listens on the game bus around each player draw: its Pre and Post handlers must
 * pair up because they toggle parts of a model shared by every player of that skin, and a third
 * handler swaps a severed first-person arm for its stump.
 */
package net.soldanor.csfoundation.events;

import net.soldanor.csfoundation.api.shader.PostEffectManager;
import net.soldanor.csfoundation.client.blocks.NetworkCopycatColorHandler;
import net.soldanor.csfoundation.client.blocks.NetworkCopycatGeometry;
import net.soldanor.csfoundation.client.model.SeveredItemInHandLayer;
import net.soldanor.csfoundation.client.model.SeveredLimbFirstPersonModels;
import net.soldanor.csfoundation.client.model.SeveredLimbLayer;
import net.soldanor.csfoundation.client.model.SeveredLimbModel;
import net.soldanor.csfoundation.client.renderer.entities.ChairRenderer;
import net.soldanor.csfoundation.client.renderer.entities.RadioactiveDrownedRenderer;
import net.soldanor.csfoundation.client.renderer.entities.RadioactivePiglinRenderer;
import net.soldanor.csfoundation.client.renderer.entities.RadioactiveSkeletonRenderer;
import net.soldanor.csfoundation.client.renderer.entities.RadioactiveZombieRenderer;
import net.soldanor.csfoundation.core.effect.render.HdrParticleProvider;
import net.soldanor.csfoundation.mixin.LivingEntityRendererAccessor;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.soldanor.csfoundation.registry.LibCompositeParticleRegistry;
import net.soldanor.csfoundation.registry.LibDataAttachmentRegistry;
import net.soldanor.csfoundation.registry.LibEntities;
import net.soldanor.csfoundation.registry.LibParticles;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.particle.CritParticle;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.layers.PlayerItemInHandLayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.entity.HumanoidArm;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.event.RenderArmEvent;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;

/**
 * The client's registrations: renderers, model layers, particle providers, the relay's model loader
 * and block colours, and the post effects' reload hook; {@link PlayerRendering} hooks the players' render.
 * Nothing here is loaded on a dedicated server.
 */
@EventBusSubscriber(modid = "csfoundation", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents
{
    /**
     * Each call stores a factory, not a renderer; the factories run when the client builds its
     * entity renderers and receive the context that supplies models and textures.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event)
    {
        event.registerEntityRenderer(LibEntities.RADIOACTIVE_ZOMBIE.get(), RadioactiveZombieRenderer::new);
        event.registerEntityRenderer(LibEntities.RADIOACTIVE_DROWNED.get(), RadioactiveDrownedRenderer::new);
        // The piglin reuses the vanilla zombified piglin body and armour model layers, so
        // registerLayerDefinitions needs no layer of its own for it.
        event.registerEntityRenderer(LibEntities.RADIOACTIVE_PIGLIN.get(), context -> new RadioactivePiglinRenderer(context,
                ModelLayers.ZOMBIFIED_PIGLIN, ModelLayers.ZOMBIFIED_PIGLIN_INNER_ARMOR, ModelLayers.ZOMBIFIED_PIGLIN_OUTER_ARMOR, false));
        event.registerEntityRenderer(LibEntities.RADIOACTIVE_SKELETON.get(), RadioactiveSkeletonRenderer::new);
        event.registerEntityRenderer(LibEntities.CHAIR.get(), ChairRenderer::new);
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event)
    {
        // The wide-armed and slim-armed stump layers differ only in the flag passed to
        // createLayer; drawArmStump later picks between them with the same slim test on the
        // player's skin.
        event.registerLayerDefinition(SeveredLimbModel.LAYER, () -> SeveredLimbModel.createLayer(false));
        event.registerLayerDefinition(SeveredLimbModel.LAYER_SLIM, () -> SeveredLimbModel.createLayer(true));
    }

    @SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers event)
    {
        // Each skin model has its own PlayerRenderer, so the layer swap below has to be applied
        // once per renderer, not once overall.
        for (PlayerSkin.Model skin : event.getSkins())
        {
            // The cast to the accessor works because the mixin applies
            // LivingEntityRendererAccessor to LivingEntityRenderer, which PlayerRenderer extends,
            // and it returns the renderer's live list, so removeIf edits it in place.
            PlayerRenderer renderer = event.getSkin(skin);
            // The vanilla item layer gives way to the one that hides items held in a severed hand.
            ((LivingEntityRendererAccessor<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>>) renderer).csfoundation$getLayers()
                    .removeIf(layer -> layer.getClass() == PlayerItemInHandLayer.class);
            // addLayer appends, so the replacement item layer draws after the layers already
            // present; removing the vanilla one first keeps held items from being drawn twice.
            renderer.addLayer(new SeveredItemInHandLayer(renderer, event.getContext().getItemInHandRenderer()));
            // Another mod may have installed its own SeveredLimbLayer already.
            if (!SeveredLimbLayer.hasAnySeveredLayer(renderer))
            {
                // Skipping when a severed-limb layer is already present keeps a renderer from
                // drawing every stump twice.
                renderer.addLayer(new SeveredLimbLayer(renderer, event.getEntityModels()));
            }
        }
    }

    @SubscribeEvent
    public static void registerParticleProviders(RegisterParticleProvidersEvent event)
    {
        // Blood, salt and dust all reuse vanilla's crit particle provider, so they move and fade
        // like crit particles and differ only in the sprites their own sprite sets load.
        event.registerSpriteSet(LibParticles.BLOOD_PARTICLE.get(), CritParticle.Provider::new);
        event.registerSpriteSet(LibParticles.SALTED_PARTICLE.get(), CritParticle.Provider::new);
        event.registerSpriteSet(LibParticles.DUST_PARTICLE.get(), CritParticle.Provider::new);
        // registerSpecial takes a ready provider instance and gives it no sprite set, so
        // HdrParticleProvider alone decides how each HDR particle is built.
        event.registerSpecial(LibCompositeParticleRegistry.HDR_TYPE.get(), new HdrParticleProvider());
    }

    @SubscribeEvent
    public static void registerGeometryLoaders(ModelEvent.RegisterGeometryLoaders event)
    {
        // Any block model whose JSON names the loader csfoundation:network_relay is built through
        // NetworkCopycatGeometry.Loader instead of the standard model loader.
        event.register(ResourceLocation.fromNamespaceAndPath("csfoundation", "network_relay"), NetworkCopycatGeometry.Loader.INSTANCE);
    }

    @SubscribeEvent
    public static void registerBlockColors(RegisterColorHandlersEvent.Block event)
    {
        event.register(NetworkCopycatColorHandler.INSTANCE, LibBlocks.NETWORK_RELAY_INPUT.get(), LibBlocks.NETWORK_RELAY_OUTPUT.get());
    }

    /**
     * The cast gives the lambda the ResourceManagerReloadListener type the event accepts; that
     * interface runs it on each resource reload once the packs have been read.
     */
    @SubscribeEvent
    public static void registerReloadListeners(RegisterClientReloadListenersEvent event)
    {
        // Post chains are built from the resource packs, so each reload drops them to be rebuilt.
        event.registerReloadListener((ResourceManagerReloadListener) resourceManager -> PostEffectManager.onResourcesReloaded());
    }

    /** The players' render, on the game bus: severed limbs hidden while a player draws, and a severed arm's stump in first person. */
    @EventBusSubscriber(modid = "csfoundation", value = Dist.CLIENT)
    public static class PlayerRendering
    {
        /**
         * The hasData check leaves players without the attachment untouched, so get is only called
         * when there is data to apply.
         */
        @SubscribeEvent
        public static void hideSeveredLimbs(RenderPlayerEvent.Pre event)
        {
            if (LibDataAttachmentRegistry.hasData(event.getEntity()))
                SeveredLimbLayer.applyBaseVisibility(event.getRenderer().getModel(), LibDataAttachmentRegistry.get(event.getEntity()));
        }

        /**
         * Post runs for every player, including those Pre skipped, so restoring unconditionally is
         * what keeps the shared model whole for the next draw.
         */
        @SubscribeEvent
        public static void showLimbs(RenderPlayerEvent.Post event)
        {
            // The model is shared by every player of this skin model, so the next one drawn starts whole.
            SeveredLimbLayer.restoreBaseVisibility(event.getRenderer().getModel());
        }

        @SubscribeEvent
        public static void drawArmStump(RenderArmEvent event)
        {
            AbstractClientPlayer player = event.getPlayer();
            // The side chooses both the attachment key tested below and which model arm and stump
            // arm renderStump receives.
            boolean right = event.getArm() == HumanoidArm.RIGHT;
            // Returning early leaves the event uncancelled, so a whole arm, or a player without
            // the attachment, is drawn by vanilla as usual.
            if (!LibDataAttachmentRegistry.hasData(player) || !SeveredLimbLayer.isSevered(LibDataAttachmentRegistry.get(player), right ? "right_arm" : "left_arm")) return;
            // The severed arm is not drawn; its stump is, on the arm's pose as in third person, untinted like the vanilla hand.
            event.setCanceled(true);
            // The slim test picks both the stump model and the injury texture, keeping them
            // matched to the width of the skin's arms.
            boolean slim = player.getSkin().model() == PlayerSkin.Model.SLIM;
            // The player's own renderer supplies the arm part whose pose the stump copies; the
            // cast expects players to be drawn by a PlayerRenderer.
            PlayerModel<AbstractClientPlayer> model = ((PlayerRenderer) Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(player)).getModel();
            SeveredLimbModel stumps = SeveredLimbFirstPersonModels.get(slim);
            SeveredLimbLayer.renderStump(event.getPoseStack(), event.getMultiBufferSource(), event.getPackedLight(), right ? model.rightArm : model.leftArm,
                    right ? stumps.rightArm : stumps.leftArm, player.getSkin().texture(), SeveredLimbLayer.getInjuryTexture(slim), OverlayTexture.NO_OVERLAY, 0xFFFFFFFF);
        }
    }
}

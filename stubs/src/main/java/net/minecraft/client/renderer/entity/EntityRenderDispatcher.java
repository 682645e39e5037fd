// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.Map;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

public class EntityRenderDispatcher implements ResourceManagerReloadListener {
    private Map<EntityType<?>, EntityRenderer<?>> renderers = Map.of();
    private Map<PlayerSkin.Model, EntityRenderer<? extends Player>> playerRenderers = Map.of();
    private final EntityModelSet entityModels;
    public EntityRenderDispatcher(EntityModelSet entityModels) { this.entityModels = entityModels; }
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        if (entity instanceof AbstractClientPlayer player) return (EntityRenderer<? super T>) playerRenderers.get(player.getSkin().model());
        return (EntityRenderer<? super T>) renderers.get(entity.getType());
    }
    /** Renders the entity through its renderer; the stand-in draws nothing, so the position only matters to the renderer's hooks. */
    public <E extends Entity> void render(E entity, double x, double y, double z, float rotationYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Unlike Minecraft, x, y and z are ignored; the game translates the pose stack to them and
        // also draws the shadow and fire.
        getRenderer(entity).render(entity, rotationYaw, partialTicks, poseStack, buffer, packedLight);
    }
    /** Builds the entity renderers and a player renderer for each skin model, then posts NeoForge's EntityRenderersEvent.AddLayers. */
    @Override public void onResourceManagerReload(ResourceManager resourceManager) {
        // A fresh ModelManager and ItemInHandRenderer are made on each reload here; Minecraft
        // passes its shared ones.
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(new ModelManager(), entityModels, new ItemInHandRenderer());
        renderers = EntityRenderers.createEntityRenderers(context);
        playerRenderers = Map.of(PlayerSkin.Model.WIDE, new PlayerRenderer(context, false), PlayerSkin.Model.SLIM, new PlayerRenderer(context, true));
        ModLoader.postEvent(new EntityRenderersEvent.AddLayers(renderers, playerRenderers, context));
    }
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        private final ModelManager modelManager;
        private final EntityModelSet modelSet;
        private final ItemInHandRenderer itemInHandRenderer;
        public Context(ModelManager modelManager, EntityModelSet modelSet, ItemInHandRenderer itemInHandRenderer) {
            this.modelManager = modelManager; this.modelSet = modelSet; this.itemInHandRenderer = itemInHandRenderer;
        }
        public ModelManager getModelManager() { return modelManager; }
        public EntityModelSet getModelSet() { return modelSet; }
        public ItemInHandRenderer getItemInHandRenderer() { return itemInHandRenderer; }
        public ModelPart bakeLayer(ModelLayerLocation layer) { return modelSet.bakeLayer(layer); }
    }
}

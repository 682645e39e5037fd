// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ZombieModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;

public abstract class AbstractZombieRenderer<T extends Zombie, M extends ZombieModel<T>> extends HumanoidMobRenderer<T, M> {
    private static final ResourceLocation ZOMBIE_LOCATION = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/zombie/zombie.png");
    /**
     * Ignores the inner and outer models; Minecraft builds its armour layer from them.
     */
    protected AbstractZombieRenderer(EntityRendererProvider.Context context, M model, M innerModel, M outerModel) { super(context, model, 0.5F); }
    @Override public ResourceLocation getTextureLocation(Zombie entity) { return ZOMBIE_LOCATION; }
}

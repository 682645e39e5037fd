// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
    List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> filter);
    default List<Entity> getEntities(@Nullable Entity except, AABB box) { return getEntities(except, box, e -> true); }
    default <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : getEntities(null, box, e -> true)) if (clazz.isInstance(e) && filter.test(clazz.cast(e))) out.add(clazz.cast(e));
        return out;
    }
    default <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box) { return getEntitiesOfClass(clazz, box, e -> true); }
    List<? extends Player> players();
    /**
     * Always true here, while Minecraft fails when a live entity that blocks building overlaps the
     * shape.
     */
    default boolean isUnobstructed(@Nullable Entity entity, net.minecraft.world.phys.shapes.VoxelShape shape) { return true; }
}

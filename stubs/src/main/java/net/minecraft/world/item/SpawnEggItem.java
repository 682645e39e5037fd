// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.item;

import java.util.IdentityHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class SpawnEggItem extends Item {
    private static final Map<EntityType<? extends Mob>, SpawnEggItem> BY_ID = new IdentityHashMap<>();
    private final int backgroundColor, highlightColor;
    @Nullable private final EntityType<?> defaultType;
    public SpawnEggItem(@Nullable EntityType<? extends Mob> defaultType, int backgroundColor, int highlightColor, Item.Properties properties) {
        super(properties);
        this.defaultType = defaultType; this.backgroundColor = backgroundColor; this.highlightColor = highlightColor;
        if (defaultType != null) BY_ID.put(defaultType, this);
    }
    public int getColor(int tintIndex) { return tintIndex == 0 ? backgroundColor : highlightColor; }
    @Nullable public static SpawnEggItem byId(@Nullable EntityType<?> type) { return BY_ID.get(type); }
    public static Iterable<SpawnEggItem> eggs() { return BY_ID.values(); }
    /**
     * Ignores the stack and always gives the default type, while the game reads the type from the
     * stack's ENTITY_DATA component and falls back to the default only when that component is
     * empty.
     */
    public EntityType<?> getType(ItemStack stack) { return getDefaultType(); }
    @Override
    public net.minecraft.world.InteractionResult useOn(net.minecraft.world.item.context.UseOnContext context) {
        // Unlike the game, a spawner or trial spawner block gets no special case here: the egg
        // just tries to spawn its mob at or beside the clicked block.
        if (!(context.getLevel() instanceof net.minecraft.server.level.ServerLevel level)) return net.minecraft.world.InteractionResult.SUCCESS;
        ItemStack stack = context.getItemInHand(); net.minecraft.core.BlockPos pos = context.getClickedPos(); net.minecraft.core.Direction dir = context.getClickedFace();
        net.minecraft.core.BlockPos at = level.getBlockState(pos).getCollisionShape(level, pos).isEmpty() ? pos : pos.relative(dir);
        if (getType(stack).spawn(level, stack, context.getPlayer(), at, net.minecraft.world.entity.MobSpawnType.SPAWN_EGG, true, !pos.equals(at) && dir == net.minecraft.core.Direction.UP) != null) {
            stack.shrink(1); level.gameEvent(context.getPlayer(), net.minecraft.world.level.gameevent.GameEvent.ENTITY_PLACE, pos);
        }
        return net.minecraft.world.InteractionResult.CONSUME;
    }
    protected EntityType<?> getDefaultType() { return defaultType; }
}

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
    public EntityType<?> getType(ItemStack stack) { return getDefaultType(); }
    protected EntityType<?> getDefaultType() { return defaultType; }
}

// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new HashMap<>();
    private static AttributeSupplier fallback;
    private static void init() {
        if (SUPPLIERS.isEmpty()) {
            SUPPLIERS.put(EntityType.PLAYER, Player.createAttributes().build());
            SUPPLIERS.put(EntityType.ZOMBIE, Zombie.createAttributes().build());
            SUPPLIERS.put(EntityType.DROWNED, Zombie.createAttributes().build());
        }
    }
    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        init();
        AttributeSupplier s = SUPPLIERS.get(type);
        if (s == null) s = net.neoforged.neoforge.common.StandInHost.ATTRIBUTES.get(type);
        // Minecraft's getSupplier gives null for a type with no attributes; here such types share
        // a plain living-entity supplier.
        if (s == null) { if (fallback == null) fallback = LivingEntity.createLivingAttributes().build(); s = fallback; }
        return s;
    }
    public static boolean hasSupplier(EntityType<?> type) { init(); return SUPPLIERS.containsKey(type) || net.neoforged.neoforge.common.StandInHost.ATTRIBUTES.containsKey(type); }
}
